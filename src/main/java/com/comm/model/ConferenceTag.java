/*
 * Carries one tag name for a conference, bound by JAX-RS from same-named form fields with no
 * validation, so absent fields stay null.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会议标签
 */
public class ConferenceTag {

	@FormParam(value = "id")
	private Long id;                                //主键id

	/**
	 * Links the tag to its conference by id only, and the conference itself is not loaded or
	 * checked here.
	 */
	@FormParam(value = "conId")
	private Long conId;                             //会议id

	@FormParam(value = "tagName")
	private String tagName;                         //标签名称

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

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
