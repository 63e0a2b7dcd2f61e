package com.daldaro.ws.business.orderform;

/**
 * 订单状态
 * 订单状态0：待支付 1：已付帐 2：完结 3:已取消4:待支付提交 
 *
 */
public class OrderStatus {
	public static final String WAITING_PAYMENT ="0";//待支付
	public static final String ACCOUNT_PAID ="1";//已付帐
	public static final String COMPLETION="2";//完结
	public static final String CANCEL="3";//已取消
	public static final String WAITING_PAID_SUBMIT="4";//待支付提交
}
