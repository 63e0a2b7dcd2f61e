package com.comm.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 参数 Map 工具
 */
public class MapUtil {

	/**
	 * bean 转 Map：每个可读属性(getter)以属性名为键，值可为 null；null 对象得 null。
	 * 
	 * @param obj bean
	 * @return Map
	 */
	public static Map transBean2Map(Object obj) {
		if (obj == null) {
			return null;
		}
		Map map = new HashMap();
		try {
			BeanInfo beanInfo = Introspector.getBeanInfo(obj.getClass(), Object.class);
			for (PropertyDescriptor property : beanInfo.getPropertyDescriptors()) {
				Method getter = property.getReadMethod();
				if (getter != null) {
					map.put(property.getName(), getter.invoke(obj));
				}
			}
		} catch (IntrospectionException ex) {
			throw new IllegalStateException(ex);
		} catch (IllegalAccessException ex) {
			throw new IllegalStateException(ex);
		} catch (InvocationTargetException ex) {
			throw new IllegalStateException(ex.getCause());
		}
		return map;
	}

	/**
	 * 请求的访问站点(visitSiteId)记为记录的来源站点(sendSiteId)
	 * 
	 * @param paramMap 参数 Map
	 */
	public static void changeVisitSiteId(Map paramMap) {
		changeVisitSiteId(paramMap, paramMap);
	}

	/**
	 * 取 sourceMap 中请求的访问站点(visitSiteId)，记为 targetMap 的来源站点(sendSiteId)；
	 * 未给出访问站点时不变。
	 * 
	 * @param targetMap 要写入的参数 Map
	 * @param sourceMap 请求参数 Map
	 */
	public static void changeVisitSiteId(Map targetMap, Map sourceMap) {
		Object visitSiteId = sourceMap.get("visitSiteId");
		if (visitSiteId != null && visitSiteId.toString().length() > 0) {
			targetMap.put("sendSiteId", visitSiteId.toString());
		}
	}
}
