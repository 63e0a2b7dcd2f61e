/*
 * Records a change in the follow relationship between two members as a mutable bean of private
 * fields with plain getters and setters, none of which validate input. Two member ids identify the
 * followed member and the fan. They are followed by the fan's name, the relationship code, the
 * follow time, a validity flag and the same operator fields used by the other log beans.
 */
package com.comm.model;

/**
 * 会员粉丝操作日志
 */
public class LogCustomerFollowFans {

	private Long id;                        //主键id

	private Long customerId;                //被关注客户id

	/**
	 * customerId is the member being followed and fansCustomerId the follower, so swapping them
	 * reverses the direction of the logged follow.
	 */
	private Long fansCustomerId;            //粉丝客户id

	private String fansCustomerName;        //粉丝名称

	/**
	 * The setter accepts any Integer, including codes outside the three listed and null.
	 */
	private Integer relationship;           //关系（1陌生人 3粉丝未被关注 4互相关注）

	/**
	 * Stored as a String with no enforced format.
	 */
	private String followTime;              //关注时间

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

	public Long getFansCustomerId() {
		return fansCustomerId;
	}

	public void setFansCustomerId(Long fansCustomerId) {
		this.fansCustomerId = fansCustomerId;
	}

	public String getFansCustomerName() {
		return fansCustomerName;
	}

	public void setFansCustomerName(String fansCustomerName) {
		this.fansCustomerName = fansCustomerName;
	}

	public Integer getRelationship() {
		return relationship;
	}

	public void setRelationship(Integer relationship) {
		this.relationship = relationship;
	}

	public String getFollowTime() {
		return followTime;
	}

	public void setFollowTime(String followTime) {
		this.followTime = followTime;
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
