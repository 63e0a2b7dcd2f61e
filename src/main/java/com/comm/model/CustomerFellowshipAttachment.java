/*
 * Holds one attachment record that a customer supplies for a fellowship project. It carries the
 * customer and project ids, the attachment's type code, name, format and location, a creation time
 * and a validity flag. Each field is tagged with JAX-RS @FormParam, so when the class is bound
 * from a form-encoded request every field receives the parameter of the same name. The getters and
 * setters only read and write the fields and run no checks.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户进修附件
 */
public class CustomerFellowshipAttachment {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "customerId")
	private Long customerId;                        //客户id

	@FormParam(value = "fellowshipId")
	private Long fellowshipId;                      //进修项目id

	@FormParam(value = "fellowshipName")
	private String fellowshipName;                  //进修项目名称

	/**
	 * The type is kept as an Integer code whose values are not defined in this class. A missing
	 * form parameter leaves it null rather than zero.
	 */
	@FormParam(value = "fellowshipAttType")
	private Integer fellowshipAttType;              //附件类型

	@FormParam(value = "fellowshipAttName")
	private String fellowshipAttName;               //附件名称

	@FormParam(value = "fellowshipAttFormat")
	private String fellowshipAttFormat;             //附件格式

	/**
	 * Stored as the raw string from the form; nothing here checks that it is a well-formed address
	 * or that it agrees with the format field.
	 */
	@FormParam(value = "fellowshipAttUrl")
	private String fellowshipAttUrl;                //附件地址

	/**
	 * Kept as a string, so no date format is enforced here; the value is whatever the request or
	 * caller supplies.
	 */
	@FormParam(value = "createTime")
	private String createTime;                      //创建时间

	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1有效 0无效）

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

	public Long getFellowshipId() {
		return fellowshipId;
	}

	public void setFellowshipId(Long fellowshipId) {
		this.fellowshipId = fellowshipId;
	}

	public String getFellowshipName() {
		return fellowshipName;
	}

	public void setFellowshipName(String fellowshipName) {
		this.fellowshipName = fellowshipName;
	}

	public Integer getFellowshipAttType() {
		return fellowshipAttType;
	}

	public void setFellowshipAttType(Integer fellowshipAttType) {
		this.fellowshipAttType = fellowshipAttType;
	}

	public String getFellowshipAttName() {
		return fellowshipAttName;
	}

	public void setFellowshipAttName(String fellowshipAttName) {
		this.fellowshipAttName = fellowshipAttName;
	}

	public String getFellowshipAttFormat() {
		return fellowshipAttFormat;
	}

	public void setFellowshipAttFormat(String fellowshipAttFormat) {
		this.fellowshipAttFormat = fellowshipAttFormat;
	}

	public String getFellowshipAttUrl() {
		return fellowshipAttUrl;
	}

	public void setFellowshipAttUrl(String fellowshipAttUrl) {
		this.fellowshipAttUrl = fellowshipAttUrl;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
