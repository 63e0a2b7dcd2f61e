/*
 * Records the merge of one member account into another as a mutable bean with plain getters and
 * setters and no checks. customerId is the account that remains and mergeCustomerId the one folded
 * into it. Nothing prevents both from holding the same id, or either from being null.
 */
package com.comm.model;

/**
 * 用户账号合并日志
 */
public class LogCustomerMerge {

	private Long id;                        //主键

	private Long customerId;                //保留的会员id

	private Long mergeCustomerId;           //被合并的会员id

	/**
	 * Unlike most of the other log beans, this flag's values are not documented here, and it is a
	 * nullable Integer.
	 */
	private Integer isValid;                //是否有效

	private String opDate;                  //操作时间

	private String opUsr;                   //操作人

	private String opIp;                    //操作ip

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

	public Long getMergeCustomerId() {
		return mergeCustomerId;
	}

	public void setMergeCustomerId(Long mergeCustomerId) {
		this.mergeCustomerId = mergeCustomerId;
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

	public String getOpDesc() {
		return opDesc;
	}

	public void setOpDesc(String opDesc) {
		this.opDesc = opDesc;
	}
}
