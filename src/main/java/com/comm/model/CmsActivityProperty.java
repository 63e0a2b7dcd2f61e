/*
 * Mutable bean holding only a Long key for an activity property.
 */
package com.comm.model;

/**
 * cms 活动属性信息
 */
public class CmsActivityProperty {

	private Long id;                       //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
