/*
 * Exposes follow-people records as JAX-RS JSON endpoints, handing all storage to
 * CustomerFollowPeopleService and using CustomerAuthService to check the customer being followed.
 * The create and update endpoints read a body map and first look up refId in the auth list
 * filtered by stateList "1,2". Create then inserts a new row with both display names, or sets
 * isValid to 1 on an existing row. The query endpoints turn the queryJson string into a HashMap
 * with ConvertUtil.objToHashMap and pass it straight to the service. The v2 endpoints return
 * whatever Map the service builds.
 */
package com.daldaro.ws.business.customer.follow.people.resource;

import com.daldaro.ws.business.customer.auth.service.CustomerAuthService;
import com.daldaro.ws.business.customer.follow.fans.service.CustomerFollowFansService;
import com.daldaro.ws.business.customer.follow.people.service.CustomerFollowPeopleService;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerFollowPeople;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.page.Page;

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
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("customerFollowPeopleResource")
@Path("customer/follow/people")
public class CustomerFollowPeopleResource extends BaseResponseObject {
	
	private static final Logger logger = Logger.getLogger(CustomerFollowPeopleResource.class);
	
	@Autowired
	CustomerFollowPeopleService service;
	
	@Autowired
	CustomerFollowFansService fansService;
	
	@Autowired
	CustomerAuthService customerAuthService;
	/**
	 * 创建用户我的人信息
	 * @param paramMap 
	 * @return
	 */
	@POST
	@Path("/create")
	@Produces({MediaType.APPLICATION_JSON })
	public BaseResponseObject create(Map paramMap) {
		// An empty BaseResponseObject is returned unchanged when refId or customerId is missing,
		// or when the auth lookup finds no entry for refId.
		BaseResponseObject resp = new BaseResponseObject();
		String refId = "0";
		String customerId = "0";
		// Both ids are read with toString, so string or numeric JSON values are accepted, but
		// customerId must later parse as a Long.
		if(paramMap!=null && paramMap.get("refId")!=null && paramMap.get("customerId")!=null){
			refId = paramMap.get("refId").toString();
			customerId = paramMap.get("customerId").toString();
			// 跟我的人必须是会员才能被关注
			Map authParam = new HashMap();
			// The followed customer (refId) must appear in the auth list for stateList "1,2"; if
			// it does not, nothing is written.
			authParam.put("customerId",refId);
			authParam.put("stateList","1,2");
			List<CustomerAuth>  customerAuthList = customerAuthService.getList(authParam);
			if(!CollectionUtils.isEmpty(customerAuthList)){
				// Only the first matching auth entry is used, and it supplies the followed
				// customer's name.
				CustomerAuth refUser = customerAuthList.get(0);	// 被关注的人
				// 跟我的人是否存在
				Map mParam = new HashMap();
				mParam.put("customerId", customerId);
				mParam.put("refId", refId);
				// At most one row is requested, because only the existence of the customerId and
				// refId pair matters.
				mParam.put("firstResult", 0);
				mParam.put("maxResult", 1);
				List<CustomerFollowPeople> followList = service.getList(mParam);
				// When no row exists, the follower is loaded by customerId; Long.parseLong throws
				// NumberFormatException if customerId is not numeric.
				if(CollectionUtils.isEmpty(followList)){
					// 不存在 
					CustomerAuth fansUser = customerAuthService.getById(Long.parseLong(customerId));// 粉丝
					// 拼装粉丝用户名fansCustomerName
					if(fansUser!=null && fansUser.getLastName()!=null && fansUser.getFirstName()!=null){
						// Names are joined last name first with no separator, so lastName "A" and
						// firstName "B" give "AB"; if either part is null, an empty string is
						// stored.
						paramMap.put("fansCustomerName", fansUser.getLastName()+fansUser.getFirstName());
					}else{
						paramMap.put("fansCustomerName", "");
					}
					// 拼装被关注者用户名refName
					if(refUser!=null && refUser.getLastName()!=null && refUser.getFirstName()!=null){
						paramMap.put("refName", refUser.getLastName()+refUser.getFirstName());
					}else{
						paramMap.put("refName", "");
					}
					// paramMap itself, now holding fansCustomerName and refName, is the map the
					// service inserts.
					resp = service.create(paramMap);
				}else{
					// 存在：要么isValid=0取消关注或者未关注，isValid=1已经关注。
					paramMap.put("isValid", 1);
					// An existing pair, cancelled or active, is reused by setting isValid to 1 in
					// the same map, so the request leads to an update and no second row is
					// inserted.
					resp = service.update(paramMap);	// 改成已关注
				}
			}
		}
		return resp;
	}

