/*
 * Carries the full text of one article together with its modify time. It extends BaseForm and
 * binds its own fields from same-named form fields.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 客户文章正文
 */
public class CustomerArticleBody extends BaseForm {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "articleId")
	private Long articleId;                         //文章id

	/**
	 * The body is a single unbounded string that nothing here trims, escapes or limits.
	 */
	@FormParam(value = "articleBody")
	private String articleBody;                     //文章内容

	@FormParam(value = "modifyTime")
	private String modifyTime;                      //修改时间

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getArticleId() {
		return articleId;
	}

	public void setArticleId(Long articleId) {
		this.articleId = articleId;
	}

	public String getArticleBody() {
		return articleBody;
	}

	public void setArticleBody(String articleBody) {
		this.articleBody = articleBody;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}
}
