/*
 * Carries one message delivered to a customer. It records who sent it and from which site, its
 * type, name and body, the operation and source it refers to, and its read and reminder state.
 * Each field is bound from the form parameter of the same name through JAX-RS @FormParam. The
 * getters and setters apply no validation or defaults, so any field missing from the request stays
 * null. The read fields and the reminder flag change independently, and nothing here keeps them in
 * step.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户消息
 */
public class CustomerMessage {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "customerId")
	private Long customerId;                        //接收客户id

	/**
	 * Sender id and sender name are both stored, so the name is a copy that this class does not
	 * refresh if the sender's name changes.
	 */
	@FormParam(value = "sendCustomerId")
	private Long sendCustomerId;                    //发送客户id

	@FormParam(value = "sendCustomerName")
	private String sendCustomerName;                //发送客户名称

	@FormParam(value = "sendSiteId")
	private Integer sendSiteId;                     //发送站点id

	@FormParam(value = "messageType")
	private Integer messageType;                    //消息类型（1资源消息 2系统消息）

	@FormParam(value = "messageName")
	private String messageName;                     //消息名称

	@FormParam(value = "messageBody")
	private String messageBody;                     //消息内容

	/**
	 * The operation type, source type and resource type are Integer codes whose values are not
	 * defined in this class.
	 */
	@FormParam(value = "opType")
	private Integer opType;                         //操作类型

	@FormParam(value = "refType")
	private Integer refType;                        //来源类型

	/**
	 * The source id points at the item the message is about, and refReviewId can further identify
	 * a review under that source. Both are plain ids with no lookup here.
	 */
	@FormParam(value = "refId")
	private Long refId;                             //来源id

	@FormParam(value = "refReviewId")
	private Long refReviewId;                       //来源评论id

	@FormParam(value = "resourceType")
	private Integer resourceType;                   //资源类型

	/**
	 * The read flag, read site and read time are separate fields. Setting isRead to 1 does not
	 * fill the time or the site, so callers must set all three together.
	 */
	@FormParam(value = "isRead")
	private Integer isRead;                         //是否已读（1是 0否）

	@FormParam(value = "readSiteId")
	private Integer readSiteId;                     //阅读站点id

	@FormParam(value = "readTime")
	private String readTime;                        //阅读时间

	/**
	 * This flag runs the opposite way to isRead: 1 means the reminder is still pending and 0 means
	 * it has been given. A query for pending reminders therefore filters on 1.
	 */
	@FormParam(value = "isRemind")
	private Integer isRemind;                       //是否提醒（1未提醒 0已提醒）

	@FormParam(value = "createTime")
	private String createTime;                      //创建时间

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

	public Long getSendCustomerId() {
		return sendCustomerId;
	}

	public void setSendCustomerId(Long sendCustomerId) {
		this.sendCustomerId = sendCustomerId;
	}

	public String getSendCustomerName() {
		return sendCustomerName;
	}

	public void setSendCustomerName(String sendCustomerName) {
		this.sendCustomerName = sendCustomerName;
	}

	public Integer getSendSiteId() {
		return sendSiteId;
	}

	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}

	public Integer getMessageType() {
		return messageType;
	}

	public void setMessageType(Integer messageType) {
		this.messageType = messageType;
	}

	public String getMessageName() {
		return messageName;
	}

	public void setMessageName(String messageName) {
		this.messageName = messageName;
	}

	public String getMessageBody() {
		return messageBody;
	}

	public void setMessageBody(String messageBody) {
		this.messageBody = messageBody;
	}

	public Integer getOpType() {
		return opType;
	}

	public void setOpType(Integer opType) {
		this.opType = opType;
	}

	public Integer getRefType() {
		return refType;
	}

	public void setRefType(Integer refType) {
		this.refType = refType;
	}

	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}

	public Long getRefReviewId() {
		return refReviewId;
	}

	public void setRefReviewId(Long refReviewId) {
		this.refReviewId = refReviewId;
	}

	public Integer getResourceType() {
		return resourceType;
	}

	public void setResourceType(Integer resourceType) {
		this.resourceType = resourceType;
	}

	public Integer getIsRead() {
		return isRead;
	}

	public void setIsRead(Integer isRead) {
		this.isRead = isRead;
	}

	public Integer getReadSiteId() {
		return readSiteId;
	}

	public void setReadSiteId(Integer readSiteId) {
		this.readSiteId = readSiteId;
	}

	public String getReadTime() {
		return readTime;
	}

	public void setReadTime(String readTime) {
		this.readTime = readTime;
	}

	public Integer getIsRemind() {
		return isRemind;
	}

	public void setIsRemind(Integer isRemind) {
		this.isRemind = isRemind;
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
}
