/*
 * An around advice bound to a pointcut that matches every method execution runs the intercepted
 * method and returns its result unchanged. loggerBefore logs the target's class and method name,
 * its accessible fields and each argument at debug level, then logs the elapsed time.
 * interceptorApplogic prints the annotation's two values and returns its third argument.
 * invokeMethod calls a public method by name through reflection. The static logger is the only
 * shared state.
 */
package com.daldaro.ws.aop;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Pointcut;

public class LoggerAspect {
	private static Logger logger = LogManager.getLogger(LoggerAspect.class);
	
	/**
	 * Matches any return type, name and argument list; doprocess binds to it by this method's
	 * name.
	 */
	@Pointcut(value = "execution(* *(..))")
    public void anyMethod() {
	}
	
    /**
     * Never proceeds the join point; returnVal is handed back as given.
     */
    public Object interceptorApplogic(ProceedingJoinPoint joinPoint, BussAnnotation busAnno, Object returnVal) throws Throwable {
        String moduleName = busAnno.moduleName();
        String option = busAnno.option();
        System.out.println("moduleName:" + moduleName);
        System.out.println("option:" + option);

        return returnVal;
    }
    
    @Around(value = "anyMethod()")
    public Object doprocess(ProceedingJoinPoint pjp) throws Throwable{
    	
    	 // Any throwable from the intercepted method propagates, since nothing here catches it.
    	 Object result = pjp.proceed();
    	 
    	return result;
    }


    public Object loggerBefore(JoinPoint joinPoint) throws Throwable {
    	// Prints the first argument, or null when there are none.
    	System.out.println("Before :" + (joinPoint.getArgs().length > 0 ? joinPoint.getArgs()[0] : null));
    	
    	
    	// Taken before the try so the finally block can report the duration on both paths.
    	long startTime = System.currentTimeMillis();
    	try {
        	logger.error("loggerBefore(JoinPoint) - 正在调用类: " + (joinPoint.getTarget().getClass()) + "." + joinPoint.getSignature().getName() + "()");
        	
        	Class<? extends Object> targetClass = joinPoint.getTarget().getClass();
			Field[] fieldList = targetClass.getDeclaredFields();
			
			for(Field field : fieldList) {
				// Only fields already flagged accessible are logged, and only when debug is
				// enabled.
				if(field.isAccessible() && logger.isDebugEnabled()) {
					logger.debug("loggerBefore(JoinPoint) - " + field.getName() + ":" + field.get(field.getName()));
				}
			}
			
			Object[] args = joinPoint.getArgs();
			for(Object arg : args) {
				if(logger.isDebugEnabled()) {
					logger.debug("loggerBefore(JoinPoint) - 传递参数为=" + arg.toString());
				}
			}
			
            return null;
		} catch (Exception e) {
			logger.warn(joinPoint.getTarget().getClass() + "." + joinPoint.getSignature().getName() + "() invoke error");
			logger.warn("error info [" + e.getMessage() + "]");
			logger.error("loggerBefore(JoinPoint)", e);
			return null;
		}finally{
			// Runs after both the normal return and the caught exception.
			logger.warn("Ending method : " + (joinPoint.getTarget().getClass()) + "." + joinPoint.getSignature().getName() + "()");
			logger.warn("Method invocation time : " + (System.currentTimeMillis() - startTime) + " ms.");	
		}

    }
    
    public Object invokeMethod(Object owner, String methodName, Object[] args) throws Exception {
    	  Class<? extends Object> ownerClass = owner.getClass();     
    	  
    	  // The lookup types come from each argument's runtime class, so args {"a", 1} give
    	  // {String.class, Integer.class} and a parameter declared as primitive int does not
    	  // match.
    	  Class<? extends Object>[] argsClass = new Class[args.length];     
    	  
    	  for (int i = 0, j = args.length; i < j; i++) {       
    		  argsClass[i] = args[i].getClass(); 
    	  }
    	  
    	  // getMethod sees only public methods, inherited ones included, and throws
    	  // NoSuchMethodException when no exact match exists.
    	  Method method = ownerClass.getMethod(methodName, argsClass);
    	  return method.invoke(owner, args); 
    }
}
