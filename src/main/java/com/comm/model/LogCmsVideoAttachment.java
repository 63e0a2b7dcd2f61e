/*
 * Carries one log row: a video attachment's attributes, followed by the op* fields recording who
 * performed the logged operation, from where and when. It is a plain mutable bean with no declared
 * constructor, so a new instance has every field null until its setter is called. No setter
 * validates, trims or cross-checks anything. equals and hashCode are inherited from Object, so two
 * instances holding the same values are not equal.
 */
package com.comm.model;

/**
 * 视频附件操作日志
 */
public class LogCmsVideoAttachment {

	private Long id;                        //主键id

	private Long videoId;                   //视频id

	/**
	 * Integer code with no enumeration in this class; the setter accepts any value or null.
	 */
	private Integer videoAttType;           //videoAttType

	/**
	 * Size, format, spec, height and width are all held as text. Comparing or adding them needs
	 * parsing by the caller, and no unit is enforced here.
	 */
	private String videoAttSize;            //videoAttSize

	private String videoAttFormat;          //videoAttFormat

	private String videoAttSpec;            //videoAttSpec

	private String videoAttHeight;          //videoAttHeight

	private String videoAttWidth;           //videoAttWidth

	private String videoAttUrl;             //videoAttUrl

	/**
	 * Upload time is a String rather than a date type, so its format is whatever the writer
	 * supplied; opDate below follows the same rule.
	 */
	private String uploadTime;              //uploadTime

	private Integer sortId;                 //排序

	/**
	 * Boxed flag, so null is a possible state besides whatever codes the writers use.
	 */
	private Integer isValid;                //是否有效

	private Integer sendSiteId;             //来源站点id

	/**
	 * Another Integer flag with no range check; unboxing a null result, as in getIsDownload() ==
	 * 1, throws NullPointerException.
	 */
	private Integer isDownload;             //isDownload

	private String opDate;                  //操作时间

	private String opUsr;                   //操作人

	private String opIp;                    //操作ip

	private String opAddress;               //操作地址

	/**
	 * Kept separate from sendSiteId, so the site that sent the attachment and the site where the
	 * logged operation ran can differ within one row.
	 */
	private Integer opSiteId;               //操作站点id

	private String opDesc;                  //操作描述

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

	public Integer getSendSiteId() {
		return sendSiteId;
	}

	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}

	public Integer getIsDownload() {
		return isDownload;
	}

	public void setIsDownload(Integer isDownload) {
		this.isDownload = isDownload;
	}

	public String getOpDate() {
		return opDate;
	}

	public void setOpDate(String opDate) {
		this.opDate = opDate;
	}

	public String getOpUsr() {
		return opUsr;
	}

	public void setOpUsr(String opUsr) {
		this.opUsr = opUsr;
	}

	public String getOpIp() {
		return opIp;
	}

	public void setOpIp(String opIp) {
		this.opIp = opIp;
	}

	public String getOpAddress() {
		return opAddress;
	}

	public void setOpAddress(String opAddress) {
		this.opAddress = opAddress;
	}

	public Integer getOpSiteId() {
		return opSiteId;
	}

	public void setOpSiteId(Integer opSiteId) {
		this.opSiteId = opSiteId;
	}

	public String getOpDesc() {
		return opDesc;
	}

	public void setOpDesc(String opDesc) {
		this.opDesc = opDesc;
	}
}
