/*
 * Carries descriptive data attached to a user-role assignment: a source type, scheme,
 * initial-record, relate and before-relate ids, and several strings. All of these are optional and
 * are set through setters or the one-argument constructor. UserRoleAssignParam creates an empty
 * instance by default and exposes it through getAssignSource and setAssignSource.
 */
package kd.hr.hbp.common.model.perm;

import java.io.Serializable;

/**
 * No equals or hashCode is defined, so two instances compare by identity.
 */
public class AssignSource implements Serializable {

    private static final long serialVersionUID = -5807432651757407786L;

    /**
     * 该分配的来源类型
     */
    private String sourceType;

    private Long schemeId;

    private Long initRecordId;

    private String obType;

    private Long beforeRelateId;

    private String pageSource;

    private Long relateId;

    private String otherInfo;

    private String schemeName;
    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * Leaves every field null, including sourceType.
     */
    public AssignSource() {
    }

    /**
     * Only sourceType is set; every other field stays null.
     */
    public AssignSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(Long schemeId) {
        this.schemeId = schemeId;
    }

    public Long getInitRecordId() {
        return initRecordId;
    }

    public void setInitRecordId(Long initRecordId) {
        this.initRecordId = initRecordId;
    }

    public String getObType() {
        return obType;
    }

    public void setObType(String obType) {
        this.obType = obType;
    }

    public Long getBeforeRelateId() {
        return beforeRelateId;
    }

    public void setBeforeRelateId(Long beforeRelateId) {
        this.beforeRelateId = beforeRelateId;
    }

    public String getPageSource() {
        return pageSource;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public Long getRelateId() {
        return relateId;
    }

    public void setRelateId(Long relateId) {
        this.relateId = relateId;
    }

    @Override
    public String toString() {
        // otherInfo and schemeName are left out, so instances that differ only in those two fields
        // print the same text.
        return "AssignSource{"
                + "sourceType='" + sourceType + '\''
                + ", schemeId=" + schemeId
                + ", initRecordId=" + initRecordId
                + ", obType='" + obType + '\''
                + ", beforeRelateId=" + beforeRelateId
                + ", pageSource='" + pageSource + '\''
                + ", relateId=" + relateId
                + '}';
    }
}
