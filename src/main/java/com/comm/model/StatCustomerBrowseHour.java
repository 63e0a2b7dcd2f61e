package com.comm.model;

/**
 * 用户浏览按小时统计
 */
public class StatCustomerBrowseHour {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
