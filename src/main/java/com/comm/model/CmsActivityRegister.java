/*
 * Mutable bean holding a registration's own key and the key of the member who signed up.
 */
package com.comm.model;

/**
 * cms 活动报名信息
 */
public class CmsActivityRegister {

	private Long id;                       //主键id

	private Long customerId;               //报名会员id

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
