/*
 * Keeps a Solr index of authenticated customer profiles in step with the relational data and
 * serves searches over it. Indexing (create, update) loads CustomerAuth rows and passes them to
 * getSolrDataList, which bulk-loads base info, videos, docs, topics, cases, their tags and
 * resource properties. It then folds these into one SolrInputDocument per customer. Searching
 * (getMapListBySolr, getMapList) queries the index, then reloads auth, base info, logo and follow
 * rows by the returned ids to build response maps. Every public method starts from a false status,
 * sets it true only after its work finishes, and prints and swallows exceptions, so a failure
 * reaches the caller only as a false status.
 */
package com.daldaro.ws.search.solr.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.doc.dao.DocTagDAO;
import com.daldaro.ws.business.cms.property.service.CmsResourcePropertyService;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicTagDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.cms.video.tag.dao.VideoTagDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.follow.people.dao.CustomerFollowPeopleDAO;
import com.daldaro.ws.business.customer.statistics.dao.CustomerStatisticDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.illness.dao.CaseTagDAO;
import com.daldaro.ws.search.solr.dao.CustomerSearchDAO;
import com.daldaro.ws.search.solr.service.CustomerSearchService;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CaseTag;
import com.comm.model.CmsDoc;
import com.comm.model.CmsDocTag;
import com.comm.model.CmsTopic;
import com.comm.model.CmsTopicTag;
import com.comm.model.CmsVideo;
import com.comm.model.CmsVideoTag;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerFollowPeople;
import com.comm.model.CustomerStatistic;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;
import com.opensymphony.oscache.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.SolrInputDocument;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("customerSearchService")
public class CustomerSearchServiceImpl implements CustomerSearchService
{
	@Autowired
	CustomerAuthDAO customerAuthDAO;
	@Autowired
	CustomerBaseinfoDAO customerBaseinfoDAO;
	@Autowired
	CustomerUniteDAO customerUniteDAO;
	@Autowired
	CustomerStatisticDAO customerStatisticDAO;
	@Autowired
	CommDataLogoUrlDAO commDataLogoUrlDAO;
	@Autowired
	VideoDAO cmsVideoDAO;
	@Autowired
	VideoTagDAO cmsVideoTagDAO;
	@Autowired
	DocDAO cmsDocDAO;
	@Autowired
	DocTagDAO cmsDocTagDAO;
	@Autowired
	TopicDAO cmsTopicDAO;
	@Autowired
	TopicTagDAO cmsTopicTagDAO;
	@Autowired
	CaseBaseinfoDAO caseBaseinfoDAO;
	@Autowired
	CaseTagDAO caseTagDAO;
	/**
	 * Index-side DAO; all Solr reads, writes and deletes in this service go through it.
	 */
	@Autowired
	CustomerSearchDAO customerSearchDAO;
	
	/**
	 * Returns a map whose responseData.data_list holds maps with customerId and propertyNameList
	 * keys, as read in getSolrDataList.
	 */
	@Autowired
	CmsResourcePropertyService cmsResrourcePropertyService;
	/**
	 * Read in getMapList to mark which result customers the requesting customer already follows.
	 */
	@Autowired
	CustomerFollowPeopleDAO customerFollowPeopleDAO;

