/*
 * A Spring-managed AspectJ aspect that logs each exception thrown from any method under the
 * com.weicai package tree through log4j and also prints its stack trace.
 */
package com.daldaro.ws.aop;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

/**
 * 切面通知样例
 *
 */
@Aspect
@Component(value="aspectOfLogger")
public class AspectOfLogger {
	private static Logger logger =  LogManager.getLogger(AspectOfLogger.class);

	/**
	 * This runs only when a matched method exits by throwing; the error is bound by the throwing
	 * name and still propagates to the caller after logging.
	 */
	@AfterThrowing(value="execution(* com.weicai..*(..))", throwing="error")
	public void logAfterThrowing(JoinPoint joinPoint, Throwable error) {
		Class<? extends Object> targetClass = joinPoint.getTarget().getClass();
		
		logger.error("logAfterThrowing(JoinPoint, Throwable) - Service层\t类: " + targetClass + "的" + joinPoint.getSignature().getName() + "方法异常");
		logger.error("logAfterThrowing(JoinPoint, Throwable) - Exception : " + error);
		error.printStackTrace();
	}

}
