/*
 * Plain holder for one nullable Long id, read and written directly.
 */
package com.comm.model;

/**
 * CAOS 会员申诉信息
 */
public class CaosCustomerAppeal {

	private Long id;                       //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
