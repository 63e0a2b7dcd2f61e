/*
 * Serves customer recommendation items. Plain reads, create, update, delete and truncate go
 * straight to the recommendation DAO, and write results are wrapped in a BaseResponseObject that
 * is turned into a Map. getMapList and getMapById load recommendation rows and pass them to
 * getFormatData, which works in two passes. The first pass gathers comma-separated id strings per
 * recommendRefType (1, 2, 4, 7) and runs one bulk query per resource kind. The second pass joins
 * those results in memory for each item: author name and logo, resource details through formatMap,
 * attachment lists, and the current customer's follow, reprint, prefer and collection flags.
 */
package com.daldaro.ws.business.recommend.customer.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicAttachmentDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.collection.dao.CustomerCollectionDAO;
import com.daldaro.ws.business.customer.follow.resource.dao.CustomerFollowResourceDAO;
import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.recommend.customer.dao.RecommendCustomerItemDAO;
import com.daldaro.ws.business.recommend.customer.service.RecommendCustomerItemService;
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
import com.comm.model.CustomerCollection;
import com.comm.model.CustomerFollowResource;
import com.comm.model.CustomerPrefer;
import com.comm.model.CustomerReprint;
import com.comm.model.RecommendCustomerItem;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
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
 * The class-level rollbackFor applies to every method, but the read methods override it with
 * NOT_SUPPORTED. Write methods catch their own exceptions, so an exception reaches the transaction
 * boundary only if it is thrown outside those try blocks.
 */
@Service("recommendCustomerItemService")
@Transactional(rollbackFor = { Exception.class})
public class RecommendCustomerItemServiceImpl implements RecommendCustomerItemService {

	// DAO for the recommendation rows themselves. Every other DAO below is used only while
	// getFormatData enriches those rows.
	@Autowired
	RecommendCustomerItemDAO dao;

	@Autowired
	VideoAttachmentDAO videoAttachmentDAO;

	@Autowired
	DocAttachmentDAO docAttachmentDAO;

	@Autowired
	TopicAttachmentDAO topicAttachmentDAO;

	@Autowired
	CaseAttachmentDAO caseAttachmentDAO;

	@Autowired
	TopicDAO topicDAO;

	@Autowired
	CaseBaseinfoDAO caseBaseinfoDAO;

	@Autowired
	VideoDAO videoDAO;

	@Autowired
	DocDAO docDAO;
	
	// Used twice per request: once for the bulk logo query keyed by author ids, and once per item
	// to build the logo URL map through formatMap.
	@Autowired
	CommDataLogoUrlDAO commDataLogoUrlDAO;

	// Supplies the author's name, state and medical title. A state of 1 or 2 is what getFormatData
	// treats as an authenticated author.
	@Autowired
	CustomerAuthDAO customerAuthDAO;

	// This DAO and the three below it are queried only when the request carries a non-empty
	// customerId. Their rows set the per-item relationship flags.
	@Autowired
	CustomerFollowResourceDAO customerFollowResourceDAO;

	@Autowired
	CustomerCollectionDAO customerCollectionDAO;

	@Autowired
	CustomerPreferDAO customerPreferDAO;

	@Autowired
	CustomerReprintDAO customerReprintDAO;
	

