/*
 * Describes one field in a complex analysis query: its path, a type code, an alias, a data type
 * and the aliases of related fields. It also holds flags for dependent and anchor fields, an
 * optional plugin field and a time zone. The constructors fill different subsets of these. Those
 * without a type code parameter set it to "1", and the plugin constructor sets "4" and reuses the
 * alias as the path. HRComplexObjContext keeps these objects in its lists, and cloning the context
 * shares them rather than copying them.
 */
package kd.hr.hbp.common.model.complexobj;

import com.google.common.collect.Sets;

import java.io.Serializable;
import java.util.Set;

import kd.hr.hbp.common.model.complexobj.labelandreport.PluginFieldCommonBo;

/**
 * 字段实体
 */
public class HRComplexObjFieldInfo implements Serializable {

    private static final long serialVersionUID = 6914210159866677189L;
    /** 路径 */
    private String fullPath;
    /** 字段类型 1 2 3 ..... */
    private String fieldType;
    /** 别名 */
    private String alias;
    /** 字段数据类型 */
    private DataTypeEnum dataType;
    /** 关联根字段别名 */
    private Set<String> refFieldAliasSet;

    /**
     * Starts as an empty set, unlike refFieldAliasSet, which stays null until set. Callers can
     * therefore add to it directly through the getter.
     */
    private Set<String> refFieldIsAnObjPivotIndexSet = Sets.newHashSetWithExpectedSize(16);

    /** 是否是复杂对象内的依赖字段 */
    private boolean dependField;
    /** 是否是复杂对象内的关联对象锚点字段， 如rid，depentingId，orgid... paymentAccId。。 */
    private boolean isAnObjPivotIndex = false;
    private PluginFieldCommonBo pluginField;

    private TimeZoneInfo timeZoneInfo;
    private boolean transfer = true;

    public HRComplexObjFieldInfo() {
    }

    public HRComplexObjFieldInfo(String fullPath, String fieldType, String alias) {
        this.fullPath = fullPath;
        this.fieldType = fieldType;
        this.alias = alias;
    }

    public HRComplexObjFieldInfo(String fullPath, String fieldType, String alias, DataTypeEnum dataType,
                                 Set<String> refFieldAliasSet) {
        this.fullPath = fullPath;
        this.fieldType = fieldType;
        this.alias = alias;
        this.dataType = dataType;
        this.refFieldAliasSet = refFieldAliasSet;
    }

    public HRComplexObjFieldInfo(String fullPath, DataTypeEnum dataType, String alias) {
        this.fullPath = fullPath;
        this.dataType = dataType;
        this.alias = alias;
        this.fieldType = "1";
    }

    public HRComplexObjFieldInfo(String fullPath, String alias) {
        this.fullPath = fullPath;
        this.fieldType = "1";
        this.alias = alias;
    }

    /**
     * Because the alias is also used as fullPath, a field built here has no path other than its
     * alias.
     */
    public HRComplexObjFieldInfo(String alias, DataTypeEnum dataType, PluginFieldCommonBo pluginField) {
        this.alias = alias;
        this.fullPath = alias;
        this.fieldType = "4";
        this.dataType = dataType;
        this.pluginField = pluginField;
    }

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Set<String> getRefFieldAliasSet() {
        return refFieldAliasSet;
    }

    public void setRefFieldAliasSet(Set<String> refFieldAliasSet) {
        this.refFieldAliasSet = refFieldAliasSet;
    }

    /**
     * Falls back to STRING when no data type was set. Only this getter applies that default; the
     * stored field stays null.
     */
    public DataTypeEnum getDataType() {
        if (dataType == null) {
            return DataTypeEnum.STRING;
        }
        return dataType;
    }

    public void setDataType(DataTypeEnum dataType) {
        this.dataType = dataType;
    }

    /**
     * True only for LONG, INTEGER and BIGDECIMAL. It reads the raw field, so an unset type gives
     * false even though getDataType reports STRING.
     */
    public boolean isNumber() {
        return this.dataType == DataTypeEnum.LONG || this.dataType == DataTypeEnum.INTEGER
                || this.dataType == DataTypeEnum.BIGDECIMAL;
    }

    public boolean isDependField() {
        return dependField;
    }

    /**
     * Returns this so it can be chained after a constructor. Because it does not return void,
     * standard bean introspection does not treat it as the dependField setter.
     */
    public HRComplexObjFieldInfo setDependField(boolean dependField) {
        this.dependField = dependField;
        return this;
    }

    public boolean isAnObjPivotIndex() {
        return isAnObjPivotIndex;
    }

    public void setAnObjPivotIndex(boolean anObjPivotIndex) {
        isAnObjPivotIndex = anObjPivotIndex;
    }

    public Set<String> getRefFieldIsAnObjPivotIndexSet() {
        return refFieldIsAnObjPivotIndexSet;
    }

    public void setRefFieldIsAnObjPivotIndexSet(Set<String> refFieldIsAnObjPivotIndexSet) {
        this.refFieldIsAnObjPivotIndexSet = refFieldIsAnObjPivotIndexSet;
    }

    public PluginFieldCommonBo getPluginField() {
        return pluginField;
    }

    public void setPluginField(PluginFieldCommonBo pluginField) {
        this.pluginField = pluginField;
    }

    public TimeZoneInfo getTimeZoneInfo() {
        return timeZoneInfo;
    }

    public void setTimeZoneInfo(TimeZoneInfo timeZoneInfo) {
        this.timeZoneInfo = timeZoneInfo;
    }

    public boolean isTransfer() {
        return transfer;
    }

    public void setTransfer(boolean transfer) {
        this.transfer = transfer;
    }

    @Override
    public String toString() {
        // Leaves out refFieldIsAnObjPivotIndexSet and timeZoneInfo.
        return "HRComplexObjFieldInfo{" +
                "fullPath='" + fullPath + '\'' +
                ", fieldType='" + fieldType + '\'' +
                ", alias='" + alias + '\'' +
                ", dataType=" + dataType +
                ", refFieldAliasSet=" + refFieldAliasSet +
                ", dependField=" + dependField +
                ", isAnObjPivotIndex=" + isAnObjPivotIndex +
                ", pluginField=" + pluginField +
                ", transfer=" + transfer +
                '}';
    }
}
