/*
 * Carries one customer auth record, with owner id and type, apply and pass times, a status code,
 * and the id and name of two operators, bound from a form-encoded request by JAX-RS @FormParam on
 * each field. The accessors only store and return values; no status transition or time order is
 * enforced.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

public class TbCommCustomerAuth extends BaseForm {
	    
	/**
	 * A form that omits a parameter leaves the matching boxed field null.
	 */
	@FormParam("id")
    private Long id;


	@FormParam("ownerCustomerId")
    private Long ownerCustomerId;

    /**
     * ownerCustomerType and authStatus are Integer codes with no allowed set checked here.
     */
    @FormParam("ownerCustomerType")
    private Integer ownerCustomerType;


	/**
	 * Unlike the Date fields in the ad classes, these times are Strings, so the form text is kept
	 * verbatim with no date conversion or validation.
	 */
	@FormParam("applyAuthTime")
    private String applyAuthTime;


	@FormParam("passAuthTime")
    private String passAuthTime;

    @FormParam("authStatus")
    private Integer authStatus;

    /**
     * Each operator is an id plus a name in separate fields; setting one does not update the
     * other.
     */
    @FormParam("authOperatorId")
    private Long authOperatorId;


	@FormParam("authOperatorName")
    private String authOperatorName;

    /**
     * The pass operator pair is independent of the auth operator pair, so the two may name the
     * same operator or different ones.
     */
    @FormParam("passOperatorId")
    private Long passOperatorId;


	@FormParam("passOperatorName")
    private String passOperatorName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOwnerCustomerId() {
        return ownerCustomerId;
    }

    public void setOwnerCustomerId(Long ownerCustomerId) {
        this.ownerCustomerId = ownerCustomerId;
    }

    public Integer getOwnerCustomerType() {
        return ownerCustomerType;
    }

    public void setOwnerCustomerType(Integer ownerCustomerType) {
        this.ownerCustomerType = ownerCustomerType;
    }

    public String getApplyAuthTime() {
        return applyAuthTime;
    }

    public void setApplyAuthTime(String applyAuthTime) {
        this.applyAuthTime = applyAuthTime;
    }

    public String getPassAuthTime() {
        return passAuthTime;
    }

    public void setPassAuthTime(String passAuthTime) {
        this.passAuthTime = passAuthTime;
    }

    public Integer getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public Long getAuthOperatorId() {
        return authOperatorId;
    }

    public void setAuthOperatorId(Long authOperatorId) {
        this.authOperatorId = authOperatorId;
    }

    public String getAuthOperatorName() {
        return authOperatorName;
    }

    public void setAuthOperatorName(String authOperatorName) {
        this.authOperatorName = authOperatorName;
    }

    public Long getPassOperatorId() {
        return passOperatorId;
    }

    public void setPassOperatorId(Long passOperatorId) {
        this.passOperatorId = passOperatorId;
    }

    public String getPassOperatorName() {
        return passOperatorName;
    }

    public void setPassOperatorName(String passOperatorName) {
        this.passOperatorName = passOperatorName;
    }
}
