/*
 * Carries the inputs for a lookup of fill-in items: which search object, the typed text, how many
 * rows to return, and optional overrides for the target type and field ranges. It is a plain
 * serializable bean with no checks, and callers read and write each field through its accessors.
 */
package kd.hr.hbp.common.model.smartsearch.search;

import java.io.Serializable;
import java.util.List;

import kd.hr.hbp.common.enums.smartsearch.SearchTargetTypeEnum;
import kd.hr.hbp.common.model.smartsearch.scene.SearchRangFieldBo;

/**
 * 填充组件项参数
 */
public class LabelValCompParam implements Serializable {

    private static final long serialVersionUID = -3086299988366698997L;

    /**
     * 搜索对象ID
     */
    private Long searchObjId;

    /**
     * 输入内容
     */
    private String inputText;

    /**
     * 查询条数
     */
    private int size = 20;

    /**
     * 搜索结果类型，强制使用该类型
     */
    private SearchTargetTypeEnum searchTargetType;

    /**
     * 字段范围集合，强制使用该字段范围集合
     */
    private List<SearchRangFieldBo> searchRangFieldList;

    public Long getSearchObjId() {
        return searchObjId;
    }

    public void setSearchObjId(Long searchObjId) {
        this.searchObjId = searchObjId;
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public SearchTargetTypeEnum getSearchTargetType() {
        return searchTargetType;
    }

    public void setSearchTargetType(SearchTargetTypeEnum searchTargetType) {
        this.searchTargetType = searchTargetType;
    }

    public List<SearchRangFieldBo> getSearchRangFieldList() {
        return searchRangFieldList;
    }

    public void setSearchRangFieldList(List<SearchRangFieldBo> searchRangFieldList) {
        this.searchRangFieldList = searchRangFieldList;
    }

    public int getSize() {
        return size;
    }

    /**
     * size starts at 20 when this setter is never called, and it accepts any int, including zero
     * or negative values, without a check.
     */
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null inputText prints as 'null' between
        // quotes.
        return "LabelValCompParam{" + "searchObjId=" + searchObjId + ", inputText='" + inputText + '\'' + ", size=" + size + ", searchTargetType=" + searchTargetType + ", searchRangFieldList=" + searchRangFieldList + '}';
    }
}
