package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 电子凭证信息
 */
public class CommDataCertificate extends BaseForm {

	@FormParam(value = "id")
	private Long id;                       //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
