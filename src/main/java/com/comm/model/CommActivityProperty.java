package com.comm.model;

/**
 * 活动属性信息
 */
public class CommActivityProperty {

	private Long id;                       //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
