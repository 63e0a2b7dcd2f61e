/*
 * Holds one attachment of a CMS topic as a plain bean. Each field is private and has a getter that
 * returns it and a setter that overwrites it, with no checks or derived values. The numeric fields
 * use Long and Integer wrappers, so a field that was never set reads as null rather than zero.
 * Size, dimensions and upload time are held as text.
 */
package com.comm.model;

/**
 * cms 专题附件信息
 */
public class CmsTopicAttachment {

	private Long id;                       //主键id

	private Long topicId;                  //专题id

	/**
	 * Integer code, so compare it with equals rather than ==. Unboxing a null value against an int
	 * literal throws NullPointerException.
	 */
	private Integer topicAttType;          //附件类型（9:图片）

	private String topicAttFormat;         //附件格式

	/**
	 * Size, width and height are Strings, so arithmetic or numeric sorting on them needs parsing
	 * first. That parsing step must also handle a null or non-numeric value.
	 */
	private String topicAttSize;           //附件大小

	private String topicAttWidth;          //附件宽度

	private String topicAttHeight;         //附件高度

	/**
	 * Second width and height pair, set independently of topicAttWidth and topicAttHeight; nothing
	 * here keeps the two pairs consistent.
	 */
	private String dynaWidth;              //动态图宽度

	private String dynaHeight;             //动态图高度

	private String topicAttUrl;            //附件链接地址

	/**
	 * Ordering key among attachments. It can be null, so a comparator must place nulls explicitly,
	 * for example with Comparator.nullsLast, or it throws while unboxing.
	 */
	private Integer sortId;                //排序id

	private Integer isValid;               //是否有效

	/**
	 * Upload time is stored as text in whatever format the caller gives. Sorting it as a string
	 * matches time order only if every value uses one fixed-width format.
	 */
	private String uploadTime;             //上传日期

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getTopicId() {
		return topicId;
	}

	public void setTopicId(Long topicId) {
		this.topicId = topicId;
	}

	public Integer getTopicAttType() {
		return topicAttType;
	}

	public void setTopicAttType(Integer topicAttType) {
		this.topicAttType = topicAttType;
	}

	public String getTopicAttFormat() {
		return topicAttFormat;
	}

	public void setTopicAttFormat(String topicAttFormat) {
		this.topicAttFormat = topicAttFormat;
	}

	public String getTopicAttSize() {
		return topicAttSize;
	}

	public void setTopicAttSize(String topicAttSize) {
		this.topicAttSize = topicAttSize;
	}

	public String getTopicAttWidth() {
		return topicAttWidth;
	}

	public void setTopicAttWidth(String topicAttWidth) {
		this.topicAttWidth = topicAttWidth;
	}

	public String getTopicAttHeight() {
		return topicAttHeight;
	}

	public void setTopicAttHeight(String topicAttHeight) {
		this.topicAttHeight = topicAttHeight;
	}

	public String getDynaWidth() {
		return dynaWidth;
	}

	public void setDynaWidth(String dynaWidth) {
		this.dynaWidth = dynaWidth;
	}

	public String getDynaHeight() {
		return dynaHeight;
	}

	public void setDynaHeight(String dynaHeight) {
		this.dynaHeight = dynaHeight;
	}

	public String getTopicAttUrl() {
		return topicAttUrl;
	}

	public void setTopicAttUrl(String topicAttUrl) {
		this.topicAttUrl = topicAttUrl;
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

	public String getUploadTime() {
		return uploadTime;
	}

	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}
}
