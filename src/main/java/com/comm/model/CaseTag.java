/*
 * Mutable link between a case and a tag, keeping the tag's name beside its key, plus a validity
 * flag and a last update time.
 */
package com.comm.model;

/**
 * 病例标签信息
 */
public class CaseTag {

	private Long id;                       //主键id

	private Long caseId;                   //病例id

	private Long tagId;                    //标签id

	/**
	 * Stored beside tagId rather than looked up, so the two can disagree if only one is updated.
	 */
	private String tagName;                //标签名称

	private Integer isValid;               //是否有效

	/**
	 * A String, so no time is stamped automatically when setters run.
	 */
	private String lastUpdateTime;         //最后更新时间

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCaseId() {
		return caseId;
	}

	public void setCaseId(Long caseId) {
		this.caseId = caseId;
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

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
}
