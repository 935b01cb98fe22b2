/*
 * Stand-in for the host platform's interface kd.bos.dataentity.metadata.IComplexProperty, a
 * property whose value is a row of another entity. Not the platform itself.
 */
package kd.bos.dataentity.metadata;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public interface IComplexProperty extends IDataEntityProperty {

    /** The entity type of the value. */
    DynamicObjectType getComplexType();
}
