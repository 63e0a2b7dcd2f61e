/*
 * Plain bean for a hospital, holding its web display name and a validity flag. Getters and setters
 * pass values through, and wrapper fields that were never set read as null.
 */
package com.comm.model;

/**
 * 医院信息
 */
public class CommDataHospital {

	private Long id;                       //医院id

	private String hospitalNameForWeb;     //医院名称（网站显示）

	private Integer isValid;               //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getHospitalNameForWeb() {
		return hospitalNameForWeb;
	}

	public void setHospitalNameForWeb(String hospitalNameForWeb) {
		this.hospitalNameForWeb = hospitalNameForWeb;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
