/*
 * When JAX-RS binds this object, a form field named id fills the id field through @FormParam; the
 * class extends BaseForm.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 资源检索结果
 */
public class SearchModel extends BaseForm {

	@FormParam(value = "id")
	private Long id;                        //主键

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
