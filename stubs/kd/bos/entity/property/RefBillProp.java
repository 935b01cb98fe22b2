/*
 * Stand-in for the host platform's class kd.bos.entity.property.RefBillProp, a field that refers
 * to a bill. Not the platform itself.
 */
package kd.bos.entity.property;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IComplexProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class RefBillProp extends DynamicProperty implements IComplexProperty {
    private DynamicObjectType complexType;

    public RefBillProp() {
        super(DynamicObject.class);
    }

    @Override
    public DynamicObjectType getComplexType() {
        return complexType;
    }

    /** Host: the entity type of the referenced bill. */
    public void setComplexType(DynamicObjectType complexType) {
        this.complexType = complexType;
    }
}
