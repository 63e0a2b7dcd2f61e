/*
 * Records one member login as a mutable bean with plain getters and setters and no validation.
 * Unlike the operation logs, it has no operator user or validity flag. The login is described by
 * the member id, login method code, site, IP with its resolved address, source, description and
 * time.
 */
package com.comm.model;

/**
 * 会员登录日志
 */
public class LogCustomerLogin {

	private Long id;                        //主键

	private Long customerId;                //登录用户id

	/**
	 * Only code 1 is documented, and the setter stores any other Integer or null as given.
	 */
	private Integer loginType;              //登录方式（1:账号密码）

	private Integer siteId;                 //登录站点id

	private String opIp;                    //登录ip

	private String opAddress;               //登录地址（ip所在城市）

	private String opSource;                //登录来源

	private String opDesc;                  //描述

	/**
	 * The login time is a String whose format is set by the caller.
	 */
	private String opDate;                  //登录时间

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

	public Integer getLoginType() {
		return loginType;
	}

	public void setLoginType(Integer loginType) {
		this.loginType = loginType;
	}

	public Integer getSiteId() {
		return siteId;
	}

	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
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

	public String getOpSource() {
		return opSource;
	}

	public void setOpSource(String opSource) {
		this.opSource = opSource;
	}

	public String getOpDesc() {
		return opDesc;
	}

	public void setOpDesc(String opDesc) {
		this.opDesc = opDesc;
	}

	public String getOpDate() {
		return opDate;
	}

	public void setOpDate(String opDate) {
		this.opDate = opDate;
	}
}
