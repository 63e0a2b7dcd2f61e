/*
 * Holds one named element and its content for a partner customer and title, bound from same-named
 * form fields. All fields are wrapper or string types, so missing ones stay null.
 */
package com.comm.model;

import javax.ws.rs.FormParam;

/**
 * 合作单位接口返回元素
 */
public class CooperationInvokeElement {

	@FormParam(value = "id")
	private Long id;                                //主键id

	@FormParam(value = "refCustomerId")
	private Long refCustomerId;                     //合作单位客户id

	/**
	 * Kept as a String, unlike the numeric ids, so any text binds whether or not it is numeric.
	 */
	@FormParam(value = "titleId")
	private String titleId;                         //标题id

	/**
	 * Any integer binds, and nothing limits the value to the two listed codes.
	 */
	@FormParam(value = "typeId")
	private Integer typeId;                         //类型（1英文 3中文）

	@FormParam(value = "invokeElement")
	private String invokeElement;                   //元素名称

	/**
	 * Content is unbounded text with no length or format check here.
	 */
	@FormParam(value = "content")
	private String content;                         //元素内容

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

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public String getInvokeElement() {
		return invokeElement;
	}

	public void setInvokeElement(String invokeElement) {
		this.invokeElement = invokeElement;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
