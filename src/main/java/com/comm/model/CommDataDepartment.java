/*
 * Department record that also serves as a form object. It extends BaseForm and binds id,
 * departmentName and isValid from JAX-RS form parameters of the same names. Any parameter missing
 * from the request leaves its wrapper field null.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 科室信息
 */
public class CommDataDepartment extends BaseForm {

	@FormParam(value = "id")
	private Long id;                       //主键id

	@FormParam(value = "departmentName")
	private String departmentName;            //科室名称

	@FormParam(value = "isValid")
	private Integer isValid;                  //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
