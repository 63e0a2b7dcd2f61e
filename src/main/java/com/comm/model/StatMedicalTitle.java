package com.comm.model;

/**
 * 职称统计
 */
public class StatMedicalTitle {

	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
