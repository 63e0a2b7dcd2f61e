/*
 * Records a change to a member's patent entry as a mutable bean with plain getters and setters and
 * no validation. Besides the member id, the only patent data kept is patentTime, a String with no
 * enforced format. The remaining fields are the operator time, user, IP, address, site and
 * description shared with the other log beans.
 */
package com.comm.model;

/**
 * 客户专利日志
 */
public class LogCustomerPatent {

	private Long id;                        //主键id

	private Long customerId;                //会员id

	private String patentTime;              //专利时间

	/**
	 * A nullable Integer, so it is null until set, which is neither documented value.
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

	public String getPatentTime() {
		return patentTime;
	}

	public void setPatentTime(String patentTime) {
		this.patentTime = patentTime;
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

	/**
	 * Declared after the operator accessors, out of field order, but it works like the others.
	 */
	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}
}
