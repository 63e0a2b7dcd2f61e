/*
 * Builds and maintains a Solr index of CMS topics, and answers topic searches by joining Solr hits
 * back to database rows. create and update load topics through topicDAO (one by topicId, or all
 * when isBatch is set), turn them into documents with getSolrDataList and hand them to
 * topicSearchDAO, while the delete methods pass straight through to that DAO. getMapList runs the
 * Solr query, reloads the matching valid topics, attaches each author's nickname and wraps one
 * page in a response map. Each public method starts from a false status and catches every
 * exception after printing it, so callers learn of failure only from the status flag in the
 * returned map.
 */
package com.daldaro.ws.search.solr.service.impl;

import com.daldaro.ws.business.cms.property.service.CmsResourcePropertyService;
import com.daldaro.ws.business.cms.topic.dao.TopicAttachmentDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicTagDAO;
import com.daldaro.ws.business.comm.data.property.dao.CommDataPropertyDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.search.solr.dao.TopicSearchDAO;
import com.daldaro.ws.search.solr.service.TopicSearchService;
import com.comm.model.CmsTopic;
import com.comm.model.CmsTopicTag;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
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

@Service("topicSearchService")
public class TopicSearchServiceImpl implements TopicSearchService {
	@Autowired
	TopicDAO topicDAO;
	@Autowired
	TopicSearchDAO topicSearchDAO;
	@Autowired
	TopicAttachmentDAO topicAttachmentDAO;

