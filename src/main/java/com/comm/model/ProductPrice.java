/*
 * Bean holding one Long id, null until setId is called, and no other state.
 */
package com.comm.model;

/**
 * 产品价格
 */
public class ProductPrice {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
