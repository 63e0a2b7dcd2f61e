/*
 * Describes one named identity attached to a conference, bound from same-named form fields. Every
 * field is a wrapper or string type, so a field missing from the request stays null rather than
 * zero.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会议报名身份
 */
public class ConferenceRegisterIdentity {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "conId")
	private Long conId;                             //会议id

	@FormParam(value = "identityName")
	private String identityName;                    //身份名称

	/**
	 * Any integer binds here, not just 1 and 0.
	 */
	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getConId() {
		return conId;
	}

	public void setConId(Long conId) {
		this.conId = conId;
	}

	public String getIdentityName() {
		return identityName;
	}

	public void setIdentityName(String identityName) {
		this.identityName = identityName;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
