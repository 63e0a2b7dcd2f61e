/*
 * Plain bean for a hospital level: an id, a level name and a validity flag. The accessors pass
 * values through unchanged, and unset wrapper fields read as null.
 */
package com.comm.model;

/**
 * 医院等级信息
 */
public class CommDataHospitalLevel {

	private Long id;                       //主键id

	private String hospitalLevelName;         //医院等级名称

	private Integer isValid;                  //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getHospitalLevelName() {
		return hospitalLevelName;
	}

	public void setHospitalLevelName(String hospitalLevelName) {
		this.hospitalLevelName = hospitalLevelName;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
