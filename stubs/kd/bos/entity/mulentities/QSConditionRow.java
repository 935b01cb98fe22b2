/*
 * Stand-in for the host platform's class kd.bos.entity.mulentities.QSConditionRow, one row of a
 * join condition. Not the platform itself.
 */
package kd.bos.entity.mulentities;

public class QSConditionRow {
    private final String leftItem;
    private final String compareOp;
    private final String rightItem;
    private final String logicOp;

    public QSConditionRow(String leftItem, String compareOp, String rightItem, String logicOp) {
        this.leftItem = leftItem;
        this.compareOp = compareOp;
        this.rightItem = rightItem;
        this.logicOp = logicOp;
    }

    public String getLeftItem() {
        return leftItem;
    }

    public String getCompareOp() {
        return compareOp;
    }

    public String getRightItem() {
        return rightItem;
    }

    public String getLogicOp() {
        return logicOp;
    }
}