	/**
	 * 根据id值查找记录
	 * 
	 * @param id:主键
	 * @return stdRecommendCustomerItem:实体对象
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public RecommendCustomerItem getById(Long id) {
		// NOT_SUPPORTED suspends any caller transaction, so this lookup and the three reads below
		// run outside it.
		return dao.getById(id);
	}

	/**
	 * 获取分页列表
	 * 
	 * @param paramMap:查询条件
	 * @return page: 分页对象
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		// paramMap goes to the DAO unchanged; paging keys such as firstResult and maxResult must
		// come from the caller.
		return dao.getPageList(paramMap);
	}

	/**
	 * 获取全量数据列表
	 * 
	 * @param paramMap:查询条件
	 * @return dataList: 查询结果
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<RecommendCustomerItem> getList(Map paramMap) {
		// Unlike getMapList, no isValid filter is added here, so invalid rows are returned too if
		// the DAO does not filter them itself.
		return dao.getList(paramMap);
	}

	/**
	 * 查询结果集条数
	 * 
	 * @param paramMap:查询条件
	 * @return nums:条数
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		// Only counts rows with the caller's conditions; no isValid or type restriction is
		// injected.
		return dao.getCount(paramMap);
	}

	/**
	 * 创建实体对象
	 * 
	 * @param paramMap:参数
	 * @return map:返回结果
	 */
	@Override
	public Map create(Map paramMap) {
		// Status starts as false, so any exception from dao.create leaves a failure result.
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {

			// The key returned by the DAO insert is passed back to the caller as responsePk.
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(true);
			responseObject.setResponseMessage("创建成功");
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
			// The exception is caught and printed here instead of propagating, so the failure
			// reaches the caller only as status false.
			ex.printStackTrace();
		}
		// Callers receive the bean's properties as a Map rather than the BaseResponseObject
		// itself.
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * 查询列表
	 * 
	 * @param paramMap:参数
	 * @return map:返回结果
	 */
	@Override
	public Map getMapList(Map paramMap) {

		// 定义反参数 status：标识接口调用是否成功;message：对应简单的错误描述;response：返回的结果
		BaseResponseObject responseObject = new BaseResponseObject(
				Boolean.FALSE, "", "");
		// All request options are read as strings. Later, scene is compared against "2" and
		// customerId is tested with length() to decide which lookups run.
		String useFlag = StringTool.getMapString(paramMap, "useFlag");
		String customerId = StringTool.getMapString(paramMap, "customerId");
		String scene = StringTool.getMapString(paramMap, "scene");
		String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
		String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
		String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
		// Writes into the caller's own map, so after this call the caller's paramMap also carries
		// isValid "1".
		paramMap.put("isValid", "1");
		// Visit sites "5" and "6" narrow the DAO query to types 1, 4 and 7. In getFormatData these
		// are the video, topic and case branches, so documents (type 2) are left out for those
		// sites.
		if (visitSiteId.equalsIgnoreCase("5") || visitSiteId.equalsIgnoreCase("6")) {
			paramMap.put("recommendRefTypeList", "1,4,7");
		}

		// Rows come back in whatever order the DAO returns them. getFormatData keeps that order
		// and may drop rows.
		List<RecommendCustomerItem> item_list = dao.getList(paramMap);
		List<Map> respList = getFormatData(item_list, useFlag, logoUseFlag,
				attUseFlag, scene, customerId);

		Map responseData = new HashMap();
		// An empty formatted list gives status false with message "NO DATA", even though the DAO
		// call itself succeeded.
		if (!CollectionUtils.isEmpty(respList)) {
			responseData.put("data_list", respList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(true);
		} else {
			responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * 更新实体对象
	 * 
	 * @param paramMap:参数
	 * @return map:返回结果
	 */
	@Override
	public Map update(Map paramMap) {

		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			dao.update(paramMap);

			responseObject.setResponseStatus(true);
			responseObject.setResponseMessage("更新话题成功");
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap) {
		// 定义反参数 status：标识接口调用是否成功;message：对应简单的错误描述;response：返回的结果
		BaseResponseObject responseObject = new BaseResponseObject(
				Boolean.FALSE, "", "");

		try {
			// 返回结果集分页处理，只取一条
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", 1);
			String useFlag = StringTool.getMapString(paramMap, "useFlag");
			String scene = StringTool.getMapString(paramMap, "scene");
			String logoUseFlag = StringTool.getMapString(paramMap,"logoUseFlag");
			String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
			String customerId = StringTool.getMapString(paramMap, "customerId");

			// Unlike getMapList, no isValid filter is forced here; only the caller's conditions
			// and the one-row limit apply.
			List<RecommendCustomerItem> item_list = dao.getList(paramMap);
			List<Map> respList = getFormatData(item_list, useFlag, logoUseFlag,
					attUseFlag, scene, customerId);

			HashMap responseData = new HashMap();
			if (!CollectionUtils.isEmpty(respList)) {
				responseData.put("data_list", respList);
				responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(true);
			} else {
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(false);
			}
			// These two lines repeat the outcome of the branch above: responseData is set in both
			// cases and the status equals whether respList is non-empty.
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(!CollectionUtils.isEmpty(respList));
		} catch (Exception ex) {
			// Any exception, including one from getFormatData, becomes status false with no stack
			// trace printed.
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	// Turns recommendation rows into response maps. It first collects id strings per resource kind
	// and runs one bulk query for each: author logos and auth records, attachments and base
	// records for each resource type, and the customer's relations. It then loops over the rows,
	// scanning those lists linearly to match each item by id. An item is added to the result only
	// when isExist is true as the per-item lookups leave it, so the returned list can be shorter
	// than item_list but keeps its order.
	public List<Map> getFormatData(List<RecommendCustomerItem> item_list,
			String useFlag, String logoUseFlag, String attUseFlag,
			String scene, String customerId) {
		// Filled only in the second loop; one map per kept item.
		List<Map> respList = new ArrayList();
		// Each of these result lists stays null when no id of its kind was collected, or when no
		// customerId was given for the four relation lists. The per-item code then falls back to
		// empty entities.
		List<CmsVideoAttachment> CmsVideoAttachmentList = null;
		List<CmsDocAttachment> CmsDocAttachmentList = null;
		List<CmsTopicAttachment> CmsTopicAttachmentList = null;
		List<CaseAttachment> CaseAttachmentList = null;
		List<CmsVideo> CmsVideoList = null;
		List<CmsDoc> CmsDocList = null;
		List<CmsTopic> CmsTopicList = null;
		List<CaseBaseinfo> CaseBaseinfoList = null;
		List<CustomerAuth> CustomerAuthList = null;
		List<CommDataLogoUrl> commDataLogoUrlList  = null;
		List<CustomerFollowResource> CustomerFollowResourceList = null;
		List<CustomerCollection> sessionCustomerCollectionList = null;
		List<CustomerPrefer> sessionCustomerPreferList = null;
		List<CustomerReprint> sessionCustomerReprintList = null;

		// 循环所有记录生成id串，便于批量查询
		// 初始化各个资源id串
		StringBuffer videoIdList = new StringBuffer("");
		StringBuffer docIdList = new StringBuffer("");
		StringBuffer topicIdList = new StringBuffer("");
		StringBuffer caseIdList = new StringBuffer("");
		StringBuffer refCustomerIdList = new StringBuffer("");
		StringBuffer refIdList = new StringBuffer("");

		if (!CollectionUtils.isEmpty(item_list)) {
			//循环结果集根据不同的资源id生成以","分隔的字符串。
			for (int i = 0; i < item_list.size(); i++) {
				// Default 0 matches none of the switch cases, so an item with a null type adds its
				// ref id only to refIdList.
				Integer recommendRefType = 0;
				RecommendCustomerItem recommendCustomerItem = item_list.get(i);
				if (recommendCustomerItem != null && recommendCustomerItem.getRecommendRefType() != null) {
					recommendRefType = recommendCustomerItem.getRecommendRefType();
				}
				// Author ids are appended per item without de-duplication. Authors 5, 5 and 9 give
				// "5,5,9" before the trailing comma is removed.
				if (recommendCustomerItem.getRefCustomerId() != null) {
					refCustomerIdList.append(recommendCustomerItem.getRefCustomerId());
					refCustomerIdList.append(",");
				}
				if (recommendCustomerItem.getRecommendRefId() != null) {
					refIdList.append(recommendCustomerItem.getRecommendRefId());
					refIdList.append(",");
					// Routes the ref id into the buffer for its kind: 1 video, 2 doc, 4 topic, 7
					// case. Any other type value is collected only in refIdList.
					switch (recommendRefType) {
					case 1:
						videoIdList.append(recommendCustomerItem.getRecommendRefId());
						videoIdList.append(",");
						break;
					case 2:
						docIdList.append(recommendCustomerItem.getRecommendRefId());
						docIdList.append(",");
						break;
					case 4:
						topicIdList.append(recommendCustomerItem.getRecommendRefId());
						topicIdList.append(",");
						break;
					case 7:
						caseIdList.append(recommendCustomerItem.getRecommendRefId());
						caseIdList.append(",");
						break;
					}
				}
			}
			//去掉字符串中最后一个分隔符
			refCustomerIdList = StringTool.splitTail(refCustomerIdList);
			// All six buffers end with a comma after the loop. Trimming it turns "12,34," into
			// "12,34" before the strings are handed to the DAOs.
			refIdList = StringTool.splitTail(refIdList);
			videoIdList = StringTool.splitTail(videoIdList);
			docIdList = StringTool.splitTail(docIdList);
			topicIdList = StringTool.splitTail(topicIdList);
			caseIdList = StringTool.splitTail(caseIdList);

			//判断各种资源的id串，  有值则批量查询对应信息，以后同理。
			if (refCustomerIdList.length() > 0) {
				// The logo and author queries run only when at least one item had a refCustomerId.
				Map data_logo_param = new HashMap();
				data_logo_param.put("isValid", 1);
				// 获取logo头像
				data_logo_param.put("logoUseFlag", logoUseFlag);
				data_logo_param.put("refIdList", refCustomerIdList.toString());
				data_logo_param.put("firstResult", 0);
				// Long.MAX_VALUE as maxResult together with firstResult 0 effectively lifts
				// paging, so every matching row for the listed ids comes back. The same pattern is
				// used for every bulk query below.
				data_logo_param.put("maxResult", Long.MAX_VALUE);
				commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);

				Map auth_param = new HashMap();
				auth_param.put("isValid", 1);
				// 获取作者相关信息
				auth_param.put("customerIdList", refCustomerIdList.toString());
				auth_param.put("firstResult", 0);
				auth_param.put("maxResult", Long.MAX_VALUE);

				CustomerAuthList = customerAuthDAO.getList(auth_param);

			}

			// Video data is fetched only if some item has type 1 with a non-null ref id.
			if (videoIdList.length() > 0) {
				Map video_attachment_param = new HashMap();
				video_attachment_param.put("isValid", 1);
				// 获取输出标记，用于控制图片尺寸大小
				video_attachment_param.put("useFlag", useFlag);
				// Attachment type 1 is fixed in the filter, so only attachments of that type are
				// fetched for videos; the doc, topic and case queries do the same with their own
				// type keys.
				video_attachment_param.put("videoAttType", 1);
				//videoIdList: 逗号分隔的字符串
				video_attachment_param.put("videoIdList", videoIdList.toString());
				video_attachment_param.put("firstResult", 0);
				video_attachment_param.put("maxResult", Long.MAX_VALUE);
				//获取视频的所有附件列表
				CmsVideoAttachmentList = videoAttachmentDAO.getList(video_attachment_param);

				Map video_param = new HashMap();
				video_param.put("isValid", 1);
				video_param.put("useFlag", useFlag);
				// Each DAO expects its own key name: "videoIdList" for attachments but "videoIds"
				// for the video rows, and "docIds" and "caseIds" below. Passing the same string
				// under the wrong key would not filter by these ids.
				video_param.put("videoIds", videoIdList.toString());
				video_param.put("firstResult", 0);
				video_param.put("maxResult", Long.MAX_VALUE);

				CmsVideoList = videoDAO.getList(video_param);
			}
			// Document lookups mirror the video ones, but the doc base query gets no useFlag.
			if (docIdList.length() > 0) {
				Map doc_attachment_param = new HashMap();
				doc_attachment_param.put("isValid", 1);
				doc_attachment_param.put("useFlag", useFlag);
				doc_attachment_param.put("docAttType", 1);
				doc_attachment_param.put("docIdList", docIdList.toString());
				doc_attachment_param.put("firstResult", 0);
				doc_attachment_param.put("maxResult", Long.MAX_VALUE);

				CmsDocAttachmentList = docAttachmentDAO.getList(doc_attachment_param);

				Map doc_param = new HashMap();
				doc_param.put("isValid", 1);
				doc_param.put("docIds", docIdList.toString());
				doc_param.put("firstResult", 0);
				doc_param.put("maxResult", Long.MAX_VALUE);

				CmsDocList = docDAO.getList(doc_param);
			}
			// Topic attachments use attUseFlag from the request, except in scene "2".
			if (topicIdList.length() > 0) {
				Map topic_attachment_param = new HashMap();
				topic_attachment_param.put("isValid", 1);
				topic_attachment_param.put("useFlag", useFlag);
				//如果参数中有scene场景标记
				if (scene.compareTo("2") == 0) {

					// Scene "2" overrides the request's attUseFlag with 1 and also forwards scene
					// to the DAO.
					topic_attachment_param.put("attUseFlag", 1);
					topic_attachment_param.put("scene", scene);
				} else {
					topic_attachment_param.put("attUseFlag", attUseFlag);
				}

				topic_attachment_param.put("topicAttType", 1);
				topic_attachment_param.put("topicIdList", topicIdList.toString());
				topic_attachment_param.put("firstResult", 0);
				topic_attachment_param.put("maxResult", Long.MAX_VALUE);
				//获取话题及对应的附件信息
				CmsTopicAttachmentList = topicAttachmentDAO.getList(topic_attachment_param);

				Map topic_param = new HashMap();
				topic_param.put("isValid", 1);
				topic_param.put("topicIdList", topicIdList.toString());
				topic_param.put("firstResult", 0);
				topic_param.put("maxResult", Long.MAX_VALUE);

				CmsTopicList = topicDAO.getList(topic_param);
			}
			// Case lookups follow the topic pattern, including the scene "2" override of
			// attUseFlag.
			if (caseIdList.length() > 0) {
				Map case_attachment_param = new HashMap();
				case_attachment_param.put("isValid", 1);
				case_attachment_param.put("useFlag", useFlag);
				// Same scene rule as for topics: scene "2" forces attUseFlag 1 and passes scene
				// along.
				if (scene.compareTo("2") == 0) {
					case_attachment_param.put("attUseFlag", 1);
					case_attachment_param.put("scene", scene);
				} else {
					case_attachment_param.put("attUseFlag", attUseFlag);
				}

				case_attachment_param.put("caseAttType", 1);
				//caseIdList: 以","分隔的id值字符串
				case_attachment_param.put("caseIdList", caseIdList.toString());
				case_attachment_param.put("firstResult", 0);
				case_attachment_param.put("maxResult", Long.MAX_VALUE);
				//获取资讯疾病及对应的附件列表
				CaseAttachmentList = caseAttachmentDAO.getList(case_attachment_param);

				Map case_param = new HashMap();
				case_param.put("isValid", 1);
				case_param.put("caseIds", caseIdList.toString());
				case_param.put("firstResult", 0);
				case_param.put("maxResult", Long.MAX_VALUE);
				//获取资讯疾病的基本信息
				CaseBaseinfoList = caseBaseinfoDAO.getList(case_param);
			}

			// The four relation queries below all use refIdList, which mixes ids of every type. An
			// id shared by a video and a topic can therefore return rows for both, and the type is
			// checked later when each item is matched.
			if (customerId.length() > 0) {
				Map followResource_param = new HashMap();
				followResource_param.put("customerId", customerId);
				followResource_param.put("refIdList", refIdList.toString());
				followResource_param.put("isValid", 1);
				followResource_param.put("firstResult", 0);
				followResource_param.put("maxResult", Long.MAX_VALUE);
				//获取用户的关注资源信息
				CustomerFollowResourceList = customerFollowResourceDAO.getList(followResource_param);
			}

			if (customerId.length() > 0) {
				Map Collection_param = new HashMap();
				Collection_param.put("customerId", customerId);
				Collection_param.put("refIdList", refIdList.toString());
				Collection_param.put("isValid", 1);
				Collection_param.put("firstResult", 0);
				Collection_param.put("maxResult", Long.MAX_VALUE);
				//获取用户的收藏资源对象
				sessionCustomerCollectionList = customerCollectionDAO.getList(Collection_param);
			}
			if (customerId.length() > 0) {
				Map prefer_param = new HashMap();
				prefer_param.put("customerId", customerId);
				prefer_param.put("refIdList", refIdList.toString());
				prefer_param.put("isValid", 1);
				prefer_param.put("firstResult", 0);
				prefer_param.put("maxResult", Long.MAX_VALUE);
				//获取用户的点赞对象
				sessionCustomerPreferList = customerPreferDAO.getList(prefer_param);
			}
			if (customerId.length() > 0) {
				Map reprint_param = new HashMap();
				reprint_param.put("customerId", customerId);
				reprint_param.put("refIdList", refIdList.toString());
				reprint_param.put("isValid", 1);
				reprint_param.put("firstResult", 0);
				reprint_param.put("maxResult", Long.MAX_VALUE);
				//获取用户的转发对象
				sessionCustomerReprintList = customerReprintDAO.getList(reprint_param);
			}
		}

		// Second pass: for each row, builds one response map from the bulk lists fetched above.
		for (RecommendCustomerItem item : item_list) {
			Map map = new HashMap();
			// getRefCustomerId must be non-null here because toString is called on it directly.
			map.put("refCustomerId", item.getRefCustomerId().toString());

			//获取customer用户相关信息
			// ------作者相关的信息------------
			boolean isExist = Boolean.FALSE;
			// Stays null when no logo row matches; it is passed to commDataLogoUrlDAO.formatMap as
			// null in that case.
			CommDataLogoUrl ok_CommDataLogoUrl = null;
			String medicalTitle = "";
			CustomerAuth ok_CustomerAuth = null;
			// Takes the first auth record whose customerId equals the item's author. With no
			// match, or no auth list at all, name and state fall back to "" and 0.
			if(!CollectionUtils.isEmpty(CustomerAuthList)){
				for (CustomerAuth customerAuth : CustomerAuthList) {
					if (customerAuth.getCustomerId().compareTo(item.getRefCustomerId()) != 0) {
						continue;
					}
					// Last name and first name are joined with no separator, so last name "Li" and
					// first name "Ming" give "LiMing".
					map.put("customerName", customerAuth.getLastName()+ customerAuth.getFirstName());
					map.put("customerState", customerAuth.getState());
					ok_CustomerAuth = customerAuth;
					isExist = Boolean.TRUE;
					break;
				}
				if(!isExist){
					map.put("customerName","");
					map.put("customerState", 0);
					// An empty CustomerAuth has null title and state, so the two checks below
					// leave medicalTitle "" and isCustomerAuth false.
					ok_CustomerAuth = new CustomerAuth();
				}
			}else {
				map.put("customerName", "");
				map.put("customerState", 0);
				ok_CustomerAuth = new CustomerAuth();
			}

			if (ok_CustomerAuth != null && ok_CustomerAuth.getMedicalTitle() != null) {
				medicalTitle = ok_CustomerAuth.getMedicalTitle();
			}

			Boolean isCustomerAuth = Boolean.FALSE;
			// Only states 1 and 2 mark the author as authenticated. State 0, 3 or null leaves it
			// false.
			if (ok_CustomerAuth != null && ok_CustomerAuth.getState() != null 
					&& (ok_CustomerAuth.getState() == 1 || ok_CustomerAuth.getState() == 2) ) {
				isCustomerAuth = Boolean.TRUE;
			}

			isExist = Boolean.FALSE;
			// Picks the first logo row whose refId equals the item's author id.
			if(!CollectionUtils.isEmpty(commDataLogoUrlList)){
				for(CommDataLogoUrl commDataLogoUrl: commDataLogoUrlList){

					if(commDataLogoUrl.getRefId().compareTo(item.getRefCustomerId()) != 0){
						continue;
					}
					ok_CommDataLogoUrl  = commDataLogoUrl;
					isExist = Boolean.TRUE;
					break;
				}
			}			
			// ------作者相关的信息------------

			//处理头像logo url
			Map logoMap = new HashMap();
			// The DAO builds the logo map from the matched row (or null), logoUseFlag, the medical
			// title and the authentication flag.
			logoMap = commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl, "", logoUseFlag,
					medicalTitle,isCustomerAuth);
			// The map returned by formatMap must contain a non-null "logoUrl", because toString is
			// called on it.
			map.put("commDataLogoUrl", logoMap.get("logoUrl").toString());

			// A null type is sent to the client as 0 and also selects no case in the switch below,
			// so such items get no resource keys.
			map.put("recommendRefType", item.getRecommendRefType() != null ? item.getRecommendRefType(): 0);

			//获取各种资源的附件及内容信息
			switch (item.getRecommendRefType() != null ? item.getRecommendRefType() : 0) {
			// Every attachment whose videoId matches is added, each formatted with useFlag. With
			// no match, one placeholder formatted from an empty attachment is added instead, so
			// the list is never empty.
			case 1:
				CmsVideoAttachment ok_CmsVideoAttachment = null;
				List<Map> OK_CmsVideoAttachmentList = new ArrayList();
				if (!CollectionUtils.isEmpty(CmsVideoAttachmentList)) {
					for (CmsVideoAttachment cmsVideoAttachment : CmsVideoAttachmentList) {
						//video_attachment
						if (cmsVideoAttachment.getVideoId().compareTo(item.getRecommendRefId()) != 0) {
							continue;
						}
						isExist = Boolean.TRUE;
						ok_CmsVideoAttachment = cmsVideoAttachment;
						OK_CmsVideoAttachmentList.add(this.videoAttachmentDAO.formatMap(ok_CmsVideoAttachment, useFlag));
					}
					// isExist is only ever set to true inside the loop, so this fallback runs when
					// no attachment of this video was found.
					if (!isExist) {
						ok_CmsVideoAttachment = new CmsVideoAttachment();
						OK_CmsVideoAttachmentList.add(this.videoAttachmentDAO
								.formatMap(ok_CmsVideoAttachment, useFlag));
					}
				} else {
					ok_CmsVideoAttachment = new CmsVideoAttachment();
					OK_CmsVideoAttachmentList.add(this.videoAttachmentDAO.formatMap(
							ok_CmsVideoAttachment, useFlag));
				}
				map.put("cms_video_attachment", OK_CmsVideoAttachmentList);

				//video
				isExist = Boolean.FALSE;
				// The first video row with a matching id is used. With none, an empty CmsVideo
				// makes formatMap fill every field with "".
				CmsVideo ok_CmsVideo = null;
				if (!CollectionUtils.isEmpty(CmsVideoList)) {
					for (CmsVideo cmsVideo : CmsVideoList) {
						if (cmsVideo.getVideoId().compareTo(item.getRecommendRefId()) != 0) {
							continue;
						}
						isExist = Boolean.TRUE;
						ok_CmsVideo = cmsVideo;
						break;
					}
					if (!isExist) {
						ok_CmsVideo = new CmsVideo();
					}
				} else {
					ok_CmsVideo = new CmsVideo();
				}
				// Goes through this class's formatMap, which maps CmsVideo onto the shared
				// resourceId, resourceName and abstract keys.
				map.put("cms_video", formatMap(ok_CmsVideo));

				break;
			// Documents follow the video pattern: all matching attachments formatted with useFlag,
			// one placeholder when none match, then the first matching doc row.
			case 2:
				CmsDocAttachment ok_CmsDocAttachment = null;
				List<Map> OK_CmsDocAttachmentList = new ArrayList();
				if (!CollectionUtils.isEmpty(CmsDocAttachmentList)) {
					for (CmsDocAttachment cmsDocAttachment : CmsDocAttachmentList) {
						//doc_attachment
						if (cmsDocAttachment.getDocId().compareTo(item.getRecommendRefId()) != 0) {
							continue;
						}
						isExist = Boolean.TRUE;
						ok_CmsDocAttachment = cmsDocAttachment;
						OK_CmsDocAttachmentList.add(this.docAttachmentDAO.formatMap(ok_CmsDocAttachment, useFlag));
					}
					if (!isExist) {
						ok_CmsDocAttachment = new CmsDocAttachment();
						OK_CmsDocAttachmentList.add(this.docAttachmentDAO
								.formatMap(ok_CmsDocAttachment, useFlag));
					}
				} else {
					ok_CmsDocAttachment = new CmsDocAttachment();
					OK_CmsDocAttachmentList.add(this.docAttachmentDAO
							.formatMap(ok_CmsDocAttachment, useFlag));
				}
				map.put("cms_doc_attachment", OK_CmsDocAttachmentList);

				//doc
				isExist = Boolean.FALSE;
				CmsDoc ok_CmsDoc = null;
				if (!CollectionUtils.isEmpty(CmsDocList)) {
					for (CmsDoc cmsDoc : CmsDocList) {
						if (cmsDoc.getDocId().compareTo(item.getRecommendRefId()) != 0) {
							continue;
						}
						isExist = Boolean.TRUE;
						ok_CmsDoc = cmsDoc;
						break;
					}
					if (!isExist) {
						ok_CmsDoc = new CmsDoc();
					}
				} else {
					ok_CmsDoc = new CmsDoc();
				}
				map.put("cms_doc", formatMap(ok_CmsDoc));
				break;
			case 4:
				CmsTopicAttachment ok_CmsTopicAttachment = null;
				List<Map> OK_CmsTopicAttachmentList = new ArrayList();
				// Holds the same matching attachments formatted with flag "5". It is not filled
				// when only a placeholder is used, and it is read only in scene "2" with more than
				// nine attachments.
				List<Map> OK_CmsTopicAttachmentListMax = new ArrayList();
				if (!CollectionUtils.isEmpty(CmsTopicAttachmentList)
						) {
					for (CmsTopicAttachment vo : CmsTopicAttachmentList) {
						//topic_attachment
						if (vo.getTopicId().compareTo(item.getRecommendRefId()) != 0) {
							continue;
						}
						isExist = Boolean.TRUE;
						ok_CmsTopicAttachment = vo;
						OK_CmsTopicAttachmentList.add(topicAttachmentDAO.formatMap(ok_CmsTopicAttachment, attUseFlag));
						OK_CmsTopicAttachmentListMax.add(topicAttachmentDAO.formatMap(ok_CmsTopicAttachment, "5"));
					}
					if (!isExist) {
						ok_CmsTopicAttachment = new CmsTopicAttachment();
						OK_CmsTopicAttachmentList.add(topicAttachmentDAO
								.formatMap(ok_CmsTopicAttachment, attUseFlag));
					}

				} else {
					ok_CmsTopicAttachment = new CmsTopicAttachment();
					OK_CmsTopicAttachmentList.add(
							topicAttachmentDAO.formatMap(ok_CmsTopicAttachment, attUseFlag));
				}


				// The output list is chosen by scene and count. In scene "2", one attachment (a
				// real one or the placeholder) is reformatted with flag "6", twelve attachments
				// use the "5" list, and four use the attUseFlag list. Any other scene always uses
				// the attUseFlag list. The list is never empty, so one branch always sets the key.
				if (OK_CmsTopicAttachmentList.size() == 1 && scene.compareTo("2") == 0) {
					//只有一个图片时特殊处理
					OK_CmsTopicAttachmentList = new ArrayList();
					OK_CmsTopicAttachmentList.add(topicAttachmentDAO
							.formatMap(ok_CmsTopicAttachment, "6"));
					map.put("cms_topic_attachment_list", OK_CmsTopicAttachmentList);
				} else if (OK_CmsTopicAttachmentList.size() > 9
						&& scene.equalsIgnoreCase("2")) {
					map.put("cms_topic_attachment_list", OK_CmsTopicAttachmentListMax);
				} else if (OK_CmsTopicAttachmentList.size() > 1
						&& OK_CmsTopicAttachmentList.size() <= 9
						&& scene.equalsIgnoreCase("2")) {
					map.put("cms_topic_attachment_list", OK_CmsTopicAttachmentList);
				} else if (!scene.equalsIgnoreCase("2")) {
					map.put("cms_topic_attachment_list", OK_CmsTopicAttachmentList);
				}

				//topic
				isExist = Boolean.FALSE;
				CmsTopic ok_CmsTopic = null;
				if (!CollectionUtils.isEmpty(CmsTopicList)) {
					for (CmsTopic cmsTopic : CmsTopicList) {
						if (cmsTopic.getTopicId().compareTo(item.getRecommendRefId()) != 0) {
							continue;
						}
						isExist = Boolean.TRUE;
						ok_CmsTopic = cmsTopic;
						break;
					}
					if (!isExist) {
						ok_CmsTopic = new CmsTopic();
					}
				} else {
					ok_CmsTopic = new CmsTopic();
				}
				map.put("cms_topic", formatMap(ok_CmsTopic));

				break;
			// Cases mirror topics: the attachment list is formatted with attUseFlag, a parallel
			// "5" list is kept, and the same scene and count rules pick the output, followed by
			// the first matching CaseBaseinfo.
			case 7:
				CaseAttachment ok_CaseAttachment = null;
				List<Map> OK_CaseAttachmentListMax = new ArrayList();
				List<Map> OK_CaseAttachmentList = new ArrayList();
				if (!CollectionUtils.isEmpty(CaseAttachmentList)) {
					for (CaseAttachment vo : CaseAttachmentList) {
						//case_attachment
						if (vo.getCaseId().compareTo(item.getRecommendRefId()) != 0) {
							continue;
						}
						isExist = Boolean.TRUE;
						ok_CaseAttachment = vo;
						OK_CaseAttachmentList.add(caseAttachmentDAO.formatMap(ok_CaseAttachment, attUseFlag));
						OK_CaseAttachmentListMax.add(caseAttachmentDAO.formatMap(ok_CaseAttachment, "5"));
					}
					if (!isExist) {
						ok_CaseAttachment = new CaseAttachment();
						OK_CaseAttachmentList.add(caseAttachmentDAO
								.formatMap(ok_CaseAttachment, attUseFlag));
					}
				} else {
					ok_CaseAttachment = new CaseAttachment();
					OK_CaseAttachmentList.add(caseAttachmentDAO.formatMap(ok_CaseAttachment, attUseFlag));
				}

				// 只有一个图片时特殊处理; 超过9个图片时使用另一组附件
				if (OK_CaseAttachmentList.size() == 1 && scene.equalsIgnoreCase("2")) {
					// Example: scene "2" with a single case attachment replaces the list with that
					// one attachment formatted with flag "6".
					OK_CaseAttachmentList = new ArrayList();
					OK_CaseAttachmentList.add(caseAttachmentDAO
							.formatMap(ok_CaseAttachment, "6"));
					map.put("case_attachment_list", OK_CaseAttachmentList);
				} else if (OK_CaseAttachmentList.size() > 9
						&& scene.equalsIgnoreCase("2")) {
					map.put("case_attachment_list", OK_CaseAttachmentListMax);
				} else if (OK_CaseAttachmentList.size() > 1
						&& OK_CaseAttachmentList.size() <= 9
						&& scene.equalsIgnoreCase("2")) {
					map.put("case_attachment_list", OK_CaseAttachmentList);
				} else if (!scene.equalsIgnoreCase("2")) {
					map.put("case_attachment_list", OK_CaseAttachmentList);
				}

				//case
				isExist = Boolean.FALSE;
				CaseBaseinfo ok_CaseBaseinfo = null;
				if (!CollectionUtils.isEmpty(CaseBaseinfoList)) {
					for (CaseBaseinfo caseBaseinfo : CaseBaseinfoList) {
						if (caseBaseinfo.getCaseId().compareTo(item.getRecommendRefId()) != 0) {
							continue;
						}
						isExist = Boolean.TRUE;
						ok_CaseBaseinfo = caseBaseinfo;
						break;
					}
					if (!isExist) {
						ok_CaseBaseinfo = new CaseBaseinfo();
					}
				} else {
					ok_CaseBaseinfo = new CaseBaseinfo();
				}
				map.put("case_baseinfo", formatMap(ok_CaseBaseinfo));

				break;
			}

			//存在相关资源的情况下
			if (isExist) {
				//------查询当前用户与下载资源的关系 start-------------
				/*
				 * 用户关注资源 followRelationship 0：未关注 1:已关注
				 * 　　　　　 　用户转发资源 reprintRelationship  0：未转发 1:已转发
				 * 　　　　　 　 用户点赞资源 preferRelationship 0：未点赞 1:已点赞
				 * 　　　　　 　 用户收藏资源collectionRelationship 0：未收藏 1:已收藏
				 */
				map.put("followRelationship", "0");
				// All four relation flags start as the string "0". They stay "0" when the item's
				// ref id or type is null or no customerId was supplied, because that branch below
				// is empty.
				map.put("reprintRelationship", "0");
				map.put("preferRelationship", "0");
				map.put("collectionRelationship", "0");

				// 如果用户id和资源id不为空
				if (item.getRecommendRefId() == null || item.getRecommendRefType() == null
						|| StringUtils.isEmpty(customerId)) {
				} 
				else{
					//判断用户是否关注该资源
					if(!CollectionUtils.isEmpty(CustomerFollowResourceList)){
						// A flag is set only when both the id and the type match. A follow row
						// with refId 10 and type 4 does not mark video 10 of type 1. Rows with a
						// null id or type are skipped.
						for(CustomerFollowResource customerFollowResource : CustomerFollowResourceList){
							if(customerFollowResource.getRefId()==null||customerFollowResource.getFollowType()==null){
								continue;
							}
							if(customerFollowResource.getRefId().compareTo(item.getRecommendRefId())==0 &&customerFollowResource.getFollowType().compareTo(item.getRecommendRefType())==0){
								map.put("followRelationship", "1");
								break;
							}
						}
					}
					//判断用户是否转发该资源
					if(!CollectionUtils.isEmpty(sessionCustomerReprintList)){
						// Reprint rows are matched the same way, using reprintType as the type.
						for(CustomerReprint customerReprint : sessionCustomerReprintList){
							if(customerReprint.getRefId()==null||customerReprint.getReprintType()==null){
								continue;
							}
							if(customerReprint.getRefId().compareTo(item.getRecommendRefId())==0 &&customerReprint.getReprintType().compareTo(item.getRecommendRefType())==0){
								map.put("reprintRelationship", "1");
								break;
							}
						}
					}
					//判断用户是否点赞该资源
					if(!CollectionUtils.isEmpty(sessionCustomerPreferList)){
						// Prefer rows use usefulType as their type when compared with the item's
						// recommendRefType.
						for(CustomerPrefer customerPrefer : sessionCustomerPreferList){
							if(customerPrefer.getRefId()==null||customerPrefer.getUsefulType()==null){
								continue;
							}
							if(customerPrefer.getRefId().compareTo(item.getRecommendRefId())==0 &&customerPrefer.getUsefulType().compareTo(item.getRecommendRefType())==0){
								map.put("preferRelationship", "1");
								break;
							}
						}
					}
					//判断用户是否收藏该资源
					if(!CollectionUtils.isEmpty(sessionCustomerCollectionList)){
						// Collection rows use collectionType as their type.
						for(CustomerCollection customerCollection : sessionCustomerCollectionList){
							if(customerCollection.getRefId()==null||customerCollection.getCollectionType()==null){
								continue;
							}
							if(customerCollection.getRefId().compareTo(item.getRecommendRefId())==0 &&customerCollection.getCollectionType().compareTo(item.getRecommendRefType())==0){
								map.put("collectionRelationship", "1");
								break;
							}
						}
					}
				}
				// ---------查询当前用户与下载资源的关系 end---------------


				respList.add(map);
			}
		}
		// Holds only the items that passed the isExist check, in item_list order.
		return respList;
	}

	/**
	 * 清空表数据
	 * 
	 * @return
	 */
	@Override
	public BaseResponseObject updateTruncate() {
		// Unlike the other write methods, this returns the BaseResponseObject itself instead of a
		// Map.
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {

			// Removes every recommendation row through the DAO, with no conditions.
			dao.truncate();
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			// Runs on both success and failure, so the response code is always "".
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	// Maps a CaseBaseinfo, CmsDoc, CmsVideo or CmsTopic onto shared keys: resourceId,
	// resourceName, abstract, publishTime, reprintNum, reviewNum, collectionNum, upNum and
	// refCustomerId. Any missing field becomes "", so count keys can hold either a number or an
	// empty string. Any other object type, or null, returns an empty map.
	public Map formatMap(Object bo) {
		Map returnMap = new HashMap();

		// instanceof is false for null, so the null checks inside each branch never fail there.
		if (bo instanceof CaseBaseinfo) {
			CaseBaseinfo caseBaseinfo = (CaseBaseinfo) bo;
			if (caseBaseinfo != null && caseBaseinfo.getCaseId() != null) {
				returnMap.put("resourceId", caseBaseinfo.getCaseId());
			} else {
				returnMap.put("resourceId", "");
			}
			if (caseBaseinfo != null && caseBaseinfo.getCaseName() != null) {
				returnMap.put("resourceName", caseBaseinfo.getCaseName());
			} else {
				returnMap.put("resourceName", "");
			}
			if (caseBaseinfo != null && caseBaseinfo.getMainNarrate() != null) {
				returnMap.put("abstract", caseBaseinfo.getMainNarrate());
			} else {
				returnMap.put("abstract", "");
			}
			if (caseBaseinfo != null && caseBaseinfo.getPublishTime() != null) {
				returnMap.put("publishTime", caseBaseinfo.getPublishTime());
			} else {
				returnMap.put("publishTime", "");
			}
			if (caseBaseinfo != null && caseBaseinfo.getReprintNum() != null) {
				returnMap.put("reprintNum", caseBaseinfo.getReprintNum());
			} else {
				returnMap.put("reprintNum", "");
			}
			if (caseBaseinfo != null && caseBaseinfo.getReviewNum() != null) {
				returnMap.put("reviewNum", caseBaseinfo.getReviewNum());
			} else {
				returnMap.put("reviewNum", "");
			}
			if (caseBaseinfo != null && caseBaseinfo.getCollectionNum() != null) {
				returnMap.put("collectionNum", caseBaseinfo.getCollectionNum());
			} else {
				returnMap.put("collectionNum", "");
			}
			if (caseBaseinfo != null && caseBaseinfo.getPreferUpNum() != null) {
				returnMap.put("upNum", caseBaseinfo.getPreferUpNum());
			} else {
				returnMap.put("upNum", "");
			}
			// Cases and documents take refCustomerId from getRefCustomerId, while topics use
			// getCustomerId for the same key.
			if (caseBaseinfo != null && caseBaseinfo.getRefCustomerId() != null) {
				returnMap.put("refCustomerId", caseBaseinfo.getRefCustomerId());
			} else {
				returnMap.put("refCustomerId", "");
			}

		}
		// For documents, the abstract key comes from docAbstract.
		if (bo instanceof CmsDoc) {
			CmsDoc cmsDoc = (CmsDoc) bo;
			if (cmsDoc != null && cmsDoc.getDocId() != null) {
				returnMap.put("resourceId", cmsDoc.getDocId());
			} else {
				returnMap.put("resourceId", "");
			}
			if (cmsDoc != null && cmsDoc.getDocName() != null) {
				returnMap.put("resourceName", cmsDoc.getDocName());
			} else {
				returnMap.put("resourceName", "");
			}
			if (cmsDoc != null && cmsDoc.getDocAbstract() != null) {
				returnMap.put("abstract", cmsDoc.getDocAbstract());
			} else {
				returnMap.put("abstract", "");
			}
			if (cmsDoc != null && cmsDoc.getPublishTime() != null) {
				returnMap.put("publishTime", cmsDoc.getPublishTime());
			} else {
				returnMap.put("publishTime", "");
			}
			if (cmsDoc != null && cmsDoc.getReprintNum() != null) {
				returnMap.put("reprintNum", cmsDoc.getReprintNum());
			} else {
				returnMap.put("reprintNum", "");
			}
			if (cmsDoc != null && cmsDoc.getReviewNum() != null) {
				returnMap.put("reviewNum", cmsDoc.getReviewNum());
			} else {
				returnMap.put("reviewNum", "");
			}
			if (cmsDoc != null && cmsDoc.getCollectionNum() != null) {
				returnMap.put("collectionNum", cmsDoc.getCollectionNum());
			} else {
				returnMap.put("collectionNum", "");
			}
			if (cmsDoc != null && cmsDoc.getPreferUpNum() != null) {
				returnMap.put("upNum", cmsDoc.getPreferUpNum());
			} else {
				returnMap.put("upNum", "");
			}
			if (cmsDoc != null && cmsDoc.getRefCustomerId() != null) {
				returnMap.put("refCustomerId", cmsDoc.getRefCustomerId());
			} else {
				returnMap.put("refCustomerId", "");
			}

		}
		// For videos, the abstract key comes from videoAbstract.
		if (bo instanceof CmsVideo) {
			CmsVideo cmsVideo = (CmsVideo) bo;
			if (cmsVideo != null && cmsVideo.getVideoId() != null) {
				returnMap.put("resourceId", cmsVideo.getVideoId());
			} else {
				returnMap.put("resourceId", "");
			}
			if (cmsVideo != null && cmsVideo.getVideoName() != null) {
				returnMap.put("resourceName", cmsVideo.getVideoName());
			} else {
				returnMap.put("resourceName", "");
			}
			if (cmsVideo != null && cmsVideo.getVideoAbstract() != null) {
				returnMap.put("abstract", cmsVideo.getVideoAbstract());
			} else {
				returnMap.put("abstract", "");
			}
			if (cmsVideo != null && cmsVideo.getPublishTime() != null) {
				returnMap.put("publishTime", cmsVideo.getPublishTime());
			} else {
				returnMap.put("publishTime", "");
			}
			if (cmsVideo != null && cmsVideo.getReprintNum() != null) {
				returnMap.put("reprintNum", cmsVideo.getReprintNum());
			} else {
				returnMap.put("reprintNum", "");
			}
			if (cmsVideo != null && cmsVideo.getReviewNum() != null) {
				returnMap.put("reviewNum", cmsVideo.getReviewNum());
			} else {
				returnMap.put("reviewNum", "");
			}
			if (cmsVideo != null && cmsVideo.getCollectionNum() != null) {
				returnMap.put("collectionNum", cmsVideo.getCollectionNum());
			} else {
				returnMap.put("collectionNum", "");
			}
			if (cmsVideo != null && cmsVideo.getPreferUpNum() != null) {
				returnMap.put("upNum", cmsVideo.getPreferUpNum());
			} else {
				returnMap.put("upNum", "");
			}
			if (cmsVideo != null && cmsVideo.getRefCustomerId() != null) {
				returnMap.put("refCustomerId", cmsVideo.getRefCustomerId());
			} else {
				returnMap.put("refCustomerId", "");
			}

		}
		// For topics, the abstract key is taken from topicDiscuss.
		if (bo instanceof CmsTopic) {
			CmsTopic cmsTopic = (CmsTopic) bo;
			if (cmsTopic != null && cmsTopic.getTopicId() != null) {
				returnMap.put("resourceId", cmsTopic.getTopicId());
			} else {
				returnMap.put("resourceId", "");
			}
			if (cmsTopic != null && cmsTopic.getTopicName() != null) {
				returnMap.put("resourceName", cmsTopic.getTopicName());
			} else {
				returnMap.put("resourceName", "");
			}
			if (cmsTopic != null && cmsTopic.getTopicDiscuss() != null) {
				returnMap.put("abstract", cmsTopic.getTopicDiscuss());
			} else {
				returnMap.put("abstract", "");
			}
			if (cmsTopic != null && cmsTopic.getPublishTime() != null) {
				returnMap.put("publishTime", cmsTopic.getPublishTime());
			} else {
				returnMap.put("publishTime", "");
			}
			if (cmsTopic != null && cmsTopic.getReprintNum() != null) {
				returnMap.put("reprintNum", cmsTopic.getReprintNum());
			} else {
				returnMap.put("reprintNum", "");
			}
			if (cmsTopic != null && cmsTopic.getReviewNum() != null) {
				returnMap.put("reviewNum", cmsTopic.getReviewNum());
			} else {
				returnMap.put("reviewNum", "");
			}
			if (cmsTopic != null && cmsTopic.getCollectionNum() != null) {
				returnMap.put("collectionNum", cmsTopic.getCollectionNum());
			} else {
				returnMap.put("collectionNum", "");
			}
			if (cmsTopic != null && cmsTopic.getPreferUpNum() != null) {
				returnMap.put("upNum", cmsTopic.getPreferUpNum());
			} else {
				returnMap.put("upNum", "");
			}
			// The topic's customerId fills the same refCustomerId key that the other three types
			// fill from refCustomerId.
			if (cmsTopic != null && cmsTopic.getCustomerId() != null) {
				returnMap.put("refCustomerId", cmsTopic.getCustomerId());
			} else {
				returnMap.put("refCustomerId", "");
			}

		}

		// The four branches are independent ifs; since the types are distinct, at most one of them
		// fills the map.
		return returnMap;
	}

	/**
	 * 删除实体对象
	 * 
	 * @param paramMap:参数
	 * @return map:返回结果
	 */
	@Override
	public Map delete(Map paramMap) {

		// Status starts as false, so an exception from the DAO leaves a failure result.
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			// The delete conditions come entirely from paramMap; nothing is added or checked here.
			dao.delete(paramMap);

			responseObject.setResponseStatus(true);
			responseObject.setResponseMessage("成功");
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
}
