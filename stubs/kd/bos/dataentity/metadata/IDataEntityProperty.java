/*
 * Stand-in for the host platform's interface kd.bos.dataentity.metadata.IDataEntityProperty, a
 * property of an entity. Not the platform itself.
 */
package kd.bos.dataentity.metadata;

public interface IDataEntityProperty {

    /** The Java type of the property's value. */
    Class<?> getPropertyType();
}
