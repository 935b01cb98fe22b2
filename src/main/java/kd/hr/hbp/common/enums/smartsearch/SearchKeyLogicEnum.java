package kd.hr.hbp.common.enums.smartsearch;

/**
 * 搜索关键字逻辑
 */
public enum SearchKeyLogicEnum {
}
