/*
 * Stand-in for the host platform's class kd.bos.entity.list.JoinEntity, an entity joined into a
 * report entity under an alias. Not the platform itself.
 */
package kd.bos.entity.list;

public class JoinEntity {
    private final String entityName;
    private final String alias;

    public JoinEntity(String entityName, String alias) {
        this.entityName = entityName;
        this.alias = alias;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getAlias() {
        return alias;
    }
}
