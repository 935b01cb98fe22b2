/*
 * Holds the time-zone conversion settings for one field: a numeric rule code that starts at 0, the
 * alias of the department or company field the conversion follows, and a time-zone string. It is
 * Serializable and is carried by QueryFieldCommonBo.
 */
package kd.hr.hbp.common.model.complexobj;

import java.io.Serializable;

/**
 * 时区信息
 *
 */
public class TimeZoneInfo implements Serializable{

    private static final long serialVersionUID = 2183412607913576765L;
    /**  时区转换规则，默认为0 */
    private Integer timeZoneTransType = 0;

    /** 用于时区转换的部门、或者公司 字段别名 */
    private String relateOrgFieldAlias;

    /**  时区 */
    private String timeZone;

    public Integer getTimeZoneTransType() {
        return timeZoneTransType;
    }

    /**
     * Null is stored as given and replaces the default 0.
     */
    public void setTimeZoneTransType(Integer timeZoneTransType) {
        this.timeZoneTransType = timeZoneTransType;
    }

    public String getRelateOrgFieldAlias() {
        return relateOrgFieldAlias;
    }

    public void setRelateOrgFieldAlias(String relateOrgFieldAlias) {
        this.relateOrgFieldAlias = relateOrgFieldAlias;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
