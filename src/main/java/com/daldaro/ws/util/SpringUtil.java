package com.daldaro.ws.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 持有 Spring 上下文，供非 Spring 管理的类(如 EasyRestApplication)按名取 bean。
 * 在 Spring XML 中声明为 bean。
 */
public class SpringUtil implements ApplicationContextAware {

	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext context) throws BeansException {
		applicationContext = context;
	}

	/**
	 * @param name bean 名
	 * @return bean
	 */
	public static Object getBean(String name) {
		return applicationContext.getBean(name);
	}
}
