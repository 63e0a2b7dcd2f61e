/*
 * Carries one social-position record of a customer, filled from form fields through JAX-RS
 * @FormParam injection and exposed through getters and setters with no logic of their own.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会员社会任职
 */
public class CustomerSocial {

	@FormParam(value = "id")
	private Long id;                        //主键id

	@FormParam(value = "customerId")
	private Long customerId;                //会员id

	/**
	 * The start and end dates are kept as raw strings; nothing here parses them or checks that the
	 * start comes before the end, so a malformed or reversed range passes through unchanged.
	 */
	@FormParam(value = "startTime")
	private String startTime;               //开始时间(yyyy-MM-dd)

	@FormParam(value = "endTime")
	private String endTime;                 //结束时间(yyyy-MM-dd)

	@FormParam(value = "isValid")
	private Integer isValid;                //是否有效

	@FormParam(value = "sendSiteId")
	private Integer sendSiteId;             //来源站点id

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

	public Integer getSendSiteId() {
		return sendSiteId;
	}

	public void setSendSiteId(Integer sendSiteId) {
		this.sendSiteId = sendSiteId;
	}
}
