package com.comm.model;

/**
 * 医院等级信息
 */
public class CommDataHospitalLevel {

	private Long id;                       //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
