/*
 * Bean holding one Long id, which stays null until setId is called.
 */
package com.comm.model;

/**
 * 用户日志
 */
public class LogUser {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
