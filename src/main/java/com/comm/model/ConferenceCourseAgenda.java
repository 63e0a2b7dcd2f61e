/*
 * One agenda line inside a conference course, tied to it by courseId and ordered by sortId. Fields
 * bind from JAX-RS form parameters of the same names, and the accessors pass values through
 * unchanged.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会议课程议程
 */
public class ConferenceCourseAgenda {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "courseId")
	private Long courseId;                          //课程id

	@FormParam(value = "agendaName")
	private String agendaName;                      //日程名称

	/**
	 * Ordering key within one course. Being an Integer it can be null, so comparators must handle
	 * a missing value.
	 */
	@FormParam(value = "sortId")
	private Integer sortId;                         //排序

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCourseId() {
		return courseId;
	}

	public void setCourseId(Long courseId) {
		this.courseId = courseId;
	}

	public String getAgendaName() {
		return agendaName;
	}

	public void setAgendaName(String agendaName) {
		this.agendaName = agendaName;
	}

	public Integer getSortId() {
		return sortId;
	}

	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
