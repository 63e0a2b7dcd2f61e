/*
 * Holds only a nullable Long id with a plain getter and setter.
 */
package com.comm.model;

/**
 * 系统消息通知日志
 */
public class LogNotifyMessage {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
