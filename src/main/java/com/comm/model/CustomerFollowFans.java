/*
 * Represents one fan relationship: the followed customer in customerId and the follower in
 * fansCustomerId, with the follower's name, a relationship code, a follow time and a validity
 * flag. JAX-RS @FormParam binds each field to the form parameter of the same name, and the
 * accessors store and return values without checks.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户粉丝
 */
public class CustomerFollowFans {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "customerId")
	private Long customerId;                        //被关注客户id

	@FormParam(value = "fansCustomerId")
	private Long fansCustomerId;                    //粉丝客户id

	@FormParam(value = "fansCustomerName")
	private String fansCustomerName;                //粉丝名称

	/**
	 * These codes share 1 and 4 with the relationship field of the followed-people record, but use
	 * 3 where that record uses 2 for the one-way case.
	 */
	@FormParam(value = "relationship")
	private Integer relationship;                   //关系（1陌生人 3粉丝未被关注 4互相关注）

	@FormParam(value = "followTime")
	private String followTime;                      //关注时间

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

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
}
