/*
 * Holds one customer request record (the sent code, email, link, apply/send/confirm times and
 * flags) as plain mutable properties with no logic of their own. Unlike the other forms in this
 * package it has no @FormParam annotations, so nothing is filled from form fields automatically
 * and every value must be set through the setters. All times are kept as Strings, so no date
 * format is parsed or enforced here.
 */
package com.comm.model;

import com.comm.util.BaseForm;

/**
 * 重置密码功能的model
 */
public class CustomerResetPassword extends BaseForm{
    private Long id;

    private Long customerId;
    
    /**
     * resetSite is a boxed Integer and stays null until set, so unboxing it into an int before a
     * null check throws NullPointerException.
     */
    private Integer resetSite;
    
    /**
     * The code is stored exactly as given, with no length, case or expiry check. Any comparison
     * against a submitted code is left to the caller.
     */
    private String validCode;
    
    private String customerEmail;

    private String emailContent;

    private String resetPasswordUrl;

    private Integer applySource;

    /**
     * The three time fields are Strings and are never compared or ordered here. Checking that
     * confirmTime comes after sendMailTime, for example, needs the caller to parse them.
     */
    private String applyTime;

    private String sendMailTime;

    private String confirmTime;

    private Integer isValid;
    
    /**
     * typeId is boxed, so compare it with equals, e.g. Integer.valueOf(1).equals(getTypeId()).
     * This returns false for null instead of throwing, as unboxing would.
     */
    private Integer typeId;//类型(0:完善邮箱 , 1:重置密码)

    public Integer getResetSite() {
        return resetSite;
    }

    public void setResetSite(Integer resetSite) {
        this.resetSite = resetSite;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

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

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getEmailContent() {
        return emailContent;
    }

    public void setEmailContent(String emailContent) {
        this.emailContent = emailContent;
    }

    public String getResetPasswordUrl() {
        return resetPasswordUrl;
    }

    public void setResetPasswordUrl(String resetPasswordUrl) {
        this.resetPasswordUrl = resetPasswordUrl;
    }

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

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}
    
}
