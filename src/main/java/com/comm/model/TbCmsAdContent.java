/*
 * Carries the fields of one ad content item bound from a form-encoded request body through JAX-RS
 * @FormParam annotations, with each parameter name matching its field name. When the JAX-RS
 * runtime injects this type it converts each form string to the field's type, and the plain
 * getters and setters then expose those values with no validation.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

public class TbCmsAdContent extends BaseForm {
	    
	@FormParam("id")
    private Long id;


	/**
	 * The channel, place and ad owner ids are independent Longs; nothing checks that they refer to
	 * each other.
	 */
	@FormParam("ownerChannelId")
    private Long ownerChannelId;

    @FormParam("ownerPlaceId")
    private Long ownerPlaceId;

    @FormParam("ownerAdId")
    private Long ownerAdId;


	/**
	 * Text, link and picture path are plain Strings taken from the form as sent, with no URL or
	 * path validation.
	 */
	@FormParam("itemText")
    private String itemText;


	@FormParam("itemUrl")
    private String itemUrl;


	@FormParam("itemPicPath")
    private String itemPicPath;


	/**
	 * sortOrder is a Long, so a non-numeric form value fails conversion in the JAX-RS runtime
	 * instead of reaching this field.
	 */
	@FormParam("sortOrder")
    private Long sortOrder;

    /**
     * isValid is an Integer with no range check, so any integer the form sends is kept as given.
     */
    @FormParam("isValid")
    private Integer isValid;


	@FormParam("deliveryCustomerId")
    private Long deliveryCustomerId;


	@FormParam("deliveryCustomerName")
    private String deliveryCustomerName;

    /**
     * The form string becomes a java.util.Date through JAX-RS parameter conversion, so the
     * accepted text format is set by that conversion, not by this class.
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

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getItemPicPath() {
        return itemPicPath;
    }

    public void setItemPicPath(String itemPicPath) {
        this.itemPicPath = itemPicPath;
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

    /**
     * Returns the stored Date object itself, so changing it through the returned reference changes
     * this object too.
     */
    public java.util.Date getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(java.util.Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
