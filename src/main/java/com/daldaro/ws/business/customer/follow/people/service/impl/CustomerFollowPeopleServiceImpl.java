/*
 * Keeps follow relations between customers in two mirrored tables: a people table where customerId
 * follows refId, and a fans table where customerId has fansCustomerId as a fan. create, create2,
 * update and update2 change the forward row, then recompute the reverse row's relationship code in
 * both tables through getPeopleRelationship and getFansRelationship, and queue an event. delete
 * removes the forward rows and sets fixed codes on the reverse ones. Write methods share the
 * class-level transaction and mark it rollback-only when they catch an exception. Read methods
 * build their list responses through getFormatData, which batch-loads auth, statistics, base info
 * and logo rows for the followed ids.
 */
package com.daldaro.ws.business.customer.follow.people.service.impl;

import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.follow.fans.dao.CustomerFollowFansDAO;
import com.daldaro.ws.business.customer.follow.people.dao.CustomerFollowPeopleDAO;
import com.daldaro.ws.business.customer.follow.people.service.CustomerFollowPeopleService;
import com.daldaro.ws.business.customer.statistics.dao.CustomerStatisticDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.queue.dao.QueueCustomerDAO;
import com.daldaro.ws.business.recommend.customer.dao.RecommendCustomerFirstDAO;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerFollowFans;
import com.comm.model.CustomerFollowPeople;
import com.comm.model.CustomerStatistic;
import com.comm.model.RecommendCustomerFirst;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("customerFollowPeopleService")
@Transactional(rollbackFor = Exception.class)
public class CustomerFollowPeopleServiceImpl implements CustomerFollowPeopleService {
    /**
     * The people and fans DAOs hold the two mirrored sides of each follow; the other DAOs feed
     * getFormatData, the auth check in create2, the recommendation update and the follow event
     * queue.
     */
    @Autowired CustomerFollowPeopleDAO customerFollowPeopleDAO;
    @Autowired CustomerFollowFansDAO customerFollowFansDAO;
    @Autowired RecommendCustomerFirstDAO recommendCustomerFirstDAO;
    @Autowired CommDataLogoUrlDAO commDataLogoUrlDAO;
    @Autowired CustomerBaseinfoDAO customerBaseinfoDAO;
    @Autowired CustomerAuthDAO customerAuthDAO;
    @Autowired QueueCustomerDAO queueCustomerDAO;
    @Autowired CustomerStatisticDAO customerStatisticDAO;
    /*
	 * create    传入参数：refId,customerId,fansCustomerName
	 */
    @Override
    public BaseResponseObject create(Map paramMap){
    	// Records customerId following refId in a fixed order: insert the people row, refresh the
    	// reverse people row, insert the fans row, refresh the reverse fans row, then queue an
    	// event. Status starts false and becomes true only after all of these writes finish.
    	BaseResponseObject resp = new BaseResponseObject();	
    	resp.setResponseStatus(Boolean.FALSE);
    	try{
    		String refId = "0";
    		String customerId = "0";
    		String fansCustomerName = "";
    		// fansCustomerName is not part of this null check; if it is absent, toString throws,
    		// the catch marks the transaction rollback-only and the caller gets 未知错误.
    		if(paramMap != null && paramMap.get("refId") != null && paramMap.get("customerId") != null){
    			
    			// One timestamp is shared by the people insert and the fans insert, so both rows
    			// carry the same follow time.
    			String currentDateTime = DateUtil.getCurrentTime();
    			refId = paramMap.get("refId").toString();
    			customerId = paramMap.get("customerId").toString();
    			fansCustomerName = paramMap.get("fansCustomerName").toString();
    			paramMap.put("followTime", currentDateTime);/**关注时间 */
    			// Computed before the insert. getPeopleRelationship(refId, customerId) looks for a
    			// valid row where refId follows customerId: 4 if found, 2 if not. Example: A
    			// follows B while B already follows A, so the new A→B row gets 4.
    			paramMap.put("relationship", getPeopleRelationship(refId,customerId)) ;
    			MapUtil.changeVisitSiteId(paramMap);
    			// The insert must come before the reverse update below, because
    			// getPeopleRelationship(customerId, refId) looks up this customerId→refId row and
    			// can find it only once it exists.
    			customerFollowPeopleDAO.create(paramMap);
    			//互为关系
				Map<String,Object> customerFollowPeopleMap = new HashMap<String,Object>();
				customerFollowPeopleMap.put("customerId", refId);
				customerFollowPeopleMap.put("refId", customerId);
				customerFollowPeopleMap.put("relationship", getPeopleRelationship(customerId, refId)) ;
				// This is an update, not an insert, so it only changes a refId→customerId row that
				// already exists.
				customerFollowPeopleDAO.update(customerFollowPeopleMap);
				
				Map<String,Object> customerFollowFansMap = new HashMap<String,Object>();
				customerFollowFansMap.put("customerId", refId);
				customerFollowFansMap.put("fansCustomerId", customerId);
				customerFollowFansMap.put("fansCustomerName", fansCustomerName);
				customerFollowFansMap.put("followTime", currentDateTime);
				// getFansRelationship(refId, customerId) checks for a valid fans row where
				// customerId has refId as a fan: 4 if present, 3 if not.
				customerFollowFansMap.put("relationship", getFansRelationship(refId, customerId)) ;
				MapUtil.changeVisitSiteId(customerFollowFansMap, paramMap);
				customerFollowFansDAO.create(customerFollowFansMap);
				// Removes any id key so that the reused map's update is matched by the swapped
				// customer ids. The map still carries fansCustomerName and followTime from the
				// insert, so the update receives them too.
				customerFollowFansMap.remove("id");
				customerFollowFansMap.put("customerId", customerId);
				customerFollowFansMap.put("fansCustomerId", refId);
				customerFollowFansMap.put("relationship", getFansRelationship(customerId, refId)) ;
				// Runs after the fans insert, so getFansRelationship(customerId, refId), which
				// looks for refId's fans row naming customerId, can see the new row.
				customerFollowFansDAO.update(customerFollowFansMap);
				
				// Queues a type 5, state 0 event for the pair inside the same transaction, so a
				// rollback drops it along with the follow rows.
				Map queueMap = new HashMap();
				queueMap.put("customerId", customerId);
				queueMap.put("refId", refId);
				queueMap.put("queueType", "5");
				queueMap.put("opState", "0");
				queueCustomerDAO.create(queueMap);
				
				resp.setResponseStatus(Boolean.TRUE);
				resp.setResponseMessage("关注成功");
    		}else{
    			resp.setResponseStatus(Boolean.FALSE);
				resp.setResponseMessage("关注失败");
    		}
    	}catch(Exception ex){
    		// Catching the exception hides it from Spring. Rollback-only must therefore be set by
    		// hand, or the rows written before the failure would commit.
    		TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
    		resp.setResponseStatus(Boolean.FALSE);
			resp.setResponseMessage("未知错误");
    	}
    	return resp;
    }

