/*
 * Holds cart endpoint paths as interface constants, which are implicitly public, static and final,
 * each built from a shared prefix.
 */
package com.daldaro.ws.util;

public interface InterfaceDefineConstant {
    public String app_cart_prefix="cart/";

    public String url_cart_get=app_cart_prefix+"/get";

    public String url_cart_getCartListBySessionId=app_cart_prefix+"/getCartListBySessionId";

}
