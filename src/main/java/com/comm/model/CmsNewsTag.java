/*
 * Form-bound bean linking a news item to a tag record, with its key, the news key and a validity
 * flag filled from form parameters of the same names.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * cms 新闻标签信息
 */
public class CmsNewsTag extends BaseForm {

	@FormParam(value = "id")
	private Long id;                       //主键id

	@FormParam(value = "newsId")
	private Long newsId;                   //新闻id

	/**
	 * A missing isValid parameter leaves this null rather than 0.
	 */
	@FormParam(value = "isValid")
	private Integer isValid;               //是否有效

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

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
