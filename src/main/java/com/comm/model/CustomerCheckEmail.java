/*
 * Holds one email verification record: the customer, the address, the link to confirm, a code, and
 * apply, send and confirm times. No field carries @FormParam, so nothing here is filled by form
 * binding. Every value must be set through the setters. emailContent is marked as temporary and
 * only carries the message text alongside the record.
 */
package com.comm.model;

import com.comm.util.BaseForm;

/**
 * 用户认证邮箱
 */
public class CustomerCheckEmail extends BaseForm {

	  /**
	   * Serialization identity; any change breaks reading older serialized instances of this
	   * class.
	   */
	  private static final long serialVersionUID = 135453L;
	  
	    /**
	     * ID
	     */
	    private Long id;

	    /**
	     * 用户ID
	     */
	    private Long customerId;

	    /**
	     * 用户邮箱
	     */
	    private String email;

	    /**
	     * 验证邮箱设置地址
	     */
	    private String checkEmailUrl;

	    /**
	     * 申请来源：所属客户端，pc，android;ios
	     */
	    private Integer applySource;

	    /**
	     * 申请时间：格式=2017-01-16 00:00:00
	     */
	    private String applyTime;

	    /**
	     * 邮件发送时间：格式=2017-01-16 00:00:00
	     */
	    private String sendMailTime;

	    /**
	     * 邮箱确认时间：格式=2017-01-16 00:00:00
	     */
	    private String confirmTime;

	    /**
	     * siteId
	     */
	    private Integer siteId;

	    /**
	     * 校验码
	     */
	    private String validCode;

	    /**
	     * 是否有效
	     */
	    private Integer isValid;
	    
	    //临时变量
	    private String emailContent;//邮件内容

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

		public String getCheckEmailUrl() {
			return checkEmailUrl;
		}

		public void setCheckEmailUrl(String checkEmailUrl) {
			this.checkEmailUrl = checkEmailUrl;
		}

		/**
		 * Stored as an Integer although its comment names client platforms. How numbers map to
		 * platforms is not defined in this class.
		 */
		public Integer getApplySource() {
			return applySource;
		}

		public void setApplySource(Integer applySource) {
			this.applySource = applySource;
		}

		public String getApplyTime() {
			return applyTime;
		}

		public void setApplyTime(String applyTime) {
			this.applyTime = applyTime;
		}

		public String getSendMailTime() {
			return sendMailTime;
		}

		public void setSendMailTime(String sendMailTime) {
			this.sendMailTime = sendMailTime;
		}

		public String getConfirmTime() {
			return confirmTime;
		}

		public void setConfirmTime(String confirmTime) {
			this.confirmTime = confirmTime;
		}

		public Integer getSiteId() {
			return siteId;
		}

		public void setSiteId(Integer siteId) {
			this.siteId = siteId;
		}

		/**
		 * Stores the verification code as given. Matching an incoming code against it is done by
		 * the caller, and a null code matches nothing unless the caller allows it.
		 */
		public String getValidCode() {
			return validCode;
		}

		public void setValidCode(String validCode) {
			this.validCode = validCode;
		}

		public Integer getIsValid() {
			return isValid;
		}

		public void setIsValid(Integer isValid) {
			this.isValid = isValid;
		}

		/**
		 * Marked as temporary: it carries the email text with the record and holds null until set.
		 */
		public String getEmailContent() {
			return emailContent;
		}

		public void setEmailContent(String emailContent) {
			this.emailContent = emailContent;
		}

}
