/*
 * Wraps one nullable Long id; the setter stores whatever it receives.
 */
package com.comm.model;

/**
 * CAOS 会员所属组织信息
 */
public class CaosCustomerOrganization {

	private Long id;                       //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
