/*
 * Holds one line item of an order, joined to it by orderId. It carries a quantity, a list unit
 * price, a paid unit price and a stored subtotal.
 */
package com.comm.model;

/**
 * 订单明细
 */
public class OrderformSub {

	private Long id;                        //主键

	private Long orderId;                   //订单编号

	private Long productId;                 //产品id

	private String productName;             //产品名称

	/**
	 * An Integer, so it is null until set; multiplying it while null throws NullPointerException
	 * on unboxing.
	 */
	private Integer productNumber;          //产品数量

	private Double productPrice;            //产品单价

	private Double paidPrice;               //实付单价

	/**
	 * Stored, not computed. With productNumber 3 and paidPrice 10.5, a consistent subtotal is
	 * 31.5, but the bean keeps whatever the caller sets, so callers must recompute it whenever
	 * either input changes.
	 */
	private Double sumMoney;                //小计金额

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

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Integer getProductNumber() {
		return productNumber;
	}

	public void setProductNumber(Integer productNumber) {
		this.productNumber = productNumber;
	}

	public Double getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(Double productPrice) {
		this.productPrice = productPrice;
	}

	public Double getPaidPrice() {
		return paidPrice;
	}

	public void setPaidPrice(Double paidPrice) {
		this.paidPrice = paidPrice;
	}

	public Double getSumMoney() {
		return sumMoney;
	}

	public void setSumMoney(Double sumMoney) {
		this.sumMoney = sumMoney;
	}
}
