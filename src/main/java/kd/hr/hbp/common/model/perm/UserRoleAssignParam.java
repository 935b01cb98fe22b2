/*
 * Bundles the inputs for assigning one role to one permission file: ids, a validity window, a
 * creator, a custom-data flag with its data-range parameter, and an AssignSource. Another instance
 * of the same type can be nested through userRoleAssignParamBefore. dataRangeParam and
 * assignSource start as fresh objects, so code using the no-argument or five-argument constructor
 * can read them without null checks. A group of deprecated fields repeats several AssignSource
 * names but is stored separately on this object.
 */
package kd.hr.hbp.common.model.perm;

import java.io.Serializable;
import java.util.Date;

public class UserRoleAssignParam implements Serializable {

    private static final long serialVersionUID = 4493679070069601027L;

    /**
     * 权限档案ID
     */
    private Long permFileId;
    /**
     * 角色ID
     */
    private String roleId;
    /**
     * 有效期开始时间
     */
    private Date validStart;
    /**
     * 有效期结束时间
     */
    private Date validEnd;
    /**
     * 是否自定义数据范围
     */
    boolean isCustomData;
    /**
     * 自定义数据范围参数
     */
    private PermDataRangeParam dataRangeParam = new PermDataRangeParam();
    /**
     * 创建人ID
     */
    private Long creatorId;
    
    /**
     * Set only through its setter; toString does not include it.
     */
    private UserRoleAssignParam userRoleAssignParamBefore;

    public UserRoleAssignParam getUserRoleAssignParamBefore() {
        return userRoleAssignParamBefore;
    }

    public void setUserRoleAssignParamBefore(UserRoleAssignParam userRoleAssignParamBefore) {
        this.userRoleAssignParamBefore = userRoleAssignParamBefore;
    }

    /**
     * setAssignSource can replace this with null; the default instance has all of its fields null.
     */
    private AssignSource assignSource = new AssignSource();

    public UserRoleAssignParam() {
    }

    /**
     * isCustomData is forced to false, while dataRangeParam and assignSource keep their default
     * instances.
     */
    public UserRoleAssignParam(Long permFileId, String roleId, Date validStart, Date validEnd, Long creatorId) {
        this.permFileId = permFileId;
        this.roleId = roleId;
        this.validStart = validStart;
        this.validEnd = validEnd;
        this.isCustomData = false;
        this.creatorId = creatorId;
    }

    /**
     * Every field is taken from the arguments except assignSource, which keeps its default
     * instance.
     */
    public UserRoleAssignParam(Long permFileId, String roleId, Date validStart, Date validEnd,
            boolean isCustomData, PermDataRangeParam dataRangeParam, Long creatorId) {
        this.permFileId = permFileId;
        this.roleId = roleId;
        this.validStart = validStart;
        this.validEnd = validEnd;
        this.isCustomData = isCustomData;
        // The argument replaces the default PermDataRangeParam, so passing null leaves no range
        // object.
        this.dataRangeParam = dataRangeParam;
        this.creatorId = creatorId;
    }

    public Long getPermFileId() {
        return permFileId;
    }

    public void setPermFileId(Long permFileId) {
        this.permFileId = permFileId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public Date getValidStart() {
        return validStart;
    }

    public void setValidStart(Date validStart) {
        this.validStart = validStart;
    }

    public Date getValidEnd() {
        return validEnd;
    }

    public void setValidEnd(Date validEnd) {
        this.validEnd = validEnd;
    }

    public boolean isCustomData() {
        return isCustomData;
    }

    /**
     * The field is package-private, so other classes in this package can also change it without
     * calling this setter.
     */
    public void setCustomData(boolean customData) {
        isCustomData = customData;
    }

    public PermDataRangeParam getDataRangeParam() {
        return dataRangeParam;
    }

    public void setDataRangeParam(PermDataRangeParam dataRangeParam) {
        this.dataRangeParam = dataRangeParam;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public AssignSource getAssignSource() {
        return assignSource;
    }

    public void setAssignSource(AssignSource assignSource) {
        this.assignSource = assignSource;
    }

    @Override
    public String toString() {
        // assignSource, userRoleAssignParamBefore and the deprecated fields are not included.
        return "UserRoleAssignParam{" +
                "permFileId=" + permFileId +
                ", roleId='" + roleId + '\'' +
                ", validStart=" + validStart +
                ", validEnd=" + validEnd +
                ", isCustomData=" + isCustomData +
                ", dataRangeParam=" + dataRangeParam +
                ", creatorId=" + creatorId +
                '}';
    }

    /**
     * These are separate from the like-named fields of assignSource: setting relateId, obType,
     * pageSource, beforeRelateId or schemeId here does not change assignSource, and assignType has
     * no counterpart there.
     */
    private Long relateId;
    private String obType;
    private String pageSource;
    private Long beforeRelateId;
    private String assignType;
    private Long schemeId;

    @Deprecated
    public Long getRelateId() {
        return relateId;
    }

    @Deprecated
    public void setRelateId(Long relateId) {
        this.relateId = relateId;
    }

    @Deprecated
    public String getObType() {
        return obType;
    }

    @Deprecated
    public void setObType(String obType) {
        this.obType = obType;
    }

    @Deprecated
    public String getPageSource() {
        return pageSource;
    }

    @Deprecated
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    @Deprecated
    public Long getBeforeRelateId() {
        return beforeRelateId;
    }

    @Deprecated
    public void setBeforeRelateId(Long beforeRelateId) {
        this.beforeRelateId = beforeRelateId;
    }

    @Deprecated
    public String getAssignType() {
        return assignType;
    }

    @Deprecated
    public void setAssignType(String assignType) {
        this.assignType = assignType;
    }

    @Deprecated
    public Long getSchemeId() {
        return schemeId;
    }

    @Deprecated
    public void setSchemeId(Long schemeId) {
        this.schemeId = schemeId;
    }
}
