/*
 * Records one view of a job posting: the posting, its owning customer and company, the viewing
 * customer, the viewer's type code and the time. Each field is bound to the same-named form key
 * through @FormParam and exposed through plain accessors with no validation. Boxed types leave any
 * absent key as null rather than zero.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import java.util.Date;

import javax.ws.rs.FormParam;

/**
 * 徵才訊息瀏覽記錄
 * 
 */
public class TbRecruitPositionBrowse extends BaseForm{

	/** 主鍵 **/
	@FormParam("id")
	private Long id;

	/** 所屬客戶編號 **/
	@FormParam("ownerCustomerId")
	private Long ownerCustomerId;
	
	/** 所屬公司編號 **/
	@FormParam("ownerCompanyId")
	private Long ownerCompanyId;

	/** 所屬徵才訊息編號 **/
	@FormParam("ownerPositionId")
	private Long ownerPositionId;

	/** 瀏覽客戶編號 **/
	@FormParam("browseCustomerId")
	private Long browseCustomerId;

	/** 瀏覽客戶類型(0:求職者 1:企業客戶 2:獵人頭) **/
	@FormParam("browseCustomerType")
	private Integer browseCustomerType;

	/** 瀏覽時間 **/
	@FormParam("browseTime")
	private Date browseTime;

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

	public Long getOwnerCompanyId() {
		return ownerCompanyId;
	}

	public void setOwnerCompanyId(Long ownerCompanyId) {
		this.ownerCompanyId = ownerCompanyId;
	}

	public Long getOwnerPositionId() {
		return ownerPositionId;
	}

	public void setOwnerPositionId(Long ownerPositionId) {
		this.ownerPositionId = ownerPositionId;
	}

	public Long getBrowseCustomerId() {
		return browseCustomerId;
	}

	public void setBrowseCustomerId(Long browseCustomerId) {
		this.browseCustomerId = browseCustomerId;
	}

	/**
	 * The type code is stored as given; the accessors do not limit it to 0, 1 or 2.
	 */
	public Integer getBrowseCustomerType() {
		return browseCustomerType;
	}

	public void setBrowseCustomerType(Integer browseCustomerType) {
		this.browseCustomerType = browseCustomerType;
	}

	/**
	 * Returns the stored Date instance itself, not a copy, so changing the returned object changes
	 * this record.
	 */
	public Date getBrowseTime() {
		return browseTime;
	}

	public void setBrowseTime(Date browseTime) {
		this.browseTime = browseTime;
	}

}
