/*
 * Describes one fellowship project, tied by fellowshipMainId to a main record, with a name,
 * summary, time window, state and creation time. JAX-RS fills its fields from the form fields of
 * the same names, and the accessors only store and return them.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 进修项目
 */
public class Fellowship {

	@FormParam(value = "id")
	private Long id;                        //主键id

	/**
	 * Besides the primary key id the bean carries a separate fellowshipId, and nothing here keeps
	 * the two in step.
	 */
	@FormParam(value = "fellowshipId")
	private Long fellowshipId;              //进修项目id

	@FormParam(value = "fellowshipName")
	private String fellowshipName;          //进修项目名称

	@FormParam(value = "fellowshipSummary")
	private String fellowshipSummary;       //进修项目简介

	/**
	 * startTime, endTime and createTime are unparsed strings, so the order of the window is not
	 * checked.
	 */
	@FormParam(value = "startTime")
	private String startTime;               //开始时间

	@FormParam(value = "endTime")
	private String endTime;                 //截止时间

	/**
	 * state is a bare Integer code without constants, and it is not derived from the time window.
	 */
	@FormParam(value = "state")
	private Integer state;                  //状态

	@FormParam(value = "createTime")
	private String createTime;              //创建时间

	@FormParam(value = "isValid")
	private Integer isValid;                //是否有效

	/**
	 * Links the project to its main record; a missing form field leaves it null, and no existence
	 * check is made here.
	 */
	@FormParam(value = "fellowshipMainId")
	private Long fellowshipMainId;          //进修主项目id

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

	public String getFellowshipName() {
		return fellowshipName;
	}

	public void setFellowshipName(String fellowshipName) {
		this.fellowshipName = fellowshipName;
	}

	public String getFellowshipSummary() {
		return fellowshipSummary;
	}

	public void setFellowshipSummary(String fellowshipSummary) {
		this.fellowshipSummary = fellowshipSummary;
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

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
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

	public Long getFellowshipMainId() {
		return fellowshipMainId;
	}

	public void setFellowshipMainId(Long fellowshipMainId) {
		this.fellowshipMainId = fellowshipMainId;
	}
}
