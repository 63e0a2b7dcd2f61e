package com.comm.util.pay.alipay.sign;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.digest.DigestUtils;

/* *
 *类名：MD5
 *功能：支付宝提供的MD5函数
 *详细：支付宝接口公用文件
 *说明：
 *以下代码只是为了方便商户测试而提供的样例代码，商户可以根据自己网站的需要，按照技术文档编写,并非一定要使用该代码。
 */
public class DirectMD5 {
	
	/**
	 * 签名字符串
	 * 
	 * @param text
	 *            需要签名的字符串
	 * @param key
	 *            密钥
	 * @param input_charset
	 *            编码格式
	 * @return 签名结果
	 */
	public static String sign(String text, String key, String input_charset) {
		System.out.println("-dev----directMD5-----sign--------2014-11-17--------:-");
		text = text + key;
		return DigestUtils.md5Hex(getContentBytes(text, input_charset));
	}

	/**
	 * 验证签名
	 * 
	 * @param text
	 *            需要验签的字符串
	 * @param sign
	 *            签名结果
	 * @param key
	 *            密钥
	 * @param input_charset
	 *            编码格式
	 * @return 验签结果
	 */
	public static boolean verify(String text, String sign, String key, String input_charset) {
		System.out.println("text==================" + text);
		text = text + key;
		String mysign = DigestUtils.md5Hex(getContentBytes(text, input_charset));
		System.out.println("mysign==================" + mysign);

		System.out.println("-dev----directMD5-----verify--------2014-11-17--------:-");
		
		if (mysign.equals(sign)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 按指定编码取字符串的字节，未指定编码时使用平台默认编码
	 * 
	 * @param content
	 * @param charset
	 * @return
	 */
	private static byte[] getContentBytes(String content, String charset) {
		System.out.println("-dev----directMD5-----getContentBytes--------2014-11-17--------:-");
		if (charset == null || "".equals(charset)) {
			return content.getBytes();
		}
		try {
			return content.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("MD5签名过程中出现错误,指定的编码集不对,您目前指定的编码集是:" + charset);
		}
	}

}
