/*
 * Marks one unfinished resource of a customer, given by type and id, with a reminder flag, a
 * validity flag and the last update time. Fields bind from same-named form fields with no checks,
 * so absent ones stay null.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户草稿
 */
public class CustomerDraft {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	/**
	 * Any integer binds, and codes outside the listed ones are not rejected here.
	 */
	@FormParam(value = "refType")
	private Integer refType;                        //草稿类型（1视频 2文档 4话题 7病例 8评论）

	@FormParam(value = "refId")
	private Long refId;                             //草稿资源id

	/**
	 * Only 1 and 0 are described, but any integer or null is accepted.
	 */
	@FormParam(value = "isRemind")
	private Integer isRemind;                       //是否提醒（1是 0否）

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

	/**
	 * Text rather than a date type, and it is not updated when the other fields change.
	 */
	@FormParam(value = "lastUpdateTime")
	private String lastUpdateTime;                  //最后更新时间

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

	public Integer getIsRemind() {
		return isRemind;
	}

	public void setIsRemind(Integer isRemind) {
		this.isRemind = isRemind;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
}
