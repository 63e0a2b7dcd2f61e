package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会议产品
 */
public class ConferenceProduct {

	@FormParam(value = "id")
	private Long id;                                //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
