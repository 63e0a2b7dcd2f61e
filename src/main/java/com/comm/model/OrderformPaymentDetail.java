/*
 * Bean holding only a Long key, null until setId is called.
 */
package com.comm.model;

/**
 * 订单支付明细
 */
public class OrderformPaymentDetail {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
