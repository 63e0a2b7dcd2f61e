/*
 * Attaches one tag name to an article with a validity flag. It extends BaseForm and binds its own
 * fields from same-named form fields.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 客户文章标签
 */
public class CustomerArticleTag extends BaseForm {

	@FormParam(value = "id")
	private Long id;                                //主键id

	/**
	 * The name is stored as given, and duplicate tags for the same article are not detected here.
	 */
	@FormParam(value = "tagName")
	private String tagName;                         //标签名称

	@FormParam(value = "articleId")
	private Long articleId;                         //文章id

	/**
	 * Any integer binds, not only 1 and 0.
	 */
	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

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

	public Long getArticleId() {
		return articleId;
	}

	public void setArticleId(Long articleId) {
		this.articleId = articleId;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
