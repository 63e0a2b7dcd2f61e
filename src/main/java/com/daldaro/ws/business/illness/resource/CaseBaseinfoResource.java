/*
 * Exposes REST endpoints under /case/baseinfo. Most of them pass the request map, or the queryJson
 * parameter converted to a HashMap, straight to CaseBaseinfoService and return its result. The v2
 * update also keeps customer reminders in step with the case. After the service update succeeds,
 * it deletes the case's existing reminders when isDraft is present, then creates one reminder per
 * id in refCustomerIdList. create2 and update2 catch exceptions and answer with a false-status
 * map. The other endpoints let service exceptions propagate.
 */
package com.daldaro.ws.business.illness.resource;

import com.daldaro.ws.business.customer.remind.service.CustomerRemindService;
import com.daldaro.ws.business.illness.service.CaseBaseinfoService;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CustomerRemind;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;
import com.opensymphony.oscache.util.StringUtil;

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

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component ("caseBaseinfoResource")
@Path ("/case/baseinfo")
public class CaseBaseinfoResource extends BaseResponseObject {
	
	private static final Logger logger = Logger.getLogger(CaseBaseinfoResource.class);
	
	@Autowired
	CaseBaseinfoService  service;
    
    // Used only by update2, to look up, delete and create reminders tied to a case.
    @Autowired
    CustomerRemindService customerRemindService ;

	@POST
	@Path ("/create")
	@Produces ("application/json")
	public BaseResponseObject create(Map paramMap){
		return service.create(paramMap);
	}	
	
	@PUT
	@Path ("/update")
	@Produces ("application/json")
	public BaseResponseObject update(Map paramMap){
		return  service.update(paramMap);
	}
	
	@GET
	@Produces ({"application/json"})
	@Path ("/getById/{id}")
	public CaseBaseinfo getById(@PathParam ("id") Long id){
		return service.getById(id);
	}
	
