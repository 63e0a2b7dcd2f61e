/*
 * Records one customer marking a job posting as a favorite: the posting and its owning customer
 * and company, who marked it, their type code and when. Each field is bound by @FormParam to the
 * same-named form key and read or written through plain accessors. Nothing here checks ids, codes
 * or dates, and an absent key leaves the field null.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import java.util.Date;

import javax.ws.rs.FormParam;

/**
 * Unlike the view record, the favoriting customer's id and type are held as String, so a value
 * such as "2" is kept exactly as sent and is not parsed into a number.
 */
public class TbRecruitPositionFavorite extends BaseForm{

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

	/** 關注客戶編號 **/
	@FormParam("favoriteCustomerId")
	private String favoriteCustomerId;

	/** 關注客戶類型(0:求職者 1:企業客戶 2:獵人頭) **/
	@FormParam("favoriteCustomerType")
	private String favoriteCustomerType;

	/** 關注時間 **/
	@FormParam("favoriteTime")
	private Date favoriteTime;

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

	public String getFavoriteCustomerId() {
		return favoriteCustomerId;
	}

	public void setFavoriteCustomerId(String favoriteCustomerId) {
		this.favoriteCustomerId = favoriteCustomerId;
	}

	public String getFavoriteCustomerType() {
		return favoriteCustomerType;
	}

	public void setFavoriteCustomerType(String favoriteCustomerType) {
		this.favoriteCustomerType = favoriteCustomerType;
	}

	/**
	 * The returned Date is the stored instance, so edits to it alter this record.
	 */
	public Date getFavoriteTime() {
		return favoriteTime;
	}

	public void setFavoriteTime(Date favoriteTime) {
		this.favoriteTime = favoriteTime;
	}

}
