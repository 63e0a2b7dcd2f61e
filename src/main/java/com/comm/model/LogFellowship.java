/*
 * Records a change to a fellowship programme as a mutable bean with plain getters and setters and
 * no validation. It holds the programme's id, name, summary, start and end time, state and
 * creation time. It then adds a validity flag and the operator time, user, IP, address, site and
 * description.
 */
package com.comm.model;

/**
 * 进修项目日志
 */
public class LogFellowship {

	private Long id;                        //主键id

	private Long fellowshipId;              //进修项目id

	private String fellowshipName;          //进修项目名称

	private String fellowshipSummary;       //进修项目简介

	/**
	 * The fellowship sub-item log splits dates into year, month and day Integers, but this bean
	 * keeps start and end as Strings, so moving between the two needs parsing. No order between
	 * start and end is enforced.
	 */
	private String startTime;               //开始时间

	private String endTime;                 //截止时间

	/**
	 * State codes are not documented here, and the field is a nullable Integer stored as given.
	 */
	private Integer state;                  //状态

	private String createTime;              //创建时间

	/**
	 * Neither value of this flag is documented here, and it can be null until set.
	 */
	private Integer isValid;                //是否有效

	private String opDate;                  //操作时间

	private String opUsr;                   //操作人

	private String opIp;                    //操作ip

	private String opAddress;               //操作地址

	private Integer opSiteId;               //操作站点id

	private String opDesc;                  //操作描述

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
