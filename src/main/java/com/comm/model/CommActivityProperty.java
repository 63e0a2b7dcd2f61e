/*
 * Plain bean for an activity property: an id, a name and a validity flag. Each is read and written
 * through pass-through accessors, and an unset field reads as null.
 */
package com.comm.model;

/**
 * 活动属性信息
 */
public class CommActivityProperty {

	private Long id;                       //主键id

	private String propertyName;              //属性名称

	private Integer isValid;                  //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
