/*
 * Holds a CAOS customer entry with a password, a link to a customer id and a validity flag. Each
 * field is bound from a same-named form parameter through JAX-RS @FormParam.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * CAOS客户信息
 */
public class CustomerInfoCaos {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "password")
	private String password;                        //密码

	/**
	 * Links this entry to a customer record by id only; the class does not load that customer or
	 * check that it exists.
	 */
	@FormParam(value = "refCustomerId")
	private Long refCustomerId;                     //关联客户id

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Long getRefCustomerId() {
		return refCustomerId;
	}

	public void setRefCustomerId(Long refCustomerId) {
		this.refCustomerId = refCustomerId;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
