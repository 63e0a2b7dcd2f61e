/*
 * Records one view of a résumé: whose résumé it is, by customer, applicant and résumé id, who
 * viewed it, the viewer's type code and the time. Each field is bound through @FormParam to the
 * same-named form key and exposed through plain accessors without checks. Boxed Long, Integer and
 * Date fields stay null when the form omits them.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import java.util.Date;

import javax.ws.rs.FormParam;

/**
 * 履歷瀏覽記錄
 * 
 */
public class TbRecruitResumeBrowse extends BaseForm {

	/** 主鍵 **/
	@FormParam("id")
	private Long id;
	
	/** 被瀏覽到的客戶編號 **/
	@FormParam("ownerCustomerId")
	private Long ownerCustomerId;

	/** 被瀏覽到的求職者編號 **/
	@FormParam("ownerApplicantId")
	private Long ownerApplicantId;

	/** 被瀏覽到的履歷編號 **/
	@FormParam("ownerResumeId")
	private Long ownerResumeId;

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

	public Long getBrowseCustomerId() {
		return browseCustomerId;
	}

	public void setBrowseCustomerId(Long browseCustomerId) {
		this.browseCustomerId = browseCustomerId;
	}

	public Integer getBrowseCustomerType() {
		return browseCustomerType;
	}

	public void setBrowseCustomerType(Integer browseCustomerType) {
		this.browseCustomerType = browseCustomerType;
	}

	/**
	 * Returns the stored Date instance, not a copy; changing it changes this record.
	 */
	public Date getBrowseTime() {
		return browseTime;
	}

	public void setBrowseTime(Date browseTime) {
		this.browseTime = browseTime;
	}

	/**
	 * These accessors sit after the others but work the same way: they carry the id of the
	 * customer whose résumé was viewed, or null if the form left it out.
	 */
	public Long getOwnerCustomerId() {
		return ownerCustomerId;
	}

	public void setOwnerCustomerId(Long ownerCustomerId) {
		this.ownerCustomerId = ownerCustomerId;
	}

}
