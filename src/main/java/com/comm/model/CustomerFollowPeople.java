/*
 * Represents one person a customer follows, with the follower in customerId and the followed
 * customer in refId and refName. It also carries a relationship code, a follow time, a permit flag
 * and a validity flag. Each field is bound from the matching form parameter through JAX-RS
 * @FormParam, and the getters and setters do no validation.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户关注的人
 */
public class CustomerFollowPeople {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	@FormParam(value = "refId")
	private Long refId;                             //被关注客户id

	@FormParam(value = "refName")
	private String refName;                         //被关注客户名称

	/**
	 * Code 2 marks a one-way follow from this side. The fans record uses 3 for its one-way case,
	 * and both records use 4 for a mutual follow.
	 */
	@FormParam(value = "relationship")
	private Integer relationship;                   //关系（1陌生人 2单向关注 4互相关注）

	@FormParam(value = "followTime")
	private String followTime;                      //关注时间

	/**
	 * The meaning of the permit values is not defined in this class; as an Integer it stays null
	 * when the form parameter is absent.
	 */
	@FormParam(value = "isPermit")
	private Integer isPermit;                       //是否允许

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

	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public String getRefName() {
		return refName;
	}

	public void setRefName(String refName) {
		this.refName = refName;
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

	public Integer getIsPermit() {
		return isPermit;
	}

	public void setIsPermit(Integer isPermit) {
		this.isPermit = isPermit;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
