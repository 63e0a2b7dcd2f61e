/*
 * Records one item a customer has collected. It holds the source resource by type and id, its
 * name, content and URL, the resource owner, the collection time and a validity flag. All fields
 * bind from same-named form fields with no checks, so absent ones stay null.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户收藏
 */
public class CustomerCollection {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	/**
	 * The type code and refId together identify the collected item, and nothing here checks that
	 * refId exists for that type.
	 */
	@FormParam(value = "collectionType")
	private Integer collectionType;                 //收藏类型（资源类型）

	@FormParam(value = "refId")
	private Long refId;                             //来源资源id

	/**
	 * refName, refContent and refUrl are independent text fields, and nothing here derives them
	 * from refId.
	 */
	@FormParam(value = "refName")
	private String refName;                         //来源名称

	@FormParam(value = "refContent")
	private String refContent;                      //来源内容

	@FormParam(value = "refUrl")
	private String refUrl;                          //来源URL

	/**
	 * customerId is the customer who collected the item and refCustomerId the one who owns it; the
	 * two may differ and are not compared here.
	 */
	@FormParam(value = "refCustomerId")
	private Long refCustomerId;                     //资源所属客户id

	/**
	 * A string, so any time format is accepted unchecked.
	 */
	@FormParam(value = "collectionTime")
	private String collectionTime;                  //收藏时间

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
}
