package kd.hr.hbp.common.enums.smartsearch;

/**
 * 搜索结果类型
 */
public enum SearchTargetTypeEnum {
}
