/*
 * Describes one join in a complex-object query: the main entity and its alias, the related entity
 * and its alias, the join type as free text, and the condition rows that link the two. Every field
 * starts null and is filled through its setter. QueryEntityUtilTest shows one being built from a
 * report's left join to bos_org.
 */
package kd.hr.hbp.common.model.complexobj;

import java.io.Serializable;
import java.util.List;

/**
 * 复杂对象的关联关系
 */
public class HRComplexObjJoinRelation implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 实体编码 */
    private String entityNumber;
    /** 实体别名 */
    private String entityAlias;
    /** 关联实体编码 */
    private String relEntityNumber;
    /** 关联实体别名 */
    private String relEntityAlias;
    /** 连接类型 */
    private String joinType;
    /** 关联条件 */
    private List<HRComplexObjConditionRow> condition;

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public String getEntityAlias() {
        return entityAlias;
    }

    public void setEntityAlias(String entityAlias) {
        this.entityAlias = entityAlias;
    }

    public String getRelEntityNumber() {
        return relEntityNumber;
    }

    public void setRelEntityNumber(String relEntityNumber) {
        this.relEntityNumber = relEntityNumber;
    }

    public String getRelEntityAlias() {
        return relEntityAlias;
    }

    public void setRelEntityAlias(String relEntityAlias) {
        this.relEntityAlias = relEntityAlias;
    }

    public String getJoinType() {
        return joinType;
    }

    /**
     * The join type is kept as written, for example "left join", with no check against a fixed
     * set.
     */
    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public List<HRComplexObjConditionRow> getCondition() {
        return condition;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getCondition, and the reverse.
     */
    public void setCondition(List<HRComplexObjConditionRow> condition) {
        this.condition = condition;
    }
}
