/*
 * Stand-in for the host platform's class kd.bos.dataentity.metadata.dynamicobject.DynamicProperty,
 * a property of an entity type. Not the platform itself.
 */
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class DynamicProperty implements IDataEntityProperty {
    private final Class<?> propertyType;

    public DynamicProperty(Class<?> propertyType) {
        this.propertyType = propertyType;
    }

    @Override
    public Class<?> getPropertyType() {
        return propertyType;
    }
}
