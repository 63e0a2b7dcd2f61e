/*
 * Records one reminder in which a member points another member at a resource. It stores the
 * resource's id, type, name and content, and for a comment also the id and type of the resource
 * the comment belongs to. Each field is bound from the same-named form parameter via JAX-RS
 * @FormParam, and the accessors do no validation.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会员提醒(@提醒某会员查看资源)
 */
public class CustomerRemind {

	@FormParam(value = "id")
	private Long id;                        //主键id

	@FormParam(value = "customerId")
	private Long customerId;                //发起提醒的会员id

	@FormParam(value = "refId")
	private Long refId;                     //提醒的资源id

	/**
	 * With type 8, refId names a comment, and resourceId and resourceType then name the item that
	 * comment belongs to. With type 2, those two fields have no stated role.
	 */
	@FormParam(value = "refType")
	private Integer refType;                //资源类型(2:文库 8:评论)

	@FormParam(value = "resourceId")
	private Long resourceId;                //评论所属资源id

	@FormParam(value = "resourceType")
	private Integer resourceType;           //评论所属资源类型

	@FormParam(value = "refName")
	private String refName;                 //资源名称

	@FormParam(value = "refContent")
	private String refContent;              //资源内容

	/**
	 * customerId is the member who sends the reminder and refCustomerId is the member who receives
	 * it. The two must not be swapped when a reminder is built.
	 */
	@FormParam(value = "refCustomerId")
	private Long refCustomerId;             //被提醒的会员id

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

	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public Integer getRefType() {
		return refType;
	}

	public void setRefType(Integer refType) {
		this.refType = refType;
	}

	public Long getResourceId() {
		return resourceId;
	}

	public void setResourceId(Long resourceId) {
		this.resourceId = resourceId;
	}

	public Integer getResourceType() {
		return resourceType;
	}

	public void setResourceType(Integer resourceType) {
		this.resourceType = resourceType;
	}

	public String getRefName() {
		return refName;
	}

	public void setRefName(String refName) {
		this.refName = refName;
	}

	public String getRefContent() {
		return refContent;
	}

	public void setRefContent(String refContent) {
		this.refContent = refContent;
	}

	public Long getRefCustomerId() {
		return refCustomerId;
	}

	public void setRefCustomerId(Long refCustomerId) {
		this.refCustomerId = refCustomerId;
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
