/*
 * Stand-in for the host platform's class kd.bos.entity.property.BooleanProp, a yes/no field. Not
 * the platform itself.
 */
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class BooleanProp extends DynamicProperty {

    public BooleanProp() {
        super(Boolean.class);
    }
}
