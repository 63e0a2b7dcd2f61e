/*
 * Records one titled resource of a partner customer and the id of the document generated from it,
 * bound by JAX-RS from same-named form fields.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 合作单位资源
 */
public class CooperationResource {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "refCustomerId")
	private Long refCustomerId;                     //合作单位客户id

	/**
	 * Kept as a String, matching titleId in CooperationInvokeElement.
	 */
	@FormParam(value = "titleId")
	private String titleId;                         //标题id

	@FormParam(value = "title")
	private String title;                           //标题

	/**
	 * Zero and null are distinct here: a request without docId leaves it null, while 0 has to be
	 * sent or set explicitly to mean not generated.
	 */
	@FormParam(value = "docId")
	private Long docId;                             //生成的文档id（0未生成）

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getRefCustomerId() {
		return refCustomerId;
	}

	public void setRefCustomerId(Long refCustomerId) {
		this.refCustomerId = refCustomerId;
	}

	public String getTitleId() {
		return titleId;
	}

	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getDocId() {
		return docId;
	}

	public void setDocId(Long docId) {
		this.docId = docId;
	}
}
