/*
 * Basic conference record: a row id, a conference id, a home page URL, a name and a validity flag.
 * Each field binds from the JAX-RS form parameter of the same name, and the accessors pass values
 * through unchanged.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会议基本信息
 */
public class Conference {

	@FormParam(value = "id")
	private Long id;                                //主键id

	/**
	 * Kept apart from the row id. ConferenceAgenda, ConferenceEvent, ConferenceMenu and
	 * ConferenceRegister each carry a Long conId field of the same name.
	 */
	@FormParam(value = "conId")
	private Long conId;                             //会议id

	@FormParam(value = "conUrl")
	private String conUrl;                          //会议首页地址

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

	@FormParam(value = "conName")
	private String conName;                         //会议名称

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

	public String getConUrl() {
		return conUrl;
	}

	public void setConUrl(String conUrl) {
		this.conUrl = conUrl;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public String getConName() {
		return conName;
	}

	public void setConName(String conName) {
		this.conName = conName;
	}
}
