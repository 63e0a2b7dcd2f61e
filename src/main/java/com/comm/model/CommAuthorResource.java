/*
 * Links an author to a resource and also serves as a form object: it extends BaseForm, and each
 * field carries a JAX-RS @FormParam naming the request parameter that fills it. Getters and
 * setters store and return values unchanged.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 作者资源信息
 */
public class CommAuthorResource extends BaseForm {

	@FormParam(value = "id")
	private Long id;                       //主键id

	@FormParam(value = "authorId")
	private Long authorId;                    //作者id

	@FormParam(value = "resourceId")
	private Long resourceId;                  //资源id

	/**
	 * resourceType is an Integer code set independently of resourceId. It reads as null when the
	 * request leaves it out, so unboxing it needs a null check.
	 */
	@FormParam(value = "resourceType")
	private Integer resourceType;             //资源类型

	@FormParam(value = "isValid")
	private Integer isValid;                  //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getAuthorId() {
		return authorId;
	}

	public void setAuthorId(Long authorId) {
		this.authorId = authorId;
	}

	public Long getResourceId() {
		return resourceId;
	}

	public void setResourceId(Long resourceId) {
		this.resourceId = resourceId;
	}

	public Integer getResourceType() {
		return resourceType;
	}

	public void setResourceType(Integer resourceType) {
		this.resourceType = resourceType;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
