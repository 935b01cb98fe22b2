/*
 * Stand-in for the host platform's class kd.bos.entity.mulentities.QuerySourceJoinRelation, one
 * join of a report entity: the joined entity's alias, the join type and the condition rows. Not
 * the platform itself: the host fills the condition list.
 */
package kd.bos.entity.mulentities;

import java.util.ArrayList;
import java.util.List;

public class QuerySourceJoinRelation {
    private final String relEntityNumber;
    private final String joinType;
    private final List<QSConditionRow> condition = new ArrayList<>();

    public QuerySourceJoinRelation(String relEntityNumber, String joinType) {
        this.relEntityNumber = relEntityNumber;
        this.joinType = joinType;
    }

    public String getRelEntityNumber() {
        return relEntityNumber;
    }

    public String getJoinType() {
        return joinType;
    }

    public List<QSConditionRow> getCondition() {
        return condition;
    }
}
