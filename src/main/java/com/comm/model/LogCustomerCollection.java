/*
 * Logs one operation on a member's favourite. It records who collected it; the resource type and
 * id; that resource's name, content, URL and owning customer; when it was collected; and whether
 * the entry is valid. The op* audit fields follow. Fields start null, and setters store their
 * arguments unchanged.
 */
package com.comm.model;

/**
 * 会员收藏操作日志
 */
public class LogCustomerCollection {

	private Long id;                        //主键id

	private Long customerId;                //客户id

	/**
	 * Integer code with no range check; the class does not tie it to refId.
	 */
	private Integer collectionType;         //收藏类型（资源类型）

	private Long refId;                     //来源资源id

	private String refName;                 //来源名称

	/**
	 * Free text of any length; the whole value is held in this object.
	 */
	private String refContent;              //来源内容

	private String refUrl;                  //来源URL

	/**
	 * Owning customer of the collected resource, kept apart from customerId. The two may hold the
	 * same id, and nothing prevents that.
	 */
	private Long refCustomerId;             //资源所属客户id

	/**
	 * collectionTime and opDate are separate Strings. A later operation on the same favourite can
	 * therefore carry a newer opDate with the original collectionTime.
	 */
	private String collectionTime;          //收藏时间

	/**
	 * Boxed, so null is possible besides 1 and 0; getIsValid() == 1 on a null value throws
	 * NullPointerException.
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

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public Integer getCollectionType() {
		return collectionType;
	}

	public void setCollectionType(Integer collectionType) {
		this.collectionType = collectionType;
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

	public String getRefContent() {
		return refContent;
	}

	public void setRefContent(String refContent) {
		this.refContent = refContent;
	}

	public String getRefUrl() {
		return refUrl;
	}

	public void setRefUrl(String refUrl) {
		this.refUrl = refUrl;
	}

	public Long getRefCustomerId() {
		return refCustomerId;
	}

	public void setRefCustomerId(Long refCustomerId) {
		this.refCustomerId = refCustomerId;
	}

	public String getCollectionTime() {
		return collectionTime;
	}

	public void setCollectionTime(String collectionTime) {
		this.collectionTime = collectionTime;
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
