/*
 * Describes one fill-in item returned by a lookup: the target row id, its label text, the property
 * to filter on and a field alias. genQFilter turns the item into a query condition, so a selected
 * item can narrow a later search.
 */
package kd.hr.hbp.common.model.smartsearch.search;

import java.io.Serializable;

import kd.bos.orm.query.QFilter;

/**
 * 填充组件项响应
 */
public class LabelValCompResp implements Serializable {

    private static final long serialVersionUID = -1673750076162157293L;

    /**
     * 搜索目标实体-id
     */
    private Long labelValKey;

    /**
     * 标签展示名称
     */
    private String displayName;

    /**
     * 比较属性
     */
    private String labelFilterProp;

    /**
     * 属性别名
     */
    private String fieldAlias;

    /**
     * Builds a new equality condition of labelFilterProp against labelValKey on each call. For
     * prop "org" and key 100 it yields org = 100. Both fields should be set first, since the
     * condition uses whatever they hold at call time.
     */
    public QFilter genQFilter(){
        return new QFilter(labelFilterProp, "=", labelValKey);
    }

    public Long getLabelValKey() {
        return labelValKey;
    }

    public void setLabelValKey(Long labelValKey) {
        this.labelValKey = labelValKey;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLabelFilterProp() {
        return labelFilterProp;
    }

    public void setLabelFilterProp(String labelFilterProp) {
        this.labelFilterProp = labelFilterProp;
    }

    public String getFieldAlias() {
        return fieldAlias;
    }

    public void setFieldAlias(String fieldAlias) {
        this.fieldAlias = fieldAlias;
    }

    @Override
    public String toString() {
        return "LabelValCompResp{" + "labelValKey=" + labelValKey + ", displayName='" + displayName + '\'' + ", labelFilterProp='" + labelFilterProp + '\'' + ", fieldAlias='" + fieldAlias + '\'' + '}';
    }
}
