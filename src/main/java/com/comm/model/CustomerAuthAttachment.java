/*
 * Describes one certification attachment for a customer: its type, the certificate number it
 * shows, where the file is stored and the file format. Fields bind from same-named form fields
 * without validation, so a missing field stays null.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户认证附件
 */
public class CustomerAuthAttachment {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	/**
	 * The type is an integer code, and no allowed set of codes is defined here.
	 */
	@FormParam(value = "attType")
	private Integer attType;                        //附件类型

	@FormParam(value = "attCode")
	private String attCode;                         //证件编号

	/**
	 * The path is plain text, and nothing here checks that a file exists there or that it matches
	 * attFormat.
	 */
	@FormParam(value = "attPath")
	private String attPath;                         //附件路径

	@FormParam(value = "attFormat")
	private String attFormat;                       //附件格式

	/**
	 * No meaning is given for the values of this flag, and it accepts any integer or null.
	 */
	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效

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

	public Integer getAttType() {
		return attType;
	}

	public void setAttType(Integer attType) {
		this.attType = attType;
	}

	public String getAttCode() {
		return attCode;
	}

	public void setAttCode(String attCode) {
		this.attCode = attCode;
	}

	public String getAttPath() {
		return attPath;
	}

	public void setAttPath(String attPath) {
		this.attPath = attPath;
	}

	public String getAttFormat() {
		return attFormat;
	}

	public void setAttFormat(String attFormat) {
		this.attFormat = attFormat;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
