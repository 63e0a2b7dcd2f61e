/*
 * Snapshot of one conference course: its id and name, a status code, start and end times as text,
 * three head counts and a validity flag. Fields bind from JAX-RS form parameters of the same names
 * and are stored and returned unchanged. No count or status is computed here.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会议课程信息
 */
public class ConferenceCourse {

	@FormParam(value = "id")
	private Long id;                                //主键id

	/**
	 * courseId is separate from the row id. ConferenceCourseAgenda uses a Long courseId field of
	 * the same name.
	 */
	@FormParam(value = "courseId")
	private Long courseId;                          //课程id

	@FormParam(value = "courseName")
	private String courseName;                      //课程名称

	/**
	 * Plain Integer set by the caller. Nothing in this class changes it when the counts change.
	 */
	@FormParam(value = "courseStatus")
	private Integer courseStatus;                   //课程状态（0预约中 1预约完成 2预约结束）

	/**
	 * Start and end times are Strings, so ordering or durations need parsing. The class does not
	 * check that the end follows the start.
	 */
	@FormParam(value = "startTime")
	private String startTime;                       //开始时间

	@FormParam(value = "endTime")
	private String endTime;                         //结束时间

	/**
	 * remainQuantity, selectQuantity and queueQuantity are each set on their own. Any relation
	 * among them, such as remaining places falling as selections rise, has to be kept by the code
	 * that fills the bean.
	 */
	@FormParam(value = "remainQuantity")
	private Integer remainQuantity;                 //剩余名额

	@FormParam(value = "selectQuantity")
	private Integer selectQuantity;                 //已选人数

	@FormParam(value = "queueQuantity")
	private Integer queueQuantity;                  //候补人数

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

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public Integer getCourseStatus() {
		return courseStatus;
	}

	public void setCourseStatus(Integer courseStatus) {
		this.courseStatus = courseStatus;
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

	public Integer getRemainQuantity() {
		return remainQuantity;
	}

	public void setRemainQuantity(Integer remainQuantity) {
		this.remainQuantity = remainQuantity;
	}

	public Integer getSelectQuantity() {
		return selectQuantity;
	}

	public void setSelectQuantity(Integer selectQuantity) {
		this.selectQuantity = selectQuantity;
	}

	public Integer getQueueQuantity() {
		return queueQuantity;
	}

	public void setQueueQuantity(Integer queueQuantity) {
		this.queueQuantity = queueQuantity;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
