/*
 * Wraps one field value of a business record together with where it came from and how it is typed:
 * flags for array, fill-in item and entry rows, field and entity names, the value and its stored
 * form, and three type descriptors. It is a plain serializable holder. The type strings are free
 * text with no checks here, so whatever reads them decides how the value is treated. No equals or
 * hashCode is defined, so two instances compare by identity.
 */
package kd.hr.hbp.common.model.smartsearch.search;

import java.io.Serializable;

/**
 * @Description 业务数据封装对象
 */
public class SmartSearchData implements Serializable {

    /**
     * 是否是数组
     */
    private boolean isArray;

    /**
     * 是否是填充项
     */
    private boolean isLabel;

    /**
     * 是否是分录
     */
    private boolean isEntry;

    /**
     * 序列化SerialVersion
     */
    private static final long serialVersionUID = 1792072812556116138L;
    /**
     * 字段别名
     */
    private String fieldAlias;
    /**
     * 字段标识，不带表名
     */
    private String fieldWithOutEntityAlias;

    /**
     * 实体编码
     */
    private String entityNumber;

    /**
     * 实体别名
     */
    private String entityAlias;

    /**
     * 字段值
     */
    private Object value;

    /**
     * 数据库存储值（filed.query含计算属性，如联动属性,枚举等）
     */
    private String dbStoreValue;

    /**
     * 值类型(如多语言字符串、普通字符串、数字类型、日期等 查询规划根据不同的类型添加不同的语法)
     */
    private String valueType;

    /**
     * 复杂类型（html、文本、日期、下拉、卡片等）
     */
    private String complexType;

    /**
     * 控件类型
     */
    private String controlType;

    public String getFieldAlias() {
        return fieldAlias;
    }

    public void setFieldAlias(String fieldAlias) {
        this.fieldAlias = fieldAlias;
    }

    public Object getValue() {
        return value;
    }

    /**
     * value is typed Object, so Java serialization of this holder succeeds only when the object
     * stored here is itself serializable.
     */
    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Under JavaBeans naming the isArray and setArray pair forms a property named array, not
     * isArray; the same holds for label and entry.
     */
    public boolean isArray() {
        return isArray;
    }

    public void setArray(boolean array) {
        isArray = array;
    }

    public String getFieldWithOutEntityAlias() {
        return fieldWithOutEntityAlias;
    }

    public void setFieldWithOutEntityAlias(String fieldWithOutEntityAlias) {
        this.fieldWithOutEntityAlias = fieldWithOutEntityAlias;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public String getEntityAlias() {
        return entityAlias;
    }

    public void setEntityAlias(String entityAlias) {
        this.entityAlias = entityAlias;
    }

    public boolean isLabel() {
        return isLabel;
    }

    public void setLabel(boolean label) {
        isLabel = label;
    }

    public boolean isEntry() {
        return isEntry;
    }

    public void setEntry(boolean entry) {
        isEntry = entry;
    }

    public String getDbStoreValue() {
        return dbStoreValue;
    }

    /**
     * Held apart from value, so a field whose value comes from a computed property can still carry
     * its stored form. The two are set independently, and nothing here keeps them in step.
     */
    public void setDbStoreValue(String dbStoreValue) {
        this.dbStoreValue = dbStoreValue;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getComplexType() {
        return complexType;
    }

    public void setComplexType(String complexType) {
        this.complexType = complexType;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    @Override
    public String toString() {
        // Prints every instance field; value prints through its own toString, and string fields
        // sit in single quotes.
        return "SmartSearchData{" +
                "isArray=" + isArray +
                ", isLabel=" + isLabel +
                ", isEntry=" + isEntry +
                ", fieldAlias='" + fieldAlias + '\'' +
                ", fieldWithOutEntityAlias='" + fieldWithOutEntityAlias + '\'' +
                ", entityNumber='" + entityNumber + '\'' +
                ", entityAlias='" + entityAlias + '\'' +
                ", value=" + value +
                ", dbStoreValue='" + dbStoreValue + '\'' +
                ", valueType='" + valueType + '\'' +
                ", complexType='" + complexType + '\'' +
                ", controlType='" + controlType + '\'' +
                '}';
    }
}
