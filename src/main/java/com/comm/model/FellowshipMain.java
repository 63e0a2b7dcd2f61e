/*
 * Describes a fellowship main page with its name, summary, picture location, an ad position id and
 * a time window. The fields are bound from form fields by JAX-RS @FormParam. The accessors hold no
 * logic, so no rule about these values is applied here.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 进修主页
 */
public class FellowshipMain {

	@FormParam(value = "id")
	private Long id;                        //主键id

	/**
	 * A field of the same name also appears in Fellowship and FellowshipMainMenu; this bean keeps
	 * it apart from its own primary key id.
	 */
	@FormParam(value = "fellowshipMainId")
	private Long fellowshipMainId;          //进修主页id

	@FormParam(value = "fellowshipMainName")
	private String fellowshipMainName;      //进修主页名称

	@FormParam(value = "fellowshipMainSummary")
	private String fellowshipMainSummary;   //进修主页简介

	/**
	 * The picture location is kept verbatim with no URL validation.
	 */
	@FormParam(value = "fellowshipMainPicUrl")
	private String fellowshipMainPicUrl;    //进修主页图片地址

	/**
	 * adPositionId is only stored; nothing here loads or checks the ad position.
	 */
	@FormParam(value = "adPositionId")
	private Long adPositionId;              //广告位id

	/**
	 * The window and creation time are strings with no parsing, so a reversed or malformed range
	 * is not rejected here.
	 */
	@FormParam(value = "startTime")
	private String startTime;               //开始时间

	@FormParam(value = "endTime")
	private String endTime;                 //结束时间

	@FormParam(value = "createTime")
	private String createTime;              //创建时间

	@FormParam(value = "isValid")
	private Integer isValid;                //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getFellowshipMainId() {
		return fellowshipMainId;
	}

	public void setFellowshipMainId(Long fellowshipMainId) {
		this.fellowshipMainId = fellowshipMainId;
	}

	public String getFellowshipMainName() {
		return fellowshipMainName;
	}

	public void setFellowshipMainName(String fellowshipMainName) {
		this.fellowshipMainName = fellowshipMainName;
	}

	public String getFellowshipMainSummary() {
		return fellowshipMainSummary;
	}

	public void setFellowshipMainSummary(String fellowshipMainSummary) {
		this.fellowshipMainSummary = fellowshipMainSummary;
	}

	public String getFellowshipMainPicUrl() {
		return fellowshipMainPicUrl;
	}

	public void setFellowshipMainPicUrl(String fellowshipMainPicUrl) {
		this.fellowshipMainPicUrl = fellowshipMainPicUrl;
	}

	public Long getAdPositionId() {
		return adPositionId;
	}

	public void setAdPositionId(Long adPositionId) {
		this.adPositionId = adPositionId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
