/*
 * Records one member forwarding (reprinting) a resource as a mutable bean with plain getters and
 * setters and no validation. It links the forwarding member, the resource by id and type, the
 * resource's author, name and URL, and the forwarding text. It also carries a parent forward id,
 * then time, validity, source site and operator fields.
 */
package com.comm.model;

/**
 * 会员转载(转发)日志
 */
public class LogCustomerReprint {

	private Long id;                        //主键id

	private Long customerId;                //转发者会员id

	/**
	 * Null or any Long is accepted, and the bean does not check that the id refers to an existing
	 * reprint.
	 */
	private Long parentId;                  //父级转发id

	private Long refId;                     //转发的资源id

	/**
	 * The listed codes are not contiguous, and the setter stores any Integer as given, so a value
	 * such as 3 is kept.
	 */
	private Integer reprintType;            //转发类型(1:视频 2:文库 4:话题 7:病例 8:评论)

	private Long refCustomerId;             //资源作者会员id

	private String refName;                 //资源名称

	/**
	 * refName and refUrl are held as text beside refId, and nothing keeps them in step with the
	 * resource if it changes later.
	 */
	private String refUrl;                  //资源地址

	private String refContent;              //转发内容

	private String reprintTime;             //转发时间

	private Integer isValid;                //是否有效

	/**
	 * sendSiteId is the source site and opSiteId the operator's site, and each is set
	 * independently of the other.
	 */
	private Integer sendSiteId;             //来源站点id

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
