/*
 * Form-bound privilege record. JAX-RS fills id and systemId from form fields of those names, and
 * systemId ties the privilege to its owning system.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 系统权限
 */
public class TbWebSysPriv extends BaseForm {

	@FormParam(value = "id")
	private Long id;                        //主键

	@FormParam(value = "systemId")
	private Long systemId;                  //所属系统id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getSystemId() {
		return systemId;
	}

	public void setSystemId(Long systemId) {
		this.systemId = systemId;
	}
}
