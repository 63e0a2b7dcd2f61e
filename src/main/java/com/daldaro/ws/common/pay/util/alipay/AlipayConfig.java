/*
 * Holds Alipay merchant settings as public static fields. The two callback URLs are read through
 * ConfigUtil at class load and are empty strings if those keys are absent.
 */
package com.daldaro.ws.common.pay.util.alipay;

import com.daldaro.ws.common.pay.util.ConfigUtil;

/**
 * 配置文件
 */
public class AlipayConfig {

	//合作身份者ID，以2088开头由16位纯数字组成的字符串
	public static String partner = "YOUR_ALIPAY_PARTNER_ID";

	//安全检验码，以数字和字母组成的32位字符
	public static String key = "YOUR_ALIPAY_KEY";
	
	//卖家支付宝账号
	public static String seller_email = "seller@shop.example";

	//服务器异步通知页面路径
	public static String notify_url = ConfigUtil.getValue("alipay_notify_url");

	//页面跳转同步通知页面路径
	public static String return_url = ConfigUtil.getValue("alipay_return_url");
	
	//签名方式 不需修改
	public static String sign_type = "MD5";

	//字符编码格式 目前支持utf-8
	public static String input_charset =   "UTF-8";
	
	//访问模式,根据自己的服务器是否支持ssl访问，若支持请选择https；若不支持请选择http
	public static String transport =   "http";
	
	/**
	 * Computed once at class initialization, so the timestamp suffix stays fixed afterwards.
	 */
	public static String log_path = "/opt/project/pay.shop.example/pay_log/alipay_log_" + System.currentTimeMillis()+".txt";
}
