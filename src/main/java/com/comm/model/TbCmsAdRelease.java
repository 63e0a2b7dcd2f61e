/*
 * Carries one ad release record, with an owner channel, place and ad, a start and end time, sort
 * order, validity flag and delivery details, bound from a form-encoded request through JAX-RS
 * @FormParam on each field. Values arrive already converted to the field types and are exposed by
 * plain accessors with no checks between fields.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

public class TbCmsAdRelease extends BaseForm {
	    
	/**
	 * A form that omits a parameter leaves the matching boxed field null.
	 */
	@FormParam("id")
    private Long id;


	@FormParam("ownerChannelId")
    private Long ownerChannelId;

    @FormParam("ownerPlaceId")
    private Long ownerPlaceId;

    @FormParam("ownerAdId")
    private Long ownerAdId;


	/**
	 * startTime and endTime are separate Dates; nothing here checks that startTime is before
	 * endTime or that either one is set.
	 */
	@FormParam("startTime")
    private java.util.Date startTime;


	@FormParam("endTime")
    private java.util.Date endTime;


	/**
	 * sortOrder and isValid are boxed numbers, so an absent value reads as null rather than 0.
	 */
	@FormParam("sortOrder")
    private Long sortOrder;

    @FormParam("isValid")
    private Integer isValid;


	/**
	 * Delivery customer id and name are stored independently and can disagree.
	 */
	@FormParam("deliveryCustomerId")
    private Long deliveryCustomerId;


	@FormParam("deliveryCustomerName")
    private String deliveryCustomerName;

    /**
     * All three Date fields depend on JAX-RS string conversion for the text format they accept.
     */
    @FormParam("deliveryTime")
    private java.util.Date deliveryTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOwnerChannelId() {
        return ownerChannelId;
    }

    public void setOwnerChannelId(Long ownerChannelId) {
        this.ownerChannelId = ownerChannelId;
    }

    public Long getOwnerPlaceId() {
        return ownerPlaceId;
    }

    public void setOwnerPlaceId(Long ownerPlaceId) {
        this.ownerPlaceId = ownerPlaceId;
    }

    public Long getOwnerAdId() {
        return ownerAdId;
    }

    public void setOwnerAdId(Long ownerAdId) {
        this.ownerAdId = ownerAdId;
    }

    public java.util.Date getStartTime() {
        return startTime;
    }

    /**
     * Stores the caller's Date reference as is, so later changes to that Date object show up here.
     */
    public void setStartTime(java.util.Date startTime) {
        this.startTime = startTime;
    }

    public java.util.Date getEndTime() {
        return endTime;
    }

    public void setEndTime(java.util.Date endTime) {
        this.endTime = endTime;
    }

    public Long getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public Long getDeliveryCustomerId() {
        return deliveryCustomerId;
    }

    public void setDeliveryCustomerId(Long deliveryCustomerId) {
        this.deliveryCustomerId = deliveryCustomerId;
    }

    public String getDeliveryCustomerName() {
        return deliveryCustomerName;
    }

    public void setDeliveryCustomerName(String deliveryCustomerName) {
        this.deliveryCustomerName = deliveryCustomerName;
    }

    public java.util.Date getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(java.util.Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
