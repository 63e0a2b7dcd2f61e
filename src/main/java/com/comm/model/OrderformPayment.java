/*
 * Records one payment against an order, linked by orderId, as a bean that stores each value as
 * given. Its fields paymentMode, paymentDetail and paidMoney share names with fields on Orderform,
 * but nothing here copies them or keeps them in step.
 */
package com.comm.model;

/**
 * 订单支付记录
 */
public class OrderformPayment {

	private Long id;                        //主键

	private Long orderId;                   //订单编号

	private Integer paymentMode;            //支付方式

	private String paymentDetail;           //支付明细

	/**
	 * paymentMoney and paidMoney are separate Doubles. No check is made here that one covers the
	 * other; for example, 80.0 paid against 100.0 due, leaving 20.0, is stored without complaint.
	 */
	private Double paymentMoney;            //支付金额

	private Double paidMoney;               //应付金额

	/**
	 * Null until set; unboxing an unset state to int throws NullPointerException.
	 */
	private Integer state;                  //支付状态（0:未支付 1:已支付）

	private String remark;                  //备注

	/**
	 * A plain String, neither parsed nor checked.
	 */
	private String payTime;                 //支付时间

	private Integer isValid;                //是否有效（0:无效 1:有效）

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

	public Integer getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(Integer paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getPaymentDetail() {
		return paymentDetail;
	}

	public void setPaymentDetail(String paymentDetail) {
		this.paymentDetail = paymentDetail;
	}

	public Double getPaymentMoney() {
		return paymentMoney;
	}

	public void setPaymentMoney(Double paymentMoney) {
		this.paymentMoney = paymentMoney;
	}

	public Double getPaidMoney() {
		return paidMoney;
	}

	public void setPaidMoney(Double paidMoney) {
		this.paidMoney = paidMoney;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}
}
