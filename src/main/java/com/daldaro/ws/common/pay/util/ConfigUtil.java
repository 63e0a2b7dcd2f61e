/*
 * Loads config.properties once, at class initialization, into a static map that getValue reads. A
 * missing file or a read error only prints a stack trace and leaves the map empty.
 */
package com.daldaro.ws.common.pay.util;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 *  配置文件工具类
 */
public class ConfigUtil {
	
	/**
	 * 读取config.properties文件
	 * 缓存到config变量中
	 */
	private static Map<String, String> config = new HashMap<String, String>();
	static{
		try {
			// The first five characters of the resource URL are cut off and "%20" is turned back
			// into spaces, so the result can be opened as a file path.
			String url = ConfigUtil.class.getClassLoader().getResource("config.properties").toString().substring(5);
			String empUrl = url.replace("%20", " ");
			InputStream in = new BufferedInputStream (new FileInputStream(empUrl));
			Properties p = new Properties(); 
			p.load(in);
			Object[] obj = p.keySet().toArray();
			for (int i=0;i<obj.length;i++){
				config.put(obj[i].toString(), p.getProperty(obj[i].toString()));
			}
			in.close();
        } catch (Exception e) {
        	e.printStackTrace();
        }
	}
	
	/**
	 * 根据key获取config.properties文件中的value
	 * @param key
	 * @return String
	 */
	public static String  getValue(String key) {
		// Missing keys give an empty string, never null.
		return config.containsKey(key) ? config.get(key) : "";
	}
}
