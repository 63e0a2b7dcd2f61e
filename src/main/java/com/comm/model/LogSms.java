package com.comm.model;

/**
 * 单条短信日志
 */
public class LogSms {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
