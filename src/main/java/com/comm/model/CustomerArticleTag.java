package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 客户文章标签
 */
public class CustomerArticleTag extends BaseForm {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "tagName")
	private String tagName;                         //标签名称

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
}
