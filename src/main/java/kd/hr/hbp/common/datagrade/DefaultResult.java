/*
 * Holds one default result of a data-grade table as an id and a value, with plain getters and
 * setters.
 */
package kd.hr.hbp.common.datagrade;

public class DefaultResult {
    /** 数据ID，0 表示未设置 */
    private long id;

    /** 数据值 */
    private String value;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
