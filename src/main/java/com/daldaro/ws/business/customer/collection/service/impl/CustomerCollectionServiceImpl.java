/*
 * Manages customer collection records that point at a video, document, topic, case or in-site
 * review, selected throughout by the type codes 1, 2, 4, 7 and 8. Writes go through create2, which
 * copies the referenced item's name, URL, owner and summary into the new row and increments the
 * trends statistics, and through delete2, which removes matching rows and decrements them; create
 * instead hands the request to a command obtained from CommandService. getMapList reads valid rows
 * and enriches them either per collecting customer (getCustomerBasicMap plus getByCustomer) or per
 * referenced item (getRefBasicMap plus getByRef). Enrichment issues one batched DAO query per kind
 * of data, using comma-joined id lists, then pairs the results with rows by linear scans in
 * memory. The Map-returning methods build a BaseResponseObject, catch exceptions, report failure
 * through its status flag and flatten it with MapUtil.transBean2Map.
 */
package com.daldaro.ws.business.customer.collection.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicAttachmentDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.collection.dao.CustomerCollectionDAO;
import com.daldaro.ws.business.customer.collection.service.CustomerCollectionService;
import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewAttachmentDAO;
import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewInsiteDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.useful.enu.OptEnum;
import com.daldaro.ws.business.useful.enu.UsefulEnum;
import com.daldaro.ws.business.useful.service.CommandService;
import com.comm.constants.ServerConfig;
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
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerCollection;
import com.comm.model.CustomerPrefer;
import com.comm.model.CustomerReprint;
import com.comm.model.CustomerReviewAttachment;
import com.comm.model.CustomerReviewInsite;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.ObjectUtils;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered as the Spring bean "customerCollectionService". Every collaborator is a
 * field-injected DAO or service, and the read-only pass-throughs below run with
 * Propagation.NOT_SUPPORTED.
 */
@Service(value = "customerCollectionService")
public class CustomerCollectionServiceImpl implements CustomerCollectionService
{
	/**
	 * Main DAO for collection rows, used for insert, list, count, update and delete. The field at
	 * customerCollectionDAO has the same type and is read only for the session customer's
	 * relationship lookup in getByCustomer.
	 */
	@Autowired 
	CustomerCollectionDAO dao;
	
	@Autowired 
	TopicDAO topicDAO; 
	
	@Autowired
	CaseBaseinfoDAO caseBaseinfoDAO;
 
	@Autowired
	VideoDAO videoDAO;
	
	@Autowired
	DocDAO docDAO;
	
	@Autowired
	CommDataLogoUrlDAO commDataLogoUrlDAO;
	
	@Autowired
	CustomerBaseinfoDAO customerBaseinfoDAO;
	
	@Autowired
	CustomerAuthDAO customerAuthDAO;
 
	@Autowired
	DocAttachmentDAO docAttachmentDAO;
	
	@Autowired
	VideoAttachmentDAO videoAttachmentDAO;
	
	@Autowired
	TopicAttachmentDAO topicAttachmentDAO;
	
	@Autowired 
	CaseAttachmentDAO caseAttachmentDAO;
	
	/**
	 * Turns a command key from UsefulEnum into the executable command that create delegates to.
	 */
	@Autowired
	CommandService commandService;
	
	@Autowired
	CustomerReviewInsiteDAO customerReviewInsiteDAO;
	
	@Autowired
	CustomerReviewAttachmentDAO customerReviewAttachmentDAO;
 
	@Autowired
	CustomerUniteDAO customerUniteDAO;
 
	/**
	 * Only updateTrendsStatistics is called. create2 calls it with calcFlag "1" after a new
	 * insert, and delete2 calls it with calcFlag "2" after removals, both with calcType 3.
	 */
	@Autowired
	CustomerTrendsDAO customerTrendsDAO;
	
	@Autowired
	CustomerPreferDAO customerPreferDAO;
	
	@Autowired
	CustomerReprintDAO customerReprintDAO;
	
	/**
	 * Second injection of the collection DAO type, read only when building the session customer's
	 * collectionRelationship flag.
	 */
	@Autowired
	CustomerCollectionDAO customerCollectionDAO;
	
	/**
	 * Validates only usefulType, then lets a command chosen by operation OptEnum.COLL, the numeric
	 * useful type and the upDown value do the work on the same parameter map. No try block
	 * surrounds the dispatch, so any exception from parsing or from the command reaches the caller
	 * instead of producing a false status.
	 */
	@Override
	public BaseResponseObject create(Map mParam)
	{
		BaseResponseObject baseResponseObject = new BaseResponseObject();
		baseResponseObject.setResponseStatus(false);
		
 
		Object usefulType = mParam.get("usefulType");
		Object upDown =  mParam.get("upDown");
			
		if(ObjectUtils.isNullOrEmpty(usefulType))
		{
			baseResponseObject.setResponseMessage("参数mediaType不能为空+1");
			return baseResponseObject;
		}
		// Both usefulType and upDown go through Integer.valueOf(toString()), so upDown must also
		// be present and numeric. For example, usefulType "2" and upDown "1" select the command
		// for UsefulEnum.getCommandByType(OptEnum.COLL, 2, 1).
		commandService.getCommand(UsefulEnum.getCommandByType(OptEnum.COLL,Integer.valueOf(usefulType.toString()),Integer.valueOf(upDown.toString()))).execute(mParam);
	 
		// Success is reported as soon as execute returns without throwing; the command's own
		// outcome is not inspected.
		baseResponseObject.setResponseStatus(true);
		baseResponseObject.setResponseMessage("成功");
		return baseResponseObject;
	}
	
