/*
 * Holds the details of one payment exchange as a mutable bean with seventeen private fields. Each
 * field is read and written only through a plain getter and setter, with no checks, defaults or
 * derived values. No constructor is declared, so a new instance starts with every field null and
 * returns exactly what was last set.
 */
package com.comm.model;

/**
 * CAOS 支付日志
 */
public class LogCaosPayment {

	/**
	 * Boxed Long, so it stays null until a caller assigns it; nothing in the class generates or
	 * checks an id.
	 */
	private Long id;                        //主键id

	private String accountNo;               //收款账号

	private String fromAccount;             //付款账号

	private String trandeNoNo;              //交易号

	/**
	 * Kept as a Double, so the stored value is the nearest binary fraction to what was set; for
	 * example, 0.1 is not held exactly.
	 */
	private Double amount;                  //金额

	private String currency;                //币种

	private String tradeResult;             //交易结果

	private String message;                 //返回信息

	/**
	 * The field name differs from the request parameter because interface is a reserved word in
	 * Java and cannot name a field.
	 */
	private String interfaceName;           //支付接口(请求参数 interface)

	private String busiType;                //业务类型

	private String customNo;                //客户号

	private String shopNo;                  //商户号

	private String subject;                 //商品名称

	private String body;                    //商品描述

	private String billType;                //账单类型

	/**
	 * Both time fields are plain strings, so no date format is parsed or enforced here; the text
	 * set is the text returned.
	 */
	private String addTime;                 //创建时间

	private String updateTime;              //更新时间

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getFromAccount() {
		return fromAccount;
	}

	public void setFromAccount(String fromAccount) {
		this.fromAccount = fromAccount;
	}

	/**
	 * The accessor names copy the field spelling, so under JavaBeans naming the property is
	 * trandeNoNo.
	 */
	public String getTrandeNoNo() {
		return trandeNoNo;
	}

	public void setTrandeNoNo(String trandeNoNo) {
		this.trandeNoNo = trandeNoNo;
	}

	/**
	 * Returns the boxed value; unboxing it into a double when no amount was set throws a
	 * NullPointerException.
	 */
	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getTradeResult() {
		return tradeResult;
	}

	public void setTradeResult(String tradeResult) {
		this.tradeResult = tradeResult;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public String getBusiType() {
		return busiType;
	}

	public void setBusiType(String busiType) {
		this.busiType = busiType;
	}

	public String getCustomNo() {
		return customNo;
	}

	public void setCustomNo(String customNo) {
		this.customNo = customNo;
	}

	public String getShopNo() {
		return shopNo;
	}

	public void setShopNo(String shopNo) {
		this.shopNo = shopNo;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
