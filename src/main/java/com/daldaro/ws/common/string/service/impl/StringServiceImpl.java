package com.daldaro.ws.common.string.service.impl;

import com.daldaro.ws.common.string.service.StringService;

import org.springframework.stereotype.Repository;

/**
 * 字符串工具类
 */
@Repository("stringService")
public class StringServiceImpl implements StringService {
	
	/**
	 * 将字符串转换为Unicode
	 * @param src
	 * @return
	 */
	@Override
	public String getUnicode2(String src){
		// returnStr stays null until the first char, so empty input returns null.
		String tmp, returnStr=null;
		for(int i=0;i<src.length();i++){          
		       tmp = "\\u"+String.format("%04x", (int) src.charAt(i));         
		       returnStr = returnStr == null ? tmp : returnStr+tmp;     
		}     
		System.out.println(  src+ "   's   unicode   =   "+returnStr);
		return returnStr;
	}
	
}
