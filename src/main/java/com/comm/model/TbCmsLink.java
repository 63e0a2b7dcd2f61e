/*
 * Form-bound link record. Each field carries a @FormParam with its own name, so when JAX-RS binds
 * this object, form fields id, linkName, linkUrl and isValid fill the matching fields; the class
 * extends BaseForm.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * cms 链接
 */
public class TbCmsLink extends BaseForm {

	@FormParam(value = "id")
	private Long id;                        //主键

	@FormParam(value = "linkName")
	private String linkName;                //链接名称

	/**
	 * The URL is kept as posted; nothing here checks its scheme or format.
	 */
	@FormParam(value = "linkUrl")
	private String linkUrl;                 //链接地址

	@FormParam(value = "isValid")
	private Integer isValid;                //是否有效（0否 1是）

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLinkName() {
		return linkName;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
