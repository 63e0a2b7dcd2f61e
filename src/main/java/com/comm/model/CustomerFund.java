/*
 * Holds a customer's fund project record with only an approval time, a validity flag and the
 * owning customer id. Each field is bound from a same-named form parameter via JAX-RS @FormParam.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户基金项目
 */
public class CustomerFund {

	@FormParam(value = "id")
	private Long id;                                //主键id

	/**
	 * Kept as a string, so the approval time is not parsed or format-checked here.
	 */
	@FormParam(value = "approvalTime")
	private String approvalTime;                    //批准时间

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

	public String getApprovalTime() {
		return approvalTime;
	}

	public void setApprovalTime(String approvalTime) {
		this.approvalTime = approvalTime;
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
