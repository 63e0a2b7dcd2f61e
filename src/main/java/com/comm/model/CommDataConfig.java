package com.comm.model;

/**
 * 配置信息
 */
public class CommDataConfig {

	private Long id;                       //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
