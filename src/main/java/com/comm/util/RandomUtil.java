/*
 * Builds random digit strings from one shared SecureRandom.
 */
package com.comm.util;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 随机数工具
 */
public class RandomUtil {

	private static final Random RANDOM = new SecureRandom();

	/**
	 * length 位随机数字串(可以 0 开头), 用作验证码
	 */
	public static String generateNumber(int length) {
		StringBuilder number = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			// Digits are drawn independently, so leading zeros stay; length 4 can give "0071".
			number.append(RANDOM.nextInt(10));
		}
		return number.toString();
	}
}
