/*
 * Holds one log row for a tag attached to a video. It stores the video name and the tag name and
 * path next to their ids rather than resolving them, along with the op* fields. As with the
 * sibling log beans, fields start null and setters assign without checks. A row can therefore
 * carry an id whose name field disagrees or is missing.
 */
package com.comm.model;

/**
 * 视频标签操作日志
 */
public class LogCmsVideoTag {

	private Long id;                        //主键id

	private Long videoId;                   //视频id

	private String videoName;               //视频名称

	private Long tagId;                     //标签id

	private String tagName;                 //标签名称

	/**
	 * Parent tag id only; the class builds no hierarchy, so tagFullPath is not derived from it and
	 * can drift if one is set without the other.
	 */
	private Long tagParentId;               //父级标签id

	/**
	 * Plain String set by the caller; no separator or format is parsed here.
	 */
	private String tagFullPath;             //标签全路径

	/**
	 * Integer ordering value; null is allowed, so a caller sorting by it must decide where nulls
	 * go.
	 */
	private Integer sortId;                 //排序

	private Integer isValid;                //是否有效

	/**
	 * Independent of opSiteId; the two site ids are set by separate calls.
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

	public Long getVideoId() {
		return videoId;
	}

	public void setVideoId(Long videoId) {
		this.videoId = videoId;
	}

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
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

	public Long getTagParentId() {
		return tagParentId;
	}

	public void setTagParentId(Long tagParentId) {
		this.tagParentId = tagParentId;
	}

	public String getTagFullPath() {
		return tagFullPath;
	}

	public void setTagFullPath(String tagFullPath) {
		this.tagFullPath = tagFullPath;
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
