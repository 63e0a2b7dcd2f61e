/*
 * Holds one recommendation entry as a mutable bean. A JAX-RS runtime can fill the annotated fields
 * from same-named form parameters, and all other access goes through plain getters and setters.
 * The remark field has no @FormParam, so form binding never fills it: it stays null until
 * setRemark is called.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

@SuppressWarnings("unused")
public class CmsRecommend extends BaseForm{

	/**
	 * This serialization version only takes effect if the class is Serializable through BaseForm.
	 * Changing it makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 434343L;
	@FormParam("id")
	private Long id;
	@FormParam("ownerChannelId")
	private Long ownerChannelId;
	@FormParam("ownerColumnId")
	private Long ownerColumnId;
	@FormParam("recommendType")
	private Integer recommendType;
	@FormParam("refName")
	private String refName;
	/**
	 * refId and refName are independent, and nothing here keeps them consistent with each other.
	 */
	@FormParam("refId")
	private Long refId;
	@FormParam("recommendUrl")
	private String recommendUrl;
	/**
	 * A missing sortOrder leaves null, not 0, so code that unboxes it must handle null first.
	 */
	@FormParam("sortOrder")
	private Integer sortOrder;
	@FormParam("isValid")
	private Integer isValid;
	
	private String remark;
	
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getOwnerChannelId() {
		return ownerChannelId;
	}
	public void setOwnerChannelId(Long ownerChannelId) {
		this.ownerChannelId = ownerChannelId;
	}
	public Long getOwnerColumnId() {
		return ownerColumnId;
	}
	public void setOwnerColumnId(Long ownerColumnId) {
		this.ownerColumnId = ownerColumnId;
	}
	public Integer getRecommendType() {
		return recommendType;
	}
	public void setRecommendType(Integer recommendType) {
		this.recommendType = recommendType;
	}
	
	public Long getRefId() {
		return refId;
	}
	public void setRefId(Long refId) {
		this.refId = refId;
	}
	public String getRecommendUrl() {
		return recommendUrl;
	}
	public void setRecommendUrl(String recommendUrl) {
		this.recommendUrl = recommendUrl;
	}
	public Integer getSortOrder() {
		return sortOrder;
	}
	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}
	public Integer getIsValid() {
		return isValid;
	}
	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
	public String getRefName() {
		return refName;
	}
	public void setRefName(String refName) {
		this.refName = refName;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	 
}
