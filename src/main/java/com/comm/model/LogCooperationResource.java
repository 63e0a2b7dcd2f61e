/*
 * Logs one operation on a cooperation resource. It pairs the partner's customer id, a title and
 * its id, and the id of any generated document with the op* audit fields. Fields begin null and
 * setters assign directly.
 */
package com.comm.model;

/**
 * 合作资源操作日志
 */
public class LogCooperationResource {

	private Long id;                        //主键id

	private Long refCustomerId;             //合作单位客户id

	/**
	 * Title id is a String while the other ids are Long, so it compares as text: "007" and "7" are
	 * different values.
	 */
	private String titleId;                 //标题id

	private String title;                   //标题

	/**
	 * Null is distinct from the 0 marker; a check such as getDocId() == 0 throws
	 * NullPointerException when docId is unset.
	 */
	private Long docId;                     //生成的文档id（0未生成）

	private String opDate;                  //操作时间

	private String opUsr;                   //操作人

	private String opIp;                    //操作ip

	private String opAddress;               //操作地址

	private Integer opSiteId;               //操作站点id

	/**
	 * Free text; nothing limits its length here.
	 */
	private String opDesc;                  //操作描述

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

	public String getOpDate() {
		return opDate;
	}

	public void setOpDate(String opDate) {
		this.opDate = opDate;
	}

	public String getOpUsr() {
		return opUsr;
	}

	public void setOpUsr(String opUsr) {
		this.opUsr = opUsr;
	}

	public String getOpIp() {
		return opIp;
	}

	public void setOpIp(String opIp) {
		this.opIp = opIp;
	}

	public String getOpAddress() {
		return opAddress;
	}

	public void setOpAddress(String opAddress) {
		this.opAddress = opAddress;
	}

	public Integer getOpSiteId() {
		return opSiteId;
	}

	public void setOpSiteId(Integer opSiteId) {
		this.opSiteId = opSiteId;
	}

	public String getOpDesc() {
		return opDesc;
	}

	public void setOpDesc(String opDesc) {
		this.opDesc = opDesc;
	}
}
