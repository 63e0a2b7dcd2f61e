/*
 * Records one step of a customer authentication request. The step carries the ids of the customer
 * and of the auth record, a type code, a state code and who-where-when data for the operation.
 * Most fields bind from form keys through @FormParam. reason, supplement and isSendEmail carry no
 * annotation and are set only through setters. Codes and times are stored as given, with no range
 * or format check.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * 客户认证过程
 */
public class CustomerAuthProcess extends BaseForm {

	  /**
	   * Same number as another class's serialVersionUID, which does no harm because the value is
	   * checked per class. Changing it breaks reading of earlier serialized instances of this
	   * class.
	   */
	  private static final long serialVersionUID = 135453L;
	  
	    /**
	     * 认证过程ID
	     */
	    @FormParam(value="id")
	    private Long id;

	    /**
	     * 用户认证ID
	     */
	    @FormParam(value="authId")
	    private Long authId;

	    /**
	     * 用户id
	     */
	    @FormParam(value="customerId")
	    private Long customerId;

	    /**
	     * 认证类型：1用户认证；2机构认证；3媒体认证；4自媒体认证；5文章认证；
	     */
	    @FormParam(value="authType")
	    private Integer authType;

	    /**
	     * 认证时间：格式=2017-01-16 00:00:00
	     */
	    @FormParam(value="authDate")
	    private String authDate;

	    /**
	     * 认证来源：所属客户端，pc，android;ios
	     */
	    @FormParam(value="authSource")
	    private String authSource;

	    /**
	     * 认证地址
	     */
	    @FormParam(value="authAddress")
	    private String authAddress;

	    /**
	     * 认证方式：1手动认证，2编号自动认证
	     */
	    @FormParam(value="authWay")
	    private String authWay;

	    /**
	     * 状态  1申请,2通过, 3不通过，4取消
	     */
	    @FormParam(value="state")
	    private Integer state;

	    /**
	     * 操作时间：格式=2017-01-16 00:00:00
	     */
	    @FormParam(value="opDate")
	    private String opDate;

	    /**
	     * 操作ip
	     */
	    @FormParam(value="opIp")
	    private String opIp;

	    /**
	     * 操作地址
	     */
	    @FormParam(value="opAddress")
	    private String opAddress;

	    /**
	     * 操作来源，所属客户端，pc，android;ios
	     */
	    @FormParam(value="opSource")
	    private String opSource;
	    
	    /**
	     * 认证请补充的信息，如1，2，3，4
	     */
	    private String reason;
	    
	    /**
	     * Not form-bound, so a request cannot fill it directly. Only setSupplement writes it.
	     */
	    private String supplement;
	    
	    //临时变量
	    private Long isSendEmail;//发送邮件开关0:默认不发送邮件 1：发送  
	    
	    /**
	     * Form-bound under "sendSiteId", unlike the neighbouring isSendEmail, which only a setter
	     * can change.
	     */
	    @FormParam(value="sendSiteId")
	    private Integer sendSiteId;

	    /**
	     * Returns null when the request had no "sendSiteId" key.
	     */
	    public Integer getSendSiteId() {
			return sendSiteId;
		}

		public void setSendSiteId(Integer sendSiteId) {
			this.sendSiteId = sendSiteId;
		}

	    
		public Long getId() {
			return id;
		}

		public void setId(Long id) {
			this.id = id;
		}

		public Long getAuthId() {
			return authId;
		}

		public void setAuthId(Long authId) {
			this.authId = authId;
		}

		public Long getCustomerId() {
			return customerId;
		}

		public void setCustomerId(Long customerId) {
			this.customerId = customerId;
		}

		public Integer getAuthType() {
			return authType;
		}

		public void setAuthType(Integer authType) {
			this.authType = authType;
		}

		public String getAuthDate() {
			return authDate;
		}

		public void setAuthDate(String authDate) {
			this.authDate = authDate;
		}

		public String getAuthSource() {
			return authSource;
		}

		public void setAuthSource(String authSource) {
			this.authSource = authSource;
		}

		public String getAuthAddress() {
			return authAddress;
		}

		public void setAuthAddress(String authAddress) {
			this.authAddress = authAddress;
		}

		/**
		 * Declared as String even though its comment lists numeric codes. A posted 1 arrives as
		 * the text "1", so checks must compare strings, not integers.
		 */
		public String getAuthWay() {
			return authWay;
		}

		public void setAuthWay(String authWay) {
			this.authWay = authWay;
		}

		/**
		 * State codes 1 to 4 follow the field comment. Nothing here restricts transitions or
		 * rejects other values.
		 */
		public Integer getState() {
			return state;
		}

		public void setState(Integer state) {
			this.state = state;
		}

		public String getOpDate() {
			return opDate;
		}

		public void setOpDate(String opDate) {
			this.opDate = opDate;
		}

		public String getOpIp() {
			return opIp;
		}

		public void setOpIp(String opIp) {
			this.opIp = opIp;
		}

		public String getOpAddress() {
			return opAddress;
		}

		public void setOpAddress(String opAddress) {
			this.opAddress = opAddress;
		}

		public String getOpSource() {
			return opSource;
		}

		public void setOpSource(String opSource) {
			this.opSource = opSource;
		}

		/**
		 * The reason holds several items as one comma-separated string, as the field comment
		 * shows. Splitting it into items is up to the caller. It is not form-bound.
		 */
		public String getReason() {
			return reason;
		}

		public void setReason(String reason) {
			this.reason = reason;
		}

		public String getSupplement() {
			return supplement;
		}

		public void setSupplement(String supplement) {
			this.supplement = supplement;
		}
		
		/**
		 * Acts as a 0/1 switch according to its comment, but a new instance holds null, which
		 * equals neither. Tests such as getIsSendEmail() == 1 then throw on unboxing.
		 */
		public Long getIsSendEmail() {
			return isSendEmail;
		}

		public void setIsSendEmail(Long isSendEmail) {
			this.isSendEmail = isSendEmail;
		}
	
	
}
