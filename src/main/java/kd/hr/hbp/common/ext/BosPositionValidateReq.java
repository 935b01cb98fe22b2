/*
 * Serializable carrier for one position to be validated: its ID, localized name, number,
 * department ID and the full DynamicObject, filled through setters and read back through getters.
 */
package kd.hr.hbp.common.ext;

import java.io.Serializable;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.sdk.annotation.SdkPublic;

@SdkPublic
public class BosPositionValidateReq implements Serializable {

	/**
	 * Keep this at 1 only while fields change compatibly, so instances serialized earlier still
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 岗位 ID
	 */
	private long positionId;

	//岗位名称
	private ILocaleString positionName;

	//岗位编号
	private String positionNumber;

	//岗位所在部门id
	private long positionOrgId;
	/**
	 * 岗位对象
	 */
	private DynamicObject position;

	/**
	 * A primitive long defaults to 0 when never set, so 0, not null, marks a missing ID; the same
	 * holds for positionOrgId.
	 */
	public long getPositionId() {
		return positionId;
	}

	public void setPositionId(long positionId) {
		this.positionId = positionId;
	}

	public ILocaleString getPositionName() {
		return positionName;
	}

	public void setPositionName(ILocaleString positionName) {
		this.positionName = positionName;
	}


	public String getPositionNumber() {
		return positionNumber;
	}

	public void setPositionNumber(String positionNumber) {
		this.positionNumber = positionNumber;
	}

	public long getPositionOrgId() {
		return positionOrgId;
	}

	public void setPositionOrgId(long positionOrgId) {
		this.positionOrgId = positionOrgId;
	}

	/**
	 * May be null, and nothing here ties it to positionId, so callers must keep the two consistent
	 * themselves.
	 */
	public DynamicObject getPosition() {
		return position;
	}

	public void setPosition(DynamicObject position) {
		this.position = position;
	}
}
