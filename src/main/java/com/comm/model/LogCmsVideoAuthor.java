/*
 * Records one log row linking a video to an author by customer id, plus the op* fields describing
 * the logged operation. Like the other log beans, it has only the implicit no-arg constructor, so
 * every field starts null, and each setter stores its argument as given.
 */
package com.comm.model;

/**
 * 视频作者操作日志
 */
public class LogCmsVideoAuthor {

	private Long id;                        //主键id

	private Long videoId;                   //视频id

	/**
	 * Long customer id, unlike the Integer site ids below; a null here is stored without
	 * complaint.
	 */
	private Long refCustomerId;             //作者会员id

	/**
	 * Integer code whose meanings are not defined in this class; the setter accepts any value or
	 * null.
	 */
	private Integer authorType;             //作者类型

	private Integer isValid;                //是否有效

	private String opDate;                  //操作时间

	private String opUsr;                   //操作人

	private String opIp;                    //操作ip

	private String opAddress;               //操作地址

	private Integer opSiteId;               //操作站点id

	/**
	 * Free text; no length is checked in this class.
	 */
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

	public Long getRefCustomerId() {
		return refCustomerId;
	}

	public void setRefCustomerId(Long refCustomerId) {
		this.refCustomerId = refCustomerId;
	}

	public Integer getAuthorType() {
		return authorType;
	}

	public void setAuthorType(Integer authorType) {
		this.authorType = authorType;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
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
