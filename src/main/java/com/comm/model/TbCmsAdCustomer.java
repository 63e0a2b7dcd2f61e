/*
 * Holds an ad customer's id and its owner's id and type as Long values, which JAX-RS fills from
 * form fields of the same names.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

public class TbCmsAdCustomer extends BaseForm {
	    
	/**
	 * The runtime converts each submitted text with Long.valueOf. A missing field stays null, and
	 * non-numeric text is rejected before it reaches this object.
	 */
	@FormParam("id")
    private Long id;


	@FormParam("ownerCustomerId")
    private Long ownerCustomerId;

    /**
     * Any long value is accepted here.
     */
    @FormParam("ownerCustomerType")
    private Long ownerCustomerType;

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

    public Long getOwnerCustomerType() {
        return ownerCustomerType;
    }

    public void setOwnerCustomerType(Long ownerCustomerType) {
        this.ownerCustomerType = ownerCustomerType;
    }
}
