/*
 * Bean with an id and a createTime string; the time is stored as given, not parsed and not
 * defaulted to the current time.
 */
package com.comm.model;

/**
 * 站点信息
 */
public class SiteProfile {

	private Long id;                        //主键

	private String createTime;              //创建时间

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
