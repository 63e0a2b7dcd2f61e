package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 学校数据
 */
public class CommDataSchool extends BaseForm {

	@FormParam(value = "id")
	private Long id;                                //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
