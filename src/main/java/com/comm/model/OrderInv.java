/*
 * Holds one invoice record tied to an order through orderId. Its getters return exactly what the
 * setters stored, with no checks and no derived values.
 */
package com.comm.model;

/**
 * 订单发票
 */
public class OrderInv {

	private Long id;                        //主键

	private Long orderId;                   //订单编号

	/**
	 * Integer, not int: an unset flag reads as null rather than 0, and unboxing it to int throws
	 * NullPointerException.
	 */
	private Integer isInvoice;              //是否开发票（0:否 1:是）

	private Integer invType;                //发票类型（默认1）

	private String invTitle;                //发票抬头

	private String invContent;              //发票内容

	/**
	 * Stored as given; nothing here ties this amount to any order total.
	 */
	private Double invMoney;                //发票金额

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Integer getIsInvoice() {
		return isInvoice;
	}

	public void setIsInvoice(Integer isInvoice) {
		this.isInvoice = isInvoice;
	}

	public Integer getInvType() {
		return invType;
	}

	public void setInvType(Integer invType) {
		this.invType = invType;
	}

	public String getInvTitle() {
		return invTitle;
	}

	public void setInvTitle(String invTitle) {
		this.invTitle = invTitle;
	}

	public String getInvContent() {
		return invContent;
	}

	public void setInvContent(String invContent) {
		this.invContent = invContent;
	}

	public Double getInvMoney() {
		return invMoney;
	}

	public void setInvMoney(Double invMoney) {
		this.invMoney = invMoney;
	}
}
