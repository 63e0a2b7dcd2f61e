/*
 * Serves customer messages: badge counts, formatted message lists, per-resource message groups,
 * and read or delete state changes. Everything is built on CustomerMessageDAO plus batch lookups
 * in the content, review, avatar and auth DAOs. Public methods that return Map wrap their result
 * in a BaseResponseObject and return MapUtil.transBean2Map of it, so callers read status, code,
 * message and data from map keys. getMapList passes DAO rows through getFormatData and then, per
 * row, through getRefMap. getMapGroupList passes grouped rows through getGroupData, which uses
 * getLogoList to trim avatars. Several methods write filter keys into the caller's paramMap before
 * querying, so that map comes back altered.
 */
package com.daldaro.ws.business.customer.message.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicAttachmentDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.draft.dao.CustomerDraftDAO;
import com.daldaro.ws.business.customer.follow.fans.dao.CustomerFollowFansDAO;
import com.daldaro.ws.business.customer.follow.people.dao.CustomerFollowPeopleDAO;
import com.daldaro.ws.business.customer.follow.resource.dao.CustomerFollowResourceDAO;
import com.daldaro.ws.business.customer.message.dao.CustomerMessageDAO;
import com.daldaro.ws.business.customer.message.service.CustomerMessageService;
import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewAttachmentDAO;
import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewInsiteDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.comm.model.CaseAttachment;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsDoc;
import com.comm.model.CmsDocAttachment;
import com.comm.model.CmsTopic;
import com.comm.model.CmsTopicAttachment;
import com.comm.model.CmsVideo;
import com.comm.model.CmsVideoAttachment;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerFollowPeople;
import com.comm.model.CustomerFollowResource;
import com.comm.model.CustomerMessage;
import com.comm.model.CustomerReviewAttachment;
import com.comm.model.CustomerReviewInsite;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean registered as customerMessageService. The class-level rule opens a transaction for
 * each public call and rolls it back when any Exception leaves the method. The read methods
 * override this with NOT_SUPPORTED and run without a transaction.
 */
@Service("customerMessageService")
@Transactional(rollbackFor = {Exception.class})
public class CustomerMessageServiceImpl implements CustomerMessageService
{
	// Main DAO for message rows: every message count, list, create and update in this class goes
	// through it.
	@Autowired
	CustomerMessageDAO dao;
	
	@Autowired
	VideoDAO videoDao;
	
	@Autowired
	TopicDAO topicDao;
	
	@Autowired
	CaseBaseinfoDAO caseBaseInfoDao;
	
	@Autowired
	DocDAO docDao;
	
	@Autowired
	CustomerBaseinfoDAO customerBaseinfoDAO;	

	@Autowired
	CustomerAuthDAO customerAuthDAO;
	
	// Avatar rows and their URL formatting, used by both list builders.
	@Autowired
	CommDataLogoUrlDAO commDataLogoUrlDAO;
	
	@Autowired
	CustomerTrendsDAO trendsDAO;
	
	@Autowired
	CustomerPreferDAO preferDAO;
	
	@Autowired
	CustomerFollowFansDAO followFansDAO;
	
	// Followed people; read only in getSpecialCount, to widen the trend count to everyone the
	// customer follows.
	@Autowired
	CustomerFollowPeopleDAO followPeopleDAO;
	
	// Followed resources; read only in getMapGroupList, to choose the opType filter.
	@Autowired
	CustomerFollowResourceDAO followDAO;
	
	// reviewDAO and customerReviewInsiteDAO have the same type. This one serves the position
	// counts (groupMessageFirstResult) and the review batch in getGroupData; the other serves the
	// review batches in getFormatData.
	@Autowired
	CustomerReviewInsiteDAO reviewDAO;
	
	@Autowired
	VideoAttachmentDAO videoAttachmentDAO;
	
	@Autowired
	DocAttachmentDAO docAttachmentDAO;
	
	@Autowired
	TopicAttachmentDAO topicAttachmentDAO;
	
	@Autowired
	CaseAttachmentDAO caseAttachmentDAO;
	
	@Autowired
	CustomerReviewInsiteDAO customerReviewInsiteDAO;
	
	@Autowired
	CustomerReviewAttachmentDAO reviewAttachmentDAO;
	
	// Only used for the draft count in getSpecialCount.
	@Autowired
	CustomerDraftDAO customerDraftDAO;
	
	// Single-row read passed straight to the DAO; NOT_SUPPORTED suspends any caller transaction
	// while it runs.
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerMessage getById(Long id)
	{
		return dao.getById(id);
	}
	