	/*
	 * 更新我的人信息 
	 */
	@PUT
	@Path("/update")
	@Produces({MediaType.APPLICATION_JSON })
	public BaseResponseObject update(Map paramMap) {
		// Two request shapes are handled: a cancel that needs refId, customerId and isValid, and a
		// merge keyed by id plus refId or isValid; any other body returns an empty response.
		BaseResponseObject resp = new BaseResponseObject();
		String refId = "0";
		// 取消关注
		if (paramMap != null && paramMap.get("refId") != null && paramMap.get("customerId") != null&&paramMap.get("isValid") != null) {
			refId = paramMap.get("refId").toString();
			paramMap.get("customerId").toString(); 
			// 跟我的人必须是会员才能被取消
			Map authParam = new HashMap();
			// For the cancel shape, the update runs only when refId is found in the auth list for
			// stateList "1,2".
			authParam.put("customerId",refId);
			authParam.put("stateList","1,2");
			List<CustomerAuth>  customerAuthList = customerAuthService.getList(authParam);
			if(!CollectionUtils.isEmpty(customerAuthList)){
				// 会员
				resp = service.update(paramMap);
			}
			System.out.println("=============="+"非会员合并！！！");
		}
		// 成为会员，合并数据
		else if((paramMap != null && paramMap.get("id") != null && paramMap.get("refId")!= null)||(paramMap != null && paramMap.get("id") != null && paramMap.get("isValid")!= null)){
			// The merge branch is reached only when one of refId, customerId or isValid is missing
			// and id is present with refId or isValid; no auth check is made here.
			System.out.println("##################"+"会员合并！！！");
			resp = service.update(paramMap);
		}		
		return resp;
	}
	
	/**
	 * 根据用户我的人信息id，查询用户我的人信息对象
	 * @param id 
	 * @return CustomerFollowPeople
	 */	
	@GET
	@Produces({MediaType.APPLICATION_JSON })
 	@Path("/getById/{id}")
	public CustomerFollowPeople getById(@PathParam(value = "id") Long id) {
		return service.getById(id);
	}
	
	/**
	 * 查询用户我的人信息列表(带翻页内容)
	 * @param queryJson 
	 * return Page
	 * 
	 */
	
	@GET
	@Produces({MediaType.APPLICATION_JSON })
	@Path("/getPageList")
	public Page getPageList(@QueryParam("queryJson") String queryJson) {	
		// The converted map's keys decide filtering and paging inside the service.
		return service.getPageList(ConvertUtil.objToHashMap(queryJson));
	}

	/**
	 * 查询用户我的人信息列表(不带翻页)
	 * @param queryJson 
	 * @return List<CustomerFollowPeople>
	 */
	
	@GET
	@Produces({MediaType.APPLICATION_JSON })
	@Path("/getList")
	public List<CustomerFollowPeople> getList(@QueryParam("queryJson") String queryJson) {	
		Map map = ConvertUtil.objToHashMap(queryJson);
		List<CustomerFollowPeople> articleList = service.getList(map);
		return articleList;
	}

	/**
	 * 查询用户我的人信息数量
	 * @param queryJson 
	 * @return Integer
	 */
	@GET
	@Produces({MediaType.APPLICATION_JSON })
	@Path("/getCount")
	public Integer getCount(@QueryParam("queryJson") String queryJson) {
		Map paramMap = ConvertUtil.objToHashMap(queryJson);
		return service.getCount(paramMap);
	}

	/**
	 * 查询用户关注我的人信息列表
	 * @param queryJson 
	 * @return Map
	 */
	
	@GET
	@Produces({MediaType.APPLICATION_JSON })
	@Path("/v2/getMapList")
	public Map getMapList(@QueryParam("queryJson") String queryJson) {	
		// The v2 endpoints pass the request map through and return the service's Map as is.
		return service.getMapList(ConvertUtil.objToHashMap(queryJson));
	}
	/**
	 * 查询单个用户信息
	 * @param queryJson 
	 * @return Map
	 */
	
	@GET
	@Produces({MediaType.APPLICATION_JSON })
	@Path("/v2/getMapById")
	public Map getMapById(@QueryParam("queryJson") String queryJson) {	
		return service.getMapById(ConvertUtil.objToHashMap(queryJson));
	}
	/**
	 * 添加用户信息
	 * @param paramMap 
	 * @return Map
	 */
	
	@POST
	@Path("/v2/create")
	@Produces({MediaType.APPLICATION_JSON })
	public Map create2(Map paramMap){
		return service.create2(paramMap);
	}
	/**
	 *	修改信息
	 * @param paramMap
	 * @return Map
	 */
	
	@PUT
	@Path("/v2/update")
	@Produces({MediaType.APPLICATION_JSON })
	public Map update2(Map paramMap){
		return service.update2(paramMap);
	}
	
	/**
	 *删除信息
	 * @param paramMap
	 * @return Map
	 */
	
	@POST
	@Path("/v2/delete")
	@Produces({MediaType.APPLICATION_JSON })
	public Map delete(Map paramMap){
		// Deletion is mapped to POST with a body map rather than to an HTTP DELETE.
		return service.delete(paramMap);
	}

	/**
	 * 查询关注人列表信息，返回关注关系
	 * @param queryJson 
	 * @return Map
	 */
	
	@GET
	@Produces({MediaType.APPLICATION_JSON })
	@Path("/v2/getPeopleListRelationship")
	public Map getPeopleListRelationship(@QueryParam("queryJson") String queryJson) {	
		return service.getPeopleListRelationship(ConvertUtil.objToHashMap(queryJson));
	}
}
