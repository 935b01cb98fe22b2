/*
 * Holds one condition of a join between two entities, such as emp.org = org.id and. The two items
 * are fixed at construction, while the comparison and logic operators are set afterwards.
 */
package kd.hr.hbp.common.model.complexobj;

import java.io.Serializable;

/**
 * 关联关系的条件行
 */
public class HRComplexObjConditionRow implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 左项 */
    private String leftItem;
    /** 右项 */
    private String rightItem;
    /** 比较符 */
    private String compareOp;
    /** 逻辑符 */
    private String logicOp;

    /**
     * Both operators stay null until their setters are called, so a row built here alone reads
     * back with no comparison or logic word.
     */
    public HRComplexObjConditionRow(String leftItem, String rightItem) {
        this.leftItem = leftItem;
        this.rightItem = rightItem;
    }

    public String getLeftItem() {
        return leftItem;
    }

    public String getRightItem() {
        return rightItem;
    }

    public String getCompareOp() {
        return compareOp;
    }

    public void setCompareOp(String compareOp) {
        this.compareOp = compareOp;
    }

    public String getLogicOp() {
        return logicOp;
    }

    public void setLogicOp(String logicOp) {
        this.logicOp = logicOp;
    }
}