	/**
	 * The status becomes true only when dao.update returns without throwing; an exception is
	 * printed and swallowed. The finally block runs on both paths, so code "" and message "update
	 * error" are set after success as well as failure, and callers must read the status flag.
	 */
	@Override
	public BaseResponseObject update(Map paramMap)
	{ 
		BaseResponseObject baseResponseObject = new BaseResponseObject();
		baseResponseObject.setResponseStatus(false);
		
		try
		{
			dao.update(paramMap);   
			
			baseResponseObject.setResponseStatus(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		} 
		finally
		{
			baseResponseObject.setResponseCode("");
			baseResponseObject.setResponseMessage( "update error");
		}

		return baseResponseObject;
	}

	/**
	 * NOT_SUPPORTED suspends any caller transaction, so these reads run outside one. getById,
	 * getPageList, getList and getCount simply pass their argument to the DAO.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerCollection getById(Long id)
	{ 
		return dao.getById(id);
	}

	@SuppressWarnings("rawtypes")
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap)
	{
		Page page = dao.getPageList(paramMap);
		
		return page;
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerCollection> getList(Map paramMap)
	{
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap)
	{
		return dao.getCount(paramMap);
	}

	/**
	 * Deletes whatever rows the DAO matches for the raw map. Unlike delete2, it does not touch the
	 * trends statistics.
	 */
	@Override
	public void delete(Map mParam)
	{
		dao.delete(mParam);
	}

	/**
	 * Adds a collection row for customerId, refId and collectionType unless a valid one already
	 * exists, and in both cases returns the row id in responsePk. It then lists up to maxResult
	 * distinct customers holding valid collections of the same item, each as customerId, nickName
	 * and logoUrl under data_list. Any exception, including an unknown referenced item or a
	 * non-numeric type, is caught and yields status false.
	 */
	@Override
	public Map create2(Map paramMap)
	{
		BaseResponseObject baseResponseObject = new BaseResponseObject();
		baseResponseObject.setResponseStatus(false);
		Map responseData=new HashMap(); 
		try
		{ 	
			String refId=StringTool.getMapString(paramMap, "refId");//文档编号
			String collectionType=StringTool.getMapString(paramMap, "collectionType");
			// Reads the same key as collectionType, so both hold identical values. This copy
			// drives the switch and the "8" test, while collectionType fills the query maps.
			String collectionType2=StringTool.getMapString(paramMap, "collectionType");
			String logoUseFlag=StringTool.getMapString(paramMap, "logoUseFlag");	
			String customerId=StringTool.getMapString(paramMap, "customerId");
		 	String trendsId=StringTool.getMapString(paramMap, "trendsId");
		 	// Defaults describing the item a review was written on. Only case 8 overwrites them,
		 	// and with reviewType "0" the second switch matches no case.
		 	Long reviewTypeLong=0L;
		 	String reviewType="0";

			//判断该内容是否存在
			Map exist_map=new HashMap();
			// Duplicate check limited to one valid row for this customer, item and type. maxResult
			// 1 is enough because only emptiness and the first id are used.
			exist_map.put("customerId", customerId);
			exist_map.put("refId", refId);
			exist_map.put("collectionType", collectionType);
			exist_map.put("isValid", 1);  
			exist_map.put("firstResult", 0);
			exist_map.put("maxResult", 1);	 
			List<CustomerCollection> list=this.getList(exist_map);
			
			// Only a first-time collection reads the target and is inserted; an existing row keeps
			// the snapshot stored when it was created.
			if(CollectionUtils.isEmpty(list))
			{ 
				String refName="";
				String refUrl="";
				String refCustomerId="0";
				String refContent="";
				//获取收藏参数
				switch (Integer.parseInt(collectionType2))
				{
				// Each case loads the target by Long.valueOf(refId) and copies its name, page
				// storage path, owner id and summary, with null text replaced by "". If the DAO
				// yields null, the dereference throws and the outer catch reports status false.
				// Types other than 1, 2, 4, 7 and 8 keep the empty defaults and owner "0".
				case 1:
					CmsVideo mai_video=videoDAO.getById(Long.valueOf(refId));
					refName=mai_video.getVideoName()!=null?mai_video.getVideoName():"";
					refUrl=mai_video.getPageStoragePath()!=null?mai_video.getPageStoragePath():"";
					refCustomerId=mai_video.getRefCustomerId().toString()!=null?mai_video.getRefCustomerId().toString():"0";
					refContent=mai_video.getVideoAbstract()!=null?mai_video.getVideoAbstract():"";
					break;
				case 2:
					CmsDoc mai_doc=docDAO.getById(Long.valueOf(refId));
					refName=mai_doc.getDocName()!=null?mai_doc.getDocName():"";
					refUrl=mai_doc.getPageStoragePath()!=null?mai_doc.getPageStoragePath():"";
					refCustomerId=mai_doc.getRefCustomerId().toString()!=null?mai_doc.getRefCustomerId().toString():"0";
					
					refContent=mai_doc.getDocAbstract()!=null?mai_doc.getDocAbstract():"";
					break;
				case 4:
					// Topics take their owner from customerId and their summary from the
					// discussion text, while videos, documents and cases use refCustomerId and an
					// abstract or narrative.
					CmsTopic mai_topic=topicDAO.getById(Long.valueOf(refId));
					refName=mai_topic.getTopicName()!=null?mai_topic.getTopicName():"";
					refUrl=mai_topic.getPageStoragePath()!=null?mai_topic.getPageStoragePath():"";
					refCustomerId=mai_topic.getCustomerId().toString()!=null?mai_topic.getCustomerId().toString():"0";
					refContent=mai_topic.getTopicDiscuss()!=null?mai_topic.getTopicDiscuss():"";
					break;
				case 7:
					CaseBaseinfo case_baseinfo=caseBaseinfoDAO.getById(Long.valueOf(refId)); 
					refName=case_baseinfo.getCaseName()!=null?case_baseinfo.getCaseName():""; 
					refUrl=case_baseinfo.getPageStoragePath()!=null?case_baseinfo.getPageStoragePath():""; 
					refCustomerId=case_baseinfo.getRefCustomerId().toString()!=null?case_baseinfo.getRefCustomerId().toString():"0"; 
					refContent=case_baseinfo.getMainNarrate()!=null?case_baseinfo.getMainNarrate():""; 
					break;
				// A review's own content serves as its name and its author as the owner. Its refId
				// and reviewType are kept so the block below can describe the item the review was
				// written on.
				case 8: 
					CustomerReviewInsite customerReviewInsite=customerReviewInsiteDAO.getById(Long.valueOf(refId)); 
					refName=customerReviewInsite.getReviewContent()!=null?customerReviewInsite.getReviewContent():""; 
					refUrl=customerReviewInsite.getRefUrl()!=null?customerReviewInsite.getRefUrl():"";  
					refCustomerId=customerReviewInsite.getCustomerId().toString()!=null?customerReviewInsite.getCustomerId().toString():"0";  
					refContent=""; 
					reviewTypeLong=customerReviewInsite.getRefId();
					reviewType=customerReviewInsite.getReviewType().toString();
					break;
				default:
					break;
				} 
				// For reviews, refContent becomes the title of the reviewed item: the case name,
				// video name or document name, or for a topic its name, falling back to the
				// discussion text when the name is empty.
				if(collectionType2.compareTo("8")==0)
				{
					//评论跳转地址 
					switch (Integer.parseInt(reviewType))
					{
					// A missing case leaves refContent as "", whereas a missing video, document or
					// topic throws and ends in status false.
					case 7: 
						
						CaseBaseinfo case_baseinfo=caseBaseinfoDAO.getById(reviewTypeLong); 
						if(case_baseinfo!=null)
						{
							refContent=case_baseinfo!=null?case_baseinfo.getCaseName()!=null?case_baseinfo.getCaseName():"":""; 
						}
						   
						break;
					case 1:
						CmsVideo mai_video=videoDAO.getById(reviewTypeLong);
						refContent=mai_video.getVideoName()!=null?mai_video.getVideoName():"";
						break;
					case 2:
						CmsDoc mai_doc=docDAO.getById(reviewTypeLong);
						refContent=mai_doc.getDocName()!=null?mai_doc.getDocName():"";
						break;
					case 4:
						CmsTopic mai_topic=topicDAO.getById(reviewTypeLong);
						// Topic text longer than 99 characters is cut to 96 plus "...". For
						// example, 150 characters become 99, and a text of exactly 99 is left
						// untouched.
						refContent=org.apache.commons.lang.StringUtils.isNotEmpty(mai_topic.getTopicName())?mai_topic.getTopicName():mai_topic.getTopicDiscuss(); //分享没有标题
						if(refContent!=null&&refContent.length()>99)
						{ 
							refContent=refContent.substring(0, 96)+"...";
						}
						break; 
					} 
				} 
				// Both stored strings are capped: more than 200 characters keeps only the first
				// 199, so a 250-character name becomes 199, while exactly 200 is kept as is.
				if(refContent!=null&&refContent.length()>200)
				{ 
					refContent=refContent.substring(0,199);
				} 
				if(refName!=null&&refName.length()>200)
				{
					refName=refName.substring(0,199);
				}
				// Writes the snapshot into the caller's own map, which then passes through
				// MapUtil.changeVisitSiteId and is inserted whole. Every other key the caller
				// supplied therefore also reaches dao.create.
				paramMap.put("refContent", refContent); 
				paramMap.put("refName", refName);
				paramMap.put("refUrl",  refUrl);
				paramMap.put("refCustomerId",  refCustomerId);
				MapUtil.changeVisitSiteId(paramMap);
				// dao.create returns the new row id, which is reported as responsePk.
				Long id=dao.create(paramMap);
				baseResponseObject.setResponsePk(id);
				baseResponseObject.setResponseStatus(true);
				baseResponseObject.setResponseMessage("收藏成功");  
			}
			else
			{  
				// An existing row gives status true with code "exist" and that row's id; no
				// message is set on this path.
				CustomerCollection CustomerCollection=list.get(0);
				baseResponseObject.setResponseCode("exist");
				baseResponseObject.setResponsePk(CustomerCollection.getId());
				baseResponseObject.setResponseStatus(true);
			}  
			//修改收藏统计和发布数
			Map uptrendStatistice=new HashMap();
			uptrendStatistice.put("resourceType", collectionType);
			uptrendStatistice.put("refId", refId);
			uptrendStatistice.put("calcFlag", "1");
			uptrendStatistice.put("calcType", 3);     
			uptrendStatistice.put("trendsId", trendsId);    
			// list still holds the lookup made before any insert, so the statistics rise only when
			// this call inserted a row. Repeating create2 for an item already collected leaves the
			// counts unchanged.
			if(CollectionUtils.isEmpty(list))
			{
				customerTrendsDAO.updateTrendsStatistics(uptrendStatistice);    
			}
			 
			//查询收藏过该内容的用户
			 List<Map>  respList=new ArrayList();
			 // Collectors of the item are all valid rows for refId and collectionType, with
			 // sortType 2 and no effective limit. Below they are reduced to distinct customer ids
			 // in query order.
			 List<Long> tempcustomerIdList=new ArrayList();
			 Map customerCollection_paramMap=new HashMap();  
			 customerCollection_paramMap.put("refId", refId);    
			 customerCollection_paramMap.put("collectionType", collectionType);     
			 customerCollection_paramMap.put("sortType", 2);    
			 customerCollection_paramMap.put("isValid", 1);   
			 customerCollection_paramMap.put("firstResult", 0);
			 customerCollection_paramMap.put("maxResult", Long.MAX_VALUE);
			 // The caller's maxResult caps how many collectors are described. When absent or empty
			 // it becomes "0", the loop runs zero times and data_list is omitted. A non-numeric
			 // value throws NumberFormatException at the loop test, and the catch reports status
			 // false.
			 String dismaxResult=StringTool.getMapString(paramMap, "maxResult");
			
			 if(StringUtils.isEmpty(dismaxResult))
			 {
				 dismaxResult="0";
			 }
			 List<CustomerCollection> sessionCustomerCollectionList=dao.getList(customerCollection_paramMap); 
				if(!CollectionUtils.isEmpty(sessionCustomerCollectionList))
				{	
					for (CustomerCollection customerCollection : sessionCustomerCollectionList)
					{ 
						// Keeps the first occurrence of each positive customer id; for example,
						// ids 5, 7, 5, 0 give [5, 7].
						if(!tempcustomerIdList.contains(customerCollection.getCustomerId())&&customerCollection.getCustomerId()!=null&&customerCollection.getCustomerId()>0)
						{
							tempcustomerIdList.add(customerCollection.getCustomerId());
						} 
					}  
				 
					if(!CollectionUtils.isEmpty(tempcustomerIdList))
					{
						// The loop is bounded by both the id count and the cap: with cap 2 and ids
						// [5, 7, 9], only 5 and 7 are visited. A customer without a CustomerAuth
						// is skipped but still uses up a slot, so fewer profiles than the cap can
						// come back.
						for(int i=0;i<tempcustomerIdList.size()&&i<Integer.parseInt(dismaxResult);i++)
						{
							 Map recommendReprint=new HashMap(); 
							 Long customerId_l=tempcustomerIdList.get(i);
							 System.out.println("==customerId_l=="+customerId_l);
							 Boolean isCustomerAuth=false;
							 CustomerAuth customerAuth=customerAuthDAO.getById(customerId_l);
							 if(customerAuth==null)
							 {
								 continue;
							 }
							 if(customerAuth!=null&&customerAuth.getState()!=null)
							 {
								// States 1 and 2 count as authenticated. This flag and
								// medicalTitle only shape the formatted logo URL.
								if(customerAuth.getState()==1||customerAuth.getState()==2)
								{
									isCustomerAuth=true;
								} 
							 }
							 recommendReprint.put("customerId", customerAuth.getCustomerId());
							 // Family and given name are joined with no separator, and a null part
							 // becomes the text "null" through string concatenation.
							 recommendReprint.put("nickName",customerAuth.getLastName()+customerAuth.getFirstName());
							 String medicalTitle="";
							 if(customerAuth!=null&&customerAuth.getMedicalTitle()!=null)
							 {
								 medicalTitle=customerAuth.getMedicalTitle();
							 }
							  
							 if(customerAuth!=null&&customerAuth.getState()!=null)
							 {
								if(customerAuth.getState()==1||customerAuth.getState()==2)
								{
									isCustomerAuth=true;
								} 
							 }  
						 
							Map logoParam=new HashMap();
							logoParam.put("refId", customerAuth.getCustomerId()); 
							logoParam.put("logoUseFlag",logoUseFlag);
							logoParam.put("isValid",1);
							logoParam.put("firstResult",0); 
							logoParam.put("maxResult",Long.MAX_VALUE); 
							// Takes the first valid logo of this customer for logoUseFlag, or an
							// empty CommDataLogoUrl when none exists. Only the "logoUrl" entry of
							// the formatted map is kept.
							List<CommDataLogoUrl> comm_logo_att_list=commDataLogoUrlDAO.getList(logoParam);
							CommDataLogoUrl commDataLogoUrl=new CommDataLogoUrl();
							if(!CollectionUtils.isEmpty(comm_logo_att_list))
							{
								commDataLogoUrl=comm_logo_att_list.get(0);
							} 
							recommendReprint.put("logoUrl",commDataLogoUrlDAO.formatMap(commDataLogoUrl,"",logoUseFlag,medicalTitle,isCustomerAuth).get("logoUrl"));
							respList.add(recommendReprint);
						} 
					}   
					
					 
				}
			// responseData is attached even when empty; data_list appears only when at least one
			// collector was described.
			if(!CollectionUtils.isEmpty(respList))
			{
				responseData.put("data_list", respList);
				
			}
			baseResponseObject.setResponseData(responseData); 
		}
		catch (Exception e)
		{
			baseResponseObject.setResponseStatus(false);
			e.printStackTrace();
		} 
		// After a caught exception, the response still carries whatever was set before it, such as
		// a responsePk from an insert that had already completed, with status false.
		return MapUtil.transBean2Map(baseResponseObject);
	}

	/**
	 * Lists valid collection rows matching every key of the caller's map, builds comma-joined id
	 * strings from them and passes these to the per-customer or per-item enrichment. Status is
	 * true only when at least one enriched row comes back. An empty result is reported as "NO
	 * DATA" with status false, and exceptions are printed and also give status false.
	 */
	@Override
	public Map getMapList(Map paramMap)
	{
		BaseResponseObject baseResponseObject = new BaseResponseObject(false, "", ""); 
		List<Map> respList=new ArrayList();
		
		try
		{

			//参数
			String refId=StringTool.getMapString(paramMap, "refId");//文档编号
			String customerId=StringTool.getMapString(paramMap, "customerId");//客户编号
			String sessionCustomerId=StringTool.getMapString(paramMap, "sessionCustomerId");
			String useFlag=StringTool.getMapString(paramMap, "useFlag");
			String logoUseFlag=StringTool.getMapString(paramMap, "logoUseFlag");
			String attUseFlag=StringTool.getMapString(paramMap, "attUseFlag"); 
			String collectionType=StringTool.getMapString(paramMap, "collectionType");
			String visitSiteId=StringTool.getMapString(paramMap, "visitSiteId");
			// Forces isValid "1" into the caller's map, which doubles as the query filter, so
			// invalid rows are not listed and the caller's map gains the key.
			paramMap.put("isValid", "1");     
			List<CustomerCollection> customer_collection_list=dao.getList(paramMap);
			StringBuffer customerIdList=new StringBuffer("");
			StringBuffer refIdList=new StringBuffer("");
			StringBuffer refCustomerIdList=new StringBuffer(""); 
			StringBuffer visitSiteIdList=new StringBuffer("");
			Map responseData = null;
			//判断是否为空
			if (!CollectionUtils.isEmpty(customer_collection_list))
			{
				for (int i = 0; i < customer_collection_list.size(); i++)
				{
					CustomerCollection CustomerCollection=customer_collection_list.get(i);
					 // An owner id of 0 is rewritten on the entity to
					 // ServerConfig.ALLIN_CUSTOME_ID before anything else reads it. The owner
					 // lookups and the formatted customer_collection therefore see that id instead
					 // of 0.
					 if(CustomerCollection.getRefCustomerId()!=null&&CustomerCollection.getRefCustomerId().compareTo(0L)==0){
						 CustomerCollection.setRefCustomerId(ServerConfig.ALLIN_CUSTOME_ID);
					 }
					 if(CustomerCollection.getRefCustomerId()!=null){
						 refCustomerIdList.append(CustomerCollection.getRefCustomerId());
						 refCustomerIdList.append(","); 
					 }
					
					 // The collector's own id joins the owner ids in the same string, so the
					 // single account and logo batch in getByCustomer can resolve both. For
					 // example, rows (owner 9, collector 12) and (owner 4, collector 12) give
					 // "9,12,4,12", duplicates included.
					 if(CustomerCollection.getCustomerId()!=null){
						 refCustomerIdList.append(CustomerCollection.getCustomerId());
						 refCustomerIdList.append(","); 
					 }
					 
					// customerIdList and refIdList get one entry per row; ids 3 and 4 give "3,4,",
					// and the trailing comma is removed just below.
					customerIdList.append(CustomerCollection.getCustomerId());
					customerIdList.append(",");
					refIdList.append(CustomerCollection.getRefId());
					refIdList.append(","); 
				}
				// Each trailing comma is removed only when something was appended, so an empty
				// list stays "".
				if(refCustomerIdList.toString().length()>0){
					refCustomerIdList.deleteCharAt(refCustomerIdList.length() - 1);
				}
				
				if(customerIdList.toString().length()>0){
					customerIdList.deleteCharAt(customerIdList.length() - 1);
				}
				
				if(refIdList.toString().length()>0){
					refIdList.deleteCharAt(refIdList.length() - 1);
				} 
			
				// A non-empty customerId takes precedence over refId. With neither, respList stays
				// empty and responseData stays null; the null map is read only when respList has
				// rows, which cannot happen on that path.
				if(customerId.length()>0)
				{
					responseData=getCustomerBasicMap(collectionType, logoUseFlag, customerId);
					respList=getByCustomer(customer_collection_list, collectionType,useFlag, refIdList.toString(), customerId,refCustomerIdList.toString(),attUseFlag,logoUseFlag,sessionCustomerId,visitSiteId);
				}
				else if(refId.length()>0)
				{
					responseData=getRefBasicMap(collectionType, useFlag, logoUseFlag, refId);
					// getByRef receives the collector id list, so each row is described by the
					// customer who collected the item.
					respList=getByRef(customer_collection_list, collectionType, logoUseFlag, customerIdList.toString(), refId);
				}
	
			} 
            
			// Status is true only when enrichment yields rows. getByCustomer returns the rows
			// built so far if it fails midway, so a partial list can still be reported with status
			// true.
			if (!CollectionUtils.isEmpty(respList))
			{ 
				
				responseData.put("data_list", respList);
				baseResponseObject.setResponseData(responseData);
				
				baseResponseObject.setResponseStatus(true);
			}
			else
			{
				baseResponseObject.setResponseMessage("NO DATA");
				baseResponseObject.setResponseStatus(false);
			}
			
		}
		catch (Exception e)
		{
			baseResponseObject.setResponseStatus(false);
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(baseResponseObject);
	}

	/**
	 * Removes the rows matching the caller's map through dao.delete. Unlike delete2, the trends
	 * statistics are left unchanged.
	 */
	@Override
	public Map update2(Map paramMap)
	{
		BaseResponseObject baseResponseObject = new BaseResponseObject();
		baseResponseObject.setResponseStatus(false);
		try
		{
			dao.delete(paramMap); 
			baseResponseObject.setResponseStatus(true); 
			baseResponseObject.setResponseMessage( "取消收藏成功");
	 
		}
		catch (Exception e)
		{
			baseResponseObject.setResponseStatus(false);
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(baseResponseObject);
	}
	
	
	 
	//根据客户获取资源信息
		private List<Map> getByCustomer(List<CustomerCollection> customer_collection_list,String collectionType,String useFlag,String refIdList,String customerId,String refCustomerIdList,String attUseFlag,String logoUseFlag,String sessionCustomerId,String visitSiteId)
		{
			// Builds one map per collection row for a customer's view: the publisher and logo, the
			// collected item with its attachment or a default image, review details for type 8,
			// the validity of a review's target, and the session customer's collect, prefer and
			// reprint flags. Data is fetched in batches keyed by the comma-joined id strings and
			// paired with rows by linear scans, so cost grows with rows times batch size. Any
			// exception is printed, and the rows built so far are returned.
			List<Map> respList=new ArrayList<Map>();
			try
			{ 
				List<CmsVideoAttachment> CmsVideoAttachmentList=null; 
				List<CmsDocAttachment> CmsDocAttachmentList=null;  
				List<CmsTopicAttachment> CmsTopicAttachmentList=null;
				List<CaseAttachment> CaseAttachmentList=null; 
				List<CustomerReviewAttachment> customerReviewAttachmentList=null;
				List<CmsVideo> CmsVideoList=null;  
				List<CmsDoc>  CmsDocList=null;
				List<CmsTopic> CmsTopicList=null;
				List<CaseBaseinfo> CaseBaseinfoList=null;
				List<CustomerAuth> customer_auth_list=null; 
				List<CustomerReviewInsite> customer_review_list=null;
				List<CustomerReviewInsite> parent_customer_review_list=null;
				List<CommDataLogoUrl> comm_data_logo_list=null;	
				
				StringBuffer videoIdList=new StringBuffer(""); 
				StringBuffer docIdList=new StringBuffer(""); 
				StringBuffer topicIdList=new StringBuffer(""); 
				StringBuffer caseIdList=new StringBuffer(""); 
				
				
				List<CmsVideo> CmsVideoStatusList=null;
				List<CmsDoc> CmsDocStatusList=null;
				List<CmsTopic> CmsTopicStatusList=null;
				List<CaseBaseinfo> CaseBaseinfoStatusList=null;
				
				
				// Owner and collector accounts and their logos are fetched once for all rows.
				// Review authors are later matched against these same two lists.
				if(!StringUtils.isEmpty(refCustomerIdList)){ 
					Map authMap=new HashMap();
					authMap.put("customerIdList", refCustomerIdList); 
					authMap.put("firstResult", 0);    
					authMap.put("maxResult", Long.MAX_VALUE);
					customer_auth_list=customerAuthDAO.getList(authMap);           
				}
				
				
				if(!StringUtils.isEmpty(refCustomerIdList)){
					Map logo_authMap=new HashMap(); 
					logo_authMap.put("logoUseFlag", logoUseFlag); 
					logo_authMap.put("refIdList", refCustomerIdList);  
					logo_authMap.put("firstResult", 0);    
					logo_authMap.put("maxResult", Long.MAX_VALUE);
					comm_data_logo_list=commDataLogoUrlDAO.getList(logo_authMap);           
				}  
				
				List<CustomerReviewAttachment> customerReviewAttachmentMapList=null;
			 
				if (!CollectionUtils.isEmpty(customer_collection_list))
				{
					
					// The whole per-row loop sits inside this check, so an empty collectionType or
					// empty refIdList returns no rows at all. A non-numeric type throws here and,
					// through the catch, also yields an empty list.
					if( !StringUtils.isEmpty(refIdList) && StringUtils.isNotEmpty(collectionType))
					{ 
						switch (Integer.parseInt(collectionType))
						{
						// Videos and documents filter attachments by useFlag, while topics, cases
						// and reviews use attUseFlag. Every attachment query asks for isValid 1.
						case 1:
							Map video_attachment_param = new HashMap(); 
							video_attachment_param.put("isValid", 1);
							video_attachment_param.put("useFlag", useFlag);
							video_attachment_param.put("videoIdList", refIdList);
							video_attachment_param.put("firstResult", 0);
							video_attachment_param.put("maxResult", Long.MAX_VALUE);  
							CmsVideoAttachmentList = videoAttachmentDAO.getList(video_attachment_param);
							Map video_param=new HashMap();   
							video_param.put("useFlag", useFlag);
							video_param.put("videoIds", refIdList);
							video_param.put("firstResult", 0);
							video_param.put("maxResult", Long.MAX_VALUE);   
							CmsVideoList = videoDAO.getList(video_param);//视频列表 
							break;
						case 2:
							Map doc_attachment_param = new HashMap();
							doc_attachment_param.put("isValid", 1);
							doc_attachment_param.put("useFlag", useFlag);
							doc_attachment_param.put("docIdList", refIdList);
							doc_attachment_param.put("firstResult", 0);
							doc_attachment_param.put("maxResult", Long.MAX_VALUE);
							CmsDocAttachmentList = docAttachmentDAO.getList(doc_attachment_param);
							Map doc_param=new HashMap();     
							doc_param.put("docIds", refIdList); 
							doc_param.put("firstResult", 0);
							doc_param.put("maxResult", Long.MAX_VALUE);   
							CmsDocList = docDAO.getList(doc_param);//文档列表 
							break;
						case 4:
							Map topic_attachment_param = new HashMap(); 
							topic_attachment_param.put("isValid", 1);
							topic_attachment_param.put("attUseFlag", attUseFlag);
							topic_attachment_param.put("topicIdList", refIdList);
							topic_attachment_param.put("firstResult", 0);
							topic_attachment_param.put("maxResult", Long.MAX_VALUE);
							CmsTopicAttachmentList = topicAttachmentDAO.getList(topic_attachment_param);//话题附件列表 
							Map topic_param=new HashMap();  
							topic_param.put("topicIdList", refIdList);
							topic_param.put("firstResult", 0);
							topic_param.put("maxResult", Long.MAX_VALUE);   
							CmsTopicList = topicDAO.getList(topic_param);//话题列表 
							break; 
						case 7:
							Map case_attachment_param = new HashMap(); 
							case_attachment_param.put("isValid", 1);
							case_attachment_param.put("attUseFlag", attUseFlag);
							// Case attachments are requested with orderBySortIdAsc, and the
							// per-row scan keeps the first match for each case.
							case_attachment_param.put("caseIdList", refIdList.toString());
							case_attachment_param.put("orderBySortIdAsc", "1");
							case_attachment_param.put("firstResult", 0);
							case_attachment_param.put("maxResult", Long.MAX_VALUE);
							CaseAttachmentList = caseAttachmentDAO.getList(case_attachment_param);//病例附件列表 
							Map case_param=new HashMap();   
							case_param.put("caseIds", refIdList);
							case_param.put("firstResult", 0);
							case_param.put("maxResult", Long.MAX_VALUE);   
							CaseBaseinfoList = caseBaseinfoDAO.getList(case_param);//病例列表 
							break; 
						case 8:
							Map review_attachment_param = new HashMap(); 
							review_attachment_param.put("isValid", 1);
							review_attachment_param.put("attUseFlag", attUseFlag);
							review_attachment_param.put("reviewIdList", refIdList.toString());
							review_attachment_param.put("firstResult", 0);
							review_attachment_param.put("maxResult", Long.MAX_VALUE);
							customerReviewAttachmentList = customerReviewAttachmentDAO.getList(review_attachment_param);//评论附件列表
							 // Review attachments are copied into a second list, which case 8
							 // reads. That list is empty rather than null when no review has
							 // attachments.
							 customerReviewAttachmentMapList= new ArrayList();
							if(!CollectionUtils.isEmpty(customerReviewAttachmentList))
							{
								for (CustomerReviewAttachment customerReviewAttachment : customerReviewAttachmentList)
								{
									customerReviewAttachmentMapList.add(customerReviewAttachment);
								} 
							} 
							Map review_param=new HashMap();  
							review_param.put("idList", refIdList);
							review_param.put("firstResult", 0);
							review_param.put("maxResult", Long.MAX_VALUE);    
							customer_review_list = customerReviewInsiteDAO.getList(review_param);//评论列表 
							break; 
						} 
						// Only type 8 fills customer_review_list, so for other types the id
						// strings below stay empty and their queries are skipped.
						String parentIdList="";
						if(!CollectionUtils.isEmpty(customer_review_list)){
							for (CustomerReviewInsite review:customer_review_list)
							{
								if(review.getReviewType()!=null)
								{
									
									String reviewType=review.getReviewType().toString();
									//汇总评论类型 
									switch (Integer.parseInt(reviewType))
									{
									case 1: 
										// A comma is prepended only after the first id, so reviews
										// on videos 11 and 12 give "11,12" with no trailing
										// separator.
										if (videoIdList.length() > 0) 
										{
											videoIdList.append(",");
										} 
										videoIdList.append(review.getRefId()); 
										
										break;
									case 2: 
										if (docIdList.length() > 0) 
										{
											docIdList.append(",");
										} 
										docIdList.append(review.getRefId());  
										break;
									case 4: 
										if (topicIdList.length() > 0) 
										{
											topicIdList.append(",");
										} 
										topicIdList.append(review.getRefId());
										break;
									case 7: 
										if (caseIdList.length() > 0) 
										{
											caseIdList.append(",");
										} 
										caseIdList.append(review.getRefId()); 
										break;
									}
									
									Long parentId=review.getParentId();
									// Parent ids are gathered the same way. Only positive ids
									// count, so a review with parent 0 or null adds nothing.
									if(parentId!=null&&parentId>0){
										if(parentIdList.length()>0){
											parentIdList=parentIdList+",";
										}
										
										parentIdList=parentIdList+parentId;
									}
									
								
								}
							}
						} 
					
						videoIdList=StringTool.splitTail(videoIdList); 
						docIdList=StringTool.splitTail(docIdList); 
						caseIdList=StringTool.splitTail(caseIdList); 
						topicIdList=StringTool.splitTail(topicIdList); 
						
						if(videoIdList.toString().length()>0)
						{
							Map video_param=new HashMap();  
							video_param.put("videoIdList", videoIdList.toString());  
							video_param.put("firstResult", 0);
							video_param.put("maxResult", Long.MAX_VALUE);    
							CmsVideoStatusList = videoDAO.getList(video_param);
							
						}
						if(docIdList.toString().length()>0)
						{
							Map doc_param=new HashMap();  
							doc_param.put("docIdList", docIdList.toString());  
							doc_param.put("firstResult", 0);
							doc_param.put("maxResult", Long.MAX_VALUE);    
							CmsDocStatusList = docDAO.getList(doc_param);
						}
						if(topicIdList.toString().length()>0)
						{
							Map topic_param=new HashMap();  
							topic_param.put("topicIdList", topicIdList.toString());  
							topic_param.put("firstResult", 0);
							topic_param.put("maxResult", Long.MAX_VALUE);    
							CmsTopicStatusList = topicDAO.getList(topic_param);
						}
						if(caseIdList.toString().length()>0)
						{
							Map case_param=new HashMap();  
							case_param.put("caseIdList", caseIdList.toString());  
							case_param.put("firstResult", 0);
							case_param.put("maxResult", Long.MAX_VALUE);    
							CaseBaseinfoStatusList = caseBaseinfoDAO.getList(case_param);
						}
						
						// Parents are fetched as valid only and capped at 30. A parent that is
						// invalid or beyond that cap is absent from parentReviewMap and comes out
						// as null.
						if(parentIdList.toString().length()>0)
						{ 
							Map review_param=new HashMap();  
							review_param.put("isValid", 1);
							review_param.put("idList", parentIdList);
							review_param.put("firstResult", 0);
							review_param.put("maxResult", 30);    
							parent_customer_review_list= customerReviewInsiteDAO.getList(review_param);
 
						}
						 
						// Indexes the parents by id so each row finds its parent with one map
						// lookup.
						Map<Long,CustomerReviewInsite> parentReviewMap=new HashMap();
						if(!CollectionUtils.isEmpty(parent_customer_review_list)){
							for (CustomerReviewInsite r:parent_customer_review_list)
							{
								parentReviewMap.put(r.getId(),r);
							}
						} 
						
						for (CustomerCollection customerCollection : customer_collection_list)
						{ 
							Map map = new HashMap();
				
							Map resourceValid=new HashMap();
							resourceValid.put("resourceValid", "0"); 
							// Reset for every row and set only in case 8. The resource_valid check
							// further down therefore applies to review rows alone, and other types
							// keep "0".
							CustomerReviewInsite ok_CustomerReviewInsite=null; 
							boolean isExist=false;  
							
							// The publisher is the account whose id equals the row's
							// refCustomerId. With no match, or an empty batch, a blank
							// CustomerAuth is formatted, so publish_customer is always present.
							CustomerAuth ok_CustomerAuth=null;
							if(!CollectionUtils.isEmpty(customer_auth_list)){
								for (CustomerAuth customerAuth : customer_auth_list)
								{
									if (customerCollection.getRefCustomerId()!=null&&customerAuth.getCustomerId().compareTo(customerCollection.getRefCustomerId())==0)
									{ 
										isExist=true; 
										ok_CustomerAuth=customerAuth;
										break;  
									} 
								}
								if(!isExist)
								{
									ok_CustomerAuth=new CustomerAuth(); 
								}
							}
							else
							{
								ok_CustomerAuth=new CustomerAuth(); 
							} 
							map.put("publish_customer", customerAuthDAO.formatMap(ok_CustomerAuth));
							String medicalTitle="";
							if(ok_CustomerAuth!=null&&ok_CustomerAuth.getMedicalTitle()!=null)
							{
								medicalTitle=ok_CustomerAuth.getMedicalTitle();
							}
							
							Boolean isCustomerAuth=false;
							if(ok_CustomerAuth!=null&&ok_CustomerAuth.getState()!=null)
							{
								if(ok_CustomerAuth.getState()==1||ok_CustomerAuth.getState()==2)
								{
									isCustomerAuth=true;
								} 
							} 
		 
							// The same matching picks the publisher's logo, and a blank
							// CommDataLogoUrl is formatted when none matches.
							isExist=false;
							CommDataLogoUrl ok_CommDataLogoUrl=null;
							if(!CollectionUtils.isEmpty(comm_data_logo_list))
							{
								for (CommDataLogoUrl logoUrl : comm_data_logo_list)
								{
									if(customerCollection.getRefCustomerId()!=null&&logoUrl.getRefId().compareTo(customerCollection.getRefCustomerId())==0)
									{
										isExist=true; 
										ok_CommDataLogoUrl=logoUrl;
										break;
									}
									
								}
								if(!isExist)
								{
									ok_CommDataLogoUrl=new CommDataLogoUrl();
								}
							}
							else
							{
								ok_CommDataLogoUrl=new CommDataLogoUrl();
							}
							map.put("publish_customer_logo",commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl,"",logoUseFlag,medicalTitle,isCustomerAuth));
							
							
							//判断附件图片是否正常显示
							
							isExist=false;    
							// One map per row. When the item is invalid or missing, this map
							// replaces the formatted attachment and holds only a fixed default
							// image under the type's key: videoAttUrl, docAttUrl, topicAttUrl or
							// attUrl.
							Map map_resource_delete_default=new HashMap();
							switch (Integer.parseInt(collectionType))
							{
							case 1:
								CmsVideoAttachment ok_CmsVideoAttachment = null;
								if (!CollectionUtils.isEmpty(CmsVideoAttachmentList)) {
									for (CmsVideoAttachment cmsVideoAttachment : CmsVideoAttachmentList) {
										// The first attachment whose videoId equals refId wins;
										// without one, an empty attachment is formatted.
										if (customerCollection.getRefId() != null && cmsVideoAttachment.getVideoId().compareTo(customerCollection.getRefId()) == 0) {
											isExist = true;
											ok_CmsVideoAttachment = cmsVideoAttachment;
											break;
										}
									}
									if (!isExist) {
										ok_CmsVideoAttachment = new CmsVideoAttachment();
									}
								} else {
									ok_CmsVideoAttachment = new CmsVideoAttachment();
								} 

								map.put("cms_video_attachment", videoAttachmentDAO.formatMap(ok_CmsVideoAttachment, useFlag)); 
								//判断视频状态 
								isExist=false;    
								 
								CmsVideo ok_CmsVideo=null;
								if(!CollectionUtils.isEmpty(CmsVideoList))
								{
									for (CmsVideo cmsVideo : CmsVideoList)
									{
										if(customerCollection.getRefId()!=null&&cmsVideo.getVideoId().compareTo(customerCollection.getRefId())==0 )
										{
											isExist=true;
											ok_CmsVideo=cmsVideo;  
											
											// For visitSiteId "6", the row also gets
											// cms_video_attachment_mp4, at the cost of one extra
											// query per matching row. getVideoAttachment has no
											// size branch for "6", so that query filters only by
											// video, spec, type, format and flags.
											if("6".equals(visitSiteId)){
												map.put("cms_video_attachment_mp4", getVideoAttachment(ok_CmsVideo, "mp4",visitSiteId));   
											}    
											
											// A video whose isValid is not 1 is still listed, but
											// its attachment is swapped for the default image.
											if(ok_CmsVideo!=null&&ok_CmsVideo.getIsValid()!=null&&ok_CmsVideo.getIsValid().compareTo(1)!=0)
											{ 
												map_resource_delete_default.put("videoAttUrl", "http://img00.cdn-host.example/default/loading/225_150.jpg");
												map.put("cms_video_attachment", map_resource_delete_default);    
											}
											break;
										}
										
									}
									// A video missing from the batch is rebuilt from the stored
									// snapshot as a blank CmsVideo named after refName, plus the
									// default image, so the row still shows the title saved when
									// it was collected.
									if(!isExist)
									{
										ok_CmsVideo=new CmsVideo(); 
										if(customerCollection.getRefName()!=null)
										{ 
											ok_CmsVideo.setVideoName(customerCollection.getRefName());
										} 
										map_resource_delete_default.put("videoAttUrl", "http://img00.cdn-host.example/default/loading/225_150.jpg");
										map.put("cms_video_attachment", map_resource_delete_default);    
									}
								}
								else
								{
									ok_CmsVideo=new CmsVideo(); 
									if(customerCollection.getRefName()!=null)
									{ 
										ok_CmsVideo.setVideoName(customerCollection.getRefName());
									}   
									map_resource_delete_default.put("videoAttUrl", "http://img00.cdn-host.example/default/loading/225_150.jpg");
									map.put("cms_video_attachment", map_resource_delete_default);
								} 
								map.put("cms_video", videoDAO.formatMap(ok_CmsVideo));    
								
								break;
							// Documents follow the video pattern without the mp4 step.
							case 2:  
								CmsDocAttachment ok_CmsDocAttachment = null;
								if (!CollectionUtils.isEmpty(CmsDocAttachmentList)) {
									for (CmsDocAttachment cmsDocAttachment : CmsDocAttachmentList) {
										if (customerCollection.getRefId() != null && cmsDocAttachment.getDocId().compareTo(customerCollection.getRefId()) == 0) {
											isExist = true;
											ok_CmsDocAttachment = cmsDocAttachment;
											break;
										}
									}
									if (!isExist) {
										ok_CmsDocAttachment = new CmsDocAttachment();
									}
								} else {
									ok_CmsDocAttachment = new CmsDocAttachment();
								}
								map.put("cms_doc_attachment", docAttachmentDAO.formatMap(ok_CmsDocAttachment,useFlag));
								
								//判断文档状态 
								isExist=false;    
								 
								CmsDoc ok_CmsDoc=null;
								if(!CollectionUtils.isEmpty(CmsDocList))
								{
									for (CmsDoc cmsDoc : CmsDocList)
									{
										if(customerCollection.getRefId()!=null&&cmsDoc.getDocId().compareTo(customerCollection.getRefId())==0)
										{
											isExist=true;
											ok_CmsDoc=cmsDoc;  
											
											if(ok_CmsDoc!=null&&ok_CmsDoc.getIsValid()!=null&&ok_CmsDoc.getIsValid().compareTo(1)!=0)
											{ 
												map_resource_delete_default.put("docAttUrl", "http://img00.cdn-host.example/default/loading/225_150.jpg");
												map.put("cms_doc_attachment", map_resource_delete_default);    
											}
											break;
										}
										
									}
									if(!isExist)
									{
										ok_CmsDoc=new CmsDoc(); 
										if(customerCollection.getRefName()!=null)
										{ 
											ok_CmsDoc.setDocName(customerCollection.getRefName());
										} 
										map_resource_delete_default.put("docAttUrl", "http://img00.cdn-host.example/default/loading/225_150.jpg");
										map.put("cms_doc_attachment", map_resource_delete_default);    
									}
								}
								else
								{
									ok_CmsDoc=new CmsDoc(); 
									if(customerCollection.getRefName()!=null)
									{ 
										ok_CmsDoc.setDocName(customerCollection.getRefName());
									}   
									map_resource_delete_default.put("docAttUrl", "http://img00.cdn-host.example/default/loading/225_150.jpg");
									map.put("cms_doc_attachment", map_resource_delete_default);
								} 
								map.put("cms_doc", docDAO.formatMap(ok_CmsDoc));   
								
								break;
							// Topics follow the same pattern, and a topic missing from the batch
							// is also given isValid 3 on the blank object before formatting.
							case 4:
								CmsTopicAttachment ok_CmsTopicAttachment = null;
								if (!CollectionUtils.isEmpty(CmsTopicAttachmentList)) {
									for (CmsTopicAttachment vo : CmsTopicAttachmentList) {
										if (customerCollection.getRefId() != null && vo.getTopicId().compareTo(customerCollection.getRefId()) == 0) {
											isExist = true;
											ok_CmsTopicAttachment = vo;
											break;
										}
									}
									if (!isExist) {
										ok_CmsTopicAttachment = new CmsTopicAttachment();
									}
								} else {
									ok_CmsTopicAttachment = new CmsTopicAttachment();
								}
								map.put("cms_topic_attachment", topicAttachmentDAO.formatMap(ok_CmsTopicAttachment, attUseFlag));
								//判断话题状态    
								isExist=false;    
								 
								CmsTopic ok_CmsTopic=null;
								if(!CollectionUtils.isEmpty(CmsTopicList))
								{
									for (CmsTopic cmsTopic : CmsTopicList)
									{
										if(customerCollection.getRefId()!=null&&cmsTopic.getTopicId().compareTo(customerCollection.getRefId())==0)
										{
											isExist=true;
											ok_CmsTopic=cmsTopic;  
											
											if(ok_CmsTopic!=null&&ok_CmsTopic.getIsValid()!=null&&ok_CmsTopic.getIsValid().compareTo(1)!=0)
											{ 
												map_resource_delete_default.put("topicAttUrl", "http://img00.cdn-host.example/default/loading/225_150.jpg");
												map.put("cms_topic_attachment", map_resource_delete_default);    
											}
											break;
										}
										 
									}
									if(!isExist)
									{
										ok_CmsTopic=new CmsTopic(); 
										if(customerCollection.getRefName()!=null)
										{ 
											ok_CmsTopic.setTopicName(customerCollection.getRefName());
										} 
										map_resource_delete_default.put("topicAttUrl", "http://img00.cdn-host.example/default/loading/225_150.jpg");
										map.put("cms_topic_attachment", map_resource_delete_default);    
										ok_CmsTopic.setIsValid(3);
									}
								}
								else
								{
									ok_CmsTopic=new CmsTopic(); 
									if(customerCollection.getRefName()!=null)
									{ 
										ok_CmsTopic.setTopicName(customerCollection.getRefName());
									}   
									map_resource_delete_default.put("topicAttUrl", "http://img00.cdn-host.example/default/loading/225_150.jpg");
									map.put("cms_topic_attachment", map_resource_delete_default);
									ok_CmsTopic.setIsValid(3);
								} 
								map.put("cms_topic", topicDAO.formatMap(ok_CmsTopic));    
								
								break;
							// Cases behave like topics: the first attachment match, the default
							// image under attUrl for invalid or missing cases, and isValid 3 on a
							// rebuilt blank case.
							case 7:
								CaseAttachment ok_CaseAttachment = null;
									if (!CollectionUtils.isEmpty(CaseAttachmentList)) {
										for (CaseAttachment vo : CaseAttachmentList) {
											if (customerCollection.getRefId() != null && vo.getCaseId().compareTo(customerCollection.getRefId()) == 0) {
												isExist = true;
												ok_CaseAttachment = vo;
												break;
											}
										}
										if (!isExist) {
											ok_CaseAttachment = new CaseAttachment();
										}
									} else {
										ok_CaseAttachment = new CaseAttachment();
									}
								map.put("case_attachment", caseAttachmentDAO.formatMap(ok_CaseAttachment, attUseFlag)); 
								
								//判断病例状态 
								isExist=false;    
								 
								CaseBaseinfo ok_CaseBaseinfo=null;
								if(!CollectionUtils.isEmpty(CaseBaseinfoList))
								{
									for (CaseBaseinfo caseBaseinfo : CaseBaseinfoList)
									{
										if(customerCollection.getRefId()!=null&&caseBaseinfo.getCaseId().compareTo(customerCollection.getRefId())==0)
										{
											isExist=true;
											ok_CaseBaseinfo=caseBaseinfo;  
											
											if(ok_CaseBaseinfo!=null&&ok_CaseBaseinfo.getIsValid()!=null&&ok_CaseBaseinfo.getIsValid().compareTo(1)!=0)
											{ 
												map_resource_delete_default.put("attUrl", "http://img00.cdn-host.example/default/loading/225_150.jpg");
												map.put("case_attachment", map_resource_delete_default);    
											}
											break;
										}
										
									}
									if(!isExist)
									{   
										ok_CaseBaseinfo=new CaseBaseinfo(); 
										if(customerCollection.getRefName()!=null)
										{ 
											ok_CaseBaseinfo.setCaseName(customerCollection.getRefName());
										} 
										map_resource_delete_default.put("attUrl", "http://img00.cdn-host.example/default/loading/225_150.jpg");
										map.put("case_attachment", map_resource_delete_default);    
										ok_CaseBaseinfo.setIsValid(3);
									}
								}
								else
								{ 
									ok_CaseBaseinfo=new CaseBaseinfo(); 
									if(customerCollection.getRefName()!=null)
									{ 
										ok_CaseBaseinfo.setCaseName(customerCollection.getRefName());
									}   
									map_resource_delete_default.put("attUrl", "http://img00.cdn-host.example/default/loading/225_150.jpg");
									map.put("case_attachment", map_resource_delete_default);
									ok_CaseBaseinfo.setIsValid(3);
								}  
								map.put("case_baseinfo", caseBaseinfoDAO.formatMap(ok_CaseBaseinfo));    
								
								break; 
							// Unlike the other types, a review keeps every matching attachment as
							// a list. customer_review_insite_attachment is set only when at least
							// one matches.
							case 8:  
								List<Map> temp_map=null;
								if (!CollectionUtils.isEmpty(customerReviewAttachmentMapList)) { 
									temp_map=new ArrayList<Map>();
									for (CustomerReviewAttachment customerReviewAttachment : customerReviewAttachmentMapList) {
										if (customerCollection.getRefId() != null && customerReviewAttachment.getReviewId().compareTo(customerCollection.getRefId()) == 0) {
											isExist = true; 
								 			temp_map.add(customerReviewAttachmentDAO.formatMap(customerReviewAttachment,useFlag,attUseFlag));   
										}
									}	 
									if(temp_map.size()>0)
									{
										map.put("customer_review_insite_attachment", temp_map); 	
									} 
								}
								 
								//判断评论状态 
								isExist=false;     
								ok_CustomerReviewInsite=null;
								if(!CollectionUtils.isEmpty(customer_review_list))
								{
									for (CustomerReviewInsite customerReviewInsite : customer_review_list)
									{
										if(customerCollection.getRefId()!=null&&customerReviewInsite.getId().compareTo(customerCollection.getRefId())==0)
										{
											isExist=true;
											// A review whose reviewStatus is not 1 has its
											// attachments replaced by an empty map.
											if(customerReviewInsite.getReviewStatus().compareTo(1)!=0)
											{
												map_resource_delete_default=new HashMap();
												map.put("customer_review_insite_attachment", map_resource_delete_default); 
											}
											ok_CustomerReviewInsite=customerReviewInsite;
											break;
										}
										
										
									}
									if(!isExist)
									{ 
										ok_CustomerReviewInsite=new CustomerReviewInsite();  
									}
								}
								else
								{
									ok_CustomerReviewInsite=new CustomerReviewInsite();  
								} 
								map.put("customer_review_insite", customerReviewInsiteDAO.formatMap(ok_CustomerReviewInsite));
								// ok_CustomerReviewInsite is never null at this point.
								// parent_customer_review is null when the review has no parent id
								// or its parent was not loaded.
								if(ok_CustomerReviewInsite!=null){
									//父级评论
									map.put("parent_customer_review", parentReviewMap.get(ok_CustomerReviewInsite.getParentId()));
								}
								
								// Only a loaded review with an id and an author gets
								// review_customer and review_customer_logo. These come from the
								// same account and logo batches keyed by refCustomerIdList, and a
								// blank object is formatted when the author is not among them.
								if (ok_CustomerReviewInsite != null&&ok_CustomerReviewInsite.getId()!=null&&ok_CustomerReviewInsite.getCustomerId()!=null) { 
									
									//评论用户信息  
									isExist=false;     
									ok_CustomerAuth=null;
									if(!CollectionUtils.isEmpty(customer_auth_list)){
										for (CustomerAuth customerAuth : customer_auth_list)
										{
											if (customerAuth.getCustomerId().compareTo(ok_CustomerReviewInsite.getCustomerId())==0)
											{ 
												isExist=true; 
												ok_CustomerAuth=customerAuth;
												break;  
											}
											
											
										}  
										if(!isExist)
										{
											ok_CustomerAuth=new CustomerAuth(); 
										}
									}
									else
									{
										ok_CustomerAuth=new CustomerAuth(); 
									} 
									 
									map.put("review_customer", customerAuthDAO.formatMap(ok_CustomerAuth));
									 
									 
									medicalTitle="";
									if(ok_CustomerAuth!=null&&ok_CustomerAuth.getMedicalTitle()!=null)
									{
										medicalTitle=ok_CustomerAuth.getMedicalTitle();
									}
									isExist=false;
									ok_CommDataLogoUrl=null;
									if(!CollectionUtils.isEmpty(comm_data_logo_list))
									{
										for (CommDataLogoUrl logoUrl : comm_data_logo_list)
										{
											if(logoUrl.getRefId().compareTo(ok_CustomerReviewInsite.getCustomerId())==0)
											{
												isExist=true; 
												ok_CommDataLogoUrl=logoUrl;
												break;
											}
											
										}
										if(!isExist)
										{
											ok_CommDataLogoUrl=new CommDataLogoUrl();
										}
									}
									else
									{
										ok_CommDataLogoUrl=new CommDataLogoUrl();
									}
									map.put("review_customer_logo",commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl,"",logoUseFlag,medicalTitle,isCustomerAuth));
								} 
								break;
							}
							//判断参考资源状态 
							if(ok_CustomerReviewInsite!=null&&ok_CustomerReviewInsite.getReviewType()!=null)
							{
								
								// For a review row, resource_valid reports the isValid of the item
								// the review was written on, plus tpl_Path for documents. The
								// scans have no break, so the last match wins; with no match the
								// string "0" is stored, while a match stores the item's own value.
								// For a review on document 42 with isValid 1, the result is
								// resourceValid 1 together with that document's tpl_Path.
								String reviewType=ok_CustomerReviewInsite.getReviewType().toString();
								switch (Integer.parseInt(reviewType))
								{
								case 1: 
									isExist=false;  
									if(!CollectionUtils.isEmpty(CmsVideoStatusList))
									{ 
										for (CmsVideo video : CmsVideoStatusList)
										{
											if(ok_CustomerReviewInsite.getRefId().compareTo(video.getVideoId())==0&&video.getIsValid()!=null)
											{
												resourceValid.put("resourceValid", video.getIsValid());
												isExist=true;    
												
											} 
										} 
									}  
									if(!isExist)
									{ 
										resourceValid.put("resourceValid", "0");
									}   
									break;
								case 2: 
									isExist=false;  
									if(!CollectionUtils.isEmpty(CmsDocStatusList))
									{ 
										for (CmsDoc doc : CmsDocStatusList)
										{
											if(ok_CustomerReviewInsite.getRefId().compareTo(doc.getDocId())==0&&doc.getIsValid()!=null)
											{
												resourceValid.put("resourceValid", doc.getIsValid());
												resourceValid.put("tpl_Path",doc.getTplPath());
												isExist=true;   
											} 
										}  
									}  
									if(!isExist)
									{ 
										resourceValid.put("resourceValid", "0");
									}  
									break;
								case 4: 
									isExist=false;  
									if(!CollectionUtils.isEmpty(CmsTopicStatusList))
									{ 
										for (CmsTopic topic : CmsTopicStatusList)
										{
											if(ok_CustomerReviewInsite.getRefId().compareTo(topic.getTopicId())==0&&topic.getIsValid()!=null)
											{
												resourceValid.put("resourceValid", topic.getIsValid());
												isExist=true;  
											}  
										}
									}  
									if(!isExist)
									{ 
										resourceValid.put("resourceValid", "0");
									}  
									break;
								case 7: 
									isExist=false;  
									if(!CollectionUtils.isEmpty(CaseBaseinfoStatusList))
									{  
										for (CaseBaseinfo caseBaseinfo : CaseBaseinfoStatusList)
										{
											if(ok_CustomerReviewInsite.getRefId().compareTo(caseBaseinfo.getCaseId())==0&&caseBaseinfo.getIsValid()!=null)
											{
												resourceValid.put("resourceValid", caseBaseinfo.getIsValid());
												isExist=true;   
											}  
										} 
									}  
									if(!isExist)
									{ 
										resourceValid.put("resourceValid", "0");
									}  
									break;
								}
								
							}
							map.put("resource_valid", resourceValid);
							// formatMap sees the entity after any owner-id rewrite done in
							// getMapList.
							map.put("customer_collection", dao.formatMap(customerCollection));
							
							//判断session用户的关系
							if(StringUtils.isNotEmpty(sessionCustomerId))
							{
								// The three relationship queries depend only on sessionCustomerId
								// and refIdList, so every row repeats the same queries, each
								// limited to 500 results.
								List<CustomerCollection> sessionCustomerCollectionList=null;
								Map Collection_param=new HashMap();  
								Collection_param.put("customerId", sessionCustomerId); 
								Collection_param.put("refIdList", refIdList.toString()); 
								Collection_param.put("firstResult", 0);
								Collection_param.put("maxResult", 500);    
								// The map passes only customerId and refIdList, so the status
								// helpers recheck customer, type and item for each row themselves.
								sessionCustomerCollectionList= customerCollectionDAO.getList(Collection_param);
								
								List<CustomerPrefer> sessionCustomerPreferList=null;
								Map prefer_param=new HashMap();   
								prefer_param.put("customerId", sessionCustomerId); 
								prefer_param.put("refIdList", refIdList.toString()); 
								prefer_param.put("firstResult", 0);
								prefer_param.put("maxResult", 500);    
								sessionCustomerPreferList= customerPreferDAO.getList(prefer_param);
								
								//获取session用户的session2Reprint
								List<CustomerReprint> sessionCustomerReprintList=null;
								Map reprint_param=new HashMap();   
								reprint_param.put("customerId", sessionCustomerId); 
								reprint_param.put("refIdList", refIdList.toString()); 
		 						reprint_param.put("firstResult", 0);
								reprint_param.put("maxResult", 500);    
								sessionCustomerReprintList= customerReprintDAO.getList(reprint_param);
								
								//筛选关系
								CustomerCollection ok_CustomerCollection=getCustomerCollectionStatus(sessionCustomerCollectionList, customerCollection,sessionCustomerId);
								// Each flag is 1 when the session customer has a matching
								// collection, prefer or reprint record for this row's type and
								// item, and 0 otherwise.
								map.put("collectionRelationship", ok_CustomerCollection.getIsValid());
								CustomerPrefer ok_CustomerPrefer=getCustomerPreferStatus(sessionCustomerPreferList, customerCollection,sessionCustomerId);
								map.put("preferRelationship", ok_CustomerPrefer.getIsValid());
								
								CustomerReprint ok_CustomerReprint=getCustomerReprintStatus(sessionCustomerReprintList, customerCollection, sessionCustomerId);
								map.put("reprintRelationship", ok_CustomerReprint.getIsValid()); 
								
							}
							respList.add(map);
						}

					} 
	 
				}
			}
			catch (Exception e)
			{
				// Failures are printed and swallowed; rows appended before the exception are still
				// returned.
				e.printStackTrace();
			}
			return respList;
		}
	
	
	
	//根据资源获取信息
	private List<Map> getByRef(List<CustomerCollection> customer_collection_list,String collectionType,String logoUseFlag,String customerIdList, String refId)
	{
		// Builds one map per collection row for an item view, describing the customer who
		// collected it. customer_auth, customer_baseinfo and customer_att are added only when a
		// match exists, unlike the blanks that getByCustomer always formats. The three batches are
		// fetched with isValid 1 and maxResult set to the row count, since each row uses at most
		// one record of each kind.
		System.out.println("getByRef customerIdList="+customerIdList);
		List<Map> respList=new ArrayList<Map>();
		if(!CollectionUtils.isEmpty(customer_collection_list))
		{
			List<CustomerAuth> CustomerAuthList=null;
			List<CustomerBaseinfo> CustomerBaseinfoList=null;
			List<CommDataLogoUrl> commDataLogoUrlList=null;
			Map data_logo_param=new HashMap();   
			data_logo_param.put("isValid", 1);
			data_logo_param.put("logoUseFlag",logoUseFlag );
			data_logo_param.put("refIdList", customerIdList);
			data_logo_param.put("firstResult", 0);
			data_logo_param.put("maxResult", customer_collection_list.size());   
			commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);  

			Map auth_param=new HashMap();   
			auth_param.put("isValid", 1);
			auth_param.put("customerIdList", customerIdList);
			auth_param.put("firstResult", 0);
			auth_param.put("maxResult",customer_collection_list.size());   
			CustomerAuthList = customerAuthDAO.getList(auth_param);				 
			
			Map baseinfo_param=new HashMap();   
			baseinfo_param.put("isValid", 1);
			baseinfo_param.put("customerIdList", customerIdList);
			baseinfo_param.put("firstResult", 0);
			baseinfo_param.put("maxResult", customer_collection_list.size());   
			CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);
			
			for (CustomerCollection customerCollection : customer_collection_list)
			{
				Map map = new HashMap();
				// customer_collection is always present, even when none of the customer lookups
				// match.
				map.put("customer_collection", dao.formatMap(customerCollection)); 
				String medicalTitle="";
				Boolean isCustomerAuth=false;
				if(!CollectionUtils.isEmpty(CustomerAuthList))
				{
					for (CustomerAuth customerAuth : CustomerAuthList)
					{
						// The first account with the collector's id supplies customer_auth,
						// medicalTitle and the state 1 or 2 flag. The logo formatting below
						// depends on these, so this scan must run before the logo scan.
						if (customerAuth.getCustomerId().compareTo(customerCollection.getCustomerId())==0)
						{
							map.put("customer_auth", customerAuthDAO.formatMap(customerAuth));  
							if(customerAuth!=null&&customerAuth.getMedicalTitle()!=null)
							{
								medicalTitle=customerAuth.getMedicalTitle();
							}					        
							if(customerAuth!=null&&customerAuth.getState()!=null)
							{
								if(customerAuth.getState()==1||customerAuth.getState()==2)
								{
									isCustomerAuth=true;
								} 
							}
							break;  
						} 
					}
				}
				  
				// Base info is matched the same way, by the first record with the collector's id.
				if(!CollectionUtils.isEmpty(CustomerBaseinfoList))
				{
					for (CustomerBaseinfo CustomerBaseinfo : CustomerBaseinfoList)
					{
						if(CustomerBaseinfo.getCustomerId().compareTo(customerCollection.getCustomerId())==0)
						{
							map.put("customer_baseinfo", customerBaseinfoDAO.formatMap(CustomerBaseinfo));
							break;
						}
					}
					
				}
				
				if(!CollectionUtils.isEmpty(commDataLogoUrlList))
				{
					for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList)
					{
						// A logo row with a null refId is skipped before the comparison.
						if(commDataLogoUrl.getRefId()!=null&&commDataLogoUrl.getRefId().compareTo(customerCollection.getCustomerId())==0)
						{
							map.put("customer_att", commDataLogoUrlDAO.formatMap(commDataLogoUrl,"",logoUseFlag,medicalTitle,isCustomerAuth));
							break;
						} 
					}
				} 
				
				respList.add(map); 
				
			}
		}
		return respList;
	}
	
	
	//获取资源基础信息
	private Map getRefBasicMap(String collectionType,String useFlag,String attUseFlag,String refId)
	{
		// Header for the item view: only types 1 and 2 add bo_attachment, taken from the first
		// valid attachment for refId. Any other numeric type returns an empty map.
		Map returnMap=new HashMap();
		List<CmsVideoAttachment> CmsVideoAttachmentList=null; 
		List<CmsDocAttachment> CmsDocAttachmentList=null;  
		CmsVideoAttachment cmsVideoAttachment=null; 
		CmsDocAttachment cmsDocAttachment=null; 
		
		// An empty or non-numeric collectionType throws here, and getMapList turns that into
		// status false.
		switch (Integer.parseInt(collectionType))
		{
		case 1:
			Map video_attachment_param = new HashMap(); 
			video_attachment_param.put("isValid", 1);
			video_attachment_param.put("useFlag", useFlag);
			video_attachment_param.put("refId", refId);
			video_attachment_param.put("firstResult", 0);
			video_attachment_param.put("maxResult", 1);  
			CmsVideoAttachmentList = videoAttachmentDAO.getList(video_attachment_param);
			if(!CollectionUtils.isEmpty(CmsVideoAttachmentList))
			{
				cmsVideoAttachment=CmsVideoAttachmentList.get(0);

				returnMap.put("bo_attachment", videoAttachmentDAO.formatMap(cmsVideoAttachment, useFlag));
			}
		    
			break;
		case 2:
			Map doc_attachment_param = new HashMap();
			doc_attachment_param.put("isValid", 1);
			doc_attachment_param.put("useFlag", useFlag);
			doc_attachment_param.put("refId", refId);
			doc_attachment_param.put("firstResult", 0);
			doc_attachment_param.put("maxResult", 1);
			CmsDocAttachmentList = docAttachmentDAO.getList(doc_attachment_param);
			if(!CollectionUtils.isEmpty(CmsDocAttachmentList))
			{
				cmsDocAttachment=CmsDocAttachmentList.get(0);
				returnMap.put("bo_attachment", docAttachmentDAO.formatMap(cmsDocAttachment, useFlag)); 
			}
			
			break;  
		
		}
	
	return returnMap;
	
	}
	
	
	//获取客户基础信息
	private Map getCustomerBasicMap(String collectionType,String logoUseFlag,String customerId)
	{
		// Header for the customer view: the customer's first valid account, base info and logo for
		// logoUseFlag, each queried with maxResult 1.
		Map returnMap=new HashMap();
		  
		List<CustomerAuth> CustomerAuthList=null;
		List<CustomerBaseinfo> CustomerBaseinfoList=null;
		List<CommDataLogoUrl> commDataLogoUrlList=null;  
		
	
		Map data_logo_param=new HashMap();   
		data_logo_param.put("isValid", 1);
		data_logo_param.put("logoUseFlag",logoUseFlag );
		data_logo_param.put("refId", customerId);
		data_logo_param.put("firstResult", 0);
		data_logo_param.put("maxResult", 1);   
		commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);  

		Map auth_param=new HashMap();   
		auth_param.put("isValid", 1);
		// customerIdList receives a single id, so the list-based DAO query is reused for one
		// customer.
		auth_param.put("customerIdList", customerId);
		auth_param.put("firstResult", 0);
		auth_param.put("maxResult", 1);   
		CustomerAuthList = customerAuthDAO.getList(auth_param);				 
		
		Map baseinfo_param=new HashMap();   
		baseinfo_param.put("isValid", 1);
		baseinfo_param.put("customerIdList", customerId);
		baseinfo_param.put("firstResult", 0);
		baseinfo_param.put("maxResult", 1);   
		CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param); 
         
		Boolean isCustomerAuth=false;
		String medicalTitle="";
		CustomerAuth customerAuth=null;
		if(!CollectionUtils.isEmpty(CustomerAuthList))
		{
			customerAuth=CustomerAuthList.get(0); 
			returnMap.put("customer_auth", customerAuthDAO.formatMap(customerAuth));  
							        
		}
		if(customerAuth!=null&&customerAuth.getMedicalTitle()!=null)
		{
			medicalTitle=customerAuth.getMedicalTitle();
		}					        
		if(customerAuth!=null&&customerAuth.getState()!=null)
		{
			// States 1 and 2 count as authenticated, as in the other builders.
			if(customerAuth.getState()==1||customerAuth.getState()==2)
			{
				isCustomerAuth=true;
			} 
		} 
				
		if(!CollectionUtils.isEmpty(CustomerBaseinfoList))
		{
			returnMap.put("customer_baseinfo", customerBaseinfoDAO.formatMap(CustomerBaseinfoList.get(0)));
		}
		CommDataLogoUrl commDataLogoUrl=null;
		if(!CollectionUtils.isEmpty(commDataLogoUrlList))
		{
			commDataLogoUrl=commDataLogoUrlList.get(0); 
		}
				 
		// customer_att is always added. When no logo was found, commDataLogoUrl is null here,
		// whereas the other builders pass an empty CommDataLogoUrl.
		returnMap.put("customer_att", commDataLogoUrlDAO.formatMap(commDataLogoUrl,"",logoUseFlag,medicalTitle,isCustomerAuth));
		
		return returnMap;
		
		
	}

	/**
	 * Removes every row for customerId, refId and collectionType one at a time by id, then
	 * decrements the statistics once with calcFlag "2" if anything was found. The lookup map sets
	 * no isValid, unlike the duplicate check in create2. Status is true whether or not a row
	 * existed; an exception gives false and is not printed.
	 */
	@Override
	public Map delete2(Map paramMap)
	{
		BaseResponseObject baseResponseObject = new BaseResponseObject();
		baseResponseObject.setResponseStatus(false);
		try
		{ 
			String customerId=StringTool.getMapString(paramMap, "customerId");
			String refId=StringTool.getMapString(paramMap, "refId");
			String trendsId=StringTool.getMapString(paramMap, "trendsId");
			String collectionType=StringTool.getMapString(paramMap, "collectionType");
			Map list_paramMap=new HashMap();
			list_paramMap.put("customerId", customerId);
			list_paramMap.put("refId", refId);
			list_paramMap.put("collectionType", collectionType);
			list_paramMap.put("firstResult", 0);
			list_paramMap.put("maxResult", Long.MAX_VALUE);
			List<CustomerCollection> list = dao.getList(list_paramMap);
			//若在客户自身判断 则list长度为1 唯一 若在ref中 存在多条记录 
			if (!CollectionUtils.isEmpty(list))
			{
				for ( CustomerCollection CustomerCollection : list)
				{
					Map delete_param=new HashMap();
					delete_param.put("id", CustomerCollection.getId());
					dao.delete(delete_param);
				}
				//修改收藏统计和发布数
				Map uptrendStatistice=new HashMap();
				uptrendStatistice.put("resourceType", collectionType);
				uptrendStatistice.put("refId", refId);
				uptrendStatistice.put("calcFlag", "2");
				uptrendStatistice.put("calcType", 3);     
				uptrendStatistice.put("trendsId", trendsId);    
				customerTrendsDAO.updateTrendsStatistics(uptrendStatistice);
			}  
			baseResponseObject.setResponseStatus(true);
		}
		catch (Exception e)
		{
			baseResponseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(baseResponseObject);
	}

	/**
	 * Returns the first valid row as a flattened bean under data_list. The DAO is queried only
	 * when the map has id, or all of refId, collectionType and customerId; otherwise list stays
	 * null and the answer is "NO DATA". The caller's map gains isValid and paging keys.
	 */
	@Override
	public Map getMapById(Map paramMap)
	{
		BaseResponseObject baseResponseObject = new BaseResponseObject(false, "", "");
		try
		{
			paramMap.put("isValid", 1);
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", 1);
			List<CustomerCollection>  list=null;
			if((paramMap.containsKey("refId")&&paramMap.containsKey("collectionType")&&paramMap.containsKey("customerId"))||paramMap.containsKey("id"))
			{
				list = dao.getList(paramMap);
			} 
			
			List<Map> respList=null;
			HashMap responseData=new HashMap();
			if (!CollectionUtils.isEmpty(list))
			{
				 respList=new ArrayList<Map>();
				 respList.add(MapUtil.transBean2Map(list.get(0)));
				 responseData.put("data_list", respList);
				 
				baseResponseObject.setResponseData(responseData);
				baseResponseObject.setResponseStatus(true);
			}else{
				baseResponseObject.setResponseMessage("NO DATA");
				baseResponseObject.setResponseStatus(false);
			} 
			
		}
		catch (Exception e)
		{
			baseResponseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(baseResponseObject);
	}

	//获取session用户的prefer状态
	private CustomerPrefer getCustomerPreferStatus(List<CustomerPrefer> sessionCustomerPreferList, CustomerCollection customerCollection, String sessoionCustomerId)
	{

		// Reports whether the session customer prefers this row's item. A match needs the same
		// customer id, a usefulType equal to the row's collectionType, and the same refId; a row
		// with a null or non-positive refId is compared as 0. On a match, the list element itself
		// is returned with isValid set to 1; otherwise a new CustomerPrefer with isValid 0 is
		// returned. For session "12" and a row of type 2 on item 42, a prefer record (12, 2, 42)
		// gives 1.
		CustomerPrefer ok_CustomerPrefer=new CustomerPrefer();
		//判断session用户关系
		boolean isExist=false;		
		Long resourceId=0L;
		if(customerCollection.getRefId()!=null&&customerCollection.getRefId()>0)
		{
			resourceId=customerCollection.getRefId();
		}
		if(!CollectionUtils.isEmpty(sessionCustomerPreferList))
		{
			for (CustomerPrefer CustomerPrefer : sessionCustomerPreferList)
			{
				// Long.valueOf of the session id throws for non-numeric input, which ends
				// getByCustomer through its catch.
				if(CustomerPrefer.getCustomerId().compareTo(Long.valueOf(sessoionCustomerId))==0&&CustomerPrefer.getUsefulType().compareTo(customerCollection.getCollectionType())==0&&CustomerPrefer.getRefId().compareTo(resourceId)==0)
				{
					isExist=true;
					ok_CustomerPrefer=CustomerPrefer;  
					ok_CustomerPrefer.setIsValid(1);
					break;
					
				}
				
			}
			if(!isExist)
			{
				ok_CustomerPrefer=new CustomerPrefer(); 
				ok_CustomerPrefer.setIsValid(0);
				
			} 
			return ok_CustomerPrefer;
		}
		else
		{
			ok_CustomerPrefer=new CustomerPrefer();
			ok_CustomerPrefer.setIsValid(0);
			return ok_CustomerPrefer;
		} 
	}
	
	//获取session用户的reprint状态
	private CustomerReprint getCustomerReprintStatus(List<CustomerReprint> sessionCustomerReprintList, CustomerCollection customerCollection, String sessoionCustomerId)
	{

		// Same rule as getCustomerPreferStatus, with reprintType as the type. On a match, the
		// freshly created object is immediately replaced by the list element.
		CustomerReprint ok_CustomerReprint=new CustomerReprint();
		//判断session用户关系
		boolean isExist=false;
		Long resourceId=0L;
		if(customerCollection.getRefId()!=null&&customerCollection.getRefId()>0)
		{
			resourceId=customerCollection.getRefId();
		}
		if(!CollectionUtils.isEmpty(sessionCustomerReprintList))
		{ 
			for (CustomerReprint CustomerReprint : sessionCustomerReprintList)
			{
				if(CustomerReprint.getCustomerId().compareTo(Long.valueOf(sessoionCustomerId))==0&&CustomerReprint.getReprintType().compareTo(customerCollection.getCollectionType())==0&&CustomerReprint.getRefId().compareTo(resourceId)==0)
				{
					isExist=true; 
					ok_CustomerReprint=new CustomerReprint();
					ok_CustomerReprint=CustomerReprint;
					ok_CustomerReprint.setIsValid(1);
					break;
					
				}
				
			}
			if(!isExist)
			{
				ok_CustomerReprint=new CustomerReprint(); 
				ok_CustomerReprint.setIsValid(0);
				
			} 
			return ok_CustomerReprint;
		}
		else
		{
			ok_CustomerReprint=new CustomerReprint();
			ok_CustomerReprint.setIsValid(0);
			return ok_CustomerReprint;
		} 
	}
	
	//获取session用户的collection状态
	private CustomerCollection getCustomerCollectionStatus(List<CustomerCollection> sessionCustomerCollectionList, CustomerCollection customerCollection, String sessoionCustomerId)
	{

		// Same rule, applied to the session customer's collection rows and their collectionType.
		// The list is reloaded for every row, so setting isValid on an element does not carry over
		// to the next row.
		CustomerCollection ok_CustomerCollection=new CustomerCollection();
		//判断session用户关系
		boolean isExist=false;
		Long resourceId=0L;
		if(customerCollection.getRefId()!=null&&customerCollection.getRefId()>0)
		{
			resourceId=customerCollection.getRefId();
		}
		if(!CollectionUtils.isEmpty(sessionCustomerCollectionList))
		{
			for (CustomerCollection CustomerCollection : sessionCustomerCollectionList)
			{
				if(CustomerCollection.getCustomerId().compareTo(Long.valueOf(sessoionCustomerId))==0&&CustomerCollection.getCollectionType().compareTo(customerCollection.getCollectionType())==0&&CustomerCollection.getRefId().compareTo(resourceId)==0)
				{
					isExist=true; 
					ok_CustomerCollection=CustomerCollection;
					ok_CustomerCollection.setIsValid(1);
					break;
					
				}
				 
			}
			if(!isExist)
			{
				ok_CustomerCollection=new CustomerCollection(); 
				ok_CustomerCollection.setIsValid(0);
				
			} 
			return ok_CustomerCollection;
		}
		else
		{ 
			ok_CustomerCollection=new CustomerCollection();
			ok_CustomerCollection.setIsValid(0);
			return ok_CustomerCollection;
		} 
	}

	
	// 获取视频转码附件
	
			private CmsVideoAttachment getVideoAttachment(CmsVideo cms_video,String sourceFormat,String siteId)
			{
				// Looks up one transcoded video attachment: spec 1, type 2, the requested format,
				// useFlag 1 and valid. Site "1" asks for 1280x720, sites "2", "5" and "10" ask for
				// 480x320, and any other site adds no size filter. The only caller passes site
				// "6", so the size keys are never set there, and the first valid mp4 attachment of
				// the video is returned, or null when none exists.
				Map<String,Object> paramMap =new HashMap<String,Object>(6);
				  
				paramMap.put("videoId", cms_video.getVideoId());   
				if(siteId.equals("1")){  
					paramMap.put("videoAttWidth", 1280); 
					paramMap.put("videoAttHeight", 720); 
				}
				 if(siteId.equals("2")||siteId.equals("10")){  
					paramMap.put("videoAttWidth", 480); 
					paramMap.put("videoAttHeight", 320); 
				} 
				if(siteId.equals("5")){  
					paramMap.put("videoAttWidth", 480); 
					paramMap.put("videoAttHeight", 320); 
				}
				
				
				paramMap.put("videoAttSpec", 1); 
				paramMap.put("videoAttType", 2);   
				paramMap.put("videoAttFormat", sourceFormat);  
				paramMap.put("useFlag", 1);  
				paramMap.put("isValid", 1);  
				paramMap.put("firstResult",0);  
				paramMap.put("maxResult", Long.MAX_VALUE); 
				System.out.println("paramMap="+paramMap);
				List<CmsVideoAttachment> videoAttachmentlist = videoAttachmentDAO.getList(paramMap);
				if(!CollectionUtils.isEmpty(videoAttachmentlist))
				{
					return  videoAttachmentlist.get(0);
				} 
				return  null;
			}
	
}
