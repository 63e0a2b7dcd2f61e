/*
 * Holds one logged operation on a member's fellowship sub-item as a mutable bean. Each private
 * field has a matching getter and setter that read or assign it directly, with no validation,
 * conversion or default beyond null. The record pairs the member and fellowship keys with a start
 * and end date split into year, month and day. It then adds the operator details: time, user, IP,
 * address, site and description. Callers fill it through setters and read it back through getters,
 * and no call order is required.
 */
package com.comm.model;

/**
 * 会员进修子项目操作日志
 */
public class LogCustomerFellowshipSub {

	private Long id;                        //主键id

	private Long customerId;                //客户id

	/**
	 * The project id and name are set separately, and nothing keeps them consistent, so a log row
	 * can carry a name that does not match its id.
	 */
	private Long fellowshipId;              //进修项目id

	private String fellowshipName;          //进修项目名称

	private Long fellowshipSubId;           //进修医院id

	private String fellowshipSubName;       //进修医院名称

	/**
	 * Start and end dates are kept as six separate nullable Integers rather than a date type.
	 * Nothing checks that, say, month 2 with day 30 is a real date, or that the end comes after
	 * the start.
	 */
	private Integer statYear;               //开始年

	private Integer statMonth;              //开始月

	private Integer statDay;                //开始日

	private Integer endYear;                //结束年

	private Integer endMonth;               //结束月

	private Integer endDay;                 //结束日

	/**
	 * Timestamps here are plain Strings, so their format is whatever the caller supplies.
	 */
	private String createTime;              //创建时间

	/**
	 * Being an Integer, this field is null until set, which is neither of the two documented
	 * values.
	 */
	private Integer isValid;                //是否有效（1有效 0无效）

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

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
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

	public Long getFellowshipSubId() {
		return fellowshipSubId;
	}

	public void setFellowshipSubId(Long fellowshipSubId) {
		this.fellowshipSubId = fellowshipSubId;
	}

	public String getFellowshipSubName() {
		return fellowshipSubName;
	}

	public void setFellowshipSubName(String fellowshipSubName) {
		this.fellowshipSubName = fellowshipSubName;
	}

	public Integer getStatYear() {
		return statYear;
	}

	public void setStatYear(Integer statYear) {
		this.statYear = statYear;
	}

	public Integer getStatMonth() {
		return statMonth;
	}

	public void setStatMonth(Integer statMonth) {
		this.statMonth = statMonth;
	}

	public Integer getStatDay() {
		return statDay;
	}

	public void setStatDay(Integer statDay) {
		this.statDay = statDay;
	}

	public Integer getEndYear() {
		return endYear;
	}

	public void setEndYear(Integer endYear) {
		this.endYear = endYear;
	}

	public Integer getEndMonth() {
		return endMonth;
	}

	public void setEndMonth(Integer endMonth) {
		this.endMonth = endMonth;
	}

	public Integer getEndDay() {
		return endDay;
	}

	public void setEndDay(Integer endDay) {
		this.endDay = endDay;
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
