/*
 * Exposes customer statistic operations as JSON REST endpoints under /comm/customerStatistic, and
 * each endpoint hands its work to the injected CustomerStatisticService. Read endpoints take a
 * queryJson query parameter, which ConvertUtil turns into a map of query conditions for the
 * service. Writes take the request body as a map. The four v2 PUT endpoints start procedure runs
 * through the service and ignore their body. Each reports the outcome as a BaseResponseObject
 * converted into a map.
 */
package com.daldaro.ws.business.customer.statistics.resource;

import com.daldaro.ws.business.customer.statistics.service.CustomerStatisticService;
import com.comm.model.CustomerStatistic;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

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
import org.springframework.stereotype.Component;

@Component("customerStatisticResource")
@Path("/comm/customerStatistic") 
public class CustomerStatisticResource extends BaseResponseObject {
	private static final Logger logger = Logger.getLogger(CustomerStatisticResource.class);
	/**
	 * Spring injects this service, and the resource keeps no state beyond it.
	 */
	@Autowired
	CustomerStatisticService service;

	@POST
	@Path("/create") 
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject create(Map paramMap)  
	{  
		
		// The body map reaches the service unchanged, and the service's response object is
		// returned as is.
		return service.create(paramMap);  
	} 
	
	/**
	  * 更新，isBatch 不为空时批量更新
	  * @param paramMap
	  * @return
	  */
	@PUT
	@Path("/update")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject update(Map paramMap)  
	{  
		// This object is built here and returned untouched, so the reply carries nothing from the
		// service call. A null body skips both update paths and still gets this object.
		BaseResponseObject baseResponseObject=new BaseResponseObject();
		if (paramMap!=null) {
			// Only the presence of the key matters, so any non-null isBatch value, even false,
			// selects the batch path.
			if (paramMap.get("isBatch")!=null) {
				service.updateBatchUpdate(paramMap);
			}else {
				service.update(paramMap);
			}
		}
		return baseResponseObject;  
	} 
	
	@GET  
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getById/{id}")
	public CustomerStatistic getById(@PathParam("id") Long id)  
	{  
		return service.getById(id);  
	} 
   
	/**
	 * 分页集合查询
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson)
	{
		// The queryJson string becomes a HashMap of conditions, and the service builds the page
		// from it.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getList")
	public List<CustomerStatistic> getList(@QueryParam("queryJson") String queryJson)
	{
		// The conditions are parsed the same way as in getPageList, but the service returns every
		// match as a list.
		Map map = ConvertUtil.jsonStringToHashMap(queryJson);
		List<CustomerStatistic> articleList = service.getList(map);
		return articleList;
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson)
	{
		// This uses the same queryJson-to-map conversion as getList, so the same conditions can be
		// counted instead of fetched.
		Map paramMap = ConvertUtil.jsonStringToHashMap(queryJson); 
		return service.getCount(paramMap);
	}
	
	/**
	 * 获取list 返回map
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson)
	{
		return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	
	/**
	 * 查询单条数据 返回map
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/v2/getMapById")
	public Map getMapById(@QueryParam("queryJson") String queryJson)
	{
		return service.getMapById(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	/**
	 * 标签统计调用存储过程
	 * @param paramMap
	 * @return
	 */
	@PUT
	@Path("/v2/tagStat")  
	@Produces(MediaType.APPLICATION_JSON)
	public Map tagStat(Map paramMap)  
	{
		BaseResponseObject baseResponseObject=new BaseResponseObject();
		try {
			// If the call throws, the status setter is skipped and the error is only printed. The
			// caller still gets a normal response whose status stays as the new object left it.
			service.callTagStat();
			baseResponseObject.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The response bean is converted into a Map so this v2 endpoint returns the same map shape
		// as its siblings.
		return MapUtil.transBean2Map(baseResponseObject);
	}
	
	/**
	 * 客户统计存储过程
	 */
	@PUT
	@Path("/v2/customerStat")  
	@Produces(MediaType.APPLICATION_JSON)
	public Map customerStat(Map paramMap)  
	{  
		BaseResponseObject baseResponseObject=new BaseResponseObject();
		try {
			// This follows the tagStat pattern: the status is set only when the procedure call
			// returns without throwing.
			service.callCustomerStat();
			baseResponseObject.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(baseResponseObject);
	}
	
	/**
	 * 站内资源加权排序
	 * @param paramMap
	 * @return
	 */
	@PUT
	@Path("/v2/resourceSort")  
	@Produces(MediaType.APPLICATION_JSON)
	public Map resourceSort(Map paramMap)  
	{  
		BaseResponseObject baseResponseObject=new BaseResponseObject();
		try {
			// Same pattern as tagStat, so failures are printed and never reach the client as an
			// error.
			service.callResourceSort();
			baseResponseObject.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(baseResponseObject);
	}
	
	/**
	 * 统计站内资源加权排序
	 * @param paramMap
	 * @return
	 */
	@PUT
	@Path("/v2/resourceStat")  
	@Produces(MediaType.APPLICATION_JSON)
	public Map resourceStat(Map paramMap)  
	{  
		BaseResponseObject baseResponseObject=new BaseResponseObject();
		try {
			// Same pattern again, and the request body is not used.
			service.callResourceStat();
			baseResponseObject.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(baseResponseObject);
	}

}
