/*
 * REST endpoints for stored WeChat token records. create and update pass the body map to the
 * service, and getById and getList read records. updateWxAllinToken chooses which app credentials
 * to use, then asks the service to fetch and save a fresh access token.
 */
package com.daldaro.ws.business.comm.data.webchat.resource;

import com.daldaro.ws.business.comm.data.webchat.service.CommDataWechatTokenService;
import com.comm.model.CommDataWechatToken;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 微信模块-接口resource
 */
@Component("commDataWechatTokenResource")
@Path("/comm/data/wechat/token")
public class CommDataWechatTokenResource extends BaseResponseObject {

	private final static Logger logger = Logger.getLogger(CommDataWechatTokenResource.class);
	
	@Autowired
	CommDataWechatTokenService service;

	/**
	 * Configured app credentials, used for channel 1 and for any unrecognised or missing channel.
	 */
	@Value("${weixin.service.appid}")
	private String weixin_service_appid = "";
	@Value("${weixin.service.appsecret}")
	private String weixin_service_appsecret = "";

	/**
	 * 插入单条记录service方法
	 * @param paramMap
	 * @return
	 */
	@POST
	@Path("/create")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map paramMap) {
		return service.create(paramMap);
	}
	
	/**
	 * 更新单条记录service方法
	 * @param paramMap
	 * @return
	 */
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(Map paramMap) {
		return service.update(paramMap);
	}
	
	/**
	 * 根据id获取对应数据对象service方法
	 * @param id
	 * @return
	 */
	@GET	
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CommDataWechatToken getById(@PathParam("id") Long id) {
		return service.getById(id);
	}
	
	/**
	 * 根据条件获取对应数据列表service方法
	 * @param queryJson
	 * @return
	 */
	@GET	
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<CommDataWechatToken> getList(@QueryParam("queryJson") String queryJson) {
		// queryJson arrives as a JSON string and is converted to a map of criteria before the
		// service call.
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}

	/**
	 * 更新access_token
	 * @param paramMap
	 * @return
	 */
	@POST
	@Path("/updateWxAllinToken")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject updateWxAllinToken(Map paramMap) {
		logger.info("---------updateWxAllinToken:" + paramMap);
		// A null body is replaced so the puts below cannot fail; the empty map then falls into the
		// default branch.
		if(paramMap == null){
			paramMap = new HashMap();
		}

		// Only channel "2" keeps the appId and appSecret sent by the caller. "1", any other value
		// or a missing value overwrite them with the configured ones, so {appChannel:"3",
		// appId:"x"} is sent on with the configured appId.
		String appChannel = StringTool.getMapString(paramMap, "appChannel");
		if("1".equals(appChannel)){
			paramMap.put("appId",weixin_service_appid);
			paramMap.put("appSecret",weixin_service_appsecret);
		}else if("2".equals(appChannel)){
			// appId and appSecret are taken from the request as given
		}else{
			paramMap.put("appId",weixin_service_appid);
			paramMap.put("appSecret",weixin_service_appsecret);
		}

		// The service also uses this map, now carrying appId and appSecret, as the input to the
		// token record update.
		return service.updateToken(paramMap);
	}
}
