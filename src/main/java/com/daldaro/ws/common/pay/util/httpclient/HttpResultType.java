/*
 * Names the two forms, text or bytes, an HTTP result can take.
 */
package com.daldaro.ws.common.pay.util.httpclient;

public enum HttpResultType
{
	/**
	 * 字符类型返回
	 */
	STRING, 
	/**
	 * 字节类型返回
	 */
	BYTES;
}
