/*
 * Serializable outcome of validating one position: a pass flag, the position's ID and the failure
 * reason.
 */
package kd.hr.hbp.common.ext;

import java.io.Serializable;

import kd.sdk.annotation.SdkPublic;

@SdkPublic
public class BosPositionValidateResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 是否通过
	 */
	private boolean  result = true;

	/**
	 * 岗位ID
	 */
	private long bosPositionId;

	/**
	 * 不通过的原因
	 */
	private String  message;

	/**
	 * result starts as true, so a new instance reports a pass until setResult(false) is called;
	 * message stays null unless set.
	 */
	public boolean getResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public long getBosPositionId() {
		return bosPositionId;
	}

	public void setBosPositionId(long bosPositionId) {
		this.bosPositionId = bosPositionId;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
