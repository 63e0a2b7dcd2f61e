/*
 * Holds a customer's patent record with only a patent time, a validity flag and the owning
 * customer id. Each field is bound from a same-named form parameter via JAX-RS @FormParam.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户专利
 */
public class CustomerPatent {

	@FormParam(value = "id")
	private Long id;                                //主键id

	/**
	 * The time is a plain string and is not parsed or format-checked here.
	 */
	@FormParam(value = "patentTime")
	private String patentTime;                      //专利时间

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPatentTime() {
		return patentTime;
	}

	public void setPatentTime(String patentTime) {
		this.patentTime = patentTime;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}
}
