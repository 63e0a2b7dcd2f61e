package com.daldaro.ws.util;

import java.util.HashSet;
import java.util.Set;

import com.comm.util.RandomUtil;

/**
 * 注册码工具; 随机数字交给 {@link RandomUtil}, 日期交给 {@link DateUtil}
 */
public class RandomTools {

	/** 注册码位数 */
	private static final int CODE_LENGTH = 8;

	/**
	 * 一个随机注册码
	 */
	public static String generateCode() {
		return RandomUtil.generateNumber(CODE_LENGTH);
	}

	/**
	 * num 个互不相同的注册码
	 */
	public static Set<String> getGenerateCode(int num) {
		Set<String> codes = new HashSet<String>();
		while (codes.size() < num) {
			codes.add(generateCode());
		}
		return codes;
	}

	/**
	 * 当前日期 yyyyMMdd, 批次号的前缀(后接 6 位序号, 整个批次号须放得进 Long)
	 */
	public static String getCurrentTime() {
		return DateUtil.getCurrentDate("yyyyMMdd");
	}
}
