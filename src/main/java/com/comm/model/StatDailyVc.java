package com.comm.model;

/**
 * 每日统计（VC）
 */
public class StatDailyVc {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
