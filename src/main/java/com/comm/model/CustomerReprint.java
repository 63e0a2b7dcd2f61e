/*
 * Records one repost made by a member. It holds the reposted resource's id, type, author, name and
 * address, the member's added text, the time, the source site and a validity flag. Each field is
 * bound from the same-named form parameter via JAX-RS @FormParam, and the accessors neither
 * validate nor fill defaults.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会员转载(转发)
 */
public class CustomerReprint {

	@FormParam(value = "id")
	private Long id;                        //主键id

	@FormParam(value = "customerId")
	private Long customerId;                //转发者会员id

	/**
	 * Points at the repost this one was made from, so reposts of reposts form a chain that a
	 * reader follows through parentId. This class neither walks nor checks that chain.
	 */
	@FormParam(value = "parentId")
	private Long parentId;                  //父级转发id

	@FormParam(value = "refId")
	private Long refId;                     //转发的资源id

	/**
	 * Type 8 marks a repost of a comment. Codes 2 and 8 carry the same meanings as in the reminder
	 * record's refType.
	 */
	@FormParam(value = "reprintType")
	private Integer reprintType;            //转发类型(1:视频 2:文库 4:话题 7:病例 8:评论)

	/**
	 * This is the id of the resource's author, which differs from customerId, the member who made
	 * the repost.
	 */
	@FormParam(value = "refCustomerId")
	private Long refCustomerId;             //资源作者会员id

	@FormParam(value = "refName")
	private String refName;                 //资源名称

	@FormParam(value = "refUrl")
	private String refUrl;                  //资源地址

	@FormParam(value = "refContent")
	private String refContent;              //转发内容

	@FormParam(value = "reprintTime")
	private String reprintTime;             //转发时间

	@FormParam(value = "isValid")
	private Integer isValid;                //是否有效

	@FormParam(value = "sendSiteId")
	private Integer sendSiteId;             //来源站点id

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

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public Integer getReprintType() {
		return reprintType;
	}

	public void setReprintType(Integer reprintType) {
		this.reprintType = reprintType;
	}

	public Long getRefCustomerId() {
		return refCustomerId;
	}

	public void setRefCustomerId(Long refCustomerId) {
		this.refCustomerId = refCustomerId;
	}

	public String getRefName() {
		return refName;
	}

	public void setRefName(String refName) {
		this.refName = refName;
	}

	public String getRefUrl() {
		return refUrl;
	}

	public void setRefUrl(String refUrl) {
		this.refUrl = refUrl;
	}

	public String getRefContent() {
		return refContent;
	}

	public void setRefContent(String refContent) {
		this.refContent = refContent;
	}

	public String getReprintTime() {
		return reprintTime;
	}

	public void setReprintTime(String reprintTime) {
		this.reprintTime = reprintTime;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public Integer getSendSiteId() {
		return sendSiteId;
	}

	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}
}