	@Autowired
	CustomerAuthDAO customerAuthDAO;
	@Autowired
	TopicTagDAO topicTagDAO;
	@Autowired
	CommDataPropertyDAO commDataPropertyDAO;
	@Autowired
	CmsResourcePropertyService cmsResourcePropertyService;
	@Autowired
	CustomerBaseinfoDAO customerBaseinfoDAO;

	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);

		try {
			String topicId = StringTool.getMapString(paramMap, "topicId");
			String isBatch = StringTool.getMapString(paramMap, "isBatch");
			// Either key enables indexing; when both are present isBatch wins, and the topicId
			// filter is never added, so every valid topic is loaded.
			if ( isBatch.length() > 0 || topicId.length() > 0 ) {
				Map topic_paramMap = new HashMap();
				// Paging starts at row 0, and Long.MAX_VALUE as the limit lifts paging for a batch
				// run, while a single topic needs only one row.
				topic_paramMap.put("firstResult", 0);
				topic_paramMap.put("isValid", 1);
				if ( isBatch.length() > 0 )
					topic_paramMap.put("maxResult", Long.MAX_VALUE);
				else {
					//单个创建doc、指定topicId即可
					topic_paramMap.put("topicId", topicId);
					topic_paramMap.put("maxResult", 1);
				}
				List<CmsTopic> topic_list = topicDAO.getList(topic_paramMap);
				List<SolrInputDocument> topicSolr_list = getSolrDataList(topic_list);
				topicSearchDAO.createIndex(topicSolr_list);

			}
			// This sits outside the if, so a call with neither topicId nor isBatch reports success
			// without touching the index.
			responseObject.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);

		try {
			String topicId = StringTool.getMapString(paramMap, "topicId");
			String isBatch = StringTool.getMapString(paramMap, "isBatch");
			if ( isBatch.length() > 0 || topicId.length() > 0 ) {
				Map topic_paramMap = new HashMap();
				// Unlike create, no isValid filter is added, so update also re-indexes topics that
				// create would skip.
				topic_paramMap.put("firstResult", 0);
				if ( isBatch.length() > 0 )
					topic_paramMap.put("maxResult", Long.MAX_VALUE);
				else {
					//单个创建doc、指定topicId即可
					topic_paramMap.put("topicId", topicId);
					topic_paramMap.put("maxResult", 1);
				}
				List<CmsTopic> topic_list = topicDAO.getList(topic_paramMap);
				List<SolrInputDocument> topicSolr_list = getSolrDataList(topic_list);
				topicSearchDAO.updateIndexList(topicSolr_list);
				// Here success is set inside the if, so a call with neither key returns a false
				// status.
				responseObject.setResponseStatus(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map deleteByIndexType() {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			topicSearchDAO.deleteByIndexType();
			responseObject.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);

	}

	@Override
	public Map deleteAll() {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			topicSearchDAO.deleteAll();
			responseObject.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map deleteById(String idValue) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			// getSolrDataList writes each topic id into the id field, so idValue is the topic id
			// in string form.
			topicSearchDAO.deleteIndexById(idValue);
			responseObject.setResponseStatus(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Runs the Solr query, then rebuilds each hit from the database so the response carries
	 * current topic data plus an author nickname. On success it returns data_list, total_count,
	 * page_no and page_size. An empty result and any exception both come back with a false status.
	 */
	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");//访问站点ID
			// The same paramMap drives both the Solr query and, at the end, the page number and
			// size read through Page.of.
			SolrDocumentList list = topicSearchDAO.query(paramMap);
			Integer counts = 0;
			// numFound is the total hit count across all pages, not the size of this page, and it
			// becomes total_count.
			if ( list != null && list.getNumFound() > 0 ) {
				counts = (int) list.getNumFound();
			}
			List<Map> data_list = new ArrayList<Map>();
			StringBuffer topicIdList = new StringBuffer("");
			Map topic_param_map = null;
			List<CmsTopic> topicList = null;
			List<Map> response_data_list = null;
			StringBuffer customerIdList = new StringBuffer("");
			List<CustomerBaseinfo> customerBaseinfoList = null;
			if ( !CollectionUtils.isEmpty(list) ) {
				// Hits for topics 7 and 9 build "7,9," before splitTail, and the result filters
				// both the topic and the attachment lookups.
				for (SolrDocument solrDocument : list) {
					String topicId = (String) solrDocument.getFieldValue("topicId");
					topicIdList.append(topicId);
					topicIdList.append(",");
				}
				topicIdList = StringTool.splitTail(topicIdList);
				//搜索的结果查找出来的topic对象
				topic_param_map = new HashMap();
				topic_param_map.put("topicIdList", topicIdList.toString());
				topic_param_map.put("isValid", 1);
				topic_param_map.put("firstResult", 0);
				topic_param_map.put("maxResult", Long.MAX_VALUE);
				// Only topics with isValid 1 come back, so a hit whose topic has since been
				// invalidated drops out of the response.
				topicList = topicDAO.getList(topic_param_map);

				Map baseinfoMap = new HashMap();
				baseinfoMap.put("firstResult", 0);
				baseinfoMap.put("maxResult", Long.MAX_VALUE);

				if ( !CollectionUtils.isEmpty(topicList) ) {
					for (int i = 0; i < topicList.size(); i++) {
						// An author with several topics appears once per topic in this list.
						customerIdList.append(topicList.get(i).getCustomerId());
						customerIdList.append(",");
					}
				}

				customerIdList = StringTool.splitTail(customerIdList);
				// The buffer itself goes into the map here, while topicIdList is passed as a
				// String.
				baseinfoMap.put("customerIdList", customerIdList);
				List<CustomerBaseinfo> customer_Baseinfo_list = customerBaseinfoDAO.getList(baseinfoMap);

				Map logo_param_map = new HashMap();
				Integer attUseFlag = 0;
				// Sites 1, 2, 5 and 6 map to flag 4, any other number leaves 0 in the map, and a
				// non-numeric visitSiteId throws NumberFormatException, which the outer catch
				// turns into a failed call.
				if ( !StringUtils.isEmpty(visitSiteId) ) {
					switch (Integer.parseInt(visitSiteId)) {
					case 1:
						attUseFlag = 4;
						break;
					case 2:
						attUseFlag = 4;
						break;
					case 5:
						attUseFlag = 4;
						break;
					case 6:
						attUseFlag = 4;
						break;

					}
					logo_param_map.put("attUseFlag", attUseFlag);
				}

				logo_param_map.put("topicIdList", topicIdList.toString());
				logo_param_map.put("isValid", 1);
				logo_param_map.put("firstResult", 0);
				logo_param_map.put("maxResult", Long.MAX_VALUE);

				topicAttachmentDAO.getList(logo_param_map);

				if ( !CollectionUtils.isEmpty(topicList) ) {
					response_data_list = new ArrayList<Map>();
					// The outer loop runs over the Solr hits, so the response keeps Solr's ranking
					// order. Hits 9 then 7 come out as 9, 7 whatever order the database returned.
					for (SolrDocument solrDocument : list) {
						String topicId = (String) solrDocument.getFieldValue("topicId");
						for (CmsTopic cmsTopic : topicList) {
							if ( !StringUtil.isEmpty(topicId) && cmsTopic != null && topicId.equals(cmsTopic.getTopicId().toString()) ) {
								Map data_map = topicDAO.formatSolrMap(cmsTopic);
								String author = "";
								if ( !CollectionUtils.isEmpty(customer_Baseinfo_list) ) {
									for (CustomerBaseinfo customerBaseinfo : customer_Baseinfo_list) {

										// The first base-info row for the topic's customer
										// supplies the nickname, and with no match the author
										// stays an empty string.
										if ( cmsTopic.getCustomerId().compareTo(customerBaseinfo.getCustomerId()) == 0 ) {
											author = customerBaseinfo.getNickname();
											break;
										}
									}
								}
								data_map.put("author", author);
								response_data_list.add(data_map);
							}
						}
					}
				}
			}
			// A query that succeeds but matches no valid topic still reports false, with the
			// message NO DATA.
			if ( !CollectionUtils.isEmpty(response_data_list) ) {
				Map responseData = new HashMap();
				responseData.put("data_list", response_data_list);
				responseData.put("total_count", counts);
				responseData.put("page_no", Page.of(paramMap).getPageIndex());
				responseData.put("page_size", Page.of(paramMap).getPageSize());
				responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(true);
			} else {
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(false);
			}
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
			ex.printStackTrace();
		}

		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Converts topics into Solr documents. It runs three batched lookups (customer auth, topic
	 * tags and resource properties), each keyed by a comma-joined id list, then matches their rows
	 * to each topic in memory. A null or empty input still runs the lookups and returns an empty
	 * list.
	 */
	private List<SolrInputDocument> getSolrDataList(List<CmsTopic> cmsTopic_list) {
		List<SolrInputDocument> docs = new ArrayList<SolrInputDocument>();
		StringBuffer tagNameList = new StringBuffer("");
		StringBuffer topicIdList = new StringBuffer("");
		StringBuffer customerIdList = new StringBuffer("");
		StringBuffer propertyNameList = new StringBuffer("");

		if ( !CollectionUtils.isEmpty(cmsTopic_list) ) {
			for (int i = 0; i < cmsTopic_list.size(); i++) {
				CmsTopic cmsTopic = cmsTopic_list.get(i);
				topicIdList.append(cmsTopic.getTopicId());
				topicIdList.append(",");
				customerIdList.append(cmsTopic.getCustomerId());
				customerIdList.append(",");
			}
		}

		topicIdList = StringTool.splitTail(topicIdList);
		customerIdList = StringTool.splitTail(customerIdList);
		Map customerAuthMap = new HashMap();
		customerAuthMap.put("firstResult", 0);
		customerAuthMap.put("maxResult", Long.MAX_VALUE);
		customerAuthMap.put("isValid", 1);
		customerAuthMap.put("customerIdList", customerIdList);

		List<CustomerAuth> customer_auth_list = customerAuthDAO.getList(customerAuthMap);
		Map topicTagMap = new HashMap();
		topicTagMap.put("firstResult", 0);
		topicTagMap.put("maxResult", Long.MAX_VALUE);
		topicTagMap.put("topicIdList", topicIdList);
		topicTagMap.put("isValid", 1);

		List<CmsTopicTag> topic_tag_list = topicTagDAO.getList(topicTagMap);
		Map map = new HashMap();
		map.put("resourceIdList", topicIdList);
		map.put("resourceType", 4);
		map.put("isValid", 1);
		// 通过resourceIds 和 resourceType查询属性
		Map resourcePropertyMap = cmsResourcePropertyService.getResourcePropertyList(map);

		// The property service wraps its rows under responseData and then data_list. If
		// responseData is absent, nameList stays null and no property names reach any document.
		Map nameMaps = (Map) resourcePropertyMap.get("responseData");
		List<Map> nameList = null;
		if ( nameMaps != null )
			nameList = (List) nameMaps.get("data_list");
		if ( cmsTopic_list != null && cmsTopic_list.size() > 0 ) {
			System.out.println("cmsTopic_list=" + cmsTopic_list.size());
			for (CmsTopic cmsTopic : cmsTopic_list) {
				SolrInputDocument doc = new SolrInputDocument();

				doc.addField("topicId", cmsTopic.getTopicId());
				doc.addField("id", cmsTopic.getTopicId());//solr里需要这个字段
				// Null name and discussion values are stored as empty strings, so both fields are
				// present on every document.
				if ( cmsTopic.getTopicName() != null ) {
					doc.addField("topicName", cmsTopic.getTopicName());
				} else {
					doc.addField("topicName", "");
				}

				if ( cmsTopic.getTopicDiscuss() != null ) {
					doc.addField("topicDiscuss", cmsTopic.getTopicDiscuss());
				} else {
					doc.addField("topicDiscuss", "");
				}
				// Each auth row matching the topic's customer adds one trueName value, surname
				// first with no separator. With a non-empty auth list and no match, no trueName
				// field is added at all, unlike the empty-list branch.
				if ( !CollectionUtils.isEmpty(customer_auth_list) ) {
					for (CustomerAuth customerAuth : customer_auth_list) {
						if ( cmsTopic.getCustomerId() != null && customerAuth.getCustomerId() != null && cmsTopic.getCustomerId().compareTo(customerAuth.getCustomerId()) == 0 ) {
							doc.addField("trueName", customerAuth.getLastName() + customerAuth.getFirstName());
						}
					}
				} else
					doc.addField("trueName", "");
				// Both buffers are reset for each topic so tags and property names do not carry
				// over from the previous topic.
				tagNameList = new StringBuffer("");
				if ( !CollectionUtils.isEmpty(topic_tag_list) ) {
					for (CmsTopicTag cmsTopicTag : topic_tag_list) {
						if ( cmsTopicTag.getTopicId() != null && cmsTopic.getTopicId().compareTo(cmsTopicTag.getTopicId()) == 0 && cmsTopicTag.getTagName() != null ) {
							tagNameList.append(cmsTopicTag.getTagName());
							tagNameList.append(",");
						}
					}

				}
				tagNameList = StringTool.splitTail(tagNameList);
				propertyNameList = new StringBuffer("");

				// 匹配资源id 匹配获取属性名称
				if ( !CollectionUtils.isEmpty(nameList) ) {
					for (Map propertyMap : nameList) {
						// Resource ids are compared as strings, ignoring case, against the topic
						// id's string form.
						if ( propertyMap.get("resourceId") != null && cmsTopic.getTopicId().toString().equalsIgnoreCase(propertyMap.get("resourceId").toString()) ) {
							if ( propertyMap.get("propertyNameList") != null && StringUtils.isNotEmpty(propertyMap.get("propertyNameList").toString()) ) {
								propertyNameList.append(propertyMap.get("propertyNameList"));
								propertyNameList.append(",");
							}
						}
					}
				}

				// Each property entry is followed by a comma, so property lists "A" and "B" give
				// "A,B," ahead of the tag text and stay separated from it before removeDuplicate
				// runs.
				doc.addField("tagContent", StringTool.removeDuplicate(propertyNameList.toString() + tagNameList.toString()));
				doc.addField("createTime", cmsTopic.getCreateTime());
				doc.addField("publishTime", cmsTopic.getPublishTime());

				docs.add(doc);
			}
			return docs;
		} else {
			return docs;
		}
	}
}
