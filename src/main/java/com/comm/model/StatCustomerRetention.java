package com.comm.model;

/**
 * 用户留存统计
 */
public class StatCustomerRetention {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
