/*
 * Plain bean for a hospital type: an id, a type name and a validity flag. The accessors pass
 * values through unchanged, and unset fields read as null.
 */
package com.comm.model;

/**
 * 医院类型信息
 */
public class CommDataHospitalType {

	private Long id;                       //主键id

	private String hospitalTypeName;          //医院类型名称

	private Integer isValid;                  //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getHospitalTypeName() {
		return hospitalTypeName;
	}

	public void setHospitalTypeName(String hospitalTypeName) {
		this.hospitalTypeName = hospitalTypeName;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
