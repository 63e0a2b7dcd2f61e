/*
 * Form-bound customer record. When JAX-RS binds this object, each field is filled from the form
 * field named in its @FormParam; the class extends BaseForm.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 客户
 */
public class TbCommCustomer extends BaseForm {

	@FormParam(value = "id")
	private Long id;                        //主键

	@FormParam(value = "customerId")
	private Long customerId;                //客户编号

	@FormParam(value = "email")
	private String email;                   //邮箱

	/**
	 * The setter stores the string as given and no hashing happens in this class, so any digest
	 * must be computed before setCustomerPassword is called.
	 */
	@FormParam(value = "customerPassword")
	private String customerPassword;        //密码（MD5）

	/**
	 * Birth year, month and day arrive as three separate strings and are never combined or checked
	 * here, so a value such as month 2 with day 30 is accepted.
	 */
	@FormParam(value = "birthYear")
	private String birthYear;               //出生年

	@FormParam(value = "birthMonth")
	private String birthMonth;              //出生月

	@FormParam(value = "birthDate")
	private String birthDate;               //出生日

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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCustomerPassword() {
		return customerPassword;
	}

	public void setCustomerPassword(String customerPassword) {
		this.customerPassword = customerPassword;
	}

	public String getBirthYear() {
		return birthYear;
	}

	public void setBirthYear(String birthYear) {
		this.birthYear = birthYear;
	}

	public String getBirthMonth() {
		return birthMonth;
	}

	public void setBirthMonth(String birthMonth) {
		this.birthMonth = birthMonth;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}
}
