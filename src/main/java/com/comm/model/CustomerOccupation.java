/*
 * Holds one entry in a customer's work history: employer, department, medical title, the period
 * held, whether it is the default occupation, a validity flag and a last-update time. Fields are
 * bound from same-named form parameters by JAX-RS @FormParam, and the accessors do no checks.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户职业经历
 */
public class CustomerOccupation {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	@FormParam(value = "unit")
	private String unit;                            //工作单位

	@FormParam(value = "department")
	private String department;                      //科室

	@FormParam(value = "medicalTitle")
	private String medicalTitle;                    //医师职称

	/**
	 * Nothing in this class limits how many of a customer's rows carry 1 here. Any one-default
	 * rule has to be enforced where the rows are written.
	 */
	@FormParam(value = "isDefault")
	private Integer isDefault;                      //是否默认职业（1是 0否）

	/**
	 * Start and end times are free strings, with no parsing and no check that the period runs
	 * forward.
	 */
	@FormParam(value = "startTime")
	private String startTime;                       //开始时间

	@FormParam(value = "endTime")
	private String endTime;                         //结束时间

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

	/**
	 * Setting other fields does not touch this timestamp; callers must update it themselves.
	 */
	@FormParam(value = "lastUpdateTime")
	private String lastUpdateTime;                  //最后更新时间

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getMedicalTitle() {
		return medicalTitle;
	}

	public void setMedicalTitle(String medicalTitle) {
		this.medicalTitle = medicalTitle;
	}

	public Integer getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Integer isDefault) {
		this.isDefault = isDefault;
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

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
}
