/*
 * Medical title record that also serves as a form object. It extends BaseForm and binds id,
 * medicalTitleName and isValid from JAX-RS form parameters of the same names. A parameter left out
 * of the request leaves its field null.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 职称信息
 */
public class CommDataMedicalTitle extends BaseForm {

	@FormParam(value = "id")
	private Long id;                       //主键id

	@FormParam(value = "medicalTitleName")
	private String medicalTitleName;          //职称名称

	@FormParam(value = "isValid")
	private Integer isValid;                  //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMedicalTitleName() {
		return medicalTitleName;
	}

	public void setMedicalTitleName(String medicalTitleName) {
		this.medicalTitleName = medicalTitleName;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
