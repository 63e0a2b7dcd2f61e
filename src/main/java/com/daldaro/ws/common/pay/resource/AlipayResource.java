/*
 * Exposes a JSON POST endpoint that converts the request body into a map and passes it to the
 * injected payment service, returning that service's response object as the reply.
 */
package com.daldaro.ws.common.pay.resource;

import com.daldaro.ws.common.pay.service.AlipayService;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.string.StringUtil;

import java.util.Map;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

import org.apache.log4j.Logger;
import org.restlet.ext.json.JsonRepresentation;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("alipayResource")
@Path("/alipay")
public class AlipayResource {
	
	private static final Logger logger = Logger.getLogger(AlipayResource.class);
    
    @Autowired private AlipayService service;
	@POST //添加方法请求注解
	@Path("/create") //添加方法路径注解
	@Produces("application/json") //添加数据返回类型注解
		
	public BaseResponseObject create(JsonRepresentation mivieJson) {
		
		try {
			
			System.out.println("jsonString2="+mivieJson.getJsonObject().length());
			// The service map is built from the raw body text, not from the JSON object read on
			// the line above.
			Map paramMap = ConvertUtil.jsonStringToHashMap(mivieJson.getText());

			String objectId = String.valueOf(StringUtil.parseTimeToLong());
			
			BaseResponseObject returnBaseResponseObject = service.create(paramMap);
			
			return returnBaseResponseObject;

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception, including a failure to read or convert the body, is printed, and the
		// method then returns null instead of a response object.
		return null;
	}

}
