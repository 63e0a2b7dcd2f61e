/*
 * Describes one verification of a customer account: the account, the code, the verification
 * address, the message content and the apply, send and confirm times. The fields are filled by
 * JAX-RS @FormParam injection and read through getters. The class itself enforces no order among
 * the three times.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 会员账号(邮箱/手机)验证
 */
public class CustomerVerification {

	@FormParam(value = "id")
	private Long id;                        //主键id

	@FormParam(value = "customerId")
	private Long customerId;                //会员id

	@FormParam(value = "account")
	private String account;                 //验证账号(邮箱或手机)

	/**
	 * The code is held exactly as received, and the bean contains no comparison logic for it.
	 */
	@FormParam(value = "validCode")
	private String validCode;               //验证码

	@FormParam(value = "typeId")
	private Integer typeId;                 //验证类型

	/**
	 * Unlike several sibling beans this one has siteId rather than sendSiteId, so form posts must
	 * use the siteId parameter name.
	 */
	@FormParam(value = "siteId")
	private Integer siteId;                 //站点id

	/**
	 * Stored verbatim, without any URL check.
	 */
	@FormParam(value = "verificateUrl")
	private String verificateUrl;           //验证地址

	@FormParam(value = "sendContent")
	private String sendContent;             //发送内容

	/**
	 * The three time fields are independent strings that nothing here fills automatically, so a
	 * record can carry a confirm time without a send time.
	 */
	@FormParam(value = "applyTime")
	private String applyTime;               //申请时间

	@FormParam(value = "sendTime")
	private String sendTime;                //发送时间

	@FormParam(value = "confirmTime")
	private String confirmTime;             //确认时间

	@FormParam(value = "isValid")
	private Integer isValid;                //是否有效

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

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getValidCode() {
		return validCode;
	}

	public void setValidCode(String validCode) {
		this.validCode = validCode;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public Integer getSiteId() {
		return siteId;
	}

	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}

	public String getVerificateUrl() {
		return verificateUrl;
	}

	public void setVerificateUrl(String verificateUrl) {
		this.verificateUrl = verificateUrl;
	}

	public String getSendContent() {
		return sendContent;
	}

	public void setSendContent(String sendContent) {
		this.sendContent = sendContent;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
