/*
 * Carries one attachment record for a news item as a mutable bean. A JAX-RS runtime can fill each
 * annotated field from the form parameter of the same name, and other code reads and changes the
 * values through the paired getters and setters. No accessor validates or converts anything, so
 * whatever the form or a caller supplies, null included, is stored and returned unchanged.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * Silences compiler warnings about members that no code references.
 */
@SuppressWarnings("unused")
public class CmsNewsAttachment extends BaseForm{

	@FormParam("id")
	private Long id;
	@FormParam("newsId")
	private Long newsId;
	@FormParam("newsAttType")
	private Integer newsAttType;
	/**
	 * Size, format, spec, height and width are all text, so a value like "1024" is kept verbatim
	 * and never parsed or range-checked here.
	 */
	@FormParam("newsAttSize")
	private String newsAttSize;
	@FormParam("newsAttFormat")
	private String newsAttFormat;
	@FormParam("newsAttSpec")
	private String newsAttSpec;
	@FormParam("newsAttHeight")
	private String newsAttHeight;
	@FormParam("newsAttWidth")
	private String newsAttWidth;
	@FormParam("newsAttUrl")
	private String newsAttUrl;
	/**
	 * The upload time is a raw string kept in whatever format the sender used.
	 */
	@FormParam("uploadTime")
	private String uploadTime;
	@FormParam("sortId")
	private Integer sortId;
	@FormParam("isValid")
	private Integer isValid;
	
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getNewsId() {
		return newsId;
	}
	public void setNewsId(Long newsId) {
		this.newsId = newsId;
	}
	public Integer getNewsAttType() {
		return newsAttType;
	}
	public void setNewsAttType(Integer newsAttType) {
		this.newsAttType = newsAttType;
	}
	public String getNewsAttSize() {
		return newsAttSize;
	}
	public void setNewsAttSize(String newsAttSize) {
		this.newsAttSize = newsAttSize;
	}
	public String getNewsAttFormat() {
		return newsAttFormat;
	}
	public void setNewsAttFormat(String newsAttFormat) {
		this.newsAttFormat = newsAttFormat;
	}
	public String getNewsAttSpec() {
		return newsAttSpec;
	}
	public void setNewsAttSpec(String newsAttSpec) {
		this.newsAttSpec = newsAttSpec;
	}
	public String getNewsAttHeight() {
		return newsAttHeight;
	}
	public void setNewsAttHeight(String newsAttHeight) {
		this.newsAttHeight = newsAttHeight;
	}
	public String getNewsAttWidth() {
		return newsAttWidth;
	}
	public void setNewsAttWidth(String newsAttWidth) {
		this.newsAttWidth = newsAttWidth;
	}
	public String getNewsAttUrl() {
		return newsAttUrl;
	}
	public void setNewsAttUrl(String newsAttUrl) {
		this.newsAttUrl = newsAttUrl;
	}
	public String getUploadTime() {
		return uploadTime;
	}
	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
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
	 
}
