/*
 * Carries only a primary key and a member id for a member's education record, and inherits from
 * BaseForm. Both fields bind from same-named form parameters via JAX-RS @FormParam.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 会员关联教育经历
 */
public class CustomerRefEducation extends BaseForm {

	@FormParam(value = "id")
	private Long id;                        //主键id

	@FormParam(value = "customerId")
	private Long customerId;                //会员id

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
}
