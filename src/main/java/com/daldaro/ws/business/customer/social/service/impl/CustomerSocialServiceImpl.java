/*
 * Serves CustomerSocial records through the injected DAO. Read methods pass straight through
 * outside any transaction. The map-based methods wrap DAO calls in a BaseResponseObject, flattened
 * by MapUtil.transBean2Map. Create and update first rewrite month-only startTime and endTime
 * values.
 */
package com.daldaro.ws.business.customer.social.service.impl;

import com.daldaro.ws.business.customer.social.dao.CustomerSocialDAO;
import com.daldaro.ws.business.customer.social.service.CustomerSocialService;
import com.comm.model.CustomerSocial;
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

@Service( "customerSocialService" )
@Transactional( rollbackFor = Exception.class )
public class CustomerSocialServiceImpl implements CustomerSocialService{

	@Autowired
	CustomerSocialDAO dao;

	/**
	 * NOT_SUPPORTED runs these lookups with any caller transaction suspended, unlike the class
	 * default of a transaction that rolls back on any Exception.
	 */
	@Override
	@Transactional( propagation=Propagation.NOT_SUPPORTED )
	public CustomerSocial getById( Long id ) {
		return dao.getById( id);
	}

	@Override
	@Transactional( propagation=Propagation.NOT_SUPPORTED )
	public Page getPageList( Map paramMap ) {
		return dao.getPageList( paramMap );
	}

	@Override
	@Transactional( propagation=Propagation.NOT_SUPPORTED )
	public List<CustomerSocial> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional( propagation=Propagation.NOT_SUPPORTED )
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject( Boolean.FALSE, "", "" ); 
		// Writes isValid into the caller's own map, so the DAO query is limited by that key and
		// the caller sees the added entry afterwards.
		paramMap.put( "isValid", "1" );
		List<CustomerSocial> customerSocial_list = dao.getList( paramMap );
		List<Map> dataList = null ;
		Map responseData = new HashMap();
		// An empty or null result leaves responseData unset and the status false with message NO
		// DATA; otherwise each entity is turned into a map under data_list.
		if(!CollectionUtils.isEmpty(customerSocial_list)){
			dataList = new ArrayList<Map>();
			for( int i =0; i< customerSocial_list.size(); i++ ){
				CustomerSocial customerSocial = customerSocial_list.get(i);
				dataList.add( MapUtil.transBean2Map(customerSocial) );
			}
			responseData.put( "data_list", dataList );
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus( Boolean.TRUE );
		}else{
			responseObject.setResponseStatus( Boolean.FALSE );
			responseObject.setResponseMessage( "NO DATA" );
		}
		return MapUtil.transBean2Map( responseObject );
	}

	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus( Boolean.FALSE );
		try{
			// Only create passes the map through changeVisitSiteId; update does not.
			MapUtil.changeVisitSiteId(paramMap);

			String startTime = StringTool.getMapString(paramMap, "startTime");
			String endTime = StringTool.getMapString(paramMap, "endTime");
			// Only non-empty values are rewritten: a seven-character month value gains a -01 day,
			// while any other length, such as a ten-character full date, becomes an empty string.
			if(startTime.length() > 0) {
				paramMap.put("startTime", getStartTime(startTime));
			}
			if(endTime.length() > 0) {
				paramMap.put("endTime", getEndTime(endTime));
			}
			Long id = dao.create(paramMap);					
			responseObject.setResponsePk( id );
			responseObject.setResponseStatus( Boolean.TRUE );
		}catch( Exception ex ){
			// Failures are reported only as a false status; the exception is swallowed, so it
			// never reaches the class-level rollbackFor rule.
			responseObject.setResponseStatus( Boolean.FALSE );
		}
		return MapUtil.transBean2Map( responseObject );
	}
	/**
	 *	截止使用该时间 "month" 拼凑截止时间
	 * */
	private String getEndTime(String endTime) {
		String returnString = "";
		if(endTime!=null && endTime.length() == 7){//只能根据月截止
			returnString = endTime + "-01";
		}
		return returnString;
	}
	/**
	 *	开始使用该时间  "month" 拼凑开始时间
	 * */
	private String getStartTime(String startTime) {
		String returnString = "";
		if(startTime!=null && startTime.length() == 7){
			returnString = startTime+"-01";
		}
		return returnString;
	}

	/**
	 * Same month rewriting as create, but a failure's stack trace is also printed before the false
	 * status is returned.
	 */
	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus( Boolean.FALSE );
		try{
			String startTime = StringTool.getMapString(paramMap, "startTime");
			String endTime = StringTool.getMapString(paramMap, "endTime");
			if(startTime.length() > 0) {
				paramMap.put("startTime", getStartTime(startTime));
			}
			if(endTime.length() > 0) {
				paramMap.put("endTime", getEndTime(endTime));
			}
			dao.update( paramMap );
			responseObject.setResponseStatus( Boolean.TRUE );
		}catch( Exception ex ){
			responseObject.setResponseStatus( Boolean.FALSE );
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map( responseObject );
	}

	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject( Boolean.FALSE, "", "" );
		// A non-numeric or empty id makes Long.valueOf throw NumberFormatException, which is not
		// caught here and so leaves the method.
		String id = StringTool.getMapString(paramMap, "id");
		CustomerSocial customerSocial = dao.getById( Long.valueOf(id) );
		Map responseData = new HashMap();
		if( customerSocial != null ) {
			responseObject.setResponseStatus( Boolean.TRUE );
			responseData.put("bo_data", MapUtil.transBean2Map( customerSocial ) );
		}else {
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}
		// responseData is set in both branches, so a missing record yields an empty data map
		// rather than none, unlike getMapList.
		responseObject.setResponseData(responseData);
		return MapUtil.transBean2Map( responseObject );
	}

	@Override
	public Map delete(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus( Boolean.FALSE );
		try{
			// Which rows go is decided by the DAO from the whole parameter map; any exception
			// becomes a false status.
			dao.delete(paramMap);

			responseObject.setResponseStatus( Boolean.TRUE );
		} catch( Exception ex ){
			responseObject.setResponseStatus( Boolean.FALSE );
		}
		return MapUtil.transBean2Map( responseObject );
	}

}
