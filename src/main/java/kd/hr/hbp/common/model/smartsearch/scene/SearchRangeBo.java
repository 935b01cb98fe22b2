/*
 * Holds one search range: a key, a target type, a display name, a list of field ranges and a
 * default prompt, carried as a plain serializable bean. toString, equals and hashCode read only
 * primaryKey, searchTargetType, displayName and searchRangFieldList. defSearchPrompt takes no part
 * in any of them and is reached only through its getter and setter.
 */
package kd.hr.hbp.common.model.smartsearch.scene;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import kd.hr.hbp.common.enums.smartsearch.SearchTargetTypeEnum;

/**
 * 搜索范围Bo
 *
 */
public class SearchRangeBo implements Serializable {

    private static final long serialVersionUID = -733473573668198380L;

    /**
     * 主键id
     */
    private Long primaryKey;

    /**
     * 搜索目标
     *
     * @see SearchTargetTypeEnum
     */
    private SearchTargetTypeEnum searchTargetType;

    /**
     * 展示名称
     */
    private String displayName;

    /**
     * 字段范围列表
     */
    private List<SearchRangFieldBo> searchRangFieldList;

    public SearchRangeBo() {
    }

    /**
     * Stores the given list reference itself rather than a copy, so later changes the caller makes
     * to that list show in this object and in its hash code; defSearchPrompt stays null until its
     * setter runs.
     */
    public SearchRangeBo(Long primaryKey, SearchTargetTypeEnum searchTargetType, String displayName, List<SearchRangFieldBo> searchRangFields) {
        this.primaryKey = primaryKey;
        this.searchTargetType = searchTargetType;
        this.displayName = displayName;
        this.searchRangFieldList = searchRangFields;
    }

    /**
     * 默认搜索提示
     */
    private String defSearchPrompt;

    public SearchTargetTypeEnum getSearchTargetType() {
        return searchTargetType;
    }

    public void setSearchTargetType(SearchTargetTypeEnum searchTargetType) {
        this.searchTargetType = searchTargetType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<SearchRangFieldBo> getSearchRangFieldList() {
        return searchRangFieldList;
    }

    public void setSearchRangFieldList(List<SearchRangFieldBo> searchRangFieldList) {
        this.searchRangFieldList = searchRangFieldList;
    }

    public String getDefSearchPrompt() {
        return defSearchPrompt;
    }

    public void setDefSearchPrompt(String defSearchPrompt) {
        this.defSearchPrompt = defSearchPrompt;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public String toString() {
        return "SearchRangeBo{" + "primaryKey=" + primaryKey + ", searchTargetType=" + searchTargetType + ", displayName='" + displayName + '\'' + ", searchRangFieldList=" + searchRangFieldList + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchRangeBo that = (SearchRangeBo) o;
        // Enum values are compared with ==, which also works when they are null. The field lists
        // are compared through List.equals, so two ranges match only when their lists hold equal
        // elements in the same order.
        return Objects.equals(this.primaryKey, that.primaryKey) && searchTargetType == that.searchTargetType && Objects.equals(displayName, that.displayName) && Objects.equals(searchRangFieldList, that.searchRangFieldList);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals so equal objects hash alike. Changing any of them
        // after the object is used as a set element or map key changes its hash.
        return Objects.hash(primaryKey, searchTargetType, displayName, searchRangFieldList);
    }
}
