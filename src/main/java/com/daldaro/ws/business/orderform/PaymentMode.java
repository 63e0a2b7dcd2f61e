package com.daldaro.ws.business.orderform;

/**
 * 支付方式 0线下支付 1:线上支付 2：转账，3:汇款
 *
 */
public class PaymentMode {
	public static final String OFFLINE ="0";//线下支付
	public static final String ONLINE="1";//线上支付
	public static final String TRANSFER="2";//转账
	public static final String REMIT="3";//汇款
}