	/*
	 * refId,customerId,isValid(0取消、1关注) update
	 */
	@Override
	public BaseResponseObject update(Map paramMap) {
		// Sets the validity of customerId's follow of refId and recomputes the relationship codes
		// on both tables. If id plus refId or isValid is given instead of the full triple, the map
		// goes straight to the people DAO.
		BaseResponseObject resp = new BaseResponseObject();
		try {
			String refId = "0";
    		String customerId = "0";
			if (paramMap != null && paramMap.get("refId") != null
					&& paramMap.get("customerId") != null && paramMap.get("isValid") != null) {
				refId = paramMap.get("refId").toString();
    			customerId = paramMap.get("customerId").toString();
				Integer isValid = Integer.valueOf(paramMap.get("isValid").toString());
				// people
					Map followParam = new HashMap();
					followParam.put("customerId", customerId);
					followParam.put("refId", refId);
					followParam.put("isValid", isValid);
					followParam.put("relationship", getPeopleRelationship(refId, customerId));
					// Only the forward rows get the new isValid; the reverse rows receive just a
					// recomputed code. This forward code depends only on refId's follow of
					// customerId, which this call does not change.
					customerFollowPeopleDAO.update(followParam);
				
					followParam= new HashMap();
					followParam.put("customerId", refId);
					followParam.put("refId", customerId);
					followParam.put("relationship", getPeopleRelationship(customerId, refId));
					// Recomputed after the forward update. With isValid 0, the lookup for a valid
					// customerId→refId row finds nothing, so refId's row drops to 2; with isValid
					// 1 it finds the row and becomes 4.
					customerFollowPeopleDAO.update(followParam);

				// fans
				Map fansParam = new HashMap();
				fansParam.put("customerId", refId);
				fansParam.put("fansCustomerId", customerId);				
				fansParam.put("isValid", isValid);
				fansParam.put("relationship", getFansRelationship(refId, customerId));
				customerFollowFansDAO.update(fansParam);

				fansParam = new HashMap();
				fansParam.put("customerId", customerId);
				fansParam.put("fansCustomerId", refId);				
				fansParam.put("relationship", getFansRelationship(customerId, refId)); 
				// After the forward fans row changes, getFansRelationship(customerId, refId)
				// checks refId's fans for customerId. An unfollow therefore gives 3 and a follow
				// gives 4.
				customerFollowFansDAO.update(fansParam);

				
				// Only 0 and 1 set a status and message. Any other number still runs all the
				// writes and the queue insert, but leaves resp as constructed.
				if(isValid.compareTo(Integer.valueOf(0))==0){
					resp.setResponseStatus(true);
					resp.setResponseMessage("取消成功");
				}else if(isValid.compareTo(Integer.valueOf(1))==0){
					resp.setResponseStatus(true);
					resp.setResponseMessage("关注成功");
				}
				Map queueMap = new HashMap();
				queueMap.put("customerId", customerId);
				queueMap.put("refId", refId);
				queueMap.put("queueType", "5");
				queueMap.put("opState", "0");
				queueCustomerDAO.create(queueMap);
				
				System.out.println("=================非会员合并！！！");
			} else if(paramMap!=null && paramMap.get("id")!=null
					&& paramMap.get("refId")!=null||
					(paramMap!=null && paramMap.get("id")!=null
					&&paramMap.get("isValid")!=null)){
				// The condition binds as (id and refId) or (id and isValid), each with a non-null
				// map. This path skips the mirror rows, the relationship codes and the queue, and
				// hands the caller's map unchanged to the people DAO. If neither condition
				// matches, nothing is written and resp stays as constructed.
				System.out.println("##################会员合并！！！");
				customerFollowPeopleDAO.update(paramMap);
			}
			
		} catch (Exception ex) {
			// Any failure, not only an unknown user, is reported as 用户不存在 after the transaction is
			// marked for rollback.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			resp.setResponseStatus(Boolean.FALSE);
			resp.setResponseMessage("用户不存在");
		}
		return resp;
	}

