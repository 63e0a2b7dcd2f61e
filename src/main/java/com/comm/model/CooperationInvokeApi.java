/*
 * Bean with a single Long id bound from the form field "id", which stays null when that field is
 * absent.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 合作单位接口访问信息
 */
public class CooperationInvokeApi {

	@FormParam(value = "id")
	private Long id;                                //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
