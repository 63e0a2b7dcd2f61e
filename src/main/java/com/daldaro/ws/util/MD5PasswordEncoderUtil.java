package com.daldaro.ws.util;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 密码 MD5 加密: md5(密码 + "{" + 盐 + "}"), 小写十六进制, 盐为会员 id
 * (与 Spring Security 的 Md5PasswordEncoder 所存密码一致)
 */
public class MD5PasswordEncoderUtil {

	/** 生成邮件验证码时代替密码加密的默认串 */
	public static final String DEFAULT_PASSWORD = "123456";

	/**
	 * 以 salt 加盐加密 rawPass
	 */
	public static String encode(String rawPass, Object salt) {
		return DigestUtils.md5Hex(rawPass + "{" + salt + "}");
	}

	/**
	 * rawPass 以 salt 加密后是否等于 encPass
	 */
	public static boolean valid(String encPass, String rawPass, Object salt) {
		return encode(rawPass, salt).equals(encPass);
	}
}
