/*
 * Form-bound bean linking a document to an author member, with an author type and a validity flag;
 * each field is filled from the JAX-RS form parameter named in its @FormParam.
 */
package com.comm.model;

import com.comm.util.BaseForm;

import javax.ws.rs.FormParam;

/**
 * cms 文档作者信息
 */
public class CmsDocAuthor extends BaseForm {

	/**
	 * The parameter name must match the form field exactly. An absent field leaves this boxed
	 * value null, and text that cannot be parsed as a Long fails conversion.
	 */
	@FormParam(value = "id")
	private Long id;                       //主键id

	@FormParam(value = "docId")
	private Long docId;                    //文档id

	@FormParam(value = "refCustomerId")
	private Long refCustomerId;            //作者会员id

	@FormParam(value = "authorType")
	private Integer authorType;            //作者类型

	@FormParam(value = "isValid")
	private Integer isValid;               //是否有效

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getDocId() {
		return docId;
	}

	public void setDocId(Long docId) {
		this.docId = docId;
	}

	public Long getRefCustomerId() {
		return refCustomerId;
	}

	public void setRefCustomerId(Long refCustomerId) {
		this.refCustomerId = refCustomerId;
	}

	public Integer getAuthorType() {
		return authorType;
	}

	public void setAuthorType(Integer authorType) {
		this.authorType = authorType;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
