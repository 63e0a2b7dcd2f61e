/*
 * Binds one attachment of a fellowship project, with its type code and location, from form fields
 * through JAX-RS @FormParam; getters and setters are its only methods.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 进修项目附件
 */
public class FellowshipAttachment {

	@FormParam(value = "id")
	private Long id;                        //主键id

	/**
	 * Wrapper types keep an omitted form field as null.
	 */
	@FormParam(value = "fellowshipId")
	private Long fellowshipId;              //进修项目id

	/**
	 * The type code decides nothing in this class, and the URL is stored as given whatever the
	 * type.
	 */
	@FormParam(value = "fellowshipAttType")
	private Integer fellowshipAttType;      //附件类型

	@FormParam(value = "fellowshipAttUrl")
	private String fellowshipAttUrl;        //附件地址

	@FormParam(value = "isValid")
	private Integer isValid;                //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getFellowshipId() {
		return fellowshipId;
	}

	public void setFellowshipId(Long fellowshipId) {
		this.fellowshipId = fellowshipId;
	}

	public Integer getFellowshipAttType() {
		return fellowshipAttType;
	}

	public void setFellowshipAttType(Integer fellowshipAttType) {
		this.fellowshipAttType = fellowshipAttType;
	}

	public String getFellowshipAttUrl() {
		return fellowshipAttUrl;
	}

	public void setFellowshipAttUrl(String fellowshipAttUrl) {
		this.fellowshipAttUrl = fellowshipAttUrl;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
