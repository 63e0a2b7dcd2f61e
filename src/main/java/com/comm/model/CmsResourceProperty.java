/*
 * Form-bound bean attaching a property path to one resource, identified by the pair resourceId and
 * resourceType, with each field filled from the form parameter of the same name.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * cms 资源属性信息
 */
public class CmsResourceProperty extends BaseForm {

	@FormParam(value = "id")
	private Long id;                       //主键id

	@FormParam(value = "resourceId")
	private Long resourceId;               //资源id

	/**
	 * Only the listed codes are documented; the form binding accepts any integer, so a value such
	 * as 3 passes through unchecked.
	 */
	@FormParam(value = "resourceType")
	private Integer resourceType;          //资源类型（1:视频 2:文库 4:专题 7:病例）

	/**
	 * The full path is kept as one String; splitting it is left to callers.
	 */
	@FormParam(value = "propertyPathName")
	private String propertyPathName;       //属性全路径名称

	@FormParam(value = "isValid")
	private Integer isValid;               //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String getPropertyPathName() {
		return propertyPathName;
	}

	public void setPropertyPathName(String propertyPathName) {
		this.propertyPathName = propertyPathName;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
