/*
 * Holds a single Long id, null until setId is called.
 */
package com.comm.model;

/**
 * CAOS 会员缴费信息
 */
public class CaosCustomerPayment {

	private Long id;                       //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
