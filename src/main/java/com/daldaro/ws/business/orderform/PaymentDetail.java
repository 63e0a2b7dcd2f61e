package com.daldaro.ws.business.orderform;

/**
 * 
 * 支付方式,0:现金 1:POS 2:支付宝 3:微信
 * 
 */
public class PaymentDetail {
	public static final String MONEY = "0";// 现金
	public static final String POS = "1";// POS
	public static final String ALIPAY = "2";// 支付宝
	public static final String WEIXIN = "3";// 微信
}
