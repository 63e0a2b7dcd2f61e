package com.daldaro.ws.common.string.service;

/**
 * 字符串工具类
 */
public interface StringService {
	/**
	 * 将字符串转换为Unicode
	 * @param src
	 * @return
	 */
	public String getUnicode2(String src);
}
