/*
 * Holds one honor of a customer with a start and end time, a last-update time, a validity flag and
 * the customer id. JAX-RS @FormParam binds each field from the form parameter of the same name.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户荣誉
 */
public class CustomerHonor {

	@FormParam(value = "id")
	private Long id;                                //主键id

	/**
	 * Start and end times are plain strings, so this class neither parses them nor checks that the
	 * end falls after the start. Comparing them as text orders them correctly only when every
	 * value uses one fixed-width format.
	 */
	@FormParam(value = "startTime")
	private String startTime;                       //开始时间

	@FormParam(value = "endTime")
	private String endTime;                         //结束时间

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

	@FormParam(value = "lastUpdateTime")
	private String lastUpdateTime;                  //最后更新时间

	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}
}
