/*
 * Lists the six value types a complex-object field can be given.
 */
package kd.hr.hbp.common.model.complexobj;

/**
 * 复杂对象字段的数据类型
 */
public enum DataTypeEnum {
    STRING, LONG, INTEGER, BIGDECIMAL, DATETIME, BOOLEAN
}