	// Paging is done by the DAO from whatever keys paramMap carries; nothing is added or checked
	// here.
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap)
	{
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerMessage> getList(Map paramMap)
	{
		return dao.getList(paramMap);
	}
	
	// Returns the DAO count unchanged. getMapList and getMapGroupList call dao.getCount directly
	// rather than this method.
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap)
	{
		return dao.getCount(paramMap);
	}
	
	// Builds the badge counts for one customer: unread messages, trends from followed people and
	// self, votes, new fans and drafts. The read times in paramMap are passed unchanged to the
	// trend, vote and fan queries. The result holds data_list with a single map. An exception
	// leaves status false with code exception and no data.
	@SuppressWarnings("unchecked")
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Map getSpecialCount(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		responseObject.setResponseStatus(Boolean.FALSE);
		try
		{
			Map responseData =new HashMap(); 
			int specialNum = 0, specialCustomer1 = 0, specialCustomer2 = 0, specialSystem = 0 ,trendsNum = 0,preferNum = 0,fansNum = 0,draftNum = 0;
			String customerId = StringTool.getMapString(paramMap,"customerId");
			String readTrendTime = StringTool.getMapString(paramMap,"readTrendTime");
			String readPreferTime = StringTool.getMapString(paramMap,"readPreferTime");
			String readFansTime = StringTool.getMapString(paramMap,"readFansTime");
			
			// Written into the caller's map, so after this returns the caller sees isValid=1 and,
			// when a customerId was given, the message filters added below.
			paramMap.put("isValid", 1);
			if (!StringUtils.isEmpty(customerId))
			{
				// First count: unread messageType 1 messages, leaving out resource type 2.
				paramMap.put("messageType", 1);
				paramMap.put("isValid", 1);
				paramMap.put("isRead", 0);
				paramMap.put("resourceTypeNotInList", 2);	
				specialCustomer1 = dao.getCount(paramMap);
				
				// Second count runs on the same map, so the filters above stay in place and
				// isRemind=0 and isPermit=0 are added on top. It goes through the DAO's
				// getSpecialCount rather than getCount.
				paramMap.put("messageType", 1);
				paramMap.put("isRead", 0);
				paramMap.put("isRemind", 0);
				paramMap.put("isPermit", 0);
				paramMap.put("isValid", 1);
				paramMap.put("resourceTypeNotInList", 2);
				specialCustomer2 = dao.getSpecialCount(paramMap);
				
				// specialSystem is never changed from 0, so this is the first count minus the
				// second: 7 unread and 3 matched gives 4. The clamp below turns a negative result,
				// such as 2 minus 5, into 0.
				specialNum = specialSystem + specialCustomer1 - specialCustomer2;
				
				if (specialNum < 0)
				{
					specialNum = 0;
				}
			}
			
			List<Map> dataList = new ArrayList<Map>();
			Map dataMap = new HashMap();
			StringBuffer customerIdList = new StringBuffer("");
			// This lookup and the ones after it run even when customerId is empty, with that empty
			// value as the filter. maxResult Long.MAX_VALUE asks for every followed person.
			Map peopleMap = new HashMap();
			peopleMap.put("customerId", customerId);
			peopleMap.put("isValid", 1);
			peopleMap.put("firstResult", 0);
			peopleMap.put("maxResult", Long.MAX_VALUE);
			List<CustomerFollowPeople> peopleList = followPeopleDAO.getList(peopleMap);
			
			if(!CollectionUtils.isEmpty(peopleList))
			{
				// Joins the followed people's refIds with commas; the index test keeps a trailing
				// comma off.
				for (int i=0;i<peopleList.size();i++)
				{

					CustomerFollowPeople people = peopleList.get(i);
					customerIdList.append(people.getRefId());
					if(i < peopleList.size() - 1)
						customerIdList.append(",");
				}
			}
			
			// The customer's own id is appended so their own trends count too. Followed 11 and 12
			// with customer 5 gives "11,12,5"; nobody followed gives just "5".
			if(customerIdList.toString().length() > 0)
			{
				customerIdList.append(",");
				customerIdList.append(customerId);
			}
			else
			{
				customerIdList.append(customerId);
			}
			
			//查询关注的人的趋势数
			Map trendMap = new HashMap();
			trendMap.put("customerIdList", customerIdList.toString());
			trendMap.put("readTrendTime", readTrendTime);
			trendMap.put("isValid", 1);
			trendsNum = trendsDAO.getCount(trendMap);
			
			//查询与我相关的票数
			Map preferMap = new HashMap();
			// Votes with usefulType 9 whose refId is this customer, limited by readPreferTime.
			preferMap.put("usefulType", 9);
			preferMap.put("refId", customerId);
			preferMap.put("readPreferTime", readPreferTime);
			preferMap.put("isValid", 1);
			preferNum = preferDAO.getCount(preferMap);
			
			//查询是否有新粉丝
			Map fansMap = new HashMap();
			fansMap.put("customerId", customerId);
			fansMap.put("readFansTime", readFansTime);
			fansMap.put("isValid", 1);
			fansNum = followFansDAO.getCount(fansMap);
			
			Map draftMap = new HashMap();
			draftMap.put("customerId", customerId);
			draftMap.put("isValid", 1);
			draftNum = customerDraftDAO.getCount(draftMap);

			// messageNum carries the clamped specialNum; the key names are what callers read.
			dataMap.put("messageNum", specialNum);
			dataMap.put("trendsNum", trendsNum);
			dataMap.put("preferNum", preferNum);	
			dataMap.put("fansNum", fansNum);
			dataMap.put("draftNum", draftNum);
			dataList.add(dataMap);
			responseData.put("data_list", dataList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);		
		}
		catch (Exception ex)
		{
			// Errors are only printed. The caller gets status false and code exception, with no
			// response data.
			responseObject.setResponseCode("exception");
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	// Lists one customer's messages. Each row is turned into a display map by getFormatData and,
	// with isShowRef=1, enriched by getRefMap. Without customerId the result is code 9X0003; with
	// no rows it is status false and NO DATA. Otherwise the result is data_list plus totalCount,
	// and noReadCount when isShowNoReadCount is 1. Exceptions are not caught here.
	@SuppressWarnings("unchecked")
	@Override
	public Map getMapList(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		Map responseData =new HashMap(); 
		String messageType = StringTool.getMapString(paramMap, "messageType");
		String customerId = StringTool.getMapString(paramMap, "customerId");
		String isShowRef = StringTool.getMapString(paramMap, "isShowRef");
		String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
		String isShowNoReadCount = StringTool.getMapString(paramMap, "isShowNoReadCount");
		// isValid defaults to "1" only when the key is absent. The chosen value is written back,
		// so the list query and the total query both filter on it.
		String isValid = (!paramMap.containsKey("isValid") ? "1" : StringTool.getMapString(paramMap,"isValid"));	
		String isShowAtt = StringTool.getMapString(paramMap,"isShowAtt");//当isShowAtt=1则显示附件
		String useFlag = StringTool.getMapString(paramMap,"useFlag");
		String attUseFlag = StringTool.getMapString(paramMap,"attUseFlag");
		String scene = StringTool.getMapString(paramMap,"scene");
		String visitSiteId = StringTool.getMapString(paramMap,"visitSiteId");
		String refType = StringTool.getMapString(paramMap,"refType");//当refType=8,则为关注我所有评论消息
		String sendCustomerIds = "";
		paramMap.put("isValid", isValid);	
		
		if(StringUtils.isEmpty(customerId))
		{
			responseObject.setResponseMessage("参数不完整");
			responseObject.setResponseCode("9X0003");
		}
		else
		{
			if("1".equals(isShowNoReadCount))
			{
				// Counts unread rows of the requested messageType in a separate map, so the page
				// filters do not affect this count.
				Map countMap = new HashMap();
				countMap.put("customerId", customerId);
                countMap.put("messageType", messageType);                
                countMap.put("isRead", 0);
                countMap.put("isValid", isValid);
                int noReadCount = dao.getCount(countMap);
                responseData.put("noReadCount", noReadCount);
			}

              // Sites 5 and 6 asking for refType 8 get myselfReview=1 added to the list filter.
              // The same sites always have resource type 2 excluded.
              if((visitSiteId.equalsIgnoreCase("5") || 
                      visitSiteId.equalsIgnoreCase("6")) && refType.equalsIgnoreCase("8"))                    
              {
                    paramMap.put("myselfReview","1");
              }  
              if(visitSiteId.compareTo("5") == 0 || visitSiteId.compareTo("6") == 0)
                    paramMap.put("resourceTypeNotInList", 2);		
              
  			List<CustomerMessage> messageList = dao.getList(paramMap);
  			// getFormatData returns null for an empty list, which sends this method to the NO DATA
  			// branch.
  			List<Map> dataMapList = getFormatData(messageList,logoUseFlag,isShowAtt,useFlag,attUseFlag,scene,visitSiteId,refType);
  			List<Map> dataList = null;
  			
			if(!CollectionUtils.isEmpty(dataMapList))
			{
				dataList = new ArrayList<Map>();
				for (int i=0;i<dataMapList.size();i++)
				{
					Map dataMap = dataMapList.get(i);
		  			if("1".equals(isShowRef))
		  			{
		  				// getRefMap is only called when both values are present. A non-numeric
		  				// resourceType, refId or customerId throws NumberFormatException out of
		  				// this method.
		  				String resourceType = (dataMap.get("resourceType") != null ? dataMap.get("resourceType").toString() : "");
		  				String refId = (dataMap.get("refId") != null ? dataMap.get("refId").toString() : "");
		  				if(StringUtils.isNotEmpty(resourceType) && StringUtils.isNotEmpty(refId))
		  				{
		  					dataMap = getRefMap(dataMap,Integer.valueOf(resourceType),Long.valueOf(refId),Long.valueOf(customerId),refType);
		  				}
		  			}
		  			dataList.add(dataMap);
				}
				// The total is counted with the same paramMap, so it shares every filter added
				// above.
				int totalCount = dao.getCount(paramMap);
				responseData.put("totalCount", totalCount);
				responseData.put("data_list", dataList);	
				responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(Boolean.TRUE);
			}
			else
			{
				responseObject.setResponseStatus(Boolean.FALSE);
				responseObject.setResponseMessage("NO DATA");
			}
		}
		return MapUtil.transBean2Map(responseObject);
	}

	// Inserts a message from paramMap and returns its new id as responsePk. The check is
	// containsKey, so a customerId key with an empty or null value still passes. Failures leave
	// status false with code exception.
	@SuppressWarnings({ "unchecked", "unused" })
	@Override
	public Map create(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try
		{
			if(!paramMap.containsKey("customerId"))
			{
				responseObject.setResponseMessage("数据不完整");
				responseObject.setResponseCode("9X0003");				
			}
				
			else
			{
				Long id = dao.create(paramMap);
				responseObject.setResponsePk(id);
				responseObject.setResponseStatus(Boolean.TRUE);
				responseObject.setResponseCode("success");
			}
		}
		catch (Exception ex)
		{
			responseObject.setResponseCode("exception");
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	
	// Applies read and delete changes. The blocks below are independent ifs, not a chain, so
	// several may run in one call. Status becomes success only if a send time is given or
	// visitSiteId is 1, 2, 5 or 6. Any other call leaves status false with no code, for example
	// site 3 with no send times.
	@Override
	public Map update(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try
		{
			String visitSiteId = StringTool.getMapString(paramMap,"visitSiteId");
			String iosSendTime = StringTool.getMapString(paramMap,"iosSendTime");
			String androidSendTime = StringTool.getMapString(paramMap,"androidSendTime");
			String customerId = StringTool.getMapString(paramMap,"customerId");
			String messageType = StringTool.getMapString(paramMap,"messageType");
			String refType = StringTool.getMapString(paramMap,"refType");
			String isRemind = StringTool.getMapString(paramMap,"isRemind");
			String isRead = StringTool.getMapString(paramMap,"isRead");
			String id = StringTool.getMapString(paramMap,"id");
			String isValid = StringTool.getMapString(paramMap,"isValid");
			String refId = StringTool.getMapString(paramMap,"refId");
			String resourceType = StringTool.getMapString(paramMap,"resourceType");
			
			// Any iOS or Android send time sends the whole paramMap to dao.update. For site 1 or
			// 2, the map is then extended and updated a second time below.
			if(iosSendTime.length() > 0 || androidSendTime.length() > 0)
			{
				dao.update(paramMap);
				responseObject.setResponseStatus(Boolean.TRUE);
				responseObject.setResponseCode("success");	
			}
			
			if(visitSiteId.equalsIgnoreCase("1"))
			{
				// Sites 1 and 2 mark messages read using the caller's whole map. Which rows change
				// depends on the keys the caller sent, plus isRead, readSiteId and readTime added
				// here.
				paramMap.put("readTime", "true");
				paramMap.put("isRead", 1);
				paramMap.put("readSiteId", visitSiteId);
				dao.update(paramMap);
				responseObject.setResponseStatus(Boolean.TRUE);
				responseObject.setResponseCode("success");		
			}

			if(visitSiteId.equalsIgnoreCase("2"))
			{
				paramMap.put("readTime", "true");
				paramMap.put("isRead", 1);
				paramMap.put("readSiteId", visitSiteId);
				dao.update(paramMap);
				responseObject.setResponseStatus(Boolean.TRUE);
				responseObject.setResponseCode("success");	
			}
			
			// Sites 5 and 6 run a set of targeted updates, each on a fresh map that holds only the
			// keys it needs. Success is reported whether or not any of them matched.
			if(visitSiteId.equalsIgnoreCase("5") || visitSiteId.equalsIgnoreCase("6"))
			{					
				// Marks one message read by id. isRead only has to be non-empty and its value is
				// not checked, so isRead=0 also marks the row read.
				if(!StringUtils.isEmpty(isRead) && !StringUtils.isEmpty(id))
				{
					Map updateMap = new HashMap();
					updateMap.put("id", id);
					updateMap.put("isRead", 1);
					updateMap.put("readSiteId", visitSiteId);
					updateMap.put("readTime", "1");
					dao.update(updateMap);
				}
				
				//查看关注我评论消息时更新
				if(!StringUtils.isEmpty(customerId) && !StringUtils.isEmpty(messageType) && !StringUtils.isEmpty(refType) 
						&& !StringUtils.isEmpty(isRemind) && !StringUtils.isEmpty(isRead) && isRemind.equalsIgnoreCase("0"))
				{
					// The query always uses refType 8, isRemind 0 and myselfReview 1; the incoming
					// refType only has to be non-empty. Each unread hit is updated by id, one call
					// per row.
					Map selectMap = new HashMap();
					selectMap.put("customerId", customerId);
					selectMap.put("messageType", 1);
					selectMap.put("refType",8);
					selectMap.put("isRemind", 0);
					selectMap.put("myselfReview","1");
					selectMap.put("isRead", 0);
					selectMap.put("isValid", 1);
					selectMap.put("firstResult", 0);
					selectMap.put("maxResult", Long.MAX_VALUE);
					List<CustomerMessage> messageList = dao.getList(selectMap);
					
					if (!CollectionUtils.isEmpty(messageList))
					{
						for (CustomerMessage customerMessage : messageList)
						{
							Map updateMap = new HashMap();
							updateMap.put("id", customerMessage.getId());
							updateMap.put("isRead", 1);
							updateMap.put("readSiteId", visitSiteId);
							updateMap.put("readTime", "1");
							dao.update(updateMap);
						}
					}
				}
				
				//查看提醒我消息时更新messageType=1且isRemind=1的消息为已读
				if(!StringUtils.isEmpty(customerId) && !StringUtils.isEmpty(messageType)&& !StringUtils.isEmpty(isRemind) 
						&& !StringUtils.isEmpty(isRead) && isRemind.equalsIgnoreCase("1"))
				{
					// Same pattern for remind messages: every unread isRemind 1 message of
					// messageType 1 is marked read by id.
					Map selectMap = new HashMap();
					selectMap.put("customerId", customerId);
					selectMap.put("messageType", 1);
					selectMap.put("isRemind", 1);
					selectMap.put("isRead", 0);
					selectMap.put("isValid", 1);
					selectMap.put("firstResult", 0);
					selectMap.put("maxResult", Long.MAX_VALUE);
					List<CustomerMessage> messageList = dao.getList(selectMap);
					
					if (!CollectionUtils.isEmpty(messageList))
					{
						for (CustomerMessage customerMessage : messageList)
						{
							Map updateMap = new HashMap();
							updateMap.put("id", customerMessage.getId());
							updateMap.put("isRead", 1);
							updateMap.put("readSiteId", visitSiteId);
							updateMap.put("readTime", "1");
							dao.update(updateMap);
						}
					}
				}

				// isValid=0 with an id soft-deletes that one row by setting isValid to 0; no row
				// is removed.
				if(isValid.equals("0") && !StringUtils.isEmpty(id))
				{
					Map updateMap = new HashMap();
					updateMap.put("id",id);
					updateMap.put("isValid", 0);
					dao.update(updateMap);
				}
				
				//查看关注我评论消息时删除
				if(isValid.equals("0") && !StringUtils.isEmpty(customerId) && !StringUtils.isEmpty(messageType) && refType.equalsIgnoreCase("8"))
				{
					// Bulk soft-delete of review-on-me messages. Unlike the matching read branch,
					// here the incoming refType must equal 8.
					Map selectMap = new HashMap();
					selectMap.put("customerId", customerId);
					selectMap.put("messageType", "1");
					selectMap.put("refType","8");
					selectMap.put("isRemind", "0");
					selectMap.put("myselfReview", "1");
					selectMap.put("isValid",1);
					selectMap.put("firstResult", 0);
					selectMap.put("maxResult", Long.MAX_VALUE);
					List<CustomerMessage> messageList = dao.getList(selectMap);
					
					if (!CollectionUtils.isEmpty(messageList))
					{
						for (CustomerMessage customerMessage : messageList)
						{
							Map updateMap = new HashMap();
							updateMap.put("id", customerMessage.getId());
							updateMap.put("isValid", 0);
							dao.update(updateMap);
						}
					}
				}
				
				//查看提醒我消息时删除messageType=1且isRemind=1
				if(isValid.equals("0") && !StringUtils.isEmpty(customerId) && !StringUtils.isEmpty(messageType) && isRemind.equalsIgnoreCase("1"))
				{
					// Bulk soft-delete of every valid remind message of messageType 1 for the
					// customer.
					Map selectMap = new HashMap();
					selectMap.put("customerId", customerId);
					selectMap.put("messageType", "1");
					selectMap.put("isRemind", "1");
					selectMap.put("isValid",1);
					selectMap.put("firstResult", 0);
					selectMap.put("maxResult", Long.MAX_VALUE);
					List<CustomerMessage> messageList = dao.getList(selectMap);
					
					if (!CollectionUtils.isEmpty(messageList))
					{
						for (CustomerMessage customerMessage : messageList)
						{
							Map updateMap = new HashMap();
							updateMap.put("id", customerMessage.getId());
							updateMap.put("isValid", 0);
							dao.update(updateMap);
						}
					}
				}
				
				// Marks read every unread message for this customer tied to one resource (refId
				// plus resourceType and messageType). This query has no isValid filter, so
				// soft-deleted rows that match are marked read as well.
				if(!StringUtils.isEmpty(customerId) && !StringUtils.isEmpty(resourceType) && !StringUtils.isEmpty(refId) && !StringUtils.isEmpty(messageType))
				{
					Map selectMap = new HashMap();
					selectMap.put("customerId", customerId);
					selectMap.put("refId", refId);
					selectMap.put("messageType", messageType);
					selectMap.put("resourceType", resourceType);
					selectMap.put("isRead",0);
					selectMap.put("firstResult", 0);
					selectMap.put("maxResult", Long.MAX_VALUE);
					List<CustomerMessage> messageList = dao.getList(selectMap);
					
					if (!CollectionUtils.isEmpty(messageList))
					{
						for (CustomerMessage customerMessage : messageList)
						{
							Map updateMap = new HashMap();
							updateMap.put("id", customerMessage.getId());
							updateMap.put("isRead", 1);
							updateMap.put("readSiteId", visitSiteId);
							updateMap.put("readTime", "1");
							dao.update(updateMap);
						}
					}
				}
				responseObject.setResponseStatus(Boolean.TRUE);
				responseObject.setResponseCode("success");	
			}
		}
		catch (Exception ex)
		{
			// Caught errors are printed and turn the result into status false with code exception,
			// even if earlier updates already ran.
			responseObject.setResponseCode("exception");
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	// Returns one message as bo_data. The id is parsed before any check, so an empty or
	// non-numeric id throws NumberFormatException to the caller. responseData is set in both
	// branches, and is empty when no row exists.
	@SuppressWarnings({ "unused", "unchecked" })
	@Override
	public Map getMapById(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		String id = StringTool.getMapString(paramMap,"id");
		CustomerMessage customerMessage = dao.getById(Long.valueOf(id));		
		Map responseData =new HashMap(); 

		if(customerMessage != null)
		{
			responseObject.setResponseStatus(Boolean.TRUE);
			Map dataMap = MapUtil.transBean2Map(customerMessage);
			responseData.put("bo_data", dataMap);
		}
		else
		{
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}
		responseObject.setResponseData(responseData);
		return MapUtil.transBean2Map(responseObject);
	}
	
	// Turns message rows into display maps. Most data is batched: ids are bucketed by refType,
	// attachments and reviews are loaded once per bucket, and each message is then matched against
	// those lists in memory. Returns null for a null or empty list. isShowAtt=1 adds
	// attachment_resource, refType=8 pulls in parent reviews, and scene=2 changes which attachment
	// format is returned. Every row gets srcReviewStatus and a formatted logoUrl.
	@SuppressWarnings({ "unused", "unchecked" })
	public List<Map> getFormatData(List<CustomerMessage> messageList,String logoUseFlag,String isShowAtt,String useFlag,String attUseFlag,String scene,String visitSiteId,String refType)
	{
		List<Map> respList = null;
		
		if (!CollectionUtils.isEmpty(messageList))
		{
			respList = new ArrayList();			
			// Comma list of sender ids, with duplicates kept; it drives both the avatar query and
			// the auth query below.
			StringBuffer customerIdList = new StringBuffer("");
			for (int i=0;i<messageList.size();i++)
			{
				CustomerMessage message = messageList.get(i);
				customerIdList.append(message.getSendCustomerId());
				if(i < messageList.size() - 1)
					customerIdList.append(",");
			}
			
			//初始化附件定义
			List<CmsVideoAttachment> CmsVideoAttachmentList = null;
			List<CmsDocAttachment> CmsDocAttachmentList = null;
			List<CmsTopicAttachment> CmsTopicAttachmentList = null;
			List<CaseAttachment> CaseAttachmentList = null;
			List<CustomerReviewInsite> src_ReviewList = null;
			List<CustomerReviewInsite> parent_ReviewList = null;
			List<CustomerReviewAttachment> ReviewAttachmentList = null;
			StringBuffer videoIdList = new StringBuffer(""); 
			StringBuffer docIdList = new StringBuffer(""); 
			StringBuffer topicIdList = new StringBuffer(""); 
			StringBuffer caseIdList = new StringBuffer(""); 
			StringBuffer reviewIdList = new StringBuffer(""); 
			StringBuffer parentReviewIdList = new StringBuffer(""); 

			for(int i=0;i<messageList.size();i++)
			{
				CustomerMessage customerMessage = messageList.get(i);
				
				// Buckets the referenced ids by refType. Types 1 (video), 2 (doc), 4 (topic) and 7
				// (case) use refId, while 8 (review) uses refReviewId; other types are skipped.
				// Switching on the Integer unboxes it, so a null refType throws
				// NullPointerException.
				switch(customerMessage.getRefType())
				{
					case 1:  //视频
										
						if(videoIdList.length() > 0)
							videoIdList.append(",");

						videoIdList.append(customerMessage.getRefId());
						break;
						
					case 2:  //文档
										
						if(docIdList.length() > 0)
							docIdList.append(",");

						docIdList.append(customerMessage.getRefId());
						break;	
						
					case 4:  //话题
										
						if(topicIdList.length() > 0)
							topicIdList.append(",");

						topicIdList.append(customerMessage.getRefId());
						break;	
						
					case 7:  //病历
										
						if(caseIdList.length() > 0)
							caseIdList.append(",");

						caseIdList.append(customerMessage.getRefId());
						break;
						
					case 8:  //评论
										
						if(reviewIdList.length() > 0)
							reviewIdList.append(",");

						reviewIdList.append(customerMessage.getRefReviewId());
						break;						

					default :
						break;
				}
			}
			
			videoIdList = StringTool.splitTail(videoIdList);
			docIdList = StringTool.splitTail(docIdList);
			caseIdList = StringTool.splitTail(caseIdList);
			topicIdList = StringTool.splitTail(topicIdList);
			reviewIdList = StringTool.splitTail(reviewIdList);
			
			// Attachment batches are only loaded when isShowAtt is 1, because they are only read
			// inside the isShowAtt block further down.
			if(videoIdList.toString().length() > 0 && isShowAtt.equalsIgnoreCase("1"))
			{
				Map video_attachment_param = new HashMap();
				video_attachment_param.put("isValid",1);
				video_attachment_param.put("useFlag", useFlag);
				video_attachment_param.put("videoIdList", videoIdList.toString());
				video_attachment_param.put("firstResult", 0);
				video_attachment_param.put("maxResult", Long.MAX_VALUE);				
				CmsVideoAttachmentList = videoAttachmentDAO.getList(video_attachment_param);
			}
			
			if(docIdList.toString().length() > 0 && isShowAtt.equalsIgnoreCase("1"))
			{
				Map doc_attachment_param = new HashMap();
				doc_attachment_param.put("isValid",1);
				doc_attachment_param.put("useFlag", useFlag);
				doc_attachment_param.put("docIdList", docIdList.toString());
				doc_attachment_param.put("firstResult", 0);
				doc_attachment_param.put("maxResult", Long.MAX_VALUE);
				CmsDocAttachmentList = docAttachmentDAO.getList(doc_attachment_param);
			}
			
			if(topicIdList.toString().length() > 0 && isShowAtt.equalsIgnoreCase("1"))
			{
				Map topic_attachment_param = new HashMap();
				topic_attachment_param.put("isValid",1);
				
				// Scene 2 forces attUseFlag 1 and passes scene through; any other scene uses the
				// caller's attUseFlag. Topic, case and review batches follow this rule, while
				// video and doc pass useFlag instead.
				if (scene.equalsIgnoreCase("2")) 
				{
					topic_attachment_param.put("attUseFlag", 1);
					topic_attachment_param.put("scene", scene);
				} 
				else 
				{
					topic_attachment_param.put("attUseFlag",attUseFlag);
				}
				topic_attachment_param.put("topicIdList", topicIdList.toString());
				topic_attachment_param.put("firstResult", 0);
				topic_attachment_param.put("maxResult", Long.MAX_VALUE);
				CmsTopicAttachmentList = topicAttachmentDAO.getList(topic_attachment_param);
			}
			
			if(caseIdList.toString().length() > 0 && isShowAtt.equalsIgnoreCase("1"))
			{
				Map case_attachment_param = new HashMap();
				case_attachment_param.put("isValid",1);
				
				if (scene.equalsIgnoreCase("2")) 
				{
					case_attachment_param.put("attUseFlag", 1);
					case_attachment_param.put("scene", scene);
				}
				else
				{
					case_attachment_param.put("attUseFlag",attUseFlag);
				} 

				case_attachment_param.put("caseIdList", caseIdList.toString());
				case_attachment_param.put("firstResult", 0);
				case_attachment_param.put("maxResult", Long.MAX_VALUE);
				CaseAttachmentList = caseAttachmentDAO.getList(case_attachment_param);
			}
			
			// Reviews load whenever there are review ids, whatever isShowAtt says, because the
			// blocked or deleted check further down reads src_ReviewList for every message.
			if(reviewIdList.toString().length() > 0)
			{
				Map review_attachment_param = new HashMap();
				review_attachment_param.put("isValid",1);

				if (scene.equalsIgnoreCase("2")) 
				{
					review_attachment_param.put("attUseFlag", 1);
					review_attachment_param.put("scene", scene);
				}
				else
				{					
					review_attachment_param.put("attUseFlag",attUseFlag);
				}	

				review_attachment_param.put("reviewIdList", reviewIdList.toString());
				review_attachment_param.put("firstResult", 0);
				review_attachment_param.put("maxResult", Long.MAX_VALUE);
				ReviewAttachmentList = reviewAttachmentDAO.getList(review_attachment_param);		
				
				Map review_param = new HashMap();
				review_param.put("idList", reviewIdList.toString());
				review_param.put("firstResult", 0);
				review_param.put("maxResult", Long.MAX_VALUE);
				src_ReviewList = customerReviewInsiteDAO.getList(review_param);
			}
				
			// Only for refType 8: collects the parent ids of the loaded reviews and fetches those
			// parent reviews in one query.
			if(refType.equalsIgnoreCase("8") && !CollectionUtils.isEmpty(src_ReviewList))
			{
				for(CustomerReviewInsite review:src_ReviewList)
				{
					// Reviews whose parentId is null or zero contribute no parent id.
					if(review.getParentId() != null && review.getParentId().compareTo(Long.valueOf("0")) != 0)
					{
						parentReviewIdList.append(review.getParentId());
						parentReviewIdList.append(",");
					}
				}
				
				parentReviewIdList = StringTool.splitTail(parentReviewIdList);
				if(parentReviewIdList.toString().length() > 0)
				{
					Map parent_review_param = new HashMap();
					parent_review_param.put("idList", parentReviewIdList.toString());
					parent_review_param.put("firstResult", 0);
					parent_review_param.put("maxResult", Long.MAX_VALUE);
					parent_ReviewList = customerReviewInsiteDAO.getList(parent_review_param);
				}
			}
			
			//查询客户头像			
			Map data_logo_param = new HashMap();
			data_logo_param.put("isValid",1);
			data_logo_param.put("logoUseFlag", logoUseFlag);
			data_logo_param.put("refIdList", customerIdList.toString());		
			data_logo_param.put("firstResult", 0);
			// maxResult is the message count, so the avatar query returns at most one row per
			// message.
			data_logo_param.put("maxResult", messageList.size());
			List<CommDataLogoUrl> commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);
			
			
			if (!CollectionUtils.isEmpty(messageList))
			{
				for(CustomerMessage customerMessage:messageList)
				{
					//判断评论是否被删除
					String srcReviewStatus = "1";
					// Review status 2 replaces the body with the administrator-blocked notice, and
					// status 3 with the author-deleted notice. srcReviewStatus records 1, 2 or 3.
					// The bean is changed before the map is built, so the new body reaches the
					// output.
					if(customerMessage.getRefType() != null && customerMessage.getRefReviewId() != null &&
							customerMessage.getRefType().compareTo(Integer.valueOf("8")) == 0 && !CollectionUtils.isEmpty(src_ReviewList))
					{
						for(CustomerReviewInsite review:src_ReviewList)
						{
							if(review.getId() != null && customerMessage.getRefReviewId().compareTo(review.getId()) == 0)
							{
								if(review.getReviewStatus() != null && review.getReviewStatus().compareTo(Integer.valueOf("2")) == 0)
								{
									customerMessage.setMessageBody("该评论已被管理员屏蔽");
									srcReviewStatus = "2";
								}
								
								if(review.getReviewStatus() != null && review.getReviewStatus().compareTo(Integer.valueOf("3")) == 0)
								{
									customerMessage.setMessageBody("该评论已被作者删除");
									srcReviewStatus = "3";
								}
								break;
							}
						}	
					}
					
					Map dataMap = MapUtil.transBean2Map(customerMessage);
					boolean isExist = Boolean.FALSE;
					
					// Builds attachment_resource for the message's refType. Only messages with
					// isValid 1 can match a loaded attachment. Otherwise, or when the batch is
					// empty, an empty attachment bean is formatted as a placeholder entry.
					if(isShowAtt.equalsIgnoreCase("1"))
					{
						Map map = new HashMap();
						isExist = Boolean.FALSE;
						CmsVideoAttachment ok_CmsVideoAttachment = null;
						List<Map> OK_CmsVideoAttachmentList = null;
						CmsDocAttachment ok_CmsDocAttachment = null;
						List<Map> OK_CmsDocAttachmentList = null;
						CmsTopicAttachment ok_CmsTopicAttachment = null;
						List<Map> OK_CmsTopicAttachmentList = null;
						List<Map> OK_CmsTopicAttachmentListMax = null;
						CaseAttachment ok_CaseAttachment = null;
						List<Map> OK_CaseAttachmentList = null;
						List<Map> OK_CaseAttachmentListMax = null;
						List<Map> OK_ReviewAttachmentList = null;
						List<Map> OK_ReviewAttachmentListMax = null;						
						CustomerReviewInsite ok_customerReviewInsite = null;
						
						switch(customerMessage.getRefType())
						{
						case 1:  //视频
												
							OK_CmsVideoAttachmentList = new ArrayList<Map>();
							if(!CollectionUtils.isEmpty(CmsVideoAttachmentList))
							{
								// Video and doc stop at the first matching attachment, so they
								// yield one entry; topic, case and review gather every match.
								for(CmsVideoAttachment cmsVideoAttachment:CmsVideoAttachmentList)
								{
									if(customerMessage.getIsValid() != null && customerMessage.getIsValid().compareTo(Integer.valueOf("1")) == 0 &&
											cmsVideoAttachment.getVideoId().compareTo(customerMessage.getRefId()) == 0)
									{
										isExist = Boolean.TRUE;
										ok_CmsVideoAttachment = cmsVideoAttachment;
										OK_CmsVideoAttachmentList.add(videoAttachmentDAO.formatMap(ok_CmsVideoAttachment,attUseFlag));
										break;
									}
								}
								
								if(!isExist)
								{
									ok_CmsVideoAttachment = new CmsVideoAttachment();
									OK_CmsVideoAttachmentList.add(videoAttachmentDAO.formatMap(ok_CmsVideoAttachment,attUseFlag));
								}
							}
							else
							{
								ok_CmsVideoAttachment = new CmsVideoAttachment();
								OK_CmsVideoAttachmentList.add(videoAttachmentDAO.formatMap(ok_CmsVideoAttachment,attUseFlag));
							}
							map.put("cms_video_attachment", OK_CmsVideoAttachmentList);
							break;
							
						case 2:  //文档
							
							OK_CmsDocAttachmentList = new ArrayList<Map>();
							if(!CollectionUtils.isEmpty(CmsDocAttachmentList))
							{
								for(CmsDocAttachment cmsDocAttachment:CmsDocAttachmentList)
								{
									if(customerMessage.getIsValid() != null && customerMessage.getIsValid().compareTo(Integer.valueOf("1")) == 0 &&
											cmsDocAttachment.getDocId().compareTo(customerMessage.getRefId()) == 0)
									{
										isExist = Boolean.TRUE;
										ok_CmsDocAttachment = cmsDocAttachment;
										OK_CmsDocAttachmentList.add(docAttachmentDAO.formatMap(ok_CmsDocAttachment,attUseFlag));
										break;
									}
								}
								
								if(!isExist)
								{
									ok_CmsDocAttachment = new CmsDocAttachment();
									// The doc placeholder is formatted with flag 9999 for site 1
									// and with attUseFlag elsewhere; matched docs always use
									// attUseFlag.
									if(visitSiteId.equalsIgnoreCase("1"))
									{
										OK_CmsDocAttachmentList.add(docAttachmentDAO.formatMap(ok_CmsDocAttachment,"9999"));
									}
									else
									{
										OK_CmsDocAttachmentList.add(docAttachmentDAO.formatMap(ok_CmsDocAttachment,attUseFlag));
									}
								}
							}
							else
							{
								ok_CmsDocAttachment = new CmsDocAttachment();
								if(visitSiteId.equalsIgnoreCase("1"))
								{
									OK_CmsDocAttachmentList.add(docAttachmentDAO.formatMap(ok_CmsDocAttachment,"9999"));
								}
								else
								{
									OK_CmsDocAttachmentList.add(docAttachmentDAO.formatMap(ok_CmsDocAttachment,attUseFlag));
								}
							}
							map.put("cms_doc_attachment", OK_CmsDocAttachmentList);
							break;
							
						case 4:  //话题
							
							// Two lists per topic, one formatted with attUseFlag and one with flag
							// 5; scene 2 picks between them below.
							OK_CmsTopicAttachmentList = new ArrayList<Map>();
							OK_CmsTopicAttachmentListMax = new ArrayList<Map>();
							if(!CollectionUtils.isEmpty(CmsTopicAttachmentList))
							{
								for(CmsTopicAttachment vo:CmsTopicAttachmentList)
								{
									if(customerMessage.getIsValid() != null && customerMessage.getIsValid().compareTo(Integer.valueOf("1")) == 0 &&
											vo.getTopicId().compareTo(customerMessage.getRefId()) == 0)
									{
										isExist = Boolean.TRUE;
										ok_CmsTopicAttachment = vo;
										OK_CmsTopicAttachmentList.add(topicAttachmentDAO.formatMap(ok_CmsTopicAttachment,attUseFlag));
										OK_CmsTopicAttachmentListMax.add(topicAttachmentDAO.formatMap(ok_CmsTopicAttachment,"5"));
									}
								}
								
								if(!isExist)
								{
									ok_CmsTopicAttachment = new CmsTopicAttachment();
									OK_CmsTopicAttachmentList.add(topicAttachmentDAO.formatMap(ok_CmsTopicAttachment,attUseFlag));
								}
							}
							else
							{
								ok_CmsTopicAttachment = new CmsTopicAttachment();
								OK_CmsTopicAttachmentList.add(topicAttachmentDAO.formatMap(ok_CmsTopicAttachment,attUseFlag));
							}
							
							// Scene 2 chooses by count. Exactly 1 entry is reformatted with flag 6
							// from ok_CmsTopicAttachment, which is the last match or the
							// placeholder. 2 to 9 entries keep the attUseFlag list, and more than
							// 9 switch to the flag-5 list, so 12 attachments give 12 flag-5
							// entries. Each break leaves the switch, not the message loop. Other
							// scenes always get the attUseFlag list.
							if (OK_CmsTopicAttachmentList.size() == 1 && scene.equalsIgnoreCase("2")) 
							{
								OK_CmsTopicAttachmentList = new ArrayList<Map>();
								OK_CmsTopicAttachmentList.add(topicAttachmentDAO.formatMap(ok_CmsTopicAttachment,"6"));
								map.put("cms_topic_attachment", OK_CmsTopicAttachmentList);
								break;
							}
							if (OK_CmsTopicAttachmentList.size() > 9 && scene.equalsIgnoreCase("2")) 
							{
								map.put("cms_topic_attachment", OK_CmsTopicAttachmentListMax);
								break;
							}
							if (OK_CmsTopicAttachmentList.size() > 1 && OK_CmsTopicAttachmentList.size() <= 9 && scene.equalsIgnoreCase("2"))
							{
								map.put("cms_topic_attachment", OK_CmsTopicAttachmentList);
								break;
							}
							if (!scene.equalsIgnoreCase("2"))
							{
								map.put("cms_topic_attachment", OK_CmsTopicAttachmentList);
							}							
							break;	
							
						case 7:  //病历
							
							OK_CaseAttachmentList = new ArrayList<Map>();
							OK_CaseAttachmentListMax = new ArrayList<Map>();
							if(!CollectionUtils.isEmpty(CaseAttachmentList))
							{
								for(CaseAttachment vo:CaseAttachmentList)
								{
									if(customerMessage.getIsValid() != null && customerMessage.getIsValid().compareTo(Integer.valueOf("1")) == 0 &&
											vo.getCaseId().compareTo(customerMessage.getRefId()) == 0)
									{
										isExist = Boolean.TRUE;
										ok_CaseAttachment = vo;
										OK_CaseAttachmentList.add(caseAttachmentDAO.formatMap(ok_CaseAttachment,attUseFlag));
										OK_CaseAttachmentListMax.add(caseAttachmentDAO.formatMap(ok_CaseAttachment,"5"));
									}
								}
								
								if(!isExist)
								{
									ok_CaseAttachment = new CaseAttachment();
									OK_CaseAttachmentList.add(caseAttachmentDAO.formatMap(ok_CaseAttachment,attUseFlag));
								}
							}
							else
							{
								ok_CaseAttachment = new CaseAttachment();
								OK_CaseAttachmentList.add(caseAttachmentDAO.formatMap(ok_CaseAttachment,attUseFlag));
							}
							
							// Same scene 2 selection as for topics, under the key
							// case_attachment_list.
							if (OK_CaseAttachmentList.size() == 1 && scene.equalsIgnoreCase("2"))
							{
								OK_CaseAttachmentList = new ArrayList<Map>();
								OK_CaseAttachmentList.add(caseAttachmentDAO.formatMap(ok_CaseAttachment,"6"));
								map.put("case_attachment_list", OK_CaseAttachmentList);
								break;
							}
							if (OK_CaseAttachmentList.size() > 9 && scene.equalsIgnoreCase("2"))
							{
								map.put("case_attachment_list", OK_CaseAttachmentListMax);
								break;
							}
							if (OK_CaseAttachmentList.size() > 1 && OK_CaseAttachmentList.size() <= 9 && scene.equalsIgnoreCase("2"))
							{
								map.put("case_attachment_list", OK_CaseAttachmentList);
								break;
							}
							if (!scene.equalsIgnoreCase("2")) 
							{
								map.put("case_attachment_list", OK_CaseAttachmentList);
							}							
							
							break;
							
						case 8:  //评论		
							// Finds the loaded review this message points to. customer_review is
							// set, possibly to null, only when the review batch is not empty. A
							// match leaves isExist true for the attachment step below.
							ok_customerReviewInsite = null;
							if(!CollectionUtils.isEmpty(src_ReviewList))
							{
								for(CustomerReviewInsite customerReviewInsite:src_ReviewList)
								{
									if(customerReviewInsite.getId().compareTo(customerMessage.getRefReviewId()) == 0)
									{
										isExist = Boolean.TRUE;
										ok_customerReviewInsite = customerReviewInsite;
										break;
									}
								}	
								map.put("customer_review", ok_customerReviewInsite);
							}
							
							//查看附属评论内容
							int firstResult = -1;
							if(refType.equalsIgnoreCase("8") && ok_customerReviewInsite != null && !CollectionUtils.isEmpty(parent_ReviewList))
							{
								for(CustomerReviewInsite customerReviewInsite:parent_ReviewList)
								{
									if(ok_customerReviewInsite.getParentId() != null && customerReviewInsite.getId().compareTo(ok_customerReviewInsite.getParentId()) == 0)
									{
										if(customerReviewInsite.getReviewContent() != null && customerReviewInsite.getParentId().compareTo(Long.valueOf("0")) != 0)
										{
											if(customerReviewInsite.getRefCustomerId() != null && customerMessage.getCustomerId() != null && 
													customerReviewInsite.getRefCustomerId().compareTo(customerMessage.getCustomerId()) != 0)
											{
												customerMessage.setMessageName(customerReviewInsite.getReviewContent());
												dataMap = MapUtil.transBean2Map(customerMessage);
												
												//获取主评的顺序
												if(customerReviewInsite != null && customerReviewInsite.getReviewType() != null && customerReviewInsite.getId() != null)
												{
													Map getReview = new HashMap();
													getReview.put("reviewType", customerReviewInsite.getReviewType());
													getReview.put("refId", customerReviewInsite.getRefId());
													getReview.put("reviewStatus", 1);
													getReview.put("groupMessageFirstResult", customerReviewInsite.getId());
													getReview.put("isValid",1);
													firstResult = reviewDAO.getCount(getReview);												
												}
												
												// Setting showTitleType here also stops getRefMap
												// from replacing showTitleType or rewriting refName
												// into a notice later.
												dataMap.put("showTitleType","8");
												break;
											}
										}
									}
								}
							}
							dataMap.put("parentFirstResult",firstResult);
							
							// Review attachments are only gathered for reviews with status 1.
							if(ok_customerReviewInsite != null && ok_customerReviewInsite.getReviewStatus() != null && 
									ok_customerReviewInsite.getReviewStatus().compareTo(Integer.valueOf("1")) == 0)
							{
								//获取评论附件内容
								CustomerReviewAttachment ok_CustomerReviewAttachment = null;
								OK_ReviewAttachmentList = new ArrayList<Map>();
								OK_ReviewAttachmentListMax = new ArrayList<Map>();
								if(!CollectionUtils.isEmpty(ReviewAttachmentList))
								{
									for(CustomerReviewAttachment vo:ReviewAttachmentList)
									{
										if(vo.getReviewId().compareTo(customerMessage.getRefReviewId()) == 0)
										{
											isExist = Boolean.TRUE;
											ok_CustomerReviewAttachment = vo;
											OK_ReviewAttachmentList.add(reviewAttachmentDAO.formatMap(ok_CustomerReviewAttachment,useFlag,attUseFlag));
											OK_ReviewAttachmentListMax.add(reviewAttachmentDAO.formatMap(ok_CustomerReviewAttachment,useFlag,"5"));
										}
									}	
									
									if(!isExist)
									{
										ok_CustomerReviewAttachment = new CustomerReviewAttachment();									
										OK_ReviewAttachmentList.add(reviewAttachmentDAO.formatMap(ok_CustomerReviewAttachment,useFlag,attUseFlag));
									}
								}
								else
								{
									ok_CustomerReviewAttachment = new CustomerReviewAttachment();									
									OK_ReviewAttachmentList.add(reviewAttachmentDAO.formatMap(ok_CustomerReviewAttachment,useFlag,attUseFlag));
								}
								
								// isExist is still true from the review match above, so this test
								// depends on the list size. A non-empty batch with no attachment
								// for this review leaves the list empty, and no attachment key is
								// set. An empty batch yields one placeholder entry. The scene 2
								// rules then follow those for topics.
								if(isExist && OK_ReviewAttachmentList.size() > 0)
								{									
									if (OK_ReviewAttachmentList.size() == 1 && scene.equalsIgnoreCase("2")) 
									{
										OK_ReviewAttachmentList = new ArrayList<Map>();
										OK_ReviewAttachmentList.add(reviewAttachmentDAO.formatMap(ok_CustomerReviewAttachment,useFlag,"6"));
										map.put("customer_review_attachment_list", OK_ReviewAttachmentList);
										break;
									}
									
									if (OK_ReviewAttachmentList.size() > 9 && scene.equalsIgnoreCase("2")) 
									{
										map.put("customer_review_attachment_list", OK_ReviewAttachmentListMax);
										break;
									}
									if (OK_ReviewAttachmentList.size() > 1 && OK_ReviewAttachmentList.size() <= 9 && scene.equalsIgnoreCase("2")) 
									{
										map.put("customer_review_attachment_list", OK_ReviewAttachmentList);
										break;
									}
									if (!scene.equalsIgnoreCase("2")) 
									{
										map.put("customer_review_attachment_list", OK_ReviewAttachmentList);
									}									
								}								
							}
							break;

						default :
							break;
						}

						// Put after the switch, so with isShowAtt 1 every message gets it, as an
						// empty map for other refTypes.
						dataMap.put("attachment_resource", map);
					}
					
					//查询客户信息
					String logoUrl = "";
					String medicalTitle = "";
					
					// The auth query uses every sender id and runs once per message; the matching
					// row supplies medicalTitle. No match, or no rows, gives an empty
					// CustomerAuth.
					Map auth_param = new HashMap(); 
					auth_param.put("customerIdList",customerIdList.toString());
					auth_param.put("firstResult", 0);
					auth_param.put("maxResult",Long.MAX_VALUE);
					List<CustomerAuth> customerAuthList = customerAuthDAO.getList(auth_param);
					CustomerAuth ok_CustomerAuth = null;
					isExist = Boolean.FALSE;
					Boolean isCustomerAuth = Boolean.FALSE;
					if(!CollectionUtils.isEmpty(customerAuthList))
					{
						for(CustomerAuth CustomerAuth:customerAuthList)
						{
							if(CustomerAuth.getCustomerId().compareTo(customerMessage.getSendCustomerId()) == 0)
							{
								isExist = Boolean.TRUE;
								ok_CustomerAuth = CustomerAuth;
								medicalTitle = CustomerAuth.getMedicalTitle();
								break;
							}
						}
						
						if(!isExist)
						{
							ok_CustomerAuth = new CustomerAuth();
						}
					}
					else
					{
						ok_CustomerAuth = new CustomerAuth();
					}
					
					// Auth state 1 or 2 counts as an authenticated sender for the logo formatting.
					if(ok_CustomerAuth != null && ok_CustomerAuth.getState() != null && 
							(ok_CustomerAuth.getState().compareTo(Integer.valueOf("1")) == 0 || ok_CustomerAuth.getState().compareTo(Integer.valueOf("2")) == 0))
					{
						isCustomerAuth = Boolean.TRUE;
					}
					
					isExist = Boolean.FALSE;
					// The logo is chosen by refId equal to the sender id. With rows but no match,
					// logoUrl stays empty; with no rows, it takes a new CommDataLogoUrl's default.
					if(!CollectionUtils.isEmpty(commDataLogoUrlList))
					{
						for(CommDataLogoUrl dataLogoUrl: commDataLogoUrlList)
						{
							if(dataLogoUrl.getRefId().compareTo(customerMessage.getSendCustomerId()) == 0)
							{
								isExist = Boolean.TRUE;
								logoUrl = dataLogoUrl.getLogoUrl();
								break;
							}
						}												
					}
					else
					{
						CommDataLogoUrl dataLogoUrl = new CommDataLogoUrl();
						logoUrl = dataLogoUrl.getLogoUrl();
					}
					
					dataMap.put("srcReviewStatus",srcReviewStatus);
					// urlFormat turns the raw logo, logoUseFlag, medicalTitle and auth flag into
					// the final logoUrl.
					dataMap.put("logoUrl", commDataLogoUrlDAO.urlFormat(logoUrl, logoUseFlag,"","",medicalTitle,isCustomerAuth));
					respList.add(dataMap);
				}
				
			}
		}
		
		return respList;
	}
	
	// Loads the referenced video, doc, topic or case by id and adds refUrl, refName,
	// resourceValid, firstResult and, unless already present, showTitleType to a message map.
	// showTitleType starts at 8 and becomes the resource type code when the resource's owner id
	// equals customerId. Returns the same map, or a new one when map is null.
	private Map getRefMap(Map map,int resourceType,Long refId,Long customerId,String refType)
	{
		if(map == null)
		{
			map = new HashMap();
		}
		
		String refUrl = "",refName = "",resourceValid = "0",showTitleType = "8",resourceTypeName = "",isValid = "0";
		
		// Non-positive ids or types, and types other than 1, 2, 4 and 7, skip the lookup and keep
		// the defaults: empty refUrl and refName, with resourceValid and isValid at 0.
		if(resourceType > 0 && refId > 0)
		{
			switch(resourceType)
			{
			case 1 : 
				resourceTypeName = "视频";
				CmsVideo video = videoDao.getById(refId);
				if(video != null)
				{
					refUrl = (video != null ? videoDao.getWebStoragePath(video) : "");
					refName = (video != null ? video.getVideoName() : "");
					resourceValid = (video.getIsValid() != null ? video.getIsValid().toString() : "0");
					if(video.getRefCustomerId() != null && video.getRefCustomerId().compareTo(customerId) == 0)
					{
						showTitleType = "1";
					}
					
					if(video.getIsValid() != null)
					{
						isValid = video.getIsValid().toString();
					}
				}
				break;
				
			case 2 : 
				resourceTypeName = "文库";
				CmsDoc doc = docDao.getById(refId);
				if(doc != null)
				{
					resourceValid = (doc.getIsValid() != null ? doc.getIsValid().toString() : "0");
					refUrl = (doc != null ? docDao.getWebStoragePath(doc) : "");
					refName = (doc != null ? doc.getDocName() : "");

					if(doc.getRefCustomerId() != null && doc.getRefCustomerId().compareTo(customerId) == 0)
					{
						showTitleType = "2";
					}
					
					if(doc.getIsValid() != null)
					{
						isValid = doc.getIsValid().toString();
					}
				}				
				break;
				
			case 4 : 
				resourceTypeName = "话题";
				CmsTopic topic = topicDao.getById(refId);
				if(topic != null)
				{
					resourceValid = (topic.getIsValid() != null ? topic.getIsValid().toString() : "0");
					refUrl = (topic != null ? topicDao.getWebStoragePath(topic) : "");
					refName = (topic != null ? topic.getTopicName() : "");

					if(topic.getCustomerId() != null && topic.getCustomerId().compareTo(customerId) == 0)
					{
						showTitleType = "4";
					}
					
					if(topic.getIsValid() != null)
					{
						isValid = topic.getIsValid().toString();
					}
				}				
				break;
				
			case 7 : 
				resourceTypeName = "病例";
				CaseBaseinfo caseBase = caseBaseInfoDao.getById(refId);
				if(caseBase != null)
				{
					resourceValid = (caseBase.getIsValid() != null ? caseBase.getIsValid().toString() : "0");
					refUrl = (caseBase != null ? caseBaseInfoDao.getWebStoragePath(caseBase) : "");
					refName = (caseBase != null ? caseBase.getCaseName() : "");
					
					if(caseBase.getRefCustomerId() != null && caseBase.getRefCustomerId().compareTo(customerId) == 0)
					{
						showTitleType = "7";
					}
					
					if(caseBase.getIsValid() != null)
					{
						isValid = caseBase.getIsValid().toString();
					}
				}					
				break;
			}
		}
		
		// isRemind 1 forces title type 8 even for the customer's own resources. opType 0 or 6 then
		// overrides both with the map's resourceType.
		if(map.get("isRemind") != null && map.get("isRemind").toString().equals("1"))
		{
			showTitleType = "8";
		}
		
		if(map.get("opType")!=null && map.get("resourceType")!=null && (map.get("opType").toString().equals("0") || map.get("opType").toString().equals("6")))
        {
              showTitleType = map.get("resourceType").toString();
        }				
		
		
		//获取主评的顺序
		int firstResult = -1;
		// With a nonzero refReviewId, the review's position among status-1 reviews of this
		// resource is counted; otherwise firstResult is -1.
		if(map != null && map.get("refReviewId") != null && !map.get("refReviewId").toString().equals("0"))
		{
			Map getReview = new HashMap();
			getReview.put("reviewType", resourceType);
			getReview.put("refId", refId);
			getReview.put("reviewStatus", 1);
			getReview.put("groupMessageFirstResult", map.get("refReviewId"));
			getReview.put("isValid",1);
			firstResult = reviewDAO.getCount(getReview);
		}
		map.put("firstResult",firstResult);
		map.put("refUrl", refUrl);
		map.put("resourceValid", resourceValid);
		
		// Applies only when no showTitleType exists yet. For own video, doc or topic (1, 2, 4), or
		// for type 7 whose isValid is not 1, isValid 0 or 2 turns refName into the blocked notice
		// and 3 into the deleted notice, built with resourceTypeName. For example, an own doc with
		// isValid 3 gets showTitleType 2 and the deleted notice naming the doc type.
		if(!map.containsKey("showTitleType"))
		{
			map.put("showTitleType", showTitleType);
			if(showTitleType.equalsIgnoreCase("1") || showTitleType.equalsIgnoreCase("2") || 
					showTitleType.equalsIgnoreCase("4") || (showTitleType.equalsIgnoreCase("7") && !isValid.equalsIgnoreCase("1")))
			{
				if(isValid.equalsIgnoreCase("2") || isValid.equalsIgnoreCase("0"))
				{
					refName = "该" + resourceTypeName + "已被管理员屏蔽";
				}
				
				if(isValid.equalsIgnoreCase("3"))
				{
					refName = "该" + resourceTypeName + "已被作者删除";
				}
			}
		}
		map.put("refName", refName);
		return map;
	}

	// Lists one entry per resource the customer has messages about. Followed resources of types 1,
	// 4 and 7 decide the opType filter. The DAO is queried with groupType 1 and sortType 6, and
	// getGroupData builds each entry. groupCount and the unread review and remind counts are
	// added. The replies for an empty customerId and for no data match those of getMapList.
	@SuppressWarnings({ "unused", "unchecked" })
	@Override
	public Map getMapGroupList(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		Map responseData =new HashMap(); 
		String customerId = StringTool.getMapString(paramMap, "customerId");
		String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
		String visitSiteId = StringTool.getMapString(paramMap,"visitSiteId");
		
		if(StringUtils.isEmpty(customerId))
		{
			responseObject.setResponseMessage("参数不完整");
			responseObject.setResponseCode("9X0003");
		}
		else
		{
			Map resourceMap = new HashMap();
			resourceMap.put("customerId", customerId);
			resourceMap.put("isValid", 1);		
			resourceMap.put("followTypeList", "1,4,7");			
			resourceMap.put("firstResult", 0);
			resourceMap.put("maxResult", Long.MAX_VALUE);
			List<CustomerFollowResource> refList = followDAO.getList(resourceMap);
			
			StringBuffer refIdList = new StringBuffer("");
			 //收集已关注资源的ID
            if (!CollectionUtils.isEmpty(refList))
            {
                  for (CustomerFollowResource customerFollowResource : refList) 
                  {
                        if (customerFollowResource.getRefId() != null) 
                        {                                      
                               if (refIdList.length() > 0)
                                     refIdList.append(",");

                               refIdList.append(customerFollowResource.getRefId());
                        }
                  }
                  
  				  refIdList = StringTool.splitTail(refIdList);
            }	
			
          // With followed resources, only opType 0 is excluded and refIdList is added; with none,
          // opTypes 0 and 6 are both excluded.
          if (refIdList.toString().length() > 0) 
          {
                paramMap.put("refIdList", refIdList.toString());
                paramMap.put("opTypeListNotIn", "0");
          } 
          else 
          {
                paramMap.put("opTypeListNotIn", "0,6");
          }		
			
			paramMap.put("sortType", 6);
			paramMap.put("isValid", 1);
			
			// Sites 5 and 6 drop resource type 2 here; the second query inside getGroupData drops
			// it only for site 5.
			if(visitSiteId.compareTo("5") == 0 || visitSiteId.compareTo("6") == 0)
                paramMap.put("resourceTypeNotInList", 2);	
            
    		paramMap.put("groupType", 1);
			List<CustomerMessage> messageGroupList = dao.getList(paramMap);
			
			List<Map> respList = getGroupData(messageGroupList,logoUseFlag,customerId,visitSiteId);
			
			if(!CollectionUtils.isEmpty(respList))
			{
				// Reruns the grouped query with paging widened to all rows to get groupCount. This
				// overwrites the caller's firstResult and maxResult in paramMap.
				paramMap.put("firstResult", 0);
				paramMap.put("maxResult", Long.MAX_VALUE);
				List<CustomerMessage> messageGroupCountList = dao.getList(paramMap);
				int groupCount = 0;
				if(!CollectionUtils.isEmpty(messageGroupCountList))
				{
					groupCount = messageGroupCountList.size();
				}
				
				//查询未读条数
				Map reviewNoReadMap = new HashMap();
				// Unread review-on-me count, with the same filters as the bulk read in update.
				reviewNoReadMap.put("customerId", customerId);
	            reviewNoReadMap.put("messageType", 1);
	            reviewNoReadMap.put("refType", 8);
	            reviewNoReadMap.put("isRemind",0);
	            reviewNoReadMap.put("isRead", 0);
	            reviewNoReadMap.put("isValid", 1);
	            reviewNoReadMap.put("myselfReview", "1");
	            int reviewNoReadCount = dao.getCount(reviewNoReadMap);
	            
				//查询未读条数
				Map remindNoReadMap = new HashMap();
				// Unread remind messages of messageType 1.
				remindNoReadMap.put("customerId", customerId);
	            remindNoReadMap.put("messageType", 1);
	            remindNoReadMap.put("isRead", 0);
	            remindNoReadMap.put("isRemind", 1);
	            remindNoReadMap.put("isValid", 1);
	            int remindNoReadCount = dao.getCount(remindNoReadMap);
	            
				responseData.put("data_list", respList);
				responseData.put("groupCount", groupCount);
				responseData.put("reviewNoReadCount", reviewNoReadCount);
				responseData.put("remindNoReadCount", remindNoReadCount);
				responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(Boolean.TRUE);
			}
			else
			{
				responseObject.setResponseStatus(Boolean.FALSE);
				responseObject.setResponseMessage("NO DATA");				
			}
		}
		
		return MapUtil.transBean2Map(responseObject);
	}
	
	// Builds one entry per group row. It collects every valid message of the customer for the
	// groups' refIds and loads the referenced resources, reviews, avatars and auth in batches.
	// Then, per group, it takes the newest matching message (highest id) for name, body, time,
	// type and sender, counts unread messages, gathers up to five distinct logos, and labels
	// blocked or deleted content. An empty group list returns an empty list.
	@SuppressWarnings({ "unused", "unchecked" })
	public List<Map> getGroupData(List<CustomerMessage> messageGroupList,String logoUseFlag,String customerId,String visitSiteId)
	{
		List<Map> respList = new ArrayList<Map>();
		List<CustomerMessage> messageList = null;
		StringBuffer refIdList = new StringBuffer("");
		StringBuffer videoIdList = new StringBuffer(""); 
		StringBuffer docIdList = new StringBuffer(""); 
		StringBuffer topicIdList = new StringBuffer(""); 
		StringBuffer caseIdList = new StringBuffer(""); 
		StringBuffer reviewIdList = new StringBuffer(""); 
		List<CmsVideo> CmsVideoList = null;
		List<CmsDoc> CmsDocList = null;
		List<CmsTopic> CmsTopicList = null;
		List<CaseBaseinfo> CaseBaseinfoList = null;
		List<CustomerReviewInsite> src_ReviewList = null;

		//查询分组涉及的资源及消息
		if (!CollectionUtils.isEmpty(messageGroupList))
		{
			// refIdList holds every group's refId, whatever its type; the typed lists feed the
			// resource lookups.
			for (int i=0;i<messageGroupList.size();i++)
			{
				CustomerMessage message = messageGroupList.get(i);
				refIdList.append(message.getRefId());
				if(i < messageGroupList.size() - 1)
					refIdList.append(",");
				
				//判断资源内容是否被删除
				
				if(message.getResourceType() != null && message.getRefId() != null)
				{
					switch(message.getResourceType())
					{
						case 1:  //视频
											
							if(videoIdList.length() > 0)
								videoIdList.append(",");

							videoIdList.append(message.getRefId());
							
							break;
							
						case 2:  //文档
											
							if(docIdList.length() > 0)
								docIdList.append(",");

							docIdList.append(message.getRefId());
							
							break;	
							
						case 4:  //话题
											
							if(topicIdList.length() > 0)
								topicIdList.append(",");

							topicIdList.append(message.getRefId());
							
							break;	
							
						case 7:  //病历
												
							if(caseIdList.length() > 0)
								caseIdList.append(",");

							caseIdList.append(message.getRefId());
							
							break;						

						default :
							
							break;
					}
				}			
			}
			
			videoIdList = StringTool.splitTail(videoIdList);
			docIdList = StringTool.splitTail(docIdList);
			caseIdList = StringTool.splitTail(caseIdList);
			topicIdList = StringTool.splitTail(topicIdList);
			
			// Resource lists are fetched without an isValid filter, so blocked or deleted
			// resources still come back and can be labelled below.
			if(videoIdList.toString().length() > 0)
			{
				Map video_param = new HashMap();
				video_param.put("videoIdList", videoIdList.toString());
				video_param.put("firstResult", 0);
				video_param.put("maxResult", Long.MAX_VALUE);
				CmsVideoList = videoDao.getList(video_param);
			}
			
			if(docIdList.toString().length() > 0)
			{
				Map doc_param = new HashMap();
				doc_param.put("docIdList", docIdList.toString());
				doc_param.put("firstResult", 0);
				doc_param.put("maxResult", Long.MAX_VALUE);
				CmsDocList = docDao.getList(doc_param);
			}
			
			if(topicIdList.toString().length() > 0)
			{
				Map topic_param = new HashMap();
				topic_param.put("topicIdList", topicIdList.toString());
				topic_param.put("firstResult", 0);
				topic_param.put("maxResult", Long.MAX_VALUE);
				CmsTopicList = topicDao.getList(topic_param);
			}
			
			if(caseIdList.toString().length() > 0)
			{
				Map case_param = new HashMap();
				case_param.put("caseIdList", caseIdList.toString());
				case_param.put("firstResult", 0);
				case_param.put("maxResult", Long.MAX_VALUE);
				CaseBaseinfoList = caseBaseInfoDao.getList(case_param);
			}			
			
			// Second query: every valid message of this customer whose refId is among the groups,
			// with sortType 4 and paging opened to all rows.
			Map paramMap = new HashMap();
			paramMap.put("customerId", customerId);
			paramMap.put("isValid", 1);	
			paramMap.put("refIdList", refIdList.toString());
			if(visitSiteId.compareTo("5") == 0)
				paramMap.put("resourceTypeNotInList", 2);			
			paramMap.put("sortType", 4);
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", Long.MAX_VALUE);
			messageList = dao.getList(paramMap);			
		}
		
		StringBuffer customerIdList = new StringBuffer("");
		
		if (!CollectionUtils.isEmpty(messageList))
		{
			for (int i=0;i<messageList.size();i++)
			{
				CustomerMessage message = messageList.get(i);
				customerIdList.append(message.getSendCustomerId());
				
				if(i < messageList.size() - 1)
				{
					customerIdList.append(",");
				}
				
				//判断评论是否被删除
				if(message.getRefReviewId() != null)
				{
					if(reviewIdList.length() > 0)
						reviewIdList.append(",");
					reviewIdList.append(message.getRefReviewId());
				}
			}			
		}
		
		reviewIdList = StringTool.splitTail(reviewIdList);
		System.out.println("reviewIdList====="+reviewIdList.toString());

		if(reviewIdList.toString().length() > 0)
		{
			Map review_param = new HashMap();
			review_param.put("idList", reviewIdList.toString());
			review_param.put("firstResult", 0);
			review_param.put("maxResult", Long.MAX_VALUE);
			src_ReviewList = reviewDAO.getList(review_param);
			System.out.println(src_ReviewList.size());
		}

		
		List<CommDataLogoUrl> commDataLogoUrlList = null;
		
		//查询客户头像
		if(customerIdList.toString().length() > 0)
		{
			Map data_logo_param = new HashMap();		
			data_logo_param.put("isValid",1);
			data_logo_param.put("logoUseFlag",logoUseFlag);
			data_logo_param.put("refIdList",customerIdList.toString());
			data_logo_param.put("firstResult", 0);
			// Avatar rows are capped at the message count.
			data_logo_param.put("maxResult",messageList.size());
			commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);
		}
		
		List<CustomerAuth> customerAuthList = null;
		//查询客户信息
		if(customerIdList.toString().length() > 0)
		{
			Map customer_auth_param = new HashMap(); 
			customer_auth_param.put("isValid",1);
			customer_auth_param.put("customerIdList",customerIdList.toString());
			customer_auth_param.put("firstResult", 0);
			customer_auth_param.put("maxResult",Long.MAX_VALUE);
			customerAuthList = customerAuthDAO.getList(customer_auth_param);
		}
		
		
		
		
		if(!CollectionUtils.isEmpty(messageGroupList))
		{
			for (CustomerMessage customerMessageGroup : messageGroupList)
			{
				Map map = new HashMap();
				List<Map> logoUrlList = new ArrayList<Map>();
				List<Map> ok_logoUrlList = new ArrayList<Map>() ;
				// i counts the group's unread messages and becomes messageNum. firstResult stays 0
				// until it is computed. sortId ends as the highest message id, which marks the
				// newest message.
				Integer i = 0;
				Integer firstResult = 0;
				String 	messageName = "",messageBody = "", messageTime = "", messageType = "",resourceUrl = "",sendCustomerName = "",messageIsValid = "";
				Integer isRemind = 0;
				new StringBuffer("");
				List<CustomerMessage> messageListSort = new ArrayList<CustomerMessage>();
				Long sortId = 0L;
				for (CustomerMessage customerMessage : messageList)
				{
					Boolean isCustomerAuth = Boolean.FALSE;
					// A message belongs to a group when both refId and resourceType match.
					if (customerMessageGroup.getRefId().compareTo(customerMessage.getRefId()) == 0 && 
							customerMessageGroup.getResourceType().compareTo(customerMessage.getResourceType()) == 0)
					{
						if(customerMessage.getId() > sortId)
							sortId = customerMessage.getId();

						messageListSort.add(customerMessage);
						
						//获取主评的顺序
						if(customerMessage.getRefReviewId() != null && customerMessage.getRefReviewId().compareTo(Long.valueOf("0")) != 0)
						{
							// The position count runs for the first unread message with a nonzero
							// refReviewId. firstResult acts as the done marker, so a count of 0
							// lets a later message try again.
							if(firstResult.compareTo(Integer.valueOf("0")) == 0 && customerMessage.getIsRead().compareTo(Integer.valueOf("0")) == 0)
							{
								Map getReview = new HashMap();
								getReview.put("reviewType", customerMessage.getResourceType());
								getReview.put("refId", customerMessage.getRefId());
								getReview.put("reviewStatus", 1);
								getReview.put("groupMessageFirstResult", customerMessage.getRefReviewId());
								getReview.put("isValid",1);
								if(customerMessage.getRefReviewId() == null)
								{
									firstResult = -1;
								}
								else
								{
									firstResult = reviewDAO.getCount(getReview);									
								}
							}	
						}
						
						// Until an unread message has been seen, these fields follow each message.
						// Whenever the group has matches, they are overwritten from the newest
						// message further down.
						if(i.compareTo(Integer.valueOf("0")) == 0)
						{
							messageBody = customerMessage.getMessageBody();
							messageTime = customerMessage.getCreateTime();
							messageType = customerMessage.getMessageType().toString();
						}
						
						if(customerMessage.getIsRead().compareTo(Integer.valueOf("0")) == 0)
						{
							i = i + 1;
						}
						
						String medicalTitle = "";
						CustomerAuth ok_CustomerAuth = new CustomerAuth();
						if(!CollectionUtils.isEmpty(customerAuthList))
						{
							for(CustomerAuth CustomerAuth:customerAuthList)
							{
								if(CustomerAuth.getCustomerId().compareTo(customerMessage.getSendCustomerId()) == 0)
								{
									ok_CustomerAuth = CustomerAuth;
									break;
								}
							}	
						}
						
						if(ok_CustomerAuth != null && ok_CustomerAuth.getMedicalTitle() != null)
						{
							medicalTitle = ok_CustomerAuth.getMedicalTitle();
						}

						if(ok_CustomerAuth != null && ok_CustomerAuth.getState() != null && 
								(ok_CustomerAuth.getState().intValue() == 1 || ok_CustomerAuth.getState().intValue() == 2))
						{
							isCustomerAuth = Boolean.TRUE;
						}

						// One logo is added per matching logo row per message, so a sender with
						// three messages adds the same logo three times; getLogoList removes those
						// repeats. An authenticated sender with a medical title but no logo row
						// gets a default logo.
						if(!CollectionUtils.isEmpty(commDataLogoUrlList))
						{
							Boolean isExist = Boolean.FALSE; 
							for(CommDataLogoUrl logoUrl:commDataLogoUrlList)
							{
								if (customerMessage.getSendCustomerId().compareTo(logoUrl.getRefId()) == 0)
								{
									logoUrlList.add(commDataLogoUrlDAO.formatMap(logoUrl,"",logoUseFlag,medicalTitle,isCustomerAuth));
									isExist = Boolean.TRUE;
								}
							}
							
							if(!isExist && isCustomerAuth && !StringUtils.isEmpty(medicalTitle))
							{
								CommDataLogoUrl default_logo = new CommDataLogoUrl();
								logoUrlList.add(commDataLogoUrlDAO.formatMap(default_logo,"",logoUseFlag,medicalTitle,isCustomerAuth));
							}
						}
						else
						{
							if(isCustomerAuth && !StringUtils.isEmpty(medicalTitle))
							{
								CommDataLogoUrl default_logo = new CommDataLogoUrl();
								logoUrlList.add(commDataLogoUrlDAO.formatMap(default_logo,"",logoUseFlag,medicalTitle,isCustomerAuth));
							}
						}
					}
				}			
				
				map.put("resourceId", customerMessageGroup.getRefId());
				map.put("resourceType", customerMessageGroup.getResourceType());
				
				ok_logoUrlList = getLogoList(logoUrlList);
				
				// With no logos at all, one default logo is used, formatted as authenticated with
				// an empty title.
				if(CollectionUtils.isEmpty(ok_logoUrlList))
				{
					CommDataLogoUrl default_logo = new CommDataLogoUrl();
					String medicalTitle = "";
					ok_logoUrlList.add(commDataLogoUrlDAO.formatMap(default_logo,"",logoUseFlag,medicalTitle,Boolean.TRUE));
				}
				map.put("logo_url_list", ok_logoUrlList);
				map.put("messageNum", i);
				map.put("firstResult", firstResult);
				
				if(!CollectionUtils.isEmpty(messageListSort))
				{
					//取出相同资源下的最后一条信息展示出来
					for (CustomerMessage customerMessage : messageListSort)
					{
						// Only the newest message fills the output fields; the loop still visits
						// the rest.
						if(customerMessage.getId().compareTo(sortId) == 0)
						{
							messageName = customerMessage.getMessageName();
							messageBody = customerMessage.getMessageBody();
							messageTime = customerMessage.getCreateTime();
							messageType = customerMessage.getMessageType().toString();
							sendCustomerName = customerMessage.getSendCustomerName();
							isRemind = customerMessage.getIsRemind();
							
							//判断评论是否被删除
							boolean isExist = Boolean.FALSE;
							// Review check on the newest message. Status 2 gives the blocked
							// notice and status 3 the deleted notice; a review id not in the
							// loaded list also gives the deleted notice. A found review also sets
							// resourceUrl from its resource's page path. That path is used as is
							// when it contains http, and otherwise gets a fixed site root in
							// front.
							if(customerMessage.getRefReviewId() != null && customerMessage.getRefReviewId().compareTo(Long.valueOf("0")) != 0)
							{
								if(!CollectionUtils.isEmpty(src_ReviewList))
								{
									for(CustomerReviewInsite review:src_ReviewList)
									{
										if(review != null && review.getId() != null && customerMessage.getRefReviewId() != null &&
												customerMessage.getRefReviewId().compareTo(review.getId()) == 0)
										{
											if(review.getReviewStatus().compareTo(Integer.valueOf("2")) == 0)
											{
												messageBody = "该评论已被管理员屏蔽";
											}
											
											if(review.getReviewStatus().compareTo(Integer.valueOf("3")) == 0)
											{
												messageBody = "该评论已被作者删除";
											}	
											String reviewType = review.getReviewType().toString();
											
											String page_storage_path = "";
											String web_storage_path = "";
											String refUrlPc = "", refUrlWap = "";
											
											switch(Integer.parseInt(reviewType))
											{
												case 1:
													CmsVideo cmsVideo = videoDao.getById(review.getRefId());
													if(cmsVideo != null)
													{
														page_storage_path = cmsVideo.getPageStoragePath();
														web_storage_path = cmsVideo.getWebStoragePath();
													}
													break;
													
												case 2:
													CmsDoc cmsDoc = docDao.getById(review.getRefId());
													if(cmsDoc != null)
													{
														page_storage_path = cmsDoc.getPageStoragePath();
														web_storage_path = cmsDoc.getWebStoragePath();
													}
													break;
													
												case 4:
													CmsTopic cmsTopic = topicDao.getById(review.getRefId());
													if(cmsTopic != null)
													{
														page_storage_path = cmsTopic.getPageStoragePath();
														web_storage_path = cmsTopic.getWebStoragePath();
													}
													break;
													
												case 7:
													CaseBaseinfo caseBaseinfo = caseBaseInfoDao.getById(review.getRefId());
													if(caseBaseinfo != null)
													{
														page_storage_path = caseBaseinfo.getPageStoragePath();
														web_storage_path = caseBaseinfo.getWebStoragePath();
													}
													break;		
											}
											
											if(page_storage_path.indexOf("http") > -1)
											{
												refUrlPc = page_storage_path;
											}
											else
											{												
												refUrlPc = "http://www.medsite.example/" + page_storage_path;
											}
											
											if(page_storage_path.indexOf("http") > -1)
											{
												refUrlWap = web_storage_path;
											}
											else
											{												
												refUrlWap = "http://m.medsite.example/" + web_storage_path;
												
											}
											map.put("resourceUrl", refUrlPc);
											isExist = Boolean.TRUE;
											break;
										}
									}
								}
								
								if(!isExist)
								{
									messageBody = "该评论已被作者删除";
								}
							}
							
							
							// Resource check. isValid 0 or 2 gives the post-blocked notice as
							// messageName, 3 gives the post-deleted notice, and the raw isValid
							// goes to messageIsValid. resourceUrl is replaced by the resource's
							// formatted pageStoragePath. A resource that is not found gives the
							// deleted notice and messageIsValid 3.
							if(customerMessage.getResourceType() != null)
							{
								isExist = Boolean.FALSE;
								switch(customerMessage.getResourceType())
								{
									case 1:									
										if(!CollectionUtils.isEmpty(CmsVideoList))
										{
											for(CmsVideo video:CmsVideoList)
											{
												if(video != null && video.getVideoId() != null && customerMessage.getRefId() != null && 
												   video.getIsValid() != null && customerMessage.getRefId().compareTo(video.getVideoId()) == 0)
												{
													if(video.getIsValid().compareTo(Integer.valueOf("0")) == 0)
													{
														messageName = "该贴已被管理员屏蔽";
													}
													
													if(video.getIsValid().compareTo(Integer.valueOf("2")) == 0)
													{
														messageName = "该贴已被管理员屏蔽";
													}
													
													if(video.getIsValid().compareTo(Integer.valueOf("3")) == 0)
													{
														messageName = "该贴已被作者删除";
													}
													
													messageIsValid = String.valueOf(video.getIsValid());
													map.put("resourceUrl", videoDao.formatMap(video).get("pageStoragePath"));
													isExist = Boolean.TRUE;
													break;
												}
											}
										}
										if(!isExist)
										{
											messageName = "该贴已被作者删除";
											messageIsValid = "3";
										}
										break;
										
									case 2:										
										if(!CollectionUtils.isEmpty(CmsDocList))
										{
											for(CmsDoc doc:CmsDocList)
											{
												if(doc != null && doc.getDocId() != null && customerMessage.getRefId() != null && 
												   doc.getIsValid() != null && customerMessage.getRefId().compareTo(doc.getDocId()) == 0)
												{
													if(doc.getIsValid().compareTo(Integer.valueOf("0")) == 0)
													{
														messageName = "该贴已被管理员屏蔽";
													}
													
													if(doc.getIsValid().compareTo(Integer.valueOf("2")) == 0)
													{
														messageName = "该贴已被管理员屏蔽";
													}
													
													if(doc.getIsValid().compareTo(Integer.valueOf("3")) == 0)
													{
														messageName = "该贴已被作者删除";
													}
													messageIsValid = String.valueOf(doc.getIsValid());
													map.put("resourceUrl", docDao.formatMap(doc).get("pageStoragePath"));
													isExist = Boolean.TRUE;
													break;
												}
											}
											
										}
										if(!isExist)
										{
											messageName = "该贴已被作者删除";
											messageIsValid = "3";
										}
										break;
										
									case 4:										
										if(!CollectionUtils.isEmpty(CmsTopicList))
										{
											for(CmsTopic topic:CmsTopicList)
											{
												if(topic != null && topic.getTopicId() != null && customerMessage.getRefId() != null && 
												   topic.getIsValid() != null && customerMessage.getRefId().compareTo(topic.getTopicId()) == 0)
												{
													if(topic.getIsValid().compareTo(Integer.valueOf("0")) == 0)
													{
														messageName = "该贴已被管理员屏蔽";
													}
													
													if(topic.getIsValid().compareTo(Integer.valueOf("2")) == 0)
													{
														messageName = "该贴已被管理员屏蔽";
													}
													
													if(topic.getIsValid().compareTo(Integer.valueOf("3")) == 0)
													{
														messageName = "该贴已被作者删除";
													}
													
													messageIsValid = String.valueOf(topic.getIsValid());
													map.put("resourceUrl", topicDao.formatMap(topic).get("pageStoragePath"));
													isExist = Boolean.TRUE;
													break;
												}
											}
											
										}
										if(!isExist)
										{
											messageName = "该贴已被作者删除";
											messageIsValid = "3";
										}
										break;
										
									case 7:										
										if(!CollectionUtils.isEmpty(CaseBaseinfoList))
										{
											for(CaseBaseinfo baseinfo:CaseBaseinfoList)
											{
												if(baseinfo != null && baseinfo.getCaseId() != null && customerMessage.getRefId() != null && 
												   baseinfo.getIsValid() != null && customerMessage.getRefId().compareTo(baseinfo.getCaseId()) == 0)
												{
													if(baseinfo.getIsValid().compareTo(Integer.valueOf("0")) == 0)
													{
														messageName = "该贴已被管理员屏蔽";
													}
													
													if(baseinfo.getIsValid().compareTo(Integer.valueOf("2")) == 0)
													{
														messageName = "该贴已被管理员屏蔽";
													}
													
													if(baseinfo.getIsValid().compareTo(Integer.valueOf("3")) == 0)
													{
														messageName = "该贴已被作者删除";
													}
													messageIsValid = String.valueOf(baseinfo.getIsValid());
													map.put("resourceUrl", caseBaseInfoDao.formatMap(baseinfo).get("pageStoragePath"));
													isExist = Boolean.TRUE;
													break;
												}
											}
											
										}
										if(!isExist)
										{
											messageName = "该贴已被作者删除";
											messageIsValid = "3";
										}
										break;
										
									default :
										break;
								}
							}		
						}	
					}
				}
				
				// When nothing matched, the entry keeps its defaults: empty strings and isRemind
				// 0.
				map.put("messageIsValid", messageIsValid);
				map.put("messageType", messageType);
				map.put("messageName", messageName);
				map.put("messageBody", messageBody);
				map.put("messageTime", messageTime);
				map.put("sendCustomerName", sendCustomerName);
				map.put("isRemind", isRemind);
				respList.add(map);
			}	
		}
		return respList;
	}
	
	// Removes repeats by Map.equals, keeps first-seen order and stops at 5 entries. For example,
	// a, b, a, c, d, e, f gives a, b, c, d, e.
	private List<Map> getLogoList(List<Map> commDataLogoUrlList)
	{
		List<Map> ok_respList = new ArrayList<Map>() ;
		boolean isExist = Boolean.FALSE;
		if(!CollectionUtils.isEmpty(commDataLogoUrlList))
		{
			for(int i=0;i<commDataLogoUrlList.size();i++)
			{
				isExist = Boolean.FALSE;
				if(!CollectionUtils.isEmpty(ok_respList))
				{
					for(int j=0;j<ok_respList.size();j++)
					{
						if(ok_respList.get(j).equals(commDataLogoUrlList.get(i)))
						{
							isExist = Boolean.TRUE;
							break;
						}
					}
				}
				
				if(!isExist)
				{
					ok_respList.add(commDataLogoUrlList.get(i));	
					
				if(ok_respList.size() == 5)
					break;
				}
			}
		}
		return ok_respList;
	}

	// Soft-deletes every valid message the customer has about one resource, reading the resource
	// id from the key resourceId. Status is TRUE even when a parameter is missing or nothing
	// matches. An exception gives status false, with no code and nothing logged.
	@SuppressWarnings("unchecked")
	@Override
	public Map delete(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try
		{
			String customerId = StringTool.getMapString(paramMap,"customerId");
			String refId = StringTool.getMapString(paramMap,"resourceId");
			String resourceType = StringTool.getMapString(paramMap,"resourceType");
			
			if(!StringUtils.isEmpty(customerId) && !StringUtils.isEmpty(refId) && !StringUtils.isEmpty(resourceType))
			{
				Map seleMap = new HashMap();
				seleMap.put("customerId", customerId);
				seleMap.put("refId", refId);
				seleMap.put("resourceType", resourceType);
				seleMap.put("isValid", 1);
				seleMap.put("firstResult", 0);
				seleMap.put("maxResult", Long.MAX_VALUE);
				List<CustomerMessage> messageList = dao.getList(seleMap);
				
				if(!CollectionUtils.isEmpty(messageList))
				{
					// Each row is invalidated by its own id, one update per message.
					Map upMap = new HashMap();
					for(int i = 0; i < messageList.size(); i++)
					{
						CustomerMessage message = messageList.get(i);
						upMap = new HashMap();
						upMap.put("isValid", 0);
						upMap.put("id",message.getId());
						dao.update(upMap);
					}
				}
			}
			responseObject.setResponseStatus(Boolean.TRUE);			
		}
		catch(Exception ex)
		{
			responseObject.setResponseStatus(Boolean.FALSE);
			
		}
		return MapUtil.transBean2Map(responseObject);
	}

}
