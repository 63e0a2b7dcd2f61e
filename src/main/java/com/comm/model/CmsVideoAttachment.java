/*
 * Holds one video attachment record as a mutable form bean. Every field carries @FormParam, so
 * when a JAX-RS runtime injects this bean, it fills each field from the form parameter with the
 * same name. The getters and setters read and write the fields directly, with no checks or
 * conversion. All numeric fields use wrapper types, so a parameter missing from the request leaves
 * its field null rather than zero. Size, format, spec, dimensions, URL and upload time stay as
 * strings, in whatever form the sender supplies.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

public class CmsVideoAttachment extends BaseForm
{

	private static final long serialVersionUID = 135453L;
	@FormParam("id")
	private Long id;
	@FormParam("videoId")
	private Long videoId;
	/**
	 * The type code is stored as received; nothing here limits it to a fixed set of values.
	 */
	@FormParam("videoAttType")
	private Integer videoAttType;
	/**
	 * Size is text, so a value such as "1024" is neither parsed nor range-checked here; a caller
	 * that needs arithmetic must convert it first.
	 */
	@FormParam("videoAttSize")
	private String videoAttSize;
	@FormParam("videoAttFormat")
	private String videoAttFormat;
	@FormParam("videoAttSpec")
	private String videoAttSpec;
	@FormParam("videoAttHeight")
	private String videoAttHeight;
	@FormParam("videoAttWidth")
	private String videoAttWidth;
	@FormParam("videoAttUrl")
	private String videoAttUrl;
	/**
	 * Upload time is a plain string with no date parsing, so any format the sender uses passes
	 * through unchanged.
	 */
	@FormParam("uploadTime")
	private String uploadTime;
	@FormParam("sortId")
	private Integer sortId;
	@FormParam("isValid")
	private Integer isValid;
	@FormParam("sendSiteId")
	private Integer sendSiteId;
	@FormParam("isDownload")
	private Integer isDownload;

	
	
	
	public Integer getIsDownload() {
		return isDownload;
	}

	public void setIsDownload(Integer isDownload) {
		this.isDownload = isDownload;
	}

	/**
	 * Static accessor returning the class constant 135453, the same number declared in several
	 * other form classes of this package.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public Integer getSendSiteId() {
		return sendSiteId;
	}

	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getVideoId() {
		return videoId;
	}

	public void setVideoId(Long videoId) {
		this.videoId = videoId;
	}
	
	public Integer getVideoAttType() {
		return videoAttType;
	}

	public void setVideoAttType(Integer videoAttType) {
		this.videoAttType = videoAttType;
	}

	public String getVideoAttSize() {
		return videoAttSize;
	}

	public void setVideoAttSize(String videoAttSize) {
		this.videoAttSize = videoAttSize;
	}

	public String getVideoAttFormat() {
		return videoAttFormat;
	}

	public void setVideoAttFormat(String videoAttFormat) {
		this.videoAttFormat = videoAttFormat;
	}

	public String getVideoAttSpec() {
		return videoAttSpec;
	}

	public void setVideoAttSpec(String videoAttSpec) {
		this.videoAttSpec = videoAttSpec;
	}

	public String getVideoAttHeight() {
		return videoAttHeight;
	}

	public void setVideoAttHeight(String videoAttHeight) {
		this.videoAttHeight = videoAttHeight;
	}

	public String getVideoAttWidth() {
		return videoAttWidth;
	}

	public void setVideoAttWidth(String videoAttWidth) {
		this.videoAttWidth = videoAttWidth;
	}

	public String getVideoAttUrl() {
		return videoAttUrl;
	}

	public void setVideoAttUrl(String videoAttUrl) {
		this.videoAttUrl = videoAttUrl;
	}

	public String getUploadTime() {
		return uploadTime;
	}

	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}

	public Integer getSortId() {
		return sortId;
	}

	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

}
