/*
 * Links an article to one resource, identified by a type code and a resource id, with a validity
 * flag. It extends BaseForm and binds its own fields from same-named form fields.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 客户文章资源
 */
public class CustomerArticleResource extends BaseForm {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "articleId")
	private Long articleId;                         //文章id

	/**
	 * The type code and resourceId are separate fields, and nothing here checks that the id
	 * belongs to the given type or limits which codes are allowed.
	 */
	@FormParam(value = "resourceType")
	private Integer resourceType;                   //资源类型

	@FormParam(value = "resourceId")
	private Long resourceId;                        //资源id

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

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

	public Integer getResourceType() {
		return resourceType;
	}

	public void setResourceType(Integer resourceType) {
		this.resourceType = resourceType;
	}

	public Long getResourceId() {
		return resourceId;
	}

	public void setResourceId(Long resourceId) {
		this.resourceId = resourceId;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
