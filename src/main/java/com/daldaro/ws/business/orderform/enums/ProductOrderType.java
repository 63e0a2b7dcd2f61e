/*
 * Maps fixed product ids to an OrderType code and a display name, so order handling can classify a
 * product by its id alone. Both static lookups scan values() in declaration order and compare the
 * stored id with equals.
 */
package com.daldaro.ws.business.orderform.enums;

import com.daldaro.ws.business.orderform.OrderType;

public enum ProductOrderType {
	
	/**
	 * The second argument must be an OrderType code; ids 1000002 to 1000005 all share the
	 * conference code and the same name.
	 */
	p_1000001("1000001","1","CAOS会员费"),
	p_1000002("1000002","2","CAOS2015会议费"),
	p_1000003("1000003","2","CAOS2015会议费"),
	p_1000004("1000004","2","CAOS2015会议费"),
	p_1000005("1000005","2","CAOS2015会议费");
	
	private final String productId;
	private final String orderType;
	private final String orderName;
	
	
	private ProductOrderType(String productId, String orderType,
			String orderName) {
		this.productId = productId;
		this.orderType = orderType;
		this.orderName = orderName;
	}
	
	public String getProductId() {
		return productId;
	}
	public String getOrderType() {
		return orderType;
	}
	public String getOrderName() {
		return orderName;
	}
	
	/**
	 * 根据产品ID获取订单类型，未匹配时返回普通商品
	 * @param productId
	 * @return
	 */
	public static String getOrderType(String productId){
		// The first matching constant wins, and a null productId matches nothing, because equals
		// is called on the stored id.
		for ( ProductOrderType orderType  : ProductOrderType.values() ) {
			if( orderType.getProductId().equals(productId) )
				return orderType.getOrderType();
		}
		// An unknown id falls back to the ordinary-product code "0", so this method never returns
		// null.
		return OrderType.COMMON_PRODUCT;
	}

	/**
	 * 根据产品ID获取订单名称，未匹配时返回空串
	 * @param productId
	 * @return
	 */
	public static String getOrderName(String productId){
		for ( ProductOrderType orderType  : ProductOrderType.values() ) {
			if( orderType.getProductId().equals(productId) )
				return orderType.getOrderName();
		}
		// An unknown id gives an empty string rather than null, so callers can concatenate the
		// result without a null check.
		return "";
	}
	
}
