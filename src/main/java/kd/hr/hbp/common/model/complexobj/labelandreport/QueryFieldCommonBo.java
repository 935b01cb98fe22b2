/*
 * Describes one queryable field for labels and reports: its owning entity, localized name, alias,
 * path, value, complex and control types, a selection flag, and optional base-data and time-zone
 * details. Most members are plain accessors. getHRFilterParam and isBaseDataId read
 * isVirtualEntityField together with fieldPath, fieldAlias and entityNumber to build a dotted
 * filter path or to detect an id field. Equality and hashing use a fixed subset of the fields, so
 * two instances can be equal while their id, entity name, data, base-data details, time zone or
 * view-entity flag differ.
 */
package kd.hr.hbp.common.model.complexobj.labelandreport;

import java.io.Serializable;
import java.util.Objects;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.utils.StringUtils;
import kd.hr.hbp.common.model.complexobj.TimeZoneInfo;
import kd.hr.hbp.common.util.HRStringUtils;

public class QueryFieldCommonBo implements Serializable {
    private static final long serialVersionUID = -3936589092202166866L;

    /**
     * 字段的唯一标识
     */
    protected String id;

    /**
     * 字段所属业务实体的编码
     */
    protected String entityNumber;

    /**
     * 字段所属业务实体的名称
     */
    protected String entityName;

    /**
     * 字段的名称
     */
    protected LocaleString fieldName;

    /**
     * 字段别名
     */
    protected String fieldAlias;

    /**
     * 字段路径
     */
    protected String fieldPath;

    /**
     * 字段的基本类型
     */
    protected String valueType;
    /**
     * 字段的高级类型
     */
    protected String complexType;
    /**
     * 字段控件类型
     */
    protected String controlType;

    /**
     * 附加数据
     */
    protected String data;

    /**
     * 是否是视图实体的字段 {@code true}是视图实体字段 {@code false} 否
     */
    protected boolean isVirtualEntityField = false;

    /**
     * 是否被选中
     */
    protected Boolean selectedField;

    /**
     * When non-empty, _getFieldEntityNumber returns this instead of entityNumber.
     */
    private String baseDataNum;
    // 基础资料id类型
    private String baseDataIdType;
    /**
     * date/datetime时区转换规则
     */
    private TimeZoneInfo timeZoneInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public LocaleString getFieldName() {
        return fieldName;
    }

    public void setFieldName(LocaleString fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldAlias() {
        return fieldAlias;
    }

    public void setFieldAlias(String fieldAlias) {
        this.fieldAlias = fieldAlias;
    }

    public String getFieldPath() {
        return fieldPath;
    }

    public void setFieldPath(String fieldPath) {
        this.fieldPath = fieldPath;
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getBaseDataNum() {
        return baseDataNum;
    }

    public void setBaseDataNum(String baseDataNum) {
        this.baseDataNum = baseDataNum;
    }

    public String getBaseDataIdType() {
        return baseDataIdType;
    }

    public void setBaseDataIdType(String baseDataIdType) {
        this.baseDataIdType = baseDataIdType;
    }

    public boolean isVirtualEntityField() {
        return isVirtualEntityField;
    }

    public void setVirtualEntityField(boolean virtualEntityField) {
        isVirtualEntityField = virtualEntityField;
    }

    public String getHRFilterParam() {
        // 视图实体字段：在字段路径前加上路径的首段
        if (isVirtualEntityField) {
            // 没有字段路径时直接使用字段别名
            if (StringUtils.isEmpty(fieldPath)) {
                return fieldAlias;
            }
            // Example: path 'a.b.c' yields 'a.a.b.c', and a path with no dot such as 'a' yields
            // 'a.a'.
            return fieldPath.split("\\.")[0] + "." + fieldPath;
        } else {
            // Non-view fields need both a path and an entity number to be rebuilt; if either is
            // missing, the alias is returned as is, even when it is null.
            if (HRStringUtils.isEmpty(fieldPath) || HRStringUtils.isEmpty(entityNumber)) {
                return this.fieldAlias;
            }
            // With entity 'ent', alias 'x.name' and path 'ent.name', the result is 'x.ent.name';
            // the alias must be non-null on this branch.
            if (this.fieldPath.startsWith(this.entityNumber)) {
                return this.fieldAlias.split("\\.")[0] + "." + this.fieldPath;
            } else {
                // A path that does not start with the entity number gets the entity number twice,
                // so entity 'ent' and path 'org.name' give 'ent.ent.org.name'.
                return entityNumber + "." + entityNumber + "." + this.fieldPath;
            }
        }
    }

    /**
     * View-entity fields test the path and return false when it is empty; other fields test the
     * alias, which must be non-null. For example, alias 'dept.id' gives true and 'dept.name' gives
     * false.
     */
    public boolean isBaseDataId() {
        return isVirtualEntityField ? StringUtils.isNotEmpty(this.fieldPath) && this.fieldPath.endsWith(".id") : this.fieldAlias.endsWith(".id");
    }

    /**
     * 获取字段真实所属的实体编码
     *
     * @return String
     */
    public String _getFieldEntityNumber() {
        // A null or empty baseDataNum falls back to entityNumber, which may itself be null.
        return StringUtils.isNotEmpty(baseDataNum) ? baseDataNum : entityNumber;
    }

    public Boolean getSelectedField() {
        return selectedField;
    }

    public void setSelectedField(Boolean selectedField) {
        this.selectedField = selectedField;
    }


    public TimeZoneInfo getTimeZoneInfo() {
        return timeZoneInfo;
    }

    public void setTimeZoneInfo(TimeZoneInfo timeZoneInfo) {
        this.timeZoneInfo = timeZoneInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a subclass instance never equals a
        // base-class instance even when the compared fields match.
        if (o == null || getClass() != o.getClass()) return false;
        QueryFieldCommonBo that = (QueryFieldCommonBo) o;
        // id, entityName, data, isVirtualEntityField, baseDataNum, baseDataIdType and timeZoneInfo
        // take no part in equality.
        return Objects.equals(entityNumber, that.entityNumber) &&
                Objects.equals(fieldName, that.fieldName) && Objects.equals(fieldAlias, that.fieldAlias) &&
                        Objects.equals(fieldPath, that.fieldPath) && Objects.equals(valueType, that.valueType) &&
                        Objects.equals(complexType, that.complexType) && Objects.equals(controlType, that.controlType) &&
                        Objects.equals(selectedField, that.selectedField);
    }

    @Override
    public int hashCode() {
        // Uses exactly the eight fields that equals compares, so equal objects get equal hashes;
        // changing one list requires changing the other.
        return Objects.hash(entityNumber, fieldName, fieldAlias, fieldPath, valueType, complexType, controlType,
                selectedField);
    }

    @Override
    public String toString() {
        // timeZoneInfo is left out of the text.
        return "QueryFieldCommonBo{" +
                "id='" + id + '\'' +
                ", entityNumber='" + entityNumber + '\'' +
                ", entityName='" + entityName + '\'' +
                ", fieldName=" + fieldName +
                ", fieldAlias='" + fieldAlias + '\'' +
                ", fieldPath='" + fieldPath + '\'' +
                ", valueType='" + valueType + '\'' +
                ", complexType='" + complexType + '\'' +
                ", controlType='" + controlType + '\'' +
                ", data='" + data + '\'' +
                ", baseDataNum='" + baseDataNum + '\'' +
                ", baseDataIdType='" + baseDataIdType + '\'' +
                ", isVirtualEntityField=" + isVirtualEntityField +
                ", selectedField=" + selectedField +
                '}';
    }
}
