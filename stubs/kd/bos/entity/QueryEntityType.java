/*
 * Stand-in for the host platform's class kd.bos.entity.QueryEntityType, a report entity: a main
 * entity joined to others, and the fields it selects. Not the platform itself: the host fills its
 * lists and adds its properties by field alias.
 */
package kd.bos.entity;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.list.JoinEntity;
import kd.bos.entity.mulentities.QuerySelectField;
import kd.bos.entity.mulentities.QuerySourceJoinRelation;

public class QueryEntityType extends DynamicObjectType {
    private final String entityName;
    private final String editEntityName;
    private final String editEntityAliasName;
    private final List<JoinEntity> joinEntitys = new ArrayList<>();
    private final List<QuerySelectField> selectFields = new ArrayList<>();
    private final List<QuerySourceJoinRelation> joinRelations = new ArrayList<>();

    public QueryEntityType(String name, String entityName, String editEntityName, String editEntityAliasName) {
        super(name);
        this.entityName = entityName;
        this.editEntityName = editEntityName;
        this.editEntityAliasName = editEntityAliasName;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getEditEntityName() {
        return editEntityName;
    }

    public String getEditEntityAliasName() {
        return editEntityAliasName;
    }

    public List<JoinEntity> getJoinEntitys() {
        return joinEntitys;
    }

    public List<QuerySelectField> getSelectFields() {
        return selectFields;
    }

    public List<QuerySourceJoinRelation> getJoinRelations() {
        return joinRelations;
    }
}
