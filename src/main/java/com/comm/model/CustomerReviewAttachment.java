/*
 * Holds one attachment row of a customer review as a mutable bean whose fields are filled from
 * HTML form fields through JAX-RS @FormParam injection, then read back through plain getters and
 * setters. No method checks, converts or relates the values, so any rule about them has to be
 * applied by the code that uses the bean.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会员评论附件(图片)
 */
public class CustomerReviewAttachment {

	/**
	 * Every field uses a wrapper type, so a form that omits a parameter leaves the field null
	 * instead of 0; unboxing such a field without a null check throws a NullPointerException.
	 */
	@FormParam(value = "id")
	private Long id;                        //主键id

	/**
	 * Links the attachment to its review by id; nothing here confirms that the review exists.
	 */
	@FormParam(value = "reviewId")
	private Long reviewId;                  //评论id

	@FormParam(value = "reviewAttType")
	private Integer reviewAttType;          //附件类型

	/**
	 * Kept as free text exactly as received; neither letter case nor a leading dot is normalized.
	 */
	@FormParam(value = "reviewAttFormat")
	private String reviewAttFormat;         //附件格式(扩展名)

	@FormParam(value = "reviewAttSize")
	private Long reviewAttSize;             //附件大小

	@FormParam(value = "reviewAttUrl")
	private String reviewAttUrl;            //附件地址

	/**
	 * The original and thumbnail sizes are stored independently, and no aspect ratio between the
	 * two pairs is computed or enforced.
	 */
	@FormParam(value = "reviewAttWidth")
	private Integer reviewAttWidth;         //原图宽

	@FormParam(value = "reviewAttHeight")
	private Integer reviewAttHeight;        //原图高

	@FormParam(value = "dynaWidth")
	private Integer dynaWidth;              //缩略图宽

	@FormParam(value = "dynaHeight")
	private Integer dynaHeight;             //缩略图高

	/**
	 * The bean only stores this position among attachments and does no ordering itself.
	 */
	@FormParam(value = "sortId")
	private Integer sortId;                 //排序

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

	public Long getReviewId() {
		return reviewId;
	}

	public void setReviewId(Long reviewId) {
		this.reviewId = reviewId;
	}

	public Integer getReviewAttType() {
		return reviewAttType;
	}

	public void setReviewAttType(Integer reviewAttType) {
		this.reviewAttType = reviewAttType;
	}

	public String getReviewAttFormat() {
		return reviewAttFormat;
	}

	public void setReviewAttFormat(String reviewAttFormat) {
		this.reviewAttFormat = reviewAttFormat;
	}

	public Long getReviewAttSize() {
		return reviewAttSize;
	}

	public void setReviewAttSize(Long reviewAttSize) {
		this.reviewAttSize = reviewAttSize;
	}

	public String getReviewAttUrl() {
		return reviewAttUrl;
	}

	public void setReviewAttUrl(String reviewAttUrl) {
		this.reviewAttUrl = reviewAttUrl;
	}

	public Integer getReviewAttWidth() {
		return reviewAttWidth;
	}

	public void setReviewAttWidth(Integer reviewAttWidth) {
		this.reviewAttWidth = reviewAttWidth;
	}

	public Integer getReviewAttHeight() {
		return reviewAttHeight;
	}

	public void setReviewAttHeight(Integer reviewAttHeight) {
		this.reviewAttHeight = reviewAttHeight;
	}

	public Integer getDynaWidth() {
		return dynaWidth;
	}

	public void setDynaWidth(Integer dynaWidth) {
		this.dynaWidth = dynaWidth;
	}

	public Integer getDynaHeight() {
		return dynaHeight;
	}

	public void setDynaHeight(Integer dynaHeight) {
		this.dynaHeight = dynaHeight;
	}

	public Integer getSortId() {
		return sortId;
	}

	public void setSortId(Integer sortId) {
		this.sortId = sortId;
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
