/*
 * Stand-in for the host platform's class kd.bos.entity.property.BasedataProp, a field that refers
 * to a row of a base-data entity. Not the platform itself.
 */
package kd.bos.entity.property;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IComplexProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;

public class BasedataProp extends DynamicProperty implements IComplexProperty {
    private String baseEntityId;

    public BasedataProp() {
        super(DynamicObject.class);
    }

    public String getBaseEntityId() {
        return baseEntityId;
    }

    /** Host: the number of the referenced entity. */
    public void setBaseEntityId(String baseEntityId) {
        this.baseEntityId = baseEntityId;
    }

    @Override
    public DynamicObjectType getComplexType() {
        return EntityMetadataCache.getDataEntityType(baseEntityId);
    }
}
