/*
 * Form-bound bean linking a document to a tag, carrying both the tag key and its name, each read
 * from the form parameter of the same name.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * cms 文档标签信息
 */
public class CmsDocTag extends BaseForm {

	@FormParam(value = "id")
	private Long id;                       //主键id

	@FormParam(value = "docId")
	private Long docId;                    //文档id

	@FormParam(value = "tagId")
	private Long tagId;                    //标签id

	/**
	 * Bound separately from tagId, so a request can send a name that does not match the key; no
	 * lookup happens here.
	 */
	@FormParam(value = "tagName")
	private String tagName;                //标签名称

	@FormParam(value = "isValid")
	private Integer isValid;               //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getDocId() {
		return docId;
	}

	public void setDocId(Long docId) {
		this.docId = docId;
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
