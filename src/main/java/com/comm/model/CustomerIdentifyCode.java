/*
 * Stores one identification code issued in a batch, with who created it and when. Once the code is
 * used, it also records which customer used it, when, and from which site. Fields are bound from
 * form parameters of matching names via JAX-RS @FormParam, and the accessors set and return values
 * without checks.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 客户认证码（各业务验证码）
 */
public class CustomerIdentifyCode {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "identifyCode")
	private String identifyCode;                    //认证码

	/**
	 * Groups codes by batch; the id is only stored here and is not generated by this class.
	 */
	@FormParam(value = "batchId")
	private Long batchId;                           //批次号

	@FormParam(value = "identifyType")
	private Integer identifyType;                   //认证码类型

	@FormParam(value = "createUsr")
	private String createUsr;                       //创建人

	@FormParam(value = "createTime")
	private String createTime;                      //创建时间

	/**
	 * The customer id, use time and use site describe the use of the code rather than its
	 * creation. Nothing here ties them to isValid, so code that marks a code as used must set all
	 * four fields itself.
	 */
	@FormParam(value = "customerId")
	private Long customerId;                        //使用客户id

	@FormParam(value = "opTime")
	private String opTime;                          //使用时间

	@FormParam(value = "opSite")
	private Integer opSite;                         //使用站点

	/**
	 * Unlike the other records' validity flags, 1 here means the code is still usable and 0 means
	 * it has been used.
	 */
	@FormParam(value = "isValid")
	private Integer isValid;                        //是否有效（1可用 0已用）

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getIdentifyCode() {
		return identifyCode;
	}

	public void setIdentifyCode(String identifyCode) {
		this.identifyCode = identifyCode;
	}

	public Long getBatchId() {
		return batchId;
	}

	public void setBatchId(Long batchId) {
		this.batchId = batchId;
	}

	public Integer getIdentifyType() {
		return identifyType;
	}

	public void setIdentifyType(Integer identifyType) {
		this.identifyType = identifyType;
	}

	public String getCreateUsr() {
		return createUsr;
	}

	public void setCreateUsr(String createUsr) {
		this.createUsr = createUsr;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getOpTime() {
		return opTime;
	}

	public void setOpTime(String opTime) {
		this.opTime = opTime;
	}

	public Integer getOpSite() {
		return opSite;
	}

	public void setOpSite(Integer opSite) {
		this.opSite = opSite;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