	/**
	 * Indexes either every customer whose auth state is 1 or 2 (isBatch non-empty) or the single
	 * customer named by customerId; with both empty nothing runs and the status stays false.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map create(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try
		{
			String customerId = StringTool.getMapString(paramMap, "customerId");
			String isBatch = StringTool.getMapString(paramMap, "isBatch");
			// isBatch wins when both are given: the single-customer filter is then not applied.
			if (isBatch.length() > 0 || customerId.length() > 0)
			{
				Map auth_paramMap = new HashMap();
				auth_paramMap.put("firstResult", 0);
				// Only auth rows in these states are indexed on create; update below applies no
				// state filter.
				auth_paramMap.put("stateList", "1,2");
				if (isBatch.length() > 0)
				{
					// Long.MAX_VALUE as maxResult means no practical row cap for the batch load.
					auth_paramMap.put("maxResult", Long.MAX_VALUE);
				}
				else
				{
					auth_paramMap.put("customerId", customerId);
					auth_paramMap.put("maxResult", 1);
				}
				List<CustomerAuth> CustomerAuth_list = customerAuthDAO.getList(auth_paramMap);
				// No matching auth rows means nothing is indexed, yet the status below is still
				// set true.
				if (!CollectionUtils.isEmpty(CustomerAuth_list))
				{
					List<SolrInputDocument> customer_list =this.getSolrDataList(CustomerAuth_list,isBatch,customerId);
					customerSearchDAO.createIndex(customer_list);
				}
				responseObject.setResponseStatus(true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Rebuilds the index document of one customer; isBatch is forwarded to getSolrDataList, so a
	 * non-empty value there widens the related-content loads to all customers.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map update(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try
		{
			String customerId = StringTool.getMapString(paramMap, "customerId");
			String isBatch = StringTool.getMapString(paramMap, "isBatch");
			if (customerId.length() > 0 )
			{
				
				Map auth_paramMap = new HashMap();
				auth_paramMap.put("customerId", customerId);
				auth_paramMap.put("firstResult", 0);
				auth_paramMap.put("maxResult", 1);
				// Unlike create, this lookup has no stateList, so the customer is reindexed
				// whatever its auth state.
				List<CustomerAuth> CustomerAuth_list = customerAuthDAO.getList(auth_paramMap);
				
				List<SolrInputDocument> doc_list = this.getSolrDataList(CustomerAuth_list,isBatch,customerId);
				customerSearchDAO.updateIndexList(doc_list);
				responseObject.setResponseStatus(true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Clears the index entries of this service's index type through the DAO; status is true only
	 * if the DAO call returns normally.
	 */
	@SuppressWarnings({ "rawtypes" })
	@Override
	public Map deleteByIndexType()
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try
		{
			customerSearchDAO.deleteByIndexType();
			responseObject.setResponseStatus(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Deletes through customerSearchDAO.deleteAll; true status means only that no exception was
	 * thrown.
	 */
	@SuppressWarnings({ "rawtypes" })
	@Override
	public Map deleteAll()
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try
		{
			customerSearchDAO.deleteAll();
			responseObject.setResponseStatus(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Removes one index document by its id; since documents use the customer id as id, idValue is
	 * a customer id.
	 */
	@SuppressWarnings({ "rawtypes" })
	@Override
	public Map deleteById(String idValue)
	{

		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try
		{
			customerSearchDAO.deleteIndexById(idValue);
			responseObject.setResponseStatus(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Runs the Solr query in paramMap, then joins each hit with database rows: auth data decides
	 * whether a hit appears at all, base info supplies most fields, logos and the session
	 * customer's follows add logo_url and followed. Returns status false with "NO DATA" when
	 * nothing could be joined.
	 */
	@SuppressWarnings({"unused", "rawtypes", "unchecked" })
	@Override
	public Map getMapList(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try
		{
			String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
			String sessionCustomerId = StringTool.getMapString(paramMap, "customerId");
			// total_count comes from Solr's numFound, the full hit count, not the size of the
			// current page or of the joined list.
			SolrDocumentList list=	customerSearchDAO.query(paramMap);
			Integer counts = 0;
			if (list != null && list.getNumFound() > 0)
			{
				counts = (int) list.getNumFound();
			}

			StringBuffer customerIdList = new StringBuffer("");
			List<CustomerAuth> customerAuthList = null;
			List<CustomerStatistic> customerStatisticList = null;
			List<Map> response_data_list = null;
			// Every follow-up load below is keyed by the comma-joined ids of the hits, e.g. hits
			// 12 and 7 give "12,7," before StringTool.splitTail.
			if (!CollectionUtils.isEmpty(list))
			{
				for (SolrDocument solrDocument : list)
				{
					String customerId = (String) solrDocument.getFieldValue("customerId");
					customerIdList.append(customerId);
					customerIdList.append(",");
				}
				customerIdList = StringTool.splitTail(customerIdList);
				
				Map auth_param_map = new HashMap();
				auth_param_map.put("customerIdList", customerIdList.toString());
				auth_param_map.put("isValid", 1);
				auth_param_map.put("firstResult", 0);
				auth_param_map.put("maxResult", Long.MAX_VALUE);
				// isValid 1 and the id list narrow the auth rows; a hit whose customer has no such
				// row is dropped from the response.
				customerAuthList = customerAuthDAO.getList(auth_param_map);
				
				Map statistics_param_map = new HashMap();
				statistics_param_map.put("customerIdList", customerIdList.toString());
				statistics_param_map.put("isValid", 1);
				statistics_param_map.put("firstResult", 0);
				statistics_param_map.put("maxResult", Long.MAX_VALUE);
				customerStatisticList = customerStatisticDAO.getList(statistics_param_map);
				
				Map logo_param_map = new HashMap();
				Integer logoUseFlag = 0;
				// The logo flag is set only when visitSiteId is given; a non-numeric visitSiteId
				// makes parseInt throw and the outer catch returns status false.
				if (!StringUtils.isEmpty(visitSiteId))
				{
					// Every branch, default included, sets the flag to 4.
					switch (Integer.parseInt(visitSiteId))
					{
						case 1:
							logoUseFlag = 4;
							break;
						case 2:
							logoUseFlag = 4;
							break;
						case 5:
							logoUseFlag = 4;
							break;
						case 6:
							logoUseFlag = 4;
							break;
						default:
							logoUseFlag = 4;
							break;
					}
					logo_param_map.put("logoUseFlag", logoUseFlag);
				}
				// Logos are matched by refId against the customer ids of the hits.
				logo_param_map.put("refIdList", customerIdList.toString());
				logo_param_map.put("isValid", 1);
				logo_param_map.put("firstResult", 0);
				logo_param_map.put("maxResult", Long.MAX_VALUE);
				List<CommDataLogoUrl> commDataLogoUrlList = commDataLogoUrlDAO.getList(logo_param_map);
				
				
				Map baseinfoMap = new HashMap();
				baseinfoMap.put("firstResult", 0);
				baseinfoMap.put("isValid", 1);
				baseinfoMap.put("maxResult", Long.MAX_VALUE);
				baseinfoMap.put("customerIdList", customerIdList.toString());
				List<CustomerBaseinfo> customer_Baseinfo_list = customerBaseinfoDAO.getList(baseinfoMap);
				
				
				// Loads everyone the requesting customer follows; each result's followed flag is
				// checked against their refId values.
				List<CustomerFollowPeople> customer_FollowPeople_list = null;
				Map customer_FollowPeople_Map = new HashMap();
				customer_FollowPeople_Map.put("firstResult",0);
				customer_FollowPeople_Map.put("maxResult", Long.MAX_VALUE);
				customer_FollowPeople_Map.put("isValid", 1);
				customer_FollowPeople_Map.put("customerId", sessionCustomerId);
				customer_FollowPeople_list = customerFollowPeopleDAO.getList(customer_FollowPeople_Map);
				
				// Shared across iterations, so it is reset to 0 before each customer is checked.
				int followed = 0; //是否是当前用户的关注专家
				if (!CollectionUtils.isEmpty(customerAuthList))
				{
					response_data_list = new ArrayList<>();
					// Outer loop over Solr hits keeps the response in Solr's ranking order; the
					// inner auth loop only picks the matching row.
					for (SolrDocument solrDocument : list)
					{
						String customerId = (String) solrDocument.getFieldValue("customerId");
						for (CustomerAuth customerAuthItem : customerAuthList)
						{
							Map data_map = new HashMap();
							// Ids are compared as strings, since the Solr field is read as a
							// String while the auth id is an object whose toString is used.
							if (!StringUtil.isEmpty(customerId) && customerId.equals(customerAuthItem.getCustomerId().toString()))
							{
								
								if (!CollectionUtils.isEmpty(customer_Baseinfo_list))
								{
									for (CustomerBaseinfo customerBaseinfo : customer_Baseinfo_list)
									{
										// When base info matches, data_map is replaced by the
										// formatted base-info map; with no base-info match the
										// entry carries only logo_url.
										if (customerBaseinfo.getCustomerId().compareTo(customerAuthItem.getCustomerId()) == 0)
										{
											data_map = customerBaseinfoDAO.formatSolrMap(customerBaseinfo);
											data_map.put("first_name", customerAuthItem.getFirstName());
											data_map.put("last_name", customerAuthItem.getLastName());
											data_map.put("medical_title", customerAuthItem.getMedicalTitle());
											data_map.put("unit", customerAuthItem.getCompany());
											data_map.put("authentication", 1);
											
											
											// followed is 1 when any follow row's refId equals
											// this customer id, else 0.
											followed =  0;
											if (!CollectionUtils.isEmpty(customer_FollowPeople_list))
											{
												for (CustomerFollowPeople customerFollowPeople : customer_FollowPeople_list)
												{
													if (customerAuthItem.getCustomerId().compareTo(customerFollowPeople.getRefId()) == 0)
													{
														followed =  1;
														break;
													}
												}
											}
											
											data_map.put("followed", followed);
										}
									}
								}
								// First logo whose refId matches wins; with none the field is an
								// empty string rather than absent.
								String logoUrl = "";
								if (!CollectionUtils.isEmpty(commDataLogoUrlList))
								{
									for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList)
									{
										if (commDataLogoUrl.getRefId().compareTo(customerAuthItem.getCustomerId()) == 0)
										{
											logoUrl = commDataLogoUrl.getLogoUrl();
											break;
										}
									}
								}
								data_map.put("logo_url", logoUrl);
								// One entry per matching auth row, so two valid auth rows for one
								// customer would produce two entries.
								response_data_list.add(data_map);
							}
						}
					}

				}
			}

			// A list that stayed null (no hits, or no auth rows) and a list that was built but
			// left empty both end in the "NO DATA" branch.
			if (!CollectionUtils.isEmpty(response_data_list))
			{
				Map responseData = new HashMap();
				responseData.put("data_list", response_data_list);
				responseData.put("total_count", counts);
				// Page number and size are read back from the request through Page.of, echoing the
				// paging the query used.
				responseData.put("page_no", Page.of(paramMap).getPageIndex());
				responseData.put("page_size", Page.of(paramMap).getPageSize());
				responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(true);
			}
			else
			{
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(false);
			}

		}
		catch (Exception ex)
		{
			responseObject.setResponseStatus(false);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	/**
	 * Builds one SolrInputDocument per auth row, or returns null when the auth list is null or
	 * empty. Related content is loaded up front in bulk and then matched per customer with nested
	 * loops, so work grows with customers times items times tags.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private List<SolrInputDocument> getSolrDataList(List<CustomerAuth> CustomerAuth_list,String isBatch,String customerId)
	{
		StringBuffer customerIdList = new StringBuffer("");
		StringBuffer videoIdList = new StringBuffer("");
		StringBuffer docIdList = new StringBuffer("");
		StringBuffer topicIdList = new StringBuffer("");
		StringBuffer caseIdList = new StringBuffer("");
		List<CustomerBaseinfo> customerBaseinfoList = null;
		List<CmsVideo> cmsVideoList = null;
		List<CmsVideoTag> cmsVideoTagList = null;
		List<CmsDoc> cmsDocList = null;
		List<CmsDocTag> cmsDocTagList = null;
		List<CmsTopic> cmsTopicList = null;
		List<CmsTopicTag> cmsTopicTagList = null;
		List<CaseBaseinfo> caseBaseinfoList = null;
		List<CaseTag> caseTagList = null;
		
		Map baseinfoMap = new HashMap();
		baseinfoMap.put("firstResult", 0);
		// Batch mode loads all base-info rows; otherwise only the one row for customerId.
		if (isBatch.length() > 0)
		{
			baseinfoMap.put("maxResult", Long.MAX_VALUE);
		}
		else
		{
			baseinfoMap.put("customerId", customerId);
			baseinfoMap.put("maxResult", 1);
		}
		customerBaseinfoList = customerBaseinfoDAO.getList(baseinfoMap);
		
		Map videoMap = new HashMap();
		videoMap.put("firstResult", 0);
		videoMap.put("isValid", 1);
		videoMap.put("maxResult", Long.MAX_VALUE);
		if (isBatch.length() > 0)
		{
			// In batch mode videos and docs are filtered by the BindingRefCustomerId flag instead
			// of one customer's id.
			videoMap.put("BindingRefCustomerId", 1);
		}
		else
		{
			videoMap.put("refCustomerId", customerId);
		}
		cmsVideoList = cmsVideoDAO.getList(videoMap);
		
		if (!CollectionUtils.isEmpty(cmsVideoList))
		{
			for (int i = 0; i < cmsVideoList.size(); i++)
			{
				CmsVideo cmsVideo = cmsVideoList.get(i);
				videoIdList.append(cmsVideo.getVideoId());
				videoIdList.append(",");
			}
		}
		// The tag query runs only when at least one video id was collected; with no videos
		// cmsVideoTagList stays null and the per-customer loop skips video tags.
		videoIdList = StringTool.splitTail(videoIdList);
		if (videoIdList.toString().length() > 0)
		{
			Map videoTagMap = new HashMap();
			videoTagMap.put("firstResult", 0);
			videoTagMap.put("maxResult", Long.MAX_VALUE);
			videoTagMap.put("isValid", 1);
			videoTagMap.put("videoIdList", videoIdList.toString());
			cmsVideoTagList = cmsVideoTagDAO.getList(videoTagMap);
		}
		
		Map docMap = new HashMap();
		docMap.put("firstResult", 0);
		docMap.put("isValid", 1);
		docMap.put("maxResult", Long.MAX_VALUE);
		if (isBatch.length() > 0)
		{
			docMap.put("BindingRefCustomerId", 1);
		}
		else
		{
			docMap.put("refCustomerId", customerId);
		}
		cmsDocList = cmsDocDAO.getList(docMap);
		if (!CollectionUtils.isEmpty(cmsDocList))
		{
			for (int i = 0; i < cmsDocList.size(); i++)
			{
				CmsDoc cmsDoc = cmsDocList.get(i);
				docIdList.append(cmsDoc.getDocId());
				docIdList.append(",");
			}
		}
		docIdList = StringTool.splitTail(docIdList);
		if (docIdList.toString().length() > 0)
		{
			Map docTagMap = new HashMap();
			docTagMap.put("firstResult", 0);
			docTagMap.put("maxResult", Long.MAX_VALUE);
			docTagMap.put("isValid", 1);
			docTagMap.put("docIdList", docIdList.toString());
			cmsDocTagList = cmsDocTagDAO.getList(docTagMap);
		}
		
		Map topicMap = new HashMap();
		topicMap.put("firstResult", 0);
		topicMap.put("isValid", 1);
		topicMap.put("maxResult", Long.MAX_VALUE);
		// Topics and cases are filtered by customer only when customerId is non-empty, not by
		// isBatch; in batch mode with an empty customerId all valid topics and cases are loaded.
		if (customerId.length() > 0)
		{
			topicMap.put("customerId", customerId);
		}
		cmsTopicList = cmsTopicDAO.getList(topicMap);
		
		if (!CollectionUtils.isEmpty(cmsTopicList))
		{
			for (int i = 0; i < cmsTopicList.size(); i++)
			{
				CmsTopic cmsTopic = cmsTopicList.get(i);
				topicIdList.append(cmsTopic.getTopicId());
				topicIdList.append(",");
			}
		}
		topicIdList = StringTool.splitTail(topicIdList);
		if (topicIdList.toString().length() > 0)
		{
			Map topicTagMap = new HashMap();
			topicTagMap.put("firstResult", 0);
			topicTagMap.put("maxResult", Long.MAX_VALUE);
			topicTagMap.put("isValid", 1);
			topicTagMap.put("topicIdList", topicIdList.toString());
			cmsTopicTagList = cmsTopicTagDAO.getList(topicTagMap);
		}
		
		Map caseMap = new HashMap();
		caseMap.put("firstResult", 0);
		caseMap.put("isValid", 1);
		caseMap.put("maxResult", Long.MAX_VALUE);
		if (customerId.length() > 0)
		{
			caseMap.put("refCustomerId", customerId);
 		}
		caseBaseinfoList = caseBaseinfoDAO.getList(caseMap);
		if (!CollectionUtils.isEmpty(caseBaseinfoList))
		{
 			for (int i = 0; i < caseBaseinfoList.size(); i++)
 			{
				CaseBaseinfo caseBaseinfo = caseBaseinfoList.get(i);
				caseIdList.append(caseBaseinfo.getCaseId());
				caseIdList.append(",");
 			}
 		}
		caseIdList = StringTool.splitTail(caseIdList);
		if (caseIdList.toString().length() > 0)
		{
			Map caseTagMap = new HashMap();
			caseTagMap.put("firstResult", 0);
			caseTagMap.put("maxResult", Long.MAX_VALUE);
			caseTagMap.put("isValid", 1);
			caseTagMap.put("caseIdList", caseIdList.toString());
			caseTagList = caseTagDAO.getList(caseTagMap);
		}
		
		
		List<SolrInputDocument> doc_list = null;
		// The customer id list is built only here, for the property lookup, after all content
		// loads.
		if (CustomerAuth_list != null && CustomerAuth_list.size() > 0)
		{
			for (int i = 0; i < CustomerAuth_list.size(); i++)
			{
				CustomerAuth customerAuth = CustomerAuth_list.get(i);
				customerIdList.append(customerAuth.getCustomerId());
				customerIdList.append(",");
			}
			customerIdList = StringTool.splitTail(customerIdList);
			
			Map propertyMap = new HashMap();
			Map selePropertyMap = new HashMap();
			selePropertyMap.put("customerIdList", customerIdList.toString());
			// A missing responseData leaves property_name_list null, and property names are then
			// left out of tagContent.
			propertyMap = cmsResrourcePropertyService.getCustomerIdPropertyList(selePropertyMap);
			Map propertyNameMaps = (Map) propertyMap.get("responseData");
			List<Map> property_name_list = null;
			if (propertyNameMaps != null)
			{
				property_name_list = (List<Map>) propertyNameMaps.get("data_list");
			}
			
			// A fresh StringBuffer pair per customer keeps tags from one customer out of the next
			// one's document.
			doc_list = new ArrayList<SolrInputDocument>();
			for (CustomerAuth customerAuth : CustomerAuth_list)
			{
				StringBuffer tagNameList = new StringBuffer("");
				StringBuffer propertyNameList = new StringBuffer("");
				SolrInputDocument doc = new SolrInputDocument();
				// 用户基本信息
				if (!CollectionUtils.isEmpty(customerBaseinfoList))
				{
					for (CustomerBaseinfo customerBaseinfo : customerBaseinfoList)
					{
						// Only the first base-info row with the same id is used, because of the
						// break, so each of sex, summary and registTime is added once.
						if (customerAuth.getCustomerId() != null && customerBaseinfo.getCustomerId() != null)
						{
							if (customerAuth.getCustomerId().compareTo(customerBaseinfo.getCustomerId()) == 0)
							{
								doc.addField("sex", customerBaseinfo.getSex() != null ? customerBaseinfo.getSex().toString() : "");
								doc.addField("summary", customerBaseinfo.getSummary() != null ? customerBaseinfo.getSummary().toString() : "");
								doc.addField("registTime", customerBaseinfo.getRegistTime());
								break;
							}
						}
					}
				}
				
				// Tags come from each video referencing this customer, joined to the video tags by
				// video id; docs, topics and cases below follow the same two-step match.
				if (!CollectionUtils.isEmpty(cmsVideoList))
				{
					for (CmsVideo cmsVideo : cmsVideoList)
					{
						if (cmsVideo.getRefCustomerId() != null && customerAuth.getCustomerId() != null)
						{
							if (customerAuth.getCustomerId().compareTo(cmsVideo.getRefCustomerId()) == 0)
							{
								if (!CollectionUtils.isEmpty(cmsVideoTagList))
								{
									for (CmsVideoTag cmsVideoTag : cmsVideoTagList)
									{
										if (cmsVideo.getVideoId() != null && cmsVideoTag.getVideoId() != null)
										{
											if (cmsVideo.getVideoId().compareTo(cmsVideoTag.getVideoId()) == 0)
											{
												tagNameList.append(cmsVideoTag.getTagName());
												tagNameList.append(",");
											}
										}
									}
								}
							}
						}
					}
				}
				
				if (!CollectionUtils.isEmpty(cmsDocList))
				{
					for (CmsDoc cmsDoc : cmsDocList)
					{
						if (cmsDoc.getRefCustomerId() != null && customerAuth.getCustomerId() != null)
						{
							if (customerAuth.getCustomerId().compareTo(cmsDoc.getRefCustomerId()) == 0)
							{
								if (!CollectionUtils.isEmpty(cmsDocTagList))
								{
									for (CmsDocTag cmsDocTag : cmsDocTagList)
									{
										if (cmsDoc.getDocId() != null && cmsDocTag.getDocId() != null)
										{
											if (cmsDoc.getDocId().compareTo(cmsDocTag.getDocId()) == 0)
											{
												tagNameList.append(cmsDocTag.getTagName());
												tagNameList.append(",");
											}
										}
									}
								}
							}
						}
					}
				}
				
				
				if (!CollectionUtils.isEmpty(cmsTopicList))
				{
					for (CmsTopic cmsTopic : cmsTopicList)
					{
						if (cmsTopic.getCustomerId() != null && customerAuth.getCustomerId() != null)
						{
							if (customerAuth.getCustomerId().compareTo(cmsTopic.getCustomerId()) == 0)
							{
								if (!CollectionUtils.isEmpty(cmsTopicTagList))
								{
									for (CmsTopicTag cmsTopiTag : cmsTopicTagList)
									{
										if (cmsTopic.getTopicId() != null && cmsTopiTag.getTopicId() != null)
										{
											if (cmsTopic.getTopicId().compareTo(cmsTopiTag.getTopicId()) == 0)
											{
												tagNameList.append(cmsTopiTag.getTagName());
												tagNameList.append(",");
											}
										}
									}
								}
							}
						}
					}
				}
				
			
 				if (!CollectionUtils.isEmpty(caseBaseinfoList))
 				{
 					for (CaseBaseinfo caseBaseinfo : caseBaseinfoList)
 					{
 						if (caseBaseinfo.getRefCustomerId() != null && customerAuth.getCustomerId() != null)
 						{
 							if (customerAuth.getCustomerId().compareTo(caseBaseinfo.getRefCustomerId()) == 0)
 							{
 								if (!CollectionUtils.isEmpty(caseTagList))
 								{
 									for (CaseTag caseTag : caseTagList)
 									{
 										if (caseBaseinfo.getCaseId() != null && caseTag.getCaseId() != null)
 										{
 											if (caseBaseinfo.getCaseId().compareTo(caseTag.getCaseId()) == 0)
 											{
 												tagNameList.append(caseTag.getTagName());
 												tagNameList.append(",");
 											}
 										}
 									}
 								}
 							}
 						}
 					}
 				}
				
				// Property names are matched by comparing customer ids as strings, ignoring case;
				// every matching non-empty entry is appended without a separator.
				if (!CollectionUtils.isEmpty(property_name_list))
				{
					for (Map propertyNameMap : property_name_list)
					{
						if (propertyNameMap.get("customerId") != null)
						{
							if (customerAuth.getCustomerId().toString().equalsIgnoreCase(propertyNameMap.get("customerId").toString()))
							{
								if (propertyNameMap.get("propertyNameList") != null && StringUtils.isNotEmpty(propertyNameMap.get("propertyNameList").toString()))
								{
									propertyNameList.append(propertyNameMap.get("propertyNameList"));
								}
							}
						}
					}
				}
				
				
				// Joins areas of expertise, the comma-terminated tag list and the property names,
				// e.g. "heart" + "," + "ecg,ecg," + "stent" gives "heart,ecg,ecg,stent" before
				// removeDuplicate.
				String tagContent = (customerAuth.getAreasExpertise() != null ? customerAuth.getAreasExpertise().toString() : "") + "," + tagNameList + propertyNameList;
				tagContent = StringTool.removeDuplicate(tagContent);
				
 				// The customer id doubles as the document id, so each customer has exactly one id
 				// in the index.
 				doc.addField("id", customerAuth.getCustomerId());
 				doc.addField("customerId", customerAuth.getCustomerId());
 				doc.addField("medicalTitle", customerAuth.getMedicalTitle() != null ? customerAuth.getMedicalTitle().toString() : "");
 				String LastName = customerAuth.getLastName() != null ? customerAuth.getLastName().toString() : "";
 				String firstName = customerAuth.getFirstName() != null ? customerAuth.getFirstName().toString() : "";
 				// Last name comes before first name in trueName, with missing parts treated as
 				// empty strings.
 				doc.addField("trueName", LastName + firstName);
 				doc.addField("company", customerAuth.getCompany() != null ? customerAuth.getCompany().toString() : "");
 				doc.addField("clinicalTime", customerAuth.getClinicalTime() != null ? customerAuth.getClinicalTime().toString() : "");
 				// Always empty here, though it is still one of the fields getMapListBySolr
 				// searches.
 				doc.addField("totalContent", "");
 				doc.addField("tagContent", tagContent);
 				doc.addField("authDate", customerAuth.getAuthDate());
 				
				doc_list.add(doc);
			}

		}
		
		// Null when no auth rows were given, which is what create and update pass on to the DAO in
		// that case.
		return doc_list;
	}
	/**
	 * Turns a single keyword into a search over eight profile fields of documents whose indexType
	 * is "customer", sorted by registTime, and delegates to getMapList.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map getMapListBySolr(Map paramMap)
	{
		String keyword = StringTool.getMapString(paramMap, "keyword");
		Map queryMap = new HashMap();
		queryMap.put("sex", keyword);
		queryMap.put("summary", keyword);
		queryMap.put("medicalTitle", keyword);
		queryMap.put("company", keyword);
		queryMap.put("clinicalTime", keyword);
		queryMap.put("tagContent", keyword);
		queryMap.put("totalContent", keyword);
		queryMap.put("trueName", keyword);
		queryMap.put("indexType", "customer");
		// Writes into the caller's paramMap, so likeMap and orderMap stay in that map after the
		// call.
		paramMap.put("likeMap", queryMap);
		//结果排序
		Map sortMap = new HashMap<>();
		// The sort code 2 is interpreted by customerSearchDAO.
		sortMap.put("registTime",2);
		paramMap.put("orderMap", sortMap);
		// Paging and the session customerId in paramMap pass through unchanged to getMapList.
		Map resultMap = this.getMapList(paramMap);
		return resultMap;
	}
}
