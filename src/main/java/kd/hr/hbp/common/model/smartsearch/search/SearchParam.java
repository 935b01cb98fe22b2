/*
 * Gathers what one search request needs: scene and search object ids, the typed text, permission
 * form and app codes, selected fill-in items, category, keyword logic, optional forced target type
 * and field ranges, a logging flag, scene version and page id. Constructors fill only the
 * identifying fields, and the rest are set through setters before the object is passed on. equals
 * and hashCode cover every field except pageId, which appears only in toString and its own
 * accessors.
 */
package kd.hr.hbp.common.model.smartsearch.search;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import kd.hr.hbp.common.enums.smartsearch.SearchCategoryEnum;
import kd.hr.hbp.common.enums.smartsearch.SearchKeyLogicEnum;
import kd.hr.hbp.common.enums.smartsearch.SearchTargetTypeEnum;
import kd.hr.hbp.common.model.smartsearch.scene.SearchRangFieldBo;

/**
 * 搜索入参模型
 *
 */
public class SearchParam implements Serializable {

    private static final long serialVersionUID = -987340144896519320L;

    /**
     * 搜索方案ID
     */
    private Long sceneId;

    /**
     * 搜索对象ID
     */
    private Long searchObjId;

    /**
     * 搜索内容
     */
    private String searchContent;

    /**
     * 权限控制-表单编码
     */
    private String permCtlDymNum;

    /**
     * 权限控制-应用编码
     */
    private String permCtlAppNum;

    /**
     * 填充组件项选中条件列表（用于多条件过滤）
     * kd.hr.hbp.common.model.smartsearch.search.LabelValCompResp
     */
    private List<LabelValCompResp> labelValCompSelList;

    /**
     * 搜索类别
     */
    private SearchCategoryEnum category;

    /**
     * 搜索关键字逻辑
     */
    private SearchKeyLogicEnum searchKeyLogic;

    /**
     * 搜索结果类型，强制使用该类型
     */
    private SearchTargetTypeEnum searchTargetType;

    /**
     * 字段范围集合，强制使用该字段范围集合
     */
    private List<SearchRangFieldBo> searchRangFieldList;

    /**
     * 是否记录搜索历史
     */
    private boolean recordSearchLog = true;

    /**
     * 搜索方案版本
     */
    private long sceneVersion;

    /**
     * 页面ID
     */
    private String pageId;

    /**
     * Leaves searchContent, permission codes, selections and overrides null, recordSearchLog true
     * and sceneVersion 0 until their setters run.
     */
    public SearchParam(Long sceneId, Long searchObjId, SearchCategoryEnum category, SearchKeyLogicEnum searchKeyLogic, String pageId) {
        this.sceneId = sceneId;
        this.searchObjId = searchObjId;
        this.category = category;
        this.searchKeyLogic = searchKeyLogic;
        this.pageId = pageId;
    }

    /**
     * Same as the five-argument form, except that pageId stays null.
     */
    public SearchParam(Long sceneId, Long searchObjId, SearchCategoryEnum category, SearchKeyLogicEnum searchKeyLogic) {
        this.sceneId = sceneId;
        this.searchObjId = searchObjId;
        this.category = category;
        this.searchKeyLogic = searchKeyLogic;
    }

    /**
     * Every reference field starts null. recordSearchLog is still true because its field
     * initializer runs for every constructor, and sceneVersion is 0.
     */
    public SearchParam() {
    }

    public Long getSceneId() {
        return sceneId;
    }

    public void setSceneId(Long sceneId) {
        this.sceneId = sceneId;
    }

    public Long getSearchObjId() {
        return searchObjId;
    }

    public void setSearchObjId(Long searchObjId) {
        this.searchObjId = searchObjId;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public SearchCategoryEnum getCategory() {
        return category;
    }

    public void setCategory(SearchCategoryEnum category) {
        this.category = category;
    }

    public SearchKeyLogicEnum getSearchKeyLogic() {
        return searchKeyLogic;
    }

    public void setSearchKeyLogic(SearchKeyLogicEnum searchKeyLogic) {
        this.searchKeyLogic = searchKeyLogic;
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

    public String getPermCtlDymNum() {
        return permCtlDymNum;
    }

    public void setPermCtlDymNum(String permCtlDymNum) {
        this.permCtlDymNum = permCtlDymNum;
    }

    public String getPermCtlAppNum() {
        return permCtlAppNum;
    }

    public void setPermCtlAppNum(String permCtlAppNum) {
        this.permCtlAppNum = permCtlAppNum;
    }

    public boolean isRecordSearchLog() {
        return recordSearchLog;
    }

    /**
     * recordSearchLog defaults to true, so a caller must pass false explicitly to keep this
     * request out of the search history.
     */
    public void setRecordSearchLog(boolean recordSearchLog) {
        this.recordSearchLog = recordSearchLog;
    }

    public long getSceneVersion() {
        return sceneVersion;
    }

    /**
     * As a primitive long, an unset version reads as 0, which cannot be told apart from a version
     * explicitly set to 0.
     */
    public void setSceneVersion(long sceneVersion) {
        this.sceneVersion = sceneVersion;
    }

    public List<LabelValCompResp> getLabelValCompSelList() {
        return labelValCompSelList;
    }

    /**
     * Each selected item can build its own filter through genQFilter. The list is kept by
     * reference, so later changes to it are visible here.
     */
    public void setLabelValCompSelList(List<LabelValCompResp> labelValCompSelList) {
        this.labelValCompSelList = labelValCompSelList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchParam that = (SearchParam) o;
        // Primitives and enums are compared with ==, the rest with Objects.equals so null matches
        // null. Two requests that differ only in pageId are equal.
        return recordSearchLog == that.recordSearchLog && sceneVersion == that.sceneVersion && Objects.equals(sceneId, that.sceneId) && Objects.equals(searchObjId, that.searchObjId) && Objects.equals(searchContent, that.searchContent) && Objects.equals(permCtlDymNum, that.permCtlDymNum) && Objects.equals(permCtlAppNum, that.permCtlAppNum) && Objects.equals(labelValCompSelList, that.labelValCompSelList) && category == that.category && searchKeyLogic == that.searchKeyLogic && searchTargetType == that.searchTargetType && Objects.equals(searchRangFieldList, that.searchRangFieldList);
    }

    @Override
    public int hashCode() {
        // Lists the same twelve fields as equals, keeping hash codes consistent with it;
        // Objects.hash boxes the boolean and the long.
        return Objects.hash(sceneId, searchObjId, searchContent, permCtlDymNum, permCtlAppNum, labelValCompSelList, category, searchKeyLogic, searchTargetType, searchRangFieldList, recordSearchLog, sceneVersion);
    }

    @Override
    public String toString() {
        // Prints all thirteen instance fields including pageId, with string fields in single
        // quotes, so two requests that equals treats as the same can still be told apart in logs
        // by page.
        return "SearchParam{" +
                "sceneId=" + sceneId +
                ", searchObjId=" + searchObjId +
                ", searchContent='" + searchContent + '\'' +
                ", permCtlDymNum='" + permCtlDymNum + '\'' +
                ", permCtlAppNum='" + permCtlAppNum + '\'' +
                ", labelValCompSelList=" + labelValCompSelList +
                ", category=" + category +
                ", searchKeyLogic=" + searchKeyLogic +
                ", searchTargetType=" + searchTargetType +
                ", searchRangFieldList=" + searchRangFieldList +
                ", recordSearchLog=" + recordSearchLog +
                ", sceneVersion=" + sceneVersion +
                ", pageId='" + pageId + '\'' +
                '}';
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
}