    /**
     * NOT_SUPPORTED suspends any caller transaction, so this read and the two below run without
     * one.
     */
    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public CustomerFollowPeople getById(Long id){
		return customerFollowPeopleDAO.getById(id);
    }

    @Override
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap){
		return customerFollowPeopleDAO.getPageList(paramMap);
    }
    
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return customerFollowPeopleDAO.getCount(paramMap);
	}

	/**
	 * Reports whether refId currently follows customerId by reading at most one people row with
	 * customerId=refId, refId=customerId and isValid 1. A match gives 4 and no match gives 2, so
	 * the initial 0 is never returned. Callers pass the other side first and the acting side
	 * second.
	 */
	public Long getPeopleRelationship(String refId,String customerId){
		Long relationship = 0L;
		Map relationParam = new HashMap();
		relationParam.put("customerId", refId);
		relationParam.put("refId", customerId);
		relationParam.put("firstResult", 0);
		relationParam.put("maxResult", 1);
		relationParam.put("isValid", 1);
		List<CustomerFollowPeople>  followPeopleList = customerFollowPeopleDAO.getList(relationParam);
		if(CollectionUtils.isEmpty(followPeopleList)){//没关注
			relationship = 2L;
		}else{
			relationship = 4L;//互相关注
		}
		return relationship;
	}
	
	/**
	 * Reports whether customerId's fans include refId by reading at most one valid fans row with
	 * customerId=customerId and fansCustomerId=refId. A match gives 4 and no match gives 3.
	 */
	public Long getFansRelationship(String refId,String customerId){
		Long relationship = 0L;
		
		Map relationParam = new HashMap();
		relationParam.put("customerId", customerId);
		relationParam.put("fansCustomerId", refId);
		relationParam.put("firstResult", 0);
		relationParam.put("maxResult", 1);
		relationParam.put("isValid", 1);
		List<CustomerFollowFans> followFansList = customerFollowFansDAO
				.getList(relationParam);
		if (CollectionUtils.isEmpty(followFansList)) {/**没有关注此人*/
			relationship = 3L;
		} else {
			relationship = 4L;//互相关注
		}
		return relationship;
	}
	//关注关系
	@Override
	public Map getPeopleListRelationship(Map paramMap) {
		// For each id in the comma list refIds, answers the code of customerId's valid follow of
		// that id, or 1 when there is no such row. One query loads all matching rows, and each id
		// then scans that list linearly.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		List<Map> resultList = new ArrayList();
		String refIds = StringTool.getMapString(paramMap, "refIds");
		String customerId = StringTool.getMapString(paramMap, "customerId");
		if(!StringUtils.isEmpty(refIds)&&!StringUtils.isEmpty(customerId)){
			String[] refIdArr = refIds.split(",");
			Map relationParam = new HashMap();
			relationParam.put("customerId", customerId);
			// The whole comma string is passed as refIdList, and maxResult Long.MAX_VALUE lifts
			// the paging limit.
			relationParam.put("refIdList", refIds);
			relationParam.put("firstResult", 0);
			relationParam.put("maxResult", Long.MAX_VALUE);
			relationParam.put("isValid", 1);
			List<CustomerFollowPeople>  followPeopleList = customerFollowPeopleDAO.getList(relationParam);
			// Output follows the order of refIds, one entry per element, duplicates included.
			// Example: refIds 7,9 where customerId follows only 9 with code 4 gives [{refId 7,
			// relationShip 1}, {refId 9, relationShip 4}].
			for(int i=0;i<refIdArr.length;i++){
				Map followPeopleMap = new HashMap();
				CustomerFollowPeople cr = null;
				String refId = refIdArr[i];
				if(!CollectionUtils.isEmpty(followPeopleList)) {
					Iterator<CustomerFollowPeople> it = followPeopleList.iterator();
					while(it.hasNext()){
						CustomerFollowPeople p = it.next();
						// Ids are compared as strings after the split, so an element with a
						// leading space such as " 9" does not match a stored 9.
						String refIdT = p.getRefId().toString();
						if(refIdT.equals(refId.toString())){
							cr = p;
							break;
						}
					}
				}
				followPeopleMap.put("refId", refId);
				followPeopleMap.put("customerId", customerId);
				// The fallback is the String "1", while a match yields the model's relationship
				// value, so the type of this value differs between the two cases.
				followPeopleMap.put("relationShip", cr!=null?cr.getRelationship():"1");
				resultList.add(followPeopleMap);
			}
		}else{
			// When either input is empty, resultList stays empty and the block below overwrites
			// this message with NO DATA. Code 9X0003 is then the only sign that parameters were
			// missing.
			responseObject.setResponseCode("9X0003");
			responseObject.setResponseMessage("参数不完整");
		}
		
		Map responseData = new HashMap();
		if(!CollectionUtils.isEmpty(resultList)){
			responseData.put("data_list", resultList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}else{
			responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	@Override
	public List<CustomerFollowPeople> getList(Map paramMap) {
		return customerFollowPeopleDAO.getList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Map getMapList(Map paramMap) {
		// Lists customerId's valid follows, enriched by getFormatData, with relationship codes as
		// seen by the viewer sessionCustomerId. A missing id becomes 0. A non-numeric id makes
		// Long.valueOf throw; the exception is caught and the status is false.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		try {
			String session_customer_id_string = StringTool.getMapString(paramMap, "sessionCustomerId");//查询者customer_id
			String customer_id_string =StringTool.getMapString(paramMap, "customerId");//入参中的customer_id
			Long sessionCustomerId = 0L;
			Long customerId = 0L;
			if(customer_id_string.length()>0) {
				customerId =  Long.valueOf(customer_id_string);
			}
			if(session_customer_id_string.length()>0) {
				sessionCustomerId =  Long.valueOf(session_customer_id_string);
			}
			String useFlag = StringTool.getMapString(paramMap, "useFlag");
			String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
			String listFlag = "0";
			// Limits the query to valid rows. This value is written into the caller's own map.
			paramMap.put("isValid", "1");
			List<CustomerFollowPeople> follow_people_list = customerFollowPeopleDAO.getList(paramMap);
			// listFlag 0 and the owner id let getFormatData drop the row pointing at the viewer
			// when the viewer looks at their own list.
			List<Map> respList = getFormatData(follow_people_list,useFlag,logoUseFlag,sessionCustomerId,customerId, listFlag);
			
			HashMap responseData=new HashMap();
			// An empty result, including one caused by an exception caught inside getFormatData,
			// yields NO DATA with status false.
			if(!CollectionUtils.isEmpty(respList)){
				responseData.put("data_list",respList);
				responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(Boolean.TRUE);
			}else{
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(Boolean.FALSE);
			}
		}catch(Exception ex){
			ex.printStackTrace();
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap) {
		// Returns customerId's single valid follow of refId, enriched, or a default entry with
		// relationship 1 when there is none.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		try {
			String customerId = StringTool.getMapString(paramMap, "customerId");//userid
			String refId = StringTool.getMapString(paramMap, "refId");
			// Empty ids are replaced by 999999999 before the query. The local customerId was read
			// earlier and keeps the empty value, so the viewer id below stays 0 in that case.
			if(customerId.length()==0){
				paramMap.put("customerId", "999999999");
			}
			if(refId.length()==0){
				paramMap.put("refId", "999999999");
			}
			paramMap.put("isValid", 1);
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", 1);
			String listFlag = "1";
			List<CustomerFollowPeople> follow_people_list = customerFollowPeopleDAO.getList(paramMap);
			String useFlag = StringTool.getMapString(paramMap, "useFlag");
			String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
			Long sessionCustomerId = 0L;
			if(!StringUtils.isEmpty(customerId)){
				sessionCustomerId = Long.valueOf(customerId);
			}
			// An owner id of 0 never equals a positive viewer id, so getFormatData skips no row
			// here.
			List<Map> respList = getFormatData(follow_people_list,useFlag,logoUseFlag,sessionCustomerId,0L, listFlag);
			
			HashMap responseData=new HashMap();
			// With no follow row, getFormatData returns an empty list, so one entry is built from
			// sessionCustomerId and refId with relationship 1. If sessionCustomerId is absent,
			// Long.valueOf of an empty string throws and the catch returns status false.
			if(CollectionUtils.isEmpty(respList)){
				CustomerFollowPeople customerFollowPeople = null;
				customerFollowPeople = new CustomerFollowPeople();
				customerFollowPeople.setCustomerId(Long.valueOf(StringTool.getMapString(paramMap, "sessionCustomerId")));
				customerFollowPeople.setRefId(Long.valueOf(StringTool.getMapString(paramMap, "refId")));
				customerFollowPeople.setRelationship(1);
				respList.add(MapUtil.transBean2Map(customerFollowPeople));
			}
			responseData.put("data_list",respList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex){
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map create2(Map paramMap) {
		// Follow variant that checks the target's auth state, fills names from auth rows, writes
		// nothing when any row for the pair already exists, and closes a matching recommendation.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		try {
			Map map = new HashMap();
			String refId = StringTool.getMapString(paramMap, "refId");//refId
			String customerId = StringTool.getMapString(paramMap, "customerId");//customerId
			String fansCustomerName = "";
			String refName = "";
			// Both ids are required and must differ. The check compares strings, so 5 and 05 count
			// as different. Otherwise the message is 只能关注他人 and the status stays false.
			if(refId.length()>0&&customerId.length()>0&&customerId.compareTo(refId) !=0){
				Map authParam = new HashMap();
				authParam.put("customerId", refId);
				authParam.put("stateList", "1,2");
				// refId must have an auth row in state 1 or 2. Otherwise nothing is written, yet
				// the block below still reports success with an empty entry.
				List<CustomerAuth> customerAuthList = customerAuthDAO.getList(authParam);
				if(!CollectionUtils.isEmpty(customerAuthList)){
					Map mParam = new HashMap();
					mParam.put("customerId", customerId);
					mParam.put("refId", refId);
					mParam.put("firstResult", 0);
					mParam.put("maxResult", 1);
					// The pair is looked up with no isValid filter, so even an invalid earlier row
					// blocks this insert. Reviving such a row has to go through update or update2.
					List<CustomerFollowPeople> followList = getList(mParam);
					if(CollectionUtils.isEmpty(followList)){
						CustomerAuth refUser = customerAuthList.get(0);
						if(refUser != null && refUser.getLastName()!= null && refUser.getFirstName()!= null){
							// The name is last name followed by first name with no separator; if
							// either part is null, the name stays empty.
							refName = refUser.getLastName() + refUser.getFirstName();
						}
						paramMap.put("refName",refName);
						Long relationShip = getPeopleRelationship(refId,customerId);
						String currentDateTime = DateUtil.getCurrentTime();
						paramMap.put("followTime", currentDateTime);
						paramMap.put("relationship", relationShip);
						MapUtil.changeVisitSiteId(paramMap);
						// The key returned by the DAO create becomes the response pk. The
						// relationship computed before the insert goes into the returned entry.
						responseObject.setResponsePk(customerFollowPeopleDAO.create(paramMap));
						map.put("relationship", relationShip);
						//互为关系
						Map<String,Object> customerFollowPeopleMap = new HashMap<String,Object>();
						customerFollowPeopleMap.put("customerId", refId);
						customerFollowPeopleMap.put("refId", customerId);
						customerFollowPeopleMap.put("relationship", getPeopleRelationship(customerId, refId));
						customerFollowPeopleDAO.update(customerFollowPeopleMap);
						Map<String,Object> customerFollowFansMap = new HashMap<String,Object>();
						customerFollowFansMap.put("customerId", refId);
						customerFollowFansMap.put("fansCustomerId", customerId);
						// Long.parseLong throws on a non-numeric customerId, which rolls back the
						// rows already written in this call.
						CustomerAuth fansUser = customerAuthDAO.getById(Long.parseLong(customerId));
						if(fansUser != null && fansUser.getLastName()!= null && fansUser.getFirstName()!= null){
							fansCustomerName = fansUser.getLastName() + fansUser.getFirstName();
						}
						customerFollowFansMap.put("fansCustomerName", fansCustomerName);
						customerFollowFansMap.put("followTime", currentDateTime);
						customerFollowFansMap.put("relationship", getFansRelationship(refId, customerId));
						MapUtil.changeVisitSiteId(customerFollowFansMap, paramMap);
						customerFollowFansDAO.create(customerFollowFansMap);
						Map<String,Object> customerFollowFansUpMap = new HashMap<String,Object>();
						customerFollowFansUpMap.put("customerId", customerId);
						customerFollowFansUpMap.put("fansCustomerId", refId);
						customerFollowFansUpMap.put("relationship", getFansRelationship(customerId, refId));
						// A fresh map is used here instead of the insert map, so only the ids and
						// the recomputed code reach this update.
						customerFollowFansDAO.update(customerFollowFansUpMap);
						responseObject.setResponseStatus(Boolean.TRUE);
						responseObject.setResponseMessage("关注成功");
						Map queueMap = new HashMap();
						queueMap.put("customerId", customerId);
						queueMap.put("refId", refId);
						queueMap.put("queueType", "5");
						queueMap.put("opState", "0");
						queueCustomerDAO.create(queueMap);
						/*如果有推荐那么修改推荐任务表的推荐关系*/
						Map exist_recommendMap = new HashMap();
						exist_recommendMap.put("customerId", customerId);
						exist_recommendMap.put("recommendCustomerId", refId);
						exist_recommendMap.put("firstResult", 0);
						exist_recommendMap.put("maxResult",1);
						// Looks for a recommendation of refId to customerId; only the first match
						// is set to relationship 2 and isValid 0.
						List<RecommendCustomerFirst> list=recommendCustomerFirstDAO.getList(exist_recommendMap);
						if(!CollectionUtils.isEmpty(list)){
							RecommendCustomerFirst RecommendCustomerFirst1=list.get(0);
							Map recommendMap = new HashMap();
							recommendMap.put("id",RecommendCustomerFirst1.getId());
							recommendMap.put("relationship", "2");
							recommendMap.put("isValid", "0");
							recommendCustomerFirstDAO.update(recommendMap);
						}
					}
				}
				// There is one entry whenever the ids pass the check. map holds relationship only
				// when a follow was created and is empty otherwise. Example: a repeat follow
				// returns status true with data_list [{}].
				HashMap responseData=new HashMap();
				List<Map> respList = new ArrayList();
				respList.add(map);
				if(!CollectionUtils.isEmpty(respList)){
					responseData.put("data_list",respList);
					responseObject.setResponseData(responseData);
					responseObject.setResponseStatus(Boolean.TRUE);
				}
			}else{
				responseObject.setResponseMessage("只能关注他人");
			}
		}catch(Exception ex){
			// Same manual rollback as create, because the exception is caught here.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update2(Map paramMap) {
		// Works like update, but with string parameters. It first sets isPermit on the forward
		// people row if one is given; then, when refId, customerId and isValid are all present, it
		// runs the same mirrored updates and queue insert. Status is true whenever no exception
		// occurs, even if no key was given.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		try {
			String refId = StringTool.getMapString(paramMap, "refId");//refId
			String customerId = StringTool.getMapString(paramMap, "customerId");//customerId
			String isValid = StringTool.getMapString(paramMap, "isValid");//isValid
			String isPermit = StringTool.getMapString(paramMap, "isPermit");//isPermit修改判读是否公开
			// The isPermit update has its own condition, keyed only by the two ids, so it runs
			// even when isValid is absent.
			if(isPermit.length()>0){
				Map permitParam = new HashMap();
				permitParam.put("customerId",customerId);
				permitParam.put("refId",refId);
				permitParam.put("isPermit", isPermit);
				customerFollowPeopleDAO.update(permitParam);
			}
			if(refId.length()>0 &&customerId.length()>0&&isValid.length()>0){
					Map followParam = new HashMap();
					followParam.put("customerId", customerId);
					followParam.put("refId", refId);
					followParam.put("isValid", isValid);
					followParam.put("relationship", getPeopleRelationship(refId, customerId));
					// isValid is passed as the caller's string, whereas update parses it to an
					// Integer first.
					customerFollowPeopleDAO.update(followParam);
					
					followParam= new HashMap();
					followParam.put("customerId", refId);
					followParam.put("refId", customerId);
					followParam.put("relationship", getPeopleRelationship(customerId, refId));
					customerFollowPeopleDAO.update(followParam);
				// fans
				Map fansParam = new HashMap();
				fansParam.put("customerId", refId);
				fansParam.put("fansCustomerId", customerId);				
				fansParam.put("isValid", isValid);
				fansParam.put("relationship", getFansRelationship(refId, customerId));
				customerFollowFansDAO.update(fansParam);

				fansParam = new HashMap();
				fansParam.put("customerId", customerId);
				fansParam.put("fansCustomerId", refId);				
				fansParam.put("relationship", getFansRelationship(customerId, refId)); 
				customerFollowFansDAO.update(fansParam);
				Map queueMap = new HashMap();
				queueMap.put("customerId", customerId);
				queueMap.put("refId", refId);
				queueMap.put("queueType", "5");
				queueMap.put("opState", "0");
				queueCustomerDAO.create(queueMap);
			}
			responseObject.setResponseStatus(Boolean.TRUE);
			responseObject.setResponseMessage("成功");
		}catch(Exception ex){
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * 获得 customerFollowPeopleList 公共MAP组装方法
	 */
	public List<Map> getFormatData(List<CustomerFollowPeople> follow_people_list,String useFlag,String logoUseFlag,Long sessionCustomerId,Long customerId,String listFlag){
		// Turns follow rows into response maps, each holding customer_people, customer_auth,
		// customer_statistic, customer_baseinfo and customer_att. The four related lists and the
		// viewer's follow rows are each fetched once for all refIds and then matched per row by
		// linear scan. Any exception is printed, and the maps built so far are returned.
		List<Map> respList = new ArrayList();
		try{
			StringBuffer customerIdList = new StringBuffer("");
			if(!CollectionUtils.isEmpty(follow_people_list)) {
				for(int i=0;i<follow_people_list.size();i++){
					CustomerFollowPeople CustomerFollowPeople1=follow_people_list.get(i);
					customerIdList.append(CustomerFollowPeople1.getRefId());
					// Builds a list such as 3,5,8, with a comma between items and none after the
					// last.
					if(i<follow_people_list.size()-1) customerIdList.append(",");
				}
				//get data_logo_list
				Map data_logo_param = new HashMap();
				data_logo_param.put("isValid", 1);
				data_logo_param.put("logoUseFlag", logoUseFlag);
				data_logo_param.put("refIdList", customerIdList.toString());
				data_logo_param.put("firstResult", 0);
				data_logo_param.put("maxResult", Long.MAX_VALUE);
				// Logo rows are filtered by logoUseFlag and isValid 1 and later matched on refId;
				// the other three lists are matched on customerId.
				List<CommDataLogoUrl> commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);
				//get customer_statistic_list
				Map Statistic_param = new HashMap();
				Statistic_param.put("customerIdList", customerIdList.toString());
				Statistic_param.put("firstResult", 0);
				Statistic_param.put("maxResult", Long.MAX_VALUE);
				List<CustomerStatistic> CustomerStatisticList = customerStatisticDAO.getList(Statistic_param);
				//get auth 
				Map auth_param = new HashMap();
				auth_param.put("customerIdList", customerIdList.toString());
				auth_param.put("firstResult", 0);
				auth_param.put("maxResult", Long.MAX_VALUE);
				List<CustomerAuth> CustomerAuthList = customerAuthDAO.getList(auth_param);
				//get baseinfo
				Map baseinfo_param = new HashMap();
				baseinfo_param.put("customerIdList", customerIdList.toString());
				baseinfo_param.put("firstResult", 0);
				baseinfo_param.put("maxResult", Long.MAX_VALUE);
				List<CustomerBaseinfo> CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);
				//get user relationship
				List<CustomerFollowPeople> session_customerFollowPeopleList = null;
				System.out.println("sessionCustomerId="+sessionCustomerId);
				System.out.println("customerId="+customerId);
				// Viewer relationships are loaded only for a positive sessionCustomerId; with 0,
				// every entry gets the default relationship 1.
				if(sessionCustomerId>0 ) {
					Map session_user_follow_param = new HashMap();//获得查看者
					session_user_follow_param.put("customerId", sessionCustomerId);
					session_user_follow_param.put("isValid", 1);
					session_user_follow_param.put("refIdList", customerIdList.toString());
					session_user_follow_param.put("firstResult", 0);
					session_user_follow_param.put("maxResult", Long.MAX_VALUE); 
					session_customerFollowPeopleList = customerFollowPeopleDAO.getList(session_user_follow_param);
				}
				if(!CollectionUtils.isEmpty(follow_people_list)) {
					for(CustomerFollowPeople customerFollowPeople : follow_people_list) {
						Map map = new HashMap();
						
						// Drops the entry pointing at the viewer when the viewer looks at their
						// own list, that is when sessionCustomerId equals customerId.
						if(sessionCustomerId>0  && sessionCustomerId.equals(customerId) &&
								customerFollowPeople.getRefId()!=null&&customerFollowPeople.getRefId().compareTo(sessionCustomerId)==0){
							continue;
						}
						//---------------------------get customer_people
						CustomerFollowPeople ok_customerFollowPeople = null;
						if(!CollectionUtils.isEmpty(session_customerFollowPeopleList)){
							for(CustomerFollowPeople sess_customerFollowPeople : session_customerFollowPeopleList) {
								if(customerFollowPeople.getRefId().compareTo(sess_customerFollowPeople.getRefId())==0){
									ok_customerFollowPeople  = sess_customerFollowPeople;
									ok_customerFollowPeople.setRelationship(sess_customerFollowPeople.getRelationship());
									map.put("customer_people", ok_customerFollowPeople);
									break;
								};
							}
						}
						System.out.println("customer_people="+map.containsKey("customer_people"));
						// When the viewer has no row for this refId, a new CustomerFollowPeople
						// with relationship 1 is used and its other fields stay unset.
						if(!map.containsKey("customer_people")) {
							ok_customerFollowPeople = new CustomerFollowPeople();
							ok_customerFollowPeople.setRelationship(1);
							map.put("customer_people",ok_customerFollowPeople);
						}
						//---------------------------get customer_auth
						CustomerAuth ok_CustomerAuth = null;
						Boolean isCustomerAuth = Boolean.FALSE;
						if(!CollectionUtils.isEmpty(CustomerAuthList)) {
							for(CustomerAuth CustomerAuth1 : CustomerAuthList) {
								if(CustomerAuth1.getCustomerId().compareTo(customerFollowPeople.getRefId())==0) {
									ok_CustomerAuth=CustomerAuth1;
									map.put("customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
									break;
								};
							}
						}
						if(!map.containsKey("customer_auth")) {
							ok_CustomerAuth = new CustomerAuth();
							map.put("customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
						}
						// Auth state 1 or 2 marks the target as authenticated for the logo
						// formatting below. A default CustomerAuth has no state, so the flag stays
						// false.
						if(ok_CustomerAuth !=null && ok_CustomerAuth.getState() != null
								&&(ok_CustomerAuth.getState()==1||ok_CustomerAuth.getState()==2)){
							isCustomerAuth = Boolean.TRUE;
						}
						String medicalTitle = "";
						if(ok_CustomerAuth!=null&&ok_CustomerAuth.getMedicalTitle()!=null){
							medicalTitle = ok_CustomerAuth.getMedicalTitle();
						}
						
						//---------------------------get customer_statistic
						CustomerStatistic ok_CustomerStatistic = null;
						if(!CollectionUtils.isEmpty(CustomerStatisticList)) {
							for(CustomerStatistic CustomerStatistic1 : CustomerStatisticList) {
								if(CustomerStatistic1.getCustomerId().compareTo(customerFollowPeople.getRefId())==0) {
									ok_CustomerStatistic=CustomerStatistic1;
									map.put("customer_statistic", customerStatisticDAO.formatMap(ok_CustomerStatistic));
									break;
								};
							}
						}
						if(!map.containsKey("customer_statistic")) {
							ok_CustomerStatistic = new CustomerStatistic();
							map.put("customer_statistic", customerStatisticDAO.formatMap(ok_CustomerStatistic));
						}
						//---------------------------get customer_baseinfo
						CustomerBaseinfo ok_CustomerBaseinfo = null;
						if(!CollectionUtils.isEmpty(CustomerBaseinfoList)) {
							for(CustomerBaseinfo CustomerBaseinfo1 : CustomerBaseinfoList) {
								if(CustomerBaseinfo1.getCustomerId().compareTo(customerFollowPeople.getRefId())==0) {
									ok_CustomerBaseinfo=CustomerBaseinfo1;
									// A matched base info row is stored as the bean itself, while
									// the default goes through formatMap, so the form of this
									// value depends on whether a row matched.
									map.put("customer_baseinfo", ok_CustomerBaseinfo);
									break;
								};
							}
						}
						if(!map.containsKey("customer_baseinfo")) {
							ok_CustomerBaseinfo = new CustomerBaseinfo();
							map.put("customer_baseinfo", customerBaseinfoDAO.formatMap(ok_CustomerBaseinfo));
						}
						//---------------------------get commDataLogoUrl
						CommDataLogoUrl ok_CommDataLogoUrl = null;
						if(!CollectionUtils.isEmpty(commDataLogoUrlList)) {
							for(CommDataLogoUrl CommDataLogoUrl1 : commDataLogoUrlList) {
								if(CommDataLogoUrl1.getRefId().compareTo(customerFollowPeople.getRefId())==0) {
									ok_CommDataLogoUrl=CommDataLogoUrl1;
									// Logo formatting also takes the medical title and auth flag
									// computed above, so the auth block must run before this one.
									map.put("customer_att",commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl,useFlag,logoUseFlag,medicalTitle,isCustomerAuth));
									break;
								};
							}
						}
						if(!map.containsKey("customer_att")) {
							ok_CommDataLogoUrl = new CommDataLogoUrl();
							map.put("customer_att",commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl,useFlag,logoUseFlag,medicalTitle,isCustomerAuth));
						}
						System.out.println("map"+map);
						respList.add(map);
					}
				}else if(!StringUtils.isEmpty(listFlag) && listFlag.compareTo("1")==0){
					Map map = new HashMap(); 
					CustomerFollowPeople peo = new CustomerFollowPeople();
					peo.setRelationship(1);
					peo.setIsPermit(0);
					map.put("customer_people",peo);
					CustomerAuth ok_CustomerAuth = new CustomerAuth();
					map.put("customer_auth", ok_CustomerAuth);
					String medicalTitle = "";
					if(ok_CustomerAuth!=null&&ok_CustomerAuth.getMedicalTitle()!=null){
						medicalTitle = ok_CustomerAuth.getMedicalTitle();
					}
					Boolean isCustomerAuth = Boolean.FALSE;
					if(ok_CustomerAuth !=null && ok_CustomerAuth.getState() != null
							&&(ok_CustomerAuth.getState()==1||ok_CustomerAuth.getState()==2)) isCustomerAuth = Boolean.TRUE;
					
					CustomerBaseinfo ok_CustomerBaseinfo = new CustomerBaseinfo();
					map.put("customer_baseinfo", ok_CustomerBaseinfo);
					CommDataLogoUrl ok_CommDataLogoUrl = new CommDataLogoUrl();
					map.put("customer_att",commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl,useFlag,logoUseFlag,medicalTitle,isCustomerAuth));
					respList.add(map);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return respList;
	}

	@Override
	public Map delete(Map paramMap) {
		// Removes customerId's follow of refId from both tables, then resets the reverse codes.
		// refId's people rows toward customerId get 2 and customerId's fans rows naming refId get
		// 3, each only where the code differs.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		try{
			String customerId = StringTool.getMapString(paramMap, "customerId");//customerId request
			String refId = StringTool.getMapString(paramMap, "refId");//refId receive
			
			//#1. delete customer_follow_people, delete customer_follow_fans
			Map create_log = new HashMap();
			create_log.put("customerId", customerId);
			create_log.put("refId", refId);
			create_log.put("isValid", 1);
			create_log.put("firstResult", 0);
			create_log.put("maxResulet", 10);
			List<CustomerFollowPeople> createList = customerFollowPeopleDAO.getList(create_log);
			if(!CollectionUtils.isEmpty(createList)) {
				for(CustomerFollowPeople CustomerFollowPeople1 : createList) {
					create_log = new HashMap();
					create_log.put("id", CustomerFollowPeople1.getId());
				}
			}
			Map del_map = new HashMap();
			del_map.put("customerId",refId);
			del_map.put("fansCustomerId",customerId);
			// Both deletes are keyed by the pair, not by id. The fans row removed is refId's entry
			// that names customerId as a fan.
			customerFollowFansDAO.delete(del_map);
			del_map = new HashMap();
			del_map.put("customerId",customerId);
			del_map.put("refId",refId);
			customerFollowPeopleDAO.delete(del_map);
			//#2. update customer_follow_people relationship　&&　update customer_follow_fans　relationship
			//people update 
			Map list_follow_people_map = new HashMap();
			list_follow_people_map.put("customerId", refId);
			list_follow_people_map.put("refId", customerId);
			list_follow_people_map.put("firstResult", 0);
			list_follow_people_map.put("maxResult", 10);
			// Reads at most 10 rows with no isValid filter. Each row whose code is not 2 triggers
			// an update keyed by the pair rather than by that row's id.
			List<CustomerFollowPeople>  followPeopleList = customerFollowPeopleDAO.getList(list_follow_people_map);
			if(!CollectionUtils.isEmpty(followPeopleList)) {
				for(CustomerFollowPeople CustomerFollowPeople1 : followPeopleList){
					if(CustomerFollowPeople1.getRelationship().compareTo(2)!=0){
						Map update_follow_people_map = new HashMap();
						update_follow_people_map.put("customerId", refId);
						update_follow_people_map.put("refId", customerId);
						update_follow_people_map.put("relationship", 2);
						customerFollowPeopleDAO.update(update_follow_people_map);
					}
				}
			}
			//fans update同上
			Map list_follow_fans_map = new HashMap();
			list_follow_fans_map.put("customerId", customerId);
			list_follow_fans_map.put("fansCustomerId", refId);
			list_follow_fans_map.put("firstResult", 0);
			list_follow_fans_map.put("maxResult", Long.MAX_VALUE);
			// Here the limit is lifted with Long.MAX_VALUE. Each row whose code is not 3 triggers
			// the pair-keyed update to 3.
			List<CustomerFollowFans>  followFansList = customerFollowFansDAO.getList(list_follow_fans_map);
			if(!CollectionUtils.isEmpty(followFansList)) {
				for(CustomerFollowFans CustomerFollowFans1 : followFansList){
					if(CustomerFollowFans1.getRelationship().compareTo(3)!=0){
						Map update_follow_fans_map = new HashMap();
						update_follow_fans_map.put("customerId", customerId);
						update_follow_fans_map.put("fansCustomerId", refId);
						update_follow_fans_map.put("relationship", 3);
						customerFollowFansDAO.update(update_follow_fans_map);
					}
				}
			}
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex){
			ex.printStackTrace();
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}
}
