package com.comm.model;

/**
 * 用户账号合并日志
 */
public class LogCustomerMerge {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
