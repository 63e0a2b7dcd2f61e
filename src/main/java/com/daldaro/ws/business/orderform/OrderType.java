/*
 * Defines the string codes stored as an order's category: ordinary product, CAOS member or
 * conference.
 */
package com.daldaro.ws.business.orderform;

/**
 * 订单分类  0普通商品，1caos会员，2:2015CAOS会议
 *
 */
public class OrderType {
	public static final String COMMON_PRODUCT="0";//普通商品
	public static final String CAOS_CUSTOMER="1";//CAOS会员
	public static final String CONFERENCE="2";//2015CAOS会议
}
