/*
 * Holds one attachment of a hospital record as a form bean. Each field is bound by @FormParam to
 * the request parameter of the same name, and the accessors read and write the fields directly.
 * The layout matches the video and conference attachment classes, with hospitalId as the owning
 * key. Numeric fields are wrappers and stay null when a parameter is absent. Size, format, spec,
 * dimensions, URL and upload time are kept as raw strings.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

public class CommDataHospitalAttachment extends BaseForm {

	// Fields

	private static final long serialVersionUID = 135453L;
	@FormParam("id")
	private Long id;
	@FormParam("hospitalId")
	private Long hospitalId;
	/**
	 * The type code is stored as sent; this class assigns no meaning to particular values.
	 */
	@FormParam("hospitalAttType")
	private Integer hospitalAttType;
	@FormParam("hospitalAttSize")
	private String hospitalAttSize;
	@FormParam("hospitalAttFormat")
	private String hospitalAttFormat;
	@FormParam("hospitalAttSpec")
	private String hospitalAttSpec;
	/**
	 * Height and width are text, so both "720" and "720px" are accepted as given; any numeric use
	 * needs parsing by the caller.
	 */
	@FormParam("hospitalAttHeight")
	private String hospitalAttHeight;
	@FormParam("hospitalAttWidth")
	private String hospitalAttWidth;
	@FormParam("hospitalAttUrl")
	private String hospitalAttUrl;
	@FormParam("uploadTime")
	private String uploadTime;
	@FormParam("sortId")
	private Integer sortId;
	/**
	 * Nullable, like the other wrapper fields; a missing isValid parameter yields null, not 0.
	 */
	@FormParam("isValid")
	private Integer isValid;

	// Property accessors

	
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Long hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getHospitalAttType() {
		return this.hospitalAttType;
	}

	public void setHospitalAttType(Integer hospitalAttType) {
		this.hospitalAttType = hospitalAttType;
	}

	public String getHospitalAttSize() {
		return this.hospitalAttSize;
	}

	public void setHospitalAttSize(String hospitalAttSize) {
		this.hospitalAttSize = hospitalAttSize;
	}

	public String getHospitalAttFormat() {
		return this.hospitalAttFormat;
	}

	public void setHospitalAttFormat(String hospitalAttFormat) {
		this.hospitalAttFormat = hospitalAttFormat;
	}

	public String getHospitalAttSpec() {
		return this.hospitalAttSpec;
	}

	public void setHospitalAttSpec(String hospitalAttSpec) {
		this.hospitalAttSpec = hospitalAttSpec;
	}

	public String getHospitalAttHeight() {
		return this.hospitalAttHeight;
	}

	public void setHospitalAttHeight(String hospitalAttHeight) {
		this.hospitalAttHeight = hospitalAttHeight;
	}

	public String getHospitalAttWidth() {
		return this.hospitalAttWidth;
	}

	public void setHospitalAttWidth(String hospitalAttWidth) {
		this.hospitalAttWidth = hospitalAttWidth;
	}

	public String getHospitalAttUrl() {
		return this.hospitalAttUrl;
	}

	public void setHospitalAttUrl(String hospitalAttUrl) {
		this.hospitalAttUrl = hospitalAttUrl;
	}

	public String getUploadTime() {
		return this.uploadTime;
	}

	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}

	public Integer getSortId() {
		return this.sortId;
	}

	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}

	public Integer getIsValid() {
		return this.isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

}
