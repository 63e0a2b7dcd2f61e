/*
 * Carries a single nullable Long id with a plain getter and setter.
 */
package com.comm.model;

/**
 * 分享链接日志
 */
public class LogShareUrl {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
