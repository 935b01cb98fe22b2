package kd.hr.hbp.common.enums.smartsearch;

/**
 * 搜索类别
 */
public enum SearchCategoryEnum {
}
