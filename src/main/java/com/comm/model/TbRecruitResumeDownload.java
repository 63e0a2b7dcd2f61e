/*
 * Records one download of a résumé: the owning customer, applicant and résumé ids, the downloading
 * customer and their type code, and the download time. Each field is bound by @FormParam to the
 * same-named form key and read or written through plain accessors. No value is validated, and
 * absent keys leave boxed fields null.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import java.util.Date;

import javax.ws.rs.FormParam;

/**
 * Mirrors the résumé view record field for field, with "download" in place of "browse" in the
 * field names and form keys.
 */
public class TbRecruitResumeDownload extends BaseForm {

	/** 主鍵 **/
	@FormParam("id")
	private Long id;
	
	/** 被下載到的客戶編號 **/
	@FormParam("ownerCustomerId")
	private Long ownerCustomerId;

	/** 被下載到的求職者編號 **/
	@FormParam("ownerApplicantId")
	private Long ownerApplicantId;

	/** 被下載到的履歷編號 **/
	@FormParam("ownerResumeId")
	private Long ownerResumeId;

	/** 下載客戶編號 **/
	@FormParam("downloadCustomerId")
	private Long downloadCustomerId;

	/** 下載客戶類型(0:求職者 1:企業客戶 2:獵人頭) **/
	@FormParam("downloadCustomerType")
	private Integer downloadCustomerType;

	/** 下載時間 **/
	@FormParam("downloadTime")
	private Date downloadTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public Long getDownloadCustomerId() {
		return downloadCustomerId;
	}

	public void setDownloadCustomerId(Long downloadCustomerId) {
		this.downloadCustomerId = downloadCustomerId;
	}

	/**
	 * The type code is stored as sent, without a check against 0, 1 or 2.
	 */
	public Integer getDownloadCustomerType() {
		return downloadCustomerType;
	}

	public void setDownloadCustomerType(Integer downloadCustomerType) {
		this.downloadCustomerType = downloadCustomerType;
	}

	/**
	 * Returns the stored Date instance; edits to it change this record.
	 */
	public Date getDownloadTime() {
		return downloadTime;
	}

	public void setDownloadTime(Date downloadTime) {
		this.downloadTime = downloadTime;
	}

	public Long getOwnerCustomerId() {
		return ownerCustomerId;
	}

	public void setOwnerCustomerId(Long ownerCustomerId) {
		this.ownerCustomerId = ownerCustomerId;
	}

}
