/*
 * Holds only a nullable Long id, exposed through one plain getter and setter.
 */
package com.comm.model;

/**
 * 搜索词日志
 */
public class LogSearchWord {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
