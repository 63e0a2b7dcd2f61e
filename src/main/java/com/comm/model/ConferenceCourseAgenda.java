package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会议课程议程
 */
public class ConferenceCourseAgenda {

	@FormParam(value = "id")
	private Long id;                                //主键id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
