package com.comm.model;

/**
 * 站点信息
 */
public class SiteProfile {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
