package com.comm.model;

/**
 * 医院类型信息
 */
public class CommDataHospitalType {

	private Long id;                       //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
