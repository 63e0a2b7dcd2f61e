/*
 * Holds advice methods that log calls to, and exceptions from, targets whose class name ends in
 * ServiceImpl, using isServiceLayer as the shared filter. Around advice prints the BussAnnotation
 * moduleName and option of the invoked method before running it. Logging goes to log4j, and the
 * around advice writes to standard output.
 */
package com.daldaro.ws.aop;

import java.lang.reflect.Method;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.stereotype.Component;

@Aspect
@Component(value="aspectOfServiceLayer")
public class AspectOfResourceLayer {
	private static Logger logger =  LogManager.getLogger(AspectOfResourceLayer.class);

	/**
	 * An exception while building the log text is caught and logged, so the intercepted call is
	 * not aborted; each argument is logged with its index, so two arguments give entries 0 and 1.
	 */
	public void logBefore(JoinPoint joinPoint) throws Throwable {
		try{
			Class<? extends Object> targetClass = joinPoint.getTarget().getClass();
			
			if(isServiceLayer(targetClass)) {
				if(logger.isInfoEnabled()) {
					logger.info("logBefore(JoinPoint) - \tService层\t发生调用类: " + targetClass + "的" + joinPoint.getSignature().getName() + "方法");	
				}
				
				Object[] args = joinPoint.getArgs();
			
				for(int i=0,length=args.length;i<length;i++) {
					if(logger.isInfoEnabled()) {
						logger.info("logBefore(JoinPoint) - 方法参数" + i + " ： " + args[i]);	
					}
				}
			}			
		}catch(Exception e){
			logger.error("logBefore(JoinPoint)", e);
		}

	}
	
	public void logAfterThrowing(JoinPoint joinPoint, Throwable error) {
		Class<? extends Object> targetClass = joinPoint.getTarget().getClass();
		
		if(isServiceLayer(targetClass)){
			logger.error("logAfterThrowing(JoinPoint, Throwable) - Service层\t类: " + targetClass + "的" + joinPoint.getSignature().getName() + "方法异常");
			logger.error("logAfterThrowing(JoinPoint, Throwable) - Exception : " + error);
			error.printStackTrace();
		}
		
	}
	
	/**
	 * This matches on the runtime class's fully qualified name, so a.b.UserServiceImpl matches and
	 * UserService does not.
	 */
	private boolean isServiceLayer(Class<? extends Object> targetClass){
		return targetClass.getName().endsWith("ServiceImpl");
	}
	
	
    public void aroundSayHello(ProceedingJoinPoint joinPoint) throws Throwable {
		System.out.println("Around Before !! ");
		// The cast relies on a method join point, whose signature is a MethodSignature.
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		if (method.getAnnotation(BussAnnotation.class) != null) {
			BussAnnotation ann = method.getAnnotation(BussAnnotation.class);
			if (ann != null) {
				System.out.println("moduleName:" + ann.moduleName());
				System.out.println("option:" + ann.option());
			}
		}
		// A Throwable from the target propagates out of this method, so the closing line prints
		// only after a normal return.
		joinPoint.proceed();
		System.out.println("Around After !! ");
    }

}
