/*
 * Records one customer marking a résumé as a favorite: the résumé with its owning customer and
 * applicant, the favoriting customer and their type code, and the time. Each field is bound to its
 * same-named form key through @FormParam and exposed through plain accessors. There is no
 * validation, and missing keys stay null.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import java.util.Date;

import javax.ws.rs.FormParam;

/**
 * Unlike the job-posting favorite, the favoriting customer's id and type here are Long and
 * Integer, so their form values must parse as numbers to be bound.
 */
public class TbRecruitResumeFavorite extends BaseForm {

	/** 主鍵 **/
	@FormParam("id")
	private Long id;
	
	/** 所屬客戶編號 **/
	@FormParam("ownerCustomerId")
	private Long ownerCustomerId;

	/** 所屬求職者編號 **/
	@FormParam("ownerApplicantId")
	private Long ownerApplicantId;

	/** 所屬履歷編號 **/
	@FormParam("ownerResumeId")
	private Long ownerResumeId;

	/** 關注客戶編號 **/
	@FormParam("favoriteCustomerId")
	private Long favoriteCustomerId;

	/** 關注客戶類型(0:求職者 1:企業客戶 2:獵人頭) **/
	@FormParam("favoriteCustomerType")
	private Integer favoriteCustomerType;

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

	public Long getOwnerApplicantId() {
		return ownerApplicantId;
	}

	public void setOwnerApplicantId(Long ownerApplicantId) {
		this.ownerApplicantId = ownerApplicantId;
	}

	public Long getOwnerResumeId() {
		return ownerResumeId;
	}

	public void setOwnerResumeId(Long ownerResumeId) {
		this.ownerResumeId = ownerResumeId;
	}

	public Long getFavoriteCustomerId() {
		return favoriteCustomerId;
	}

	public void setFavoriteCustomerId(Long favoriteCustomerId) {
		this.favoriteCustomerId = favoriteCustomerId;
	}

	public Integer getFavoriteCustomerType() {
		return favoriteCustomerType;
	}

	public void setFavoriteCustomerType(Integer favoriteCustomerType) {
		this.favoriteCustomerType = favoriteCustomerType;
	}

	/**
	 * Returns the stored Date instance, not a copy.
	 */
	public Date getFavoriteTime() {
		return favoriteTime;
	}

	public void setFavoriteTime(Date favoriteTime) {
		this.favoriteTime = favoriteTime;
	}

}
