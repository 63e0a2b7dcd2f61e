/*
 * Carries a single nullable Long id through a plain getter and setter.
 */
package com.comm.model;

/**
 * CAOS 组织机构信息
 */
public class CaosCommOrganization {

	private Long id;                       //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
