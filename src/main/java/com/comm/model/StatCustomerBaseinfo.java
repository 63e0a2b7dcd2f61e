package com.comm.model;

/**
 * 用户基本信息统计
 */
public class StatCustomerBaseinfo {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
