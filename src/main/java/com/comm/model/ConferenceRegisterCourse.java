/*
 * Holds one user's booking of one course at a site as a mutable bean. JAX-RS fills each field from
 * the form field of the same name when the class is used as a parameter bean, and other code reads
 * and writes it through plain getters and setters. Nothing is checked beyond the Java type, so a
 * field missing from the form stays null.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会议报名课程（课程预约）
 */
public class ConferenceRegisterCourse {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "userId")
	private Long userId;                            //会议用户id

	@FormParam(value = "siteId")
	private Integer siteId;                         //站点id

	@FormParam(value = "courseId")
	private Long courseId;                          //课程id

	@FormParam(value = "courseName")
	private String courseName;                      //课程名称

	/**
	 * Start and end times are kept as raw strings, and nothing here parses them or checks that the
	 * start comes before the end.
	 */
	@FormParam(value = "startTime")
	private String startTime;                       //课程开始时间

	@FormParam(value = "endTime")
	private String endTime;                         //课程结束时间

	/**
	 * Any integer binds, not only the listed status codes.
	 */
	@FormParam(value = "selectStatus")
	private Integer selectStatus;                   //预约状态（0选中 1预约完成 2候补 3/4已取消）

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Integer getSiteId() {
		return siteId;
	}

	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}

	public Long getCourseId() {
		return courseId;
	}

	public void setCourseId(Long courseId) {
		this.courseId = courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public Integer getSelectStatus() {
		return selectStatus;
	}

	public void setSelectStatus(Integer selectStatus) {
		this.selectStatus = selectStatus;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