	@GET
	@Produces ({"application/json"})
	@Path ("/getPageList")
	public Page getPageList(@QueryParam ("queryJson") String queryJson){	

		// The query string is JSON text and is decoded into a HashMap, so paging and filter keys
		// reach the service as map entries.
		return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	
	@GET
	@Produces ({"application/json"})
	@Path ("/getList")
	public List<CaseBaseinfo> getList(@QueryParam ("queryJson") String queryJson){
		
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces ({"application/json"})
	@Path ("/v2/getList")
	public List<CaseBaseinfo> getList2(@QueryParam ("queryJson") String queryJson){
		
		// Makes the same service call as getList, so /v2/getList and /getList return the same
		// data.
		return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces ("application/json")
	@Path ("/getCount")
	public Integer getCount(@QueryParam ("queryJson") String  queryJson){
		
        return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@GET
	@Produces ({"application/json"})
	@Path ("/v2/getMapList")
	public Map getMapList(@QueryParam ("queryJson") String queryJson){
		
		return service.getMapList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	
	@POST
	@Path ("/v2/create")
	@Produces ("application/json")
	public Map create2(Map paramMap){
	    Map map = null ;
	    // Any exception from the service is printed and replaced by a BaseResponseObject with
	    // status false, converted to a Map, so the client gets a failed response rather than an
	    // error.
	    try {
	        map = service.create2(paramMap) ;
        } catch (Exception ex) {
            ex.printStackTrace() ;
            map = MapUtil.transBean2Map(new BaseResponseObject(false, "", ""));
        }
		return map ;
	}	
	
	@PUT
	@Path ("/v2/update")
	@Produces ("application/json")
	public Map update2(Map paramMap){
		
	    // The status starts as false so that any exception below leaves the response marked
	    // failed.
	    BaseResponseObject responseObject = new BaseResponseObject() ;
	    responseObject.setResponseStatus(Boolean.FALSE) ;
	    Map map  = new HashMap() ;
		try {
		    map = service.update2(paramMap) ;
		    // The service reports success as a map entry. Boolean.parseBoolean yields true only
		    // for the text "true", so a missing or other value counts as failure.
		    Boolean responseStatus = Boolean.parseBoolean(StringTool.getMapString(map, "responseStatus")) ;
		    responseObject.setResponseStatus(responseStatus) ;
		    
		    //维护客户提醒
            String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId") ;
		    if(StringUtils.isEmpty(visitSiteId)){
                visitSiteId = StringTool.getMapString(paramMap,"visitSiteId") ;
            }
            
            // caseId must be a numeric string; otherwise parseLong throws and the catch returns
            // status false, even though service.update2 has already run.
            Long caseId = Long.parseLong(StringTool.getMapString(paramMap, "caseId")) ; 
		    CaseBaseinfo caseBaseinfo = service.getById(caseId) ;
		    String refCustomerIdList = StringTool.getMapString(paramMap,"refCustomerIdList");
		    String caseName = "" ;
		    if(caseBaseinfo!=null && !StringUtils.isEmpty(caseBaseinfo.getCaseName())){
		        caseName = caseBaseinfo.getCaseName() ;
		    }
		    String isValid = StringTool.getMapString(paramMap, "isValid") ;
		    String isDraft = StringTool.getMapString(paramMap, "isDraft") ;
		    // Reminders are owned by the case's reference customer, not by anyone named in the
		    // request.
		    Long customerId = caseBaseinfo.getRefCustomerId();
		    //删除已有的提醒记录
            if(responseStatus && !StringUtil.isEmpty(isDraft)){
               // Runs only when the update succeeded and isDraft is non-empty. It lists every
               // reminder for this customer whose ref and resource type are 7 and point at this
               // case on this site. maxResult is Long.MAX_VALUE so the list is not cut to a page.
               Map remind_map = new HashMap();
               remind_map.put("customerId", customerId);
               remind_map.put("refType", 7);
               remind_map.put("refId", caseId);
               remind_map.put("resourceType", 7);            
               remind_map.put("resourceId", caseId);
               remind_map.put("visitSiteId", visitSiteId);
               remind_map.put("firstResult", 0);             
             remind_map.put("maxResult", Long.MAX_VALUE);
             List<CustomerRemind> customer_remind_list = customerRemindService.getList(remind_map);
             if(!CollectionUtils.isEmpty(customer_remind_list)){
                 // One map is reused for the deletes, and each pass overwrites "id" before calling
                 // delete.
                 Map updateMap = new HashMap() ;
                 for(int i=0 ; i<customer_remind_list.size() ; i++ ){
                     updateMap.put("id", customer_remind_list.get(i).getId());
                     customerRemindService.delete(updateMap);
                 }
             }

            }
            
		    // The list is comma separated: "11,12" creates two reminders with refCustomerId "11"
		    // and "12", while an empty string creates none.
		    if(responseStatus && refCustomerIdList.length()>0){
		        String[] refCustomerId = refCustomerIdList.split(",") ;
		        for(String s : refCustomerId){
		            Map remind_paramMap = new HashMap() ;
		            remind_paramMap.put("customerId", customerId);
					remind_paramMap.put("refType", 7);
					remind_paramMap.put("refId", caseId);
					remind_paramMap.put("resourceType", 7);
					remind_paramMap.put("resourceId", caseId);
					remind_paramMap.put("refName", caseName);
					remind_paramMap.put("refCustomerId", s);
					remind_paramMap.put("visitSiteId", visitSiteId);
					remind_paramMap.put("isValid", isValid);
					// Both branches make the same create2 call with the same map, so the request's
					// isValid value is what is stored.
					if(StringUtil.isEmpty(isDraft)){
					    customerRemindService.create2(remind_paramMap) ;
					}else{
					    //暂存状态
					    customerRemindService.create2(remind_paramMap);     
					}
		        }
		    }
		    
		    // The cast needs responseData to be a HashMap or null; any other type throws and lands
		    // in the catch.
		    Map respData = (HashMap)map.get("responseData");
            responseObject.setResponseData(respData);
            responseObject.setResponseStatus(responseStatus);
		} catch (Exception ex){
		    ex.printStackTrace();
		    responseObject.setResponseStatus(Boolean.FALSE);
		}
		
		return MapUtil.transBean2Map(responseObject);
	}
	
	@POST
	@Path ("/v2/delete")
	@Produces ("application/json")
	public Map delete(Map paramMap){
		return service.delete(paramMap);
	}
	

	@GET
	@Produces ({"application/json"})
	@Path ("/v2/getMapById")
	public Map getMapById(@QueryParam ("queryJson") String queryJson){
		
		// Unlike the other query endpoints, this one converts queryJson with objToHashMap.
		return service.getMapById(ConvertUtil.objToHashMap(queryJson));
	}
	
	/**
	 * 根据参数搜索case baseinfo 总记录数
	 * @param queryJson
	 * @return
	 * @throws Exception
	 */
	@GET
	@Produces ({"application/json"})
	@Path ("/v2/getSearchCount")
	public Integer getSearchCount(@QueryParam ("queryJson") String queryJson)throws Exception{
		return service.getSearchCount(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	/**
	 * 根据参数搜索case baseinfo 分页列表
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces ({"application/json"})
	@Path ("/v2/getSearchPageList")
	public Page getSearchPageList(@QueryParam ("queryJson") String queryJson){
		
		return service.getSearchPageList(ConvertUtil.jsonStringToHashMap(queryJson));
	}
	
	@PUT
	@Path ("/updateNum")
	@Produces ("application/json")
	public BaseResponseObject updateNum(Map paramMap){		
		// The response is built as success before the service runs. If updateNum throws, the
		// exception propagates instead of turning this into a failure.
		BaseResponseObject rsp = new BaseResponseObject(true,"","");

		 service.updateNum(paramMap);
		
		return rsp;
	}
	
	/**
	 * 根据参数通过Solr搜索case baseinfo 分页列表
	 * @param queryJson
	 * @return
	 */
	@GET
	@Produces ({"application/json"})
	@Path ("/v2/getSearchPageListBySolr")
	public Page getSearchPageListBySolr(@QueryParam ("queryJson") String queryJson){
		
		// The search is delegated entirely to the service; this endpoint only decodes queryJson
		// into a HashMap.
		return service.getSearchPageListBySolr(ConvertUtil.jsonStringToHashMap(queryJson));
	}
}
