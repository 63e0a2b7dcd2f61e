/*
 * Implements the continuing-education service by calling the DAO and wrapping the outcome in a
 * BaseResponseObject. Write methods start with status false and set it true only after the DAO
 * call returns, so a caught exception leaves it false. The v1 methods return that object as is,
 * while the v2 methods convert it to a Map with MapUtil.transBean2Map. Reads run with transactions
 * suspended, and the other methods use the class-level transaction, which rolls back on any
 * Exception that reaches it. Only create and create2 pass the incoming map through
 * MapUtil.changeVisitSiteId before the insert.
 */
package com.daldaro.ws.business.customer.Continuingeducation.service.impl;

import com.daldaro.ws.business.customer.Continuingeducation.dao.CustomerContinuingEducationDAO;
import com.daldaro.ws.business.customer.Continuingeducation.service.CustomerContinuingEducationService;
import com.comm.model.CustomerContinuingEducation;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("customerContinuingEducationService")
@Transactional(rollbackFor={Exception.class})
public class CustomerContinuingEducationServiceImpl
  implements CustomerContinuingEducationService
{

	  @Autowired
	  CustomerContinuingEducationDAO dao;

	  @SuppressWarnings("rawtypes")
	  public BaseResponseObject create(Map filter)
	  {
	    BaseResponseObject res = new BaseResponseObject();
	    // Status starts false so that any exception before the success setter is reported as a
	    // failure.
	    res.setResponseStatus(Boolean.valueOf(false));
	    try {
	    	// The filter map is changed in place before the DAO sees it, so the insert uses
	    	// whatever changeVisitSiteId leaves in it.
	    	MapUtil.changeVisitSiteId(filter);
	      // The key returned by the DAO becomes responsePk, so callers learn the new row's id.
	      res.setResponsePk(this.dao.create(filter));
	      res.setResponseStatus(Boolean.valueOf(true));
	    } catch (Exception e) {
	      e.printStackTrace();
	      res.setResponseMessage("create error");
	    }
	    finally {
	      // Runs on both paths, so the response code is always the empty string.
	      res.setResponseCode("");
	    }
	    return res;
	  }

	  @SuppressWarnings("rawtypes")
	  public BaseResponseObject update(Map filter)
	  {
	    BaseResponseObject res = new BaseResponseObject();
	    res.setResponseStatus(Boolean.valueOf(false));
	    try {
	      this.dao.update(filter);
	      res.setResponseStatus(Boolean.valueOf(true));
	    } catch (Exception e) {
	      e.printStackTrace();
	      res.setResponseMessage("update error");
	    }
	    finally {
	      res.setResponseCode("");
	    }
	    return res;
	  }

	  // NOT_SUPPORTED runs this read outside any transaction and suspends one the caller may hold.
	  @Transactional(propagation=Propagation.NOT_SUPPORTED)
	  public CustomerContinuingEducation getById(Long id)
	  {
	    return this.dao.getById(id);
	  }

	  @Transactional(propagation=Propagation.NOT_SUPPORTED)
	  @SuppressWarnings("rawtypes")
	  public Page getPageList(Map filter){
	    return this.dao.getPageList(filter);
	  }

	  @Transactional(propagation=Propagation.NOT_SUPPORTED)
	  @SuppressWarnings("rawtypes")
	  public List<CustomerContinuingEducation> getList(Map filter){
	    return this.dao.getList(filter);
	  }

	  @Transactional(propagation=Propagation.NOT_SUPPORTED)
	  @SuppressWarnings("rawtypes")
	  public Integer getCount(Map filter){
	    return Integer.valueOf(this.dao.getCount(filter));
	  }
	  
	  @SuppressWarnings({ "rawtypes", "unchecked" })
	  public Map getMapList(Map filter){
		  BaseResponseObject res  = new BaseResponseObject(Boolean.FALSE, "","");
		  
		  // Both keys are forced into the caller's map, so any value sent under isValid or
		  // orderByLastUpdateTime is replaced with 1 before the DAO query.
		  filter.put("isValid","1");
		  filter.put("orderByLastUpdateTime","1");
		  List<CustomerContinuingEducation> customerContinuingEducation_list = this.dao.getList(filter);
		  List<Map> data_list = null;
		  Map responseData = new HashMap();
		  // A null or empty list skips conversion: status stays false with the message NO DATA and
		  // no responseData, so callers must check status before reading data_list.
		  if(!CollectionUtils.isEmpty(customerContinuingEducation_list)){
			  data_list = new ArrayList();
			  	for (int i = 0; i < customerContinuingEducation_list.size(); i++) {
			  		CustomerContinuingEducation customerContinuingEducation = customerContinuingEducation_list.get(i);

			  		// Each entity is flattened to a Map, so the final conversion of res carries
			  		// plain maps under responseData.data_list.
			  		data_list.add(MapUtil.transBean2Map(customerContinuingEducation));
			  	}
			  	responseData.put("data_list", data_list);
			  	res.setResponseData(responseData);
			  	res.setResponseStatus(Boolean.TRUE);
		  }else{
			  	res.setResponseStatus(Boolean.FALSE);
			  	res.setResponseMessage("NO DATA");
		  }
		  return MapUtil.transBean2Map(res);
	  }
	  
	  public Map create2(Map filter){
		    BaseResponseObject res = new BaseResponseObject();
		    res.setResponseStatus(Boolean.valueOf(false));
		    try {
		    	MapUtil.changeVisitSiteId(filter);
		    	
		    	// Only non-empty start and end times are written back under their keys; an empty
		    	// value leaves the entry as it was received.
		    	String startTime = StringTool.getMapString(filter, "startTime");
		    	String endTime = StringTool.getMapString(filter, "endTime");
		    	if (startTime.length()>0) {
		    		filter.put("startTime", startTime);
				}
		    	if (endTime.length()>0) {
		    		filter.put("endTime", endTime);
				}
		    	
		      // If changeVisitSiteId or the DAO throws, the catch below still returns a map, with
		      // status false and no responsePk.
		      Long id = this.dao.create(filter);
		      res.setResponsePk(id);
		      res.setResponseStatus(Boolean.valueOf(true));
		    } catch (Exception e) {
		    	// No message is set here, unlike in create, so the returned map carries only
		    	// status false.
		    	res.setResponseStatus(Boolean.valueOf(false));
		    }
		    return MapUtil.transBean2Map(res);
		 }
	  
	  public Map update2(Map filter){
		    BaseResponseObject res = new BaseResponseObject();
		    res.setResponseStatus(Boolean.valueOf(false));
		    try {
		    	
		    	// The same write-back of non-empty start and end times as in create2, but without
		    	// the visit-site change.
		    	String startTime = StringTool.getMapString(filter, "startTime");
		    	String endTime = StringTool.getMapString(filter, "endTime");
		    	if (startTime.length()>0){
		    		filter.put("startTime", startTime);
		    	}
		    	
		    	if (endTime.length()>0){
		    		filter.put("endTime", endTime);
		    	}
		    	
		      this.dao.update(filter);
		      res.setResponseStatus(Boolean.valueOf(true));
		    } catch (Exception e) {
		      res.setResponseStatus(Boolean.valueOf(false));
		    }
		    return MapUtil.transBean2Map(res);
		 }  
		  
	  public Map getMapById(Map filter){
		  BaseResponseObject res  = new BaseResponseObject(Boolean.FALSE, "","");
		  String id = StringTool.getMapString(filter, "id");
		  // A missing or non-numeric id makes Long.valueOf throw; nothing here catches it, so the
		  // exception propagates instead of producing a NO DATA map.
		  CustomerContinuingEducation customerContinuingEducation = this.dao.getById(Long.valueOf(id));
		  Map responseData = new HashMap();
		  if(customerContinuingEducation!=null){
			    res.setResponseStatus(Boolean.TRUE);
			    // The single entity goes under bo_data, not under data_list as in getMapList.
			    responseData.put("bo_data", MapUtil.transBean2Map(customerContinuingEducation));
			    res.setResponseData(responseData);
		  }else{
			    res.setResponseStatus(Boolean.FALSE);
			    res.setResponseMessage("NO DATA");
		  }
		    
		    return MapUtil.transBean2Map(res);
		 }
	  
	public Map delete(Map filter) {
		BaseResponseObject res  = new BaseResponseObject();
	    res.setResponseStatus(Boolean.valueOf(false));
	    try {
	      // The whole map is passed as the delete criteria; which keys select rows is left to the
	      // DAO.
	      this.dao.delete(filter);
	      res.setResponseStatus(Boolean.valueOf(true));
	    } catch (Exception e) {
	      res.setResponseStatus(Boolean.valueOf(false));
	    }
	    return MapUtil.transBean2Map(res);
	}
	  
	 // Returns the input with -01 appended only when it is exactly 7 characters long, so it
	 // becomes 10 characters; null or any other length gives the empty string.
	 private String getEndTime(String endTime) {
	    String returnString = "";
	    if ((endTime != null) && (endTime.length() == 7)) {
	      returnString = endTime + "-01";
	    }
	    return returnString;
	  }

	  // Applies the same rule as getEndTime to a start value.
	  private String getStartTime(String startTime) {
	    String returnString = "";
	    if ((startTime != null) && (startTime.length() == 7)) {
	      returnString = startTime + "-01";
	    }

	    return returnString;
	  }
	  
	  
	  
}
