/*
 * Holds one order as a mutable bean. Each field is a wrapper or String that stays null until its
 * setter is called, and every getter returns the stored value unchanged. Nothing here validates
 * the codes, links the two amount fields or parses the time strings, so callers own those rules.
 * Orders submitted together are grouped only by sharing the same mainOrderId value.
 */
package com.comm.model;

/**
 * 订单
 */
public class Orderform {

	private Long id;                        //主键

	/**
	 * Independent of the id key; the two fields may hold different numbers.
	 */
	private Long orderId;                   //订单编号

	/**
	 * Grouping relies purely on equal values in this field; no default is set, so it stays null
	 * until assigned.
	 */
	private Long mainOrderId;               //主订单编号（一次提交的多个订单共用）

	private String orderName;               //订单名称

	private Integer orderType;              //订单类型（1:签约合同 2:年会）

	/**
	 * An Integer code, not an enum, so the setter accepts any number. Compare codes with equals or
	 * intValue, because == on two Integer objects compares references and only happens to work for
	 * small cached values.
	 */
	private Integer orderStatus;            //订单状态（0:生效中 1:已支付 3:已取消）

	private Long customerId;                //下单客户id

	private Integer userType;               //客户类型

	private Integer siteId;                 //下单站点id

	private Integer isInvoice;              //是否开发票（0:否 1:是）

	private Integer paymentMode;            //支付方式

	private String paymentDetail;           //支付明细

	private String consignee;               //收货人

	private String receiveTel;              //收货人电话

	/**
	 * Both amounts are Doubles stored independently, and paidMoney is not computed from
	 * productMoney. As binary floating point, 0.1 + 0.2 yields 0.30000000000000004, so round
	 * amounts before comparing them.
	 */
	private Double productMoney;            //商品金额

	private Double paidMoney;               //应付金额

	/**
	 * Times here are plain Strings with no enforced format, so sorting them as text is correct
	 * only when every writer uses the same fixed-width format.
	 */
	private String validTime;               //订单有效期

	private String remark;                  //备注

	private Integer isValid;                //是否有效（0:无效 1:有效）

	private String modifyTime;              //修改时间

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

	public Long getMainOrderId() {
		return mainOrderId;
	}

	public void setMainOrderId(Long mainOrderId) {
		this.mainOrderId = mainOrderId;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public Integer getSiteId() {
		return siteId;
	}

	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}

	public Integer getIsInvoice() {
		return isInvoice;
	}

	public void setIsInvoice(Integer isInvoice) {
		this.isInvoice = isInvoice;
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

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getReceiveTel() {
		return receiveTel;
	}

	public void setReceiveTel(String receiveTel) {
		this.receiveTel = receiveTel;
	}

	public Double getProductMoney() {
		return productMoney;
	}

	public void setProductMoney(Double productMoney) {
		this.productMoney = productMoney;
	}

	public Double getPaidMoney() {
		return paidMoney;
	}

	public void setPaidMoney(Double paidMoney) {
		this.paidMoney = paidMoney;
	}

	public String getValidTime() {
		return validTime;
	}

	public void setValidTime(String validTime) {
		this.validTime = validTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}
}
