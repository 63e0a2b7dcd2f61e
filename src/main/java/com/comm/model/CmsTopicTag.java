/*
 * Maps a tag onto a CMS topic as a plain bean whose getters and setters pass values through
 * unchanged. tagName is stored beside tagId rather than looked up from it.
 */
package com.comm.model;

/**
 * cms 专题标签信息
 */
public class CmsTopicTag {

	private Long id;                       //主键id

	private Long topicId;                  //专题id

	/**
	 * tagId and tagName are set separately, so updating one does not change the other.
	 */
	private Long tagId;                    //标签id

	private String tagName;                //标签名称

	private Integer isValid;               //是否有效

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

	public Long getTagId() {
		return tagId;
	}

	public void setTagId(Long tagId) {
		this.tagId = tagId;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
