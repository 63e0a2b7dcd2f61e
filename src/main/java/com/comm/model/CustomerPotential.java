/*
 * Holds an email address for invitation mail, with its send status and send time. Each field is
 * bound from a same-named form parameter via JAX-RS @FormParam.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 潜在客户（邀请邮件发送对象）
 */
public class CustomerPotential {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "email")
	private String email;                           //邮箱

	/**
	 * Only the value 1 has a stated meaning, so an unsent row may hold null or another value.
	 */
	@FormParam(value = "sendStatus")
	private Integer sendStatus;                     //发送状态（1已发送）

	@FormParam(value = "sendTime")
	private String sendTime;                        //发送时间

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(Integer sendStatus) {
		this.sendStatus = sendStatus;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
}
