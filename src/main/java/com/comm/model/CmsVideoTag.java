/*
 * Mutable form bean that pairs one video with one tag. Each field is filled by JAX-RS from the
 * form parameter named in its @FormParam, and plain getters and setters expose the fields. The
 * video name and the tag's name, parent and full path travel alongside the ids. Nothing in this
 * class checks those names or paths against the ids they accompany, so they hold whatever the
 * request or caller set.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

public class CmsVideoTag extends BaseForm{
	private static final long serialVersionUID = 123232L;
	
	@FormParam("id")
    private Long id;
	@FormParam("videoId")
    private Long videoId;
	@FormParam("videoName")
	private String videoName;
	@FormParam("tagId")
    private Long tagId;
	@FormParam("tagName")
    private String tagName;
	@FormParam("tagParentId")
    private Long tagParentId;
	/**
	 * The full path is a free string; its separator and layout are neither defined nor checked
	 * here.
	 */
	@FormParam("tagFullPath")
    private String tagFullPath;
	@FormParam("sortId")
    private Integer sortId;
	/**
	 * A wrapper Integer, so an omitted parameter gives null; code that unboxes it must handle that
	 * case first.
	 */
	@FormParam("isValid")
    private Integer isValid;
	@FormParam("sendSiteId")
	private Integer sendSiteId;

	
    
    
    

    
    
	public Integer getSendSiteId() {
		return sendSiteId;
	}
	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}
	public Long getId() {
		return id;
	}
	public Long getVideoId() {
		return videoId;
	}
	public String getVideoName() {
		return videoName;
	}
	public Long getTagId() {
		return tagId;
	}
	public String getTagName() {
		return tagName;
	}
	public Long getTagParentId() {
		return tagParentId;
	}
	public String getTagFullPath() {
		return tagFullPath;
	}
	public Integer getSortId() {
		return sortId;
	}
	public Integer getIsValid() {
		return isValid;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setVideoId(Long videoId) {
		this.videoId = videoId;
	}
	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}
	public void setTagId(Long tagId) {
		this.tagId = tagId;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	public void setTagParentId(Long tagParentId) {
		this.tagParentId = tagParentId;
	}
	public void setTagFullPath(String tagFullPath) {
		this.tagFullPath = tagFullPath;
	}
	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}
	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

}
