/*
 * Stand-in for the host platform's class kd.bos.entity.MainEntityType, a business entity and its
 * table. Not the platform itself.
 */
package kd.bos.entity;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class MainEntityType extends DynamicObjectType {
    private final String alias;

    /** name: the entity number; alias: its table. */
    public MainEntityType(String name, String alias) {
        super(name);
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
