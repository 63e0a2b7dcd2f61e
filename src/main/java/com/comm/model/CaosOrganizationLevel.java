/*
 * Mutable holder of one Long id with no checks on it.
 */
package com.comm.model;

/**
 * CAOS 组织级别信息
 */
public class CaosOrganizationLevel {

	private Long id;                       //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
