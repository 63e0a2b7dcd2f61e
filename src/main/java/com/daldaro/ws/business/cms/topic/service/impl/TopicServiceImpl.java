/*
 * Topic service built on TopicDAO. Reads run with NOT_SUPPORTED, so a caller's transaction is
 * suspended. create, update and delete catch their own exceptions and report the outcome as a
 * BaseResponseObject turned into a map. create and update may call generatePage, which fixes a
 * topic's page paths on first use, renders every matching site template and, for the www site,
 * runs a gulp command over SSH. List methods pass through getFormatData, which batches the related
 * lookups by comma-joined id lists and joins them in memory. updateNum reads a counter and writes
 * it back through update. Keyword search goes through TopicSearchService and is wrapped in a Page.
 */
package com.daldaro.ws.business.cms.topic.service.impl;

import com.daldaro.ws.business.cms.topic.dao.TopicAttachmentDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicTagDAO;
import com.daldaro.ws.business.cms.topic.service.TopicService;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.collection.dao.CustomerCollectionDAO;
import com.daldaro.ws.business.customer.follow.resource.dao.CustomerFollowResourceDAO;
import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.log.op.dao.LogOpLocationDAO;
import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;
import com.daldaro.ws.search.solr.service.TopicSearchService;
import com.comm.constants.ServerConfig;
import com.comm.model.CmsTopic;
import com.comm.model.CmsTopicAttachment;
import com.comm.model.CmsTopicTag;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerCollection;
import com.comm.model.CustomerFollowResource;
import com.comm.model.CustomerPrefer;
import com.comm.model.CustomerReprint;
import com.comm.model.CustomerUnite;
import com.comm.model.SiteTpl;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.SshUtil;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 话题服务：话题的增改删、列表与明细、静态页生成、数量更新与 Solr 检索
 */
@Service("topicService")
@Transactional(rollbackFor = Exception.class)
public class TopicServiceImpl implements TopicService {

	private static final Logger logger = Logger.getLogger(TopicServiceImpl.class);

	/** 资源类型：话题(关注、收藏、点赞、转载中的类型值) */
	private static final int RESOURCE_TYPE_TOPIC = 4;

	/**
	 * Root segment for both stored page paths. generatePage puts it in front of the content or
	 * mobile directory and the date path.
	 */
	private static String page_path_root = "/html";
	private static String page_path_content_topic = "/topic";

	@Value("${ssh.hostname}")
	private String ssh_hostname = "";
	@Value("${ssh.username}")
	private String ssh_username = "";
	@Value("${ssh.password}")
	private String ssh_password = "";
	/**
	 * Local prefix placed in front of a page path to form the file path handed to the template
	 * generator.
	 */
	@Value("${path.html.page}")
	private String path_html_page = "";
	/**
	 * Directory segment used to build webStoragePath, the path for templates of sites 2 and 10.
	 */
	@Value("${page.path.mobile.topic}")
	private String page_path_mobile_topic = "";

	@Autowired
	TopicDAO dao;
	@Autowired
	TopicAttachmentDAO topicAttachmentDAO;
	@Autowired
	TopicTagDAO topicTagDAO;
	@Autowired
	SiteTplDAO siteTplDAO;
	@Autowired
	CustomerUniteDAO customerUniteDAO;
	@Autowired
	CustomerAuthDAO customerAuthDAO;
	@Autowired
	CustomerBaseinfoDAO customerBaseinfoDAO;
	@Autowired
	CommDataLogoUrlDAO commDataLogoUrlDAO;
	@Autowired
	CustomerFollowResourceDAO customerFollowResourceDAO;
	@Autowired
	CustomerCollectionDAO customerCollectionDAO;
	@Autowired
	CustomerPreferDAO customerPreferDAO;
	@Autowired
	CustomerReprintDAO customerReprintDAO;
	@Autowired
	LogOpLocationDAO logOpLocationDAO;
	@Autowired
	TopicSearchService topicSearchService;

	/**
	 * Self-calls from inside this class, such as in generatePage and updateNum, go past the Spring
	 * proxy, so this propagation setting applies only to external callers.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CmsTopic getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CmsTopic> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public int getSearchCount(Map paramMap) {
		return dao.getSearchCount(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getSearchPageList(Map paramMap) {
		return dao.getSearchPageList(paramMap);
	}

	/**
	 * 新增话题：话题ID取当前毫秒数，isGenerate 时生成静态页，带 opIp 时记操作位置日志
	 */
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			// The topic id is generated here and written into the map before the insert. The DAO's
			// returned id is used only as opTableId in the log row, while the response key is
			// topicId.
			Long topicId = DateTimeUtil.uniqueCurrentTimeMillis();
			String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
			String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
			// Taken from the caller's map before MapUtil.changeVisitSiteId is applied. An empty or
			// missing value becomes "10".
			String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId").length() > 0
					? StringTool.getMapString(paramMap, "visitSiteId") : "10";
			paramMap.put("topicId", topicId);
			MapUtil.changeVisitSiteId(paramMap);
			Long id = dao.create(paramMap);
			responseObject.setResponsePk(topicId);

			// Any page-generation failure is caught inside generatePage, so create still reports
			// success.
			generatePages(topicId, paramMap, visitSiteId, logoUseFlag, attUseFlag);

			// The log row is built from the same map, so every topic field plus the op* keys is
			// passed to logOpLocationDAO.
			if (paramMap.containsKey("opIp")) {
				paramMap.put("opDesc", "发布话题");
				paramMap.put("opTable", "cms_topic");
				paramMap.put("opTableId", id);
				logOpLocationDAO.create(paramMap);
			}
			responseObject.setResponseStatus(true);
			responseObject.setResponseMessage("创建话题成功");
		} catch (Exception ex) {
			// The exception is not rethrown, so the caller learns of a failure only from
			// responseStatus false, with no message set.
			logger.error("create topic failed", ex);
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * 更新话题(按 topicId)，isGenerate 时重新生成静态页
	 */
	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
			String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
			String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId").length() > 0
					? StringTool.getMapString(paramMap, "visitSiteId") : "10";
			// The row is updated before pages are regenerated, so generatePage's getById sees the
			// new values.
			dao.update(paramMap);

			// A missing topicId leaves 0 and skips generation. A non-numeric value throws and ends
			// in the catch below.
			Long topicId = 0L;
			if (paramMap.get("topicId") != null) {
				topicId = Long.valueOf(paramMap.get("topicId").toString());
			}
			if (topicId > 0) {
				generatePages(topicId, paramMap, visitSiteId, logoUseFlag, attUseFlag);
			}
			responseObject.setResponseStatus(true);
			responseObject.setResponseMessage("更新话题成功");
		} catch (Exception ex) {
			logger.error("update topic failed", ex);
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map delete(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			// The map is passed to dao.delete as is. Success means only that no exception was
			// thrown.
			dao.delete(paramMap);
			responseObject.setResponseStatus(true);
			responseObject.setResponseMessage("删除话题成功");
		} catch (Exception ex) {
			logger.error("delete topic failed", ex);
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/** isGenerate 时生成静态页：未指定 generateSiteId 时生成 www 站与 wap 站，否则生成访问站点 */
	private void generatePages(Long topicId, Map paramMap, String visitSiteId, String logoUseFlag, String attUseFlag) {
		// Any non-null isGenerate value triggers generation, including "0" or "false".
		if (paramMap.get("isGenerate") == null) {
			return;
		}
		String generateSiteId = StringTool.getMapString(paramMap, "generateSiteId");
		// When generateSiteId is given, its value is not used, and the visitSiteId is used
		// instead. For example, with generateSiteId "5" and no visitSiteId, the site is "10",
		// which generatePage expands to every site of the template.
		if (generateSiteId.length() == 0) {
			generatePage(topicId, "1", logoUseFlag, attUseFlag); // www站
			generatePage(topicId, "2", logoUseFlag, attUseFlag); // wap站
		} else {
			generatePage(topicId, visitSiteId, logoUseFlag, attUseFlag);
		}
	}

	/**
	 * 话题明细：按条件取一条，格式同列表
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			// These keys overwrite the caller's paging values so that at most one row is
			// formatted. Unlike getMapList, isValid is not forced.
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", 1);
			String sessionCustomerId = StringTool.getMapString(paramMap, "sessionCustomerId");
			String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
			String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
			List<CmsTopic> topic_list = dao.getList(paramMap);
			List<Map> respList = getFormatData(topic_list, logoUseFlag, attUseFlag, sessionCustomerId);
			// Status is true only when the formatted list is non-empty. Otherwise the message is
			// "NO DATA".
			if (!CollectionUtils.isEmpty(respList)) {
				Map responseData = new HashMap();
				responseData.put("data_list", respList);
				responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(true);
			} else {
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(false);
			}
		} catch (Exception ex) {
			logger.error("topic getMapById failed", ex);
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * 有效话题列表；给出 customerId 时另附该会员的基本信息
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			String customerId = StringTool.getMapString(paramMap, "customerId");
			String sessionCustomerId = StringTool.getMapString(paramMap, "sessionCustomerId");
			String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
			String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
			// Written into the caller's map, so only valid topics are listed.
			paramMap.put("isValid", 1);
			List<CmsTopic> topic_list = dao.getList(paramMap);

			Map responseData = new HashMap();
			// The customer's basic map becomes the response data itself, and data_list is added to
			// it. It is set even when no topic is found, so the customer info is still returned.
			if (customerId.length() > 0) {
				responseData = getCustomerBasicMap(logoUseFlag, customerId);
			}
			List<Map> respList = getFormatData(topic_list, logoUseFlag, attUseFlag, sessionCustomerId);
			if (!CollectionUtils.isEmpty(respList)) {
				responseData.put("data_list", respList);
				responseObject.setResponseStatus(true);
			} else {
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(false);
			}
			responseObject.setResponseData(responseData);
		} catch (Exception ex) {
			logger.error("topic getMapList failed", ex);
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * 格式化话题列表：话题、作者认证/基本信息/头像、标签、附件，及登录会员的关注/收藏/点赞/转载关系
	 */
	private List<Map> getFormatData(List<CmsTopic> topic_list, String logoUseFlag, String attUseFlag,
			String sessionCustomerId) {
		List<Map> respList = new ArrayList<Map>();
		// An empty input returns an empty list without any related queries.
		if (CollectionUtils.isEmpty(topic_list)) {
			return respList;
		}
		// One pass collects every topic id and author id into comma-separated lists. The system
		// account id always comes first in the author list, so topics with no author still
		// resolve. Topics 11 (author 5) and 12 (no author) give the lists "11,12," and
		// "<system>,5," before the tails are handled by splitTail.
		StringBuffer topicIdList = new StringBuffer("");
		StringBuffer customerIdList = new StringBuffer("");
		customerIdList.append(ServerConfig.ALLIN_CUSTOME_ID);
		customerIdList.append(",");
		for (CmsTopic cmsTopic : topic_list) {
			topicIdList.append(cmsTopic.getTopicId());
			topicIdList.append(",");
			if (cmsTopic.getCustomerId() != null) {
				customerIdList.append(cmsTopic.getCustomerId());
				customerIdList.append(",");
			}
		}
		topicIdList = StringTool.splitTail(topicIdList);
		customerIdList = StringTool.splitTail(customerIdList);

		// ====话题标签
		Map tag_param = new HashMap();
		tag_param.put("topicIdList", topicIdList.toString());
		tag_param.put("isValid", 1);
		tag_param.put("firstResult", 0);
		// Long.MAX_VALUE fetches every matching row in a single query, instead of one query per
		// topic.
		tag_param.put("maxResult", Long.MAX_VALUE);
		List<CmsTopicTag> topicTag_list = topicTagDAO.getList(tag_param);

		// ====话题附件
		Map attachment_param = new HashMap();
		attachment_param.put("topicIdList", topicIdList.toString());
		attachment_param.put("attUseFlag", attUseFlag);
		attachment_param.put("isValid", 1);
		attachment_param.put("orderBySortIdAsc", 1);
		attachment_param.put("firstResult", 0);
		attachment_param.put("maxResult", Long.MAX_VALUE);
		List<CmsTopicAttachment> topicAttachment_list = topicAttachmentDAO.getList(attachment_param);

		// ====作者认证、基本信息、头像
		Map auth_param = new HashMap();
		auth_param.put("isValid", 1);
		auth_param.put("customerIdList", customerIdList.toString());
		auth_param.put("firstResult", 0);
		auth_param.put("maxResult", Long.MAX_VALUE);
		List<CustomerAuth> customerAuthList = customerAuthDAO.getList(auth_param);

		Map baseinfo_param = new HashMap();
		baseinfo_param.put("isValid", 1);
		baseinfo_param.put("customerIdList", customerIdList.toString());
		baseinfo_param.put("firstResult", 0);
		baseinfo_param.put("maxResult", Long.MAX_VALUE);
		List<CustomerBaseinfo> customerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);

		Map data_logo_param = new HashMap();
		data_logo_param.put("isValid", 1);
		data_logo_param.put("logoUseFlag", logoUseFlag);
		data_logo_param.put("refIdList", customerIdList.toString());
		data_logo_param.put("firstResult", 0);
		data_logo_param.put("maxResult", Long.MAX_VALUE);
		List<CommDataLogoUrl> commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);

		// ====登录会员与话题的关系
		Set<Long> followIds = new HashSet<Long>();
		Set<Long> collectionIds = new HashSet<Long>();
		Set<Long> preferIds = new HashSet<Long>();
		Set<Long> reprintIds = new HashSet<Long>();
		if (sessionCustomerId.length() > 0) {
			Map follow_param = getSessionParam(sessionCustomerId, topicIdList.toString());
			follow_param.put("followType", RESOURCE_TYPE_TOPIC);
			List<CustomerFollowResource> followList = customerFollowResourceDAO.getList(follow_param);
			if (!CollectionUtils.isEmpty(followList)) {
				for (CustomerFollowResource item : followList) {
					followIds.add(item.getRefId());
				}
			}
			Map collection_param = getSessionParam(sessionCustomerId, topicIdList.toString());
			collection_param.put("collectionType", RESOURCE_TYPE_TOPIC);
			List<CustomerCollection> collectionList = customerCollectionDAO.getList(collection_param);
			if (!CollectionUtils.isEmpty(collectionList)) {
				for (CustomerCollection item : collectionList) {
					collectionIds.add(item.getRefId());
				}
			}
			Map prefer_param = getSessionParam(sessionCustomerId, topicIdList.toString());
			prefer_param.put("usefulType", RESOURCE_TYPE_TOPIC);
			List<CustomerPrefer> preferList = customerPreferDAO.getList(prefer_param);
			if (!CollectionUtils.isEmpty(preferList)) {
				for (CustomerPrefer item : preferList) {
					preferIds.add(item.getRefId());
				}
			}
			Map reprint_param = getSessionParam(sessionCustomerId, topicIdList.toString());
			reprint_param.put("reprintType", RESOURCE_TYPE_TOPIC);
			List<CustomerReprint> reprintList = customerReprintDAO.getList(reprint_param);
			if (!CollectionUtils.isEmpty(reprintList)) {
				for (CustomerReprint item : reprintList) {
					reprintIds.add(item.getRefId());
				}
			}
		}

		for (CmsTopic cmsTopic : topic_list) {
			Map map = new HashMap();
			map.put("cms_topic", dao.formatMap(cmsTopic));

			// 无作者(0)的话题记在系统账号名下
			Long authorId = (cmsTopic.getCustomerId() == null || cmsTopic.getCustomerId().compareTo(0L) == 0)
					? ServerConfig.ALLIN_CUSTOME_ID : cmsTopic.getCustomerId();
			// Each lookup scans the batch list and takes the first row whose customer id matches
			// the author. When there is no match it falls back to an empty object, so formatMap is
			// never given null. The cost grows with topics times rows.
			CustomerAuth ok_customerAuth = new CustomerAuth();
			if (!CollectionUtils.isEmpty(customerAuthList)) {
				for (CustomerAuth customerAuth : customerAuthList) {
					if (customerAuth.getCustomerId() != null && customerAuth.getCustomerId().compareTo(authorId) == 0) {
						ok_customerAuth = customerAuth;
						break;
					}
				}
			}
			map.put("customer_auth", customerAuthDAO.formatMap(ok_customerAuth));

			CustomerBaseinfo ok_customerBaseinfo = new CustomerBaseinfo();
			if (!CollectionUtils.isEmpty(customerBaseinfoList)) {
				for (CustomerBaseinfo customerBaseinfo : customerBaseinfoList) {
					if (customerBaseinfo.getCustomerId() != null
							&& customerBaseinfo.getCustomerId().compareTo(authorId) == 0) {
						ok_customerBaseinfo = customerBaseinfo;
						break;
					}
				}
			}
			map.put("customer_baseinfo", customerBaseinfoDAO.formatMap(ok_customerBaseinfo));

			String medicalTitle = ok_customerAuth.getMedicalTitle() != null ? ok_customerAuth.getMedicalTitle() : "";
			// Auth states 1 and 2 both count as authenticated for the logo formatting. Any other
			// state, or null, does not.
			Boolean isCustomerAuth = ok_customerAuth.getState() != null
					&& (ok_customerAuth.getState().intValue() == 1 || ok_customerAuth.getState().intValue() == 2);
			CommDataLogoUrl ok_commDataLogoUrl = new CommDataLogoUrl();
			if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
				for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
					if (commDataLogoUrl.getRefId() != null && commDataLogoUrl.getRefId().compareTo(authorId) == 0) {
						ok_commDataLogoUrl = commDataLogoUrl;
						break;
					}
				}
			}
			map.put("customer_att",
					commDataLogoUrlDAO.formatMap(ok_commDataLogoUrl, "", logoUseFlag, medicalTitle, isCustomerAuth));

			// ====话题标签
			List<Map> tag_list = new ArrayList<Map>();
			// Tags and attachments are matched to their topic by topicId, keeping the DAO's order.
			// Attachments are already sorted by sort id.
			if (!CollectionUtils.isEmpty(topicTag_list)) {
				for (CmsTopicTag cmsTopicTag : topicTag_list) {
					if (cmsTopicTag.getTopicId() != null && cmsTopicTag.getTopicId().compareTo(cmsTopic.getTopicId()) == 0) {
						tag_list.add(topicTagDAO.formatMap(cmsTopicTag));
					}
				}
			}
			map.put("cms_topic_tag_list", tag_list);

			// ====话题附件
			List<Map> att_list = new ArrayList<Map>();
			if (!CollectionUtils.isEmpty(topicAttachment_list)) {
				for (CmsTopicAttachment cmsTopicAttachment : topicAttachment_list) {
					if (cmsTopicAttachment.getTopicId() != null
							&& cmsTopicAttachment.getTopicId().compareTo(cmsTopic.getTopicId()) == 0) {
						att_list.add(topicAttachmentDAO.formatMap(cmsTopicAttachment, attUseFlag));
					}
				}
			}
			map.put("cms_topic_attachment_list", att_list);

			// Each flag is the string "1" or "0", depending on whether the topic id is in the set
			// built above.
			map.put("followRelationship", followIds.contains(cmsTopic.getTopicId()) ? "1" : "0");
			map.put("collectionRelationship", collectionIds.contains(cmsTopic.getTopicId()) ? "1" : "0");
			map.put("preferRelationship", preferIds.contains(cmsTopic.getTopicId()) ? "1" : "0");
			map.put("reprintRelationship", reprintIds.contains(cmsTopic.getTopicId()) ? "1" : "0");
			respList.add(map);
		}
		return respList;
	}

	/** 登录会员对一批话题的有效关系记录的查询条件 */
	private Map getSessionParam(String sessionCustomerId, String topicIdList) {
		// Shared filter for the four relation queries. Each caller adds its own type key set to
		// RESOURCE_TYPE_TOPIC.
		Map param = new HashMap();
		param.put("customerId", sessionCustomerId);
		param.put("refIdList", topicIdList);
		param.put("isValid", 1);
		param.put("firstResult", 0);
		param.put("maxResult", Long.MAX_VALUE);
		return param;
	}

	/**
	 * 会员基本信息：认证、基本信息、头像
	 */
	private Map getCustomerBasicMap(String logoUseFlag, String customerId) {
		// Each query is limited to one row. customer_auth and customer_baseinfo are added only
		// when found, but customer_att is always present.
		Map returnMap = new HashMap();

		Map data_logo_param = new HashMap();
		data_logo_param.put("isValid", 1);
		data_logo_param.put("logoUseFlag", logoUseFlag);
		data_logo_param.put("refId", customerId);
		data_logo_param.put("firstResult", 0);
		data_logo_param.put("maxResult", 1);
		List<CommDataLogoUrl> commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);

		Map auth_param = new HashMap();
		auth_param.put("isValid", 1);
		auth_param.put("customerIdList", customerId);
		auth_param.put("firstResult", 0);
		auth_param.put("maxResult", 1);
		List<CustomerAuth> customerAuthList = customerAuthDAO.getList(auth_param);

		Map baseinfo_param = new HashMap();
		baseinfo_param.put("isValid", 1);
		baseinfo_param.put("customerIdList", customerId);
		baseinfo_param.put("firstResult", 0);
		baseinfo_param.put("maxResult", 1);
		List<CustomerBaseinfo> customerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);

		Boolean isCustomerAuth = Boolean.FALSE;
		String medicalTitle = "";
		if (!CollectionUtils.isEmpty(customerAuthList)) {
			CustomerAuth customerAuth = customerAuthList.get(0);
			returnMap.put("customer_auth", customerAuthDAO.formatMap(customerAuth));
			if (customerAuth.getMedicalTitle() != null) {
				medicalTitle = customerAuth.getMedicalTitle();
			}
			if (customerAuth.getState() != null
					&& (customerAuth.getState().intValue() == 1 || customerAuth.getState().intValue() == 2)) {
				isCustomerAuth = Boolean.TRUE;
			}
		}
		if (!CollectionUtils.isEmpty(customerBaseinfoList)) {
			returnMap.put("customer_baseinfo", customerBaseinfoDAO.formatMap(customerBaseinfoList.get(0)));
		}
		// When no logo row exists, null is passed to formatMap. getFormatData passes an empty
		// object in that case.
		CommDataLogoUrl commDataLogoUrl = null;
		if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
			commDataLogoUrl = commDataLogoUrlList.get(0);
		}
		returnMap.put("customer_att",
				commDataLogoUrlDAO.formatMap(commDataLogoUrl, "", logoUseFlag, medicalTitle, isCustomerAuth));
		return returnMap;
	}

	/**
	 * 按话题的模板生成静态页：首次生成时定下页面路径并记入话题；siteId 为 10 时生成该模板的所有站点
	 * 
	 * @param topicId 话题ID
	 * @param siteId 站点ID
	 * @param useFlag 作者头像的用途(默认 3)
	 * @param attUseFlag 附件的用途(默认 4，原始附件)
	 * @return 生成成功为 true
	 */
	@Override
	public boolean generatePage(Long topicId, String siteId, String useFlag, String attUseFlag) {
		boolean returnBol = false;
		try {
			// Empty flags default to "4" for attachments and "3" for the author logo.
			if (StringUtils.isEmpty(attUseFlag)) {
				attUseFlag = "4";
			}
			if (StringUtils.isEmpty(useFlag)) {
				useFlag = "3";
			}
			// A missing topic makes the next dereference throw. The catch then logs it and the
			// method returns false.
			CmsTopic topic = getById(topicId);
			Map<String, Object> data = new HashMap<String, Object>();

			// 是否机构用户
			if (topic.getCustomerId() != null && topic.getCustomerId() > 0) {
				// isOrg is set to "1" only for customer role 2. Otherwise the key is absent from
				// the template data.
				CustomerUnite customerUnite = customerUniteDAO.getById(topic.getCustomerId());
				if (customerUnite != null && customerUnite.getCustomerRole() != null
						&& customerUnite.getCustomerRole().compareTo(2) == 0) {
					data.put("isOrg", "1");
				}
			}
			List<CmsTopicTag> topicTagList = getTopicTag(topic);
			data.put("topicTagList", topicTagList);
			data.put("topicAttList", getTopicAttachment(topic, attUseFlag));
			data.put("seoTitle", getSeoTitle(topic));
			data.put("seoMetaKeyword", getSeoMetaKeyword(topicTagList));
			data.put("seoMetaDescription", getSeoMetaDescription(topic));

			// A null or non-positive author falls back to the system account for auth and logo.
			Long authorId = (topic.getCustomerId() != null && topic.getCustomerId() > 0) ? topic.getCustomerId()
					: ServerConfig.ALLIN_CUSTOME_ID;
			CustomerAuth customerAuth = customerAuthDAO.getById(authorId);
			if (customerAuth != null) {
				data.put("customer_auth", customerAuthDAO.formatMap(customerAuth));
			}
			data.put("upload_author_logo", getAuthorLogo(authorId, customerAuth, useFlag));

			String pageStoragePath = "";
			String webStoragePath = "";
			// Once topicUrl is set, the stored paths are reused, so regeneration overwrites the
			// same files.
			if (StringUtils.isNotBlank(topic.getTopicUrl())) {
				pageStoragePath = topic.getPageStoragePath();
				webStoragePath = topic.getWebStoragePath();
			} else {
				// On first generation the path is "/<year>/<month>/<day>/<topicId>.html". topicUrl
				// is "/topic" plus that path, pageStoragePath is "/html/topic" plus that path, and
				// webStoragePath is "/html" plus the mobile directory plus that path.
				String datePath = "/" + DateTimeUtil.getCurrentYear() + "/" + DateTimeUtil.getCurrentMonth() + "/"
						+ DateTimeUtil.getCurrentDay() + "/" + topicId + ".html";
				String topicUrl = page_path_content_topic + datePath;
				pageStoragePath = page_path_root + page_path_content_topic + datePath;
				webStoragePath = page_path_root + page_path_mobile_topic + datePath;

				Map paramMap = new HashMap();
				paramMap.put("topicId", topicId);
				paramMap.put("topicUrl", topicUrl);
				paramMap.put("pageStoragePath", pageStoragePath);
				paramMap.put("webStoragePath", webStoragePath);
				// publishTime is filled in only when empty, so a later regeneration keeps the
				// first value.
				if (StringUtils.isEmpty(topic.getPublishTime())) {
					String publishTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
					paramMap.put("publishTime", publishTime);
					topic.setPublishTime(publishTime);
				}
				// The paths are stored before rendering, and the in-memory topic is updated to
				// match so the template sees them.
				dao.update(paramMap);
				topic.setTopicUrl(topicUrl);
				topic.setPageStoragePath(pageStoragePath);
				topic.setWebStoragePath(webStoragePath);
			}
			data.put("topic", topic);

			Map site_tpl_param = new HashMap();
			site_tpl_param.put("isValid", "1");
			site_tpl_param.put("tplPath", topic.getTplPath());
			site_tpl_param.put("firstResult", 0);
			site_tpl_param.put("maxResult", Long.MAX_VALUE);
			// When siteId is empty or "10", no site filter is added, and every valid template with
			// the topic's tplPath is rendered.
			if (!StringUtils.isEmpty(siteId) && siteId.compareTo("10") != 0) {
				site_tpl_param.put("siteId", siteId);
			}
			List<SiteTpl> siteTpl_list = siteTplDAO.getList(site_tpl_param);
			// With no matching template the method returns false without throwing.
			if (CollectionUtils.isEmpty(siteTpl_list)) {
				return false;
			}
			for (SiteTpl siteTpl : siteTpl_list) {
				// Site 1 uses the page path, and sites 2 and 10 use the web path. Any other site
				// id, including a null one read as 0, is skipped.
				int tplSiteId = siteTpl.getSiteId() != null ? siteTpl.getSiteId().intValue() : 0;
				String pagePath = "";
				switch (tplSiteId) {
				case 1:
					pagePath = pageStoragePath;
					break;
				case 2:
				case 10:
					pagePath = webStoragePath;
					break;
				default:
					continue;
				}
				String htmlPath = path_html_page + pagePath;
				// The directory part of the page path, for example
				// "/html/topic/<year>/<month>/<day>" for a dated page.
				String ftpDirectory = pagePath.substring(0, pagePath.lastIndexOf("/"));
				siteTplDAO.generateFile(data, siteTpl, htmlPath, ftpDirectory);
				// www站页面生成后在发布机上刷新 gulp
				if (tplSiteId == 1) {
					// If htmlPath does not contain "/opt/page/", both paths stay equal to
					// htmlPath.
					String pcPath = htmlPath.replace("/opt/page/", "/data/pc_pages/");
					String staticPath = htmlPath.replace("/opt/page/", "/data/static-resource/");
					String sshCommand = "cd /data/;gulp INWHtml --env " + shellQuote(pcPath) + ";chown www.www "
							+ shellQuote(staticPath);
					// Runs once per www template row. Its result is not checked.
					SshUtil.execute(ssh_hostname, ssh_username, ssh_password, sshCommand);
				}
			}
			// true is set only after every template row has been processed without an exception.
			returnBol = true;
		} catch (Exception ex) {
			logger.error("generate topic page failed, topicId=" + topicId + ", siteId=" + siteId, ex);
			returnBol = false;
		}
		return returnBol;
	}

	/**
	 * Wraps the value in single quotes and turns each inner quote into '\'' so the shell reads it
	 * as one literal word. For example, a'b becomes 'a'\''b'.
	 */
	private static String shellQuote(String value) {
		return "'" + value.replace("'", "'\\''") + "'";
	}

	/**
	 * At most 20 valid tags. The same list feeds both the template data and the keyword string.
	 */
	private List<CmsTopicTag> getTopicTag(CmsTopic topic) {
		Map paramMap = new HashMap();
		paramMap.put("topicId", topic.getTopicId());
		paramMap.put("isValid", 1);
		paramMap.put("firstResult", 0);
		paramMap.put("maxResult", 20);
		return topicTagDAO.getList(paramMap);
	}

	/** 话题的有效附件(按排序号)，按附件用途格式化 */
	private List<Map> getTopicAttachment(CmsTopic topic, String attUseFlag) {
		Map paramMap = new HashMap();
		paramMap.put("topicId", topic.getTopicId());
		paramMap.put("attUseFlag", attUseFlag);
		paramMap.put("isValid", 1);
		paramMap.put("orderBySortIdAsc", 1);
		paramMap.put("firstResult", 0);
		paramMap.put("maxResult", Long.MAX_VALUE);
		List<CmsTopicAttachment> list = topicAttachmentDAO.getList(paramMap);
		List<Map> returnList = new ArrayList<Map>();
		if (!CollectionUtils.isEmpty(list)) {
			for (CmsTopicAttachment cmsTopicAttachment : list) {
				returnList.add(topicAttachmentDAO.formatMap(cmsTopicAttachment, attUseFlag));
			}
		}
		return returnList;
	}

	/** 标题：话题名称，无名称时取讨论内容的前20个字 */
	private String getSeoTitle(CmsTopic topic) {
		if (StringUtils.isNotBlank(topic.getTopicName())) {
			return topic.getTopicName();
		}
		String discuss = topic.getTopicDiscuss() != null ? topic.getTopicDiscuss() : "";
		// Lengths count Java chars. A 30-character discussion yields its first 20, and a
		// 12-character one is returned whole.
		return discuss.length() > 20 ? discuss.substring(0, 20) : discuss;
	}

	/** 关键词：话题标签名，逗号分隔 */
	private String getSeoMetaKeyword(List<CmsTopicTag> topicTagList) {
		StringBuffer keyword = new StringBuffer("");
		if (!CollectionUtils.isEmpty(topicTagList)) {
			for (CmsTopicTag cmsTopicTag : topicTagList) {
				// Blank tag names are skipped. For tags "A", "" and "B" the result is built from
				// "A,B,".
				if (StringUtils.isNotBlank(cmsTopicTag.getTagName())) {
					keyword.append(cmsTopicTag.getTagName());
					keyword.append(",");
				}
			}
		}
		return StringTool.splitTail(keyword).toString();
	}

	/** 描述：讨论内容，截断到150字 */
	private String getSeoMetaDescription(CmsTopic topic) {
		String discuss = topic.getTopicDiscuss() != null ? topic.getTopicDiscuss() : "";
		// A 200-character discussion is cut to its first 150. A null discussion yields "".
		return discuss.length() > 150 ? discuss.substring(0, 150) : discuss;
	}

	/** 作者头像 */
	private Map getAuthorLogo(Long authorId, CustomerAuth customerAuth, String logoUseFlag) {
		String medicalTitle = "";
		Boolean isCustomerAuth = Boolean.FALSE;
		if (customerAuth != null && customerAuth.getMedicalTitle() != null) {
			medicalTitle = customerAuth.getMedicalTitle();
		}
		if (customerAuth != null && customerAuth.getState() != null
				&& (customerAuth.getState().intValue() == 1 || customerAuth.getState().intValue() == 2)) {
			isCustomerAuth = Boolean.TRUE;
		}
		Map data_logo_param = new HashMap();
		data_logo_param.put("isValid", 1);
		data_logo_param.put("logoUseFlag", logoUseFlag);
		data_logo_param.put("refId", authorId);
		data_logo_param.put("firstResult", 0);
		data_logo_param.put("maxResult", 10);
		List<CommDataLogoUrl> logoUrlList = commDataLogoUrlDAO.getList(data_logo_param);
		// Up to 10 rows are fetched, but only the first is used. When there are none, an empty
		// object is formatted.
		CommDataLogoUrl commDataLogoUrl = !CollectionUtils.isEmpty(logoUrlList) ? logoUrlList.get(0)
				: new CommDataLogoUrl();
		return commDataLogoUrlDAO.formatMap(commDataLogoUrl, "1", logoUseFlag, medicalTitle, isCustomerAuth);
	}

	/**
	 * 数量更新：propertyKey 为 browseNum/collectionNum/reviewNum/preferUpNum，type 为 plus(加一)或 minus(减一)
	 */
	@Override
	public void updateNum(Map paramMap) {
		String propertyKey = StringTool.getMapString(paramMap, "propertyKey");
		String type = StringTool.getMapString(paramMap, "type");
		String refId = StringTool.getMapString(paramMap, "refId");
		// Nothing happens when refId or propertyKey is empty. A non-numeric refId throws
		// NumberFormatException from Long.valueOf, and it is not caught here.
		if (StringUtils.isNotEmpty(refId) && StringUtils.isNotEmpty(propertyKey)) {
			CmsTopic cmsObj = this.getById(Long.valueOf(refId));
			if (cmsObj != null) {
				Map pMap = new HashMap();
				pMap.put("logFlag", "false");
				pMap.put("topicId", cmsObj.getTopicId());
				if ("browseNum".equals(propertyKey)) {// 浏览量
					// A null counter is written as 1 whatever the type, even "minus".
					pMap.put("browseNum", cmsObj.getBrowseNum() == null ? 1L : getNum(type, cmsObj.getBrowseNum()));
				} else if ("collectionNum".equals(propertyKey)) {// 收藏量
					pMap.put("collectionNum",
							cmsObj.getCollectionNum() == null ? 1L : getNum(type, cmsObj.getCollectionNum()));
				} else if ("reviewNum".equals(propertyKey)) {// 评论量
					pMap.put("reviewNum", cmsObj.getReviewNum() == null ? 1L : getNum(type, cmsObj.getReviewNum()));
				} else if ("preferUpNum".equals(propertyKey)) {// 点赞量
					pMap.put("preferUpNum",
							cmsObj.getPreferUpNum() == null ? 1L : getNum(type, cmsObj.getPreferUpNum()));
				}
				// Goes through this class's update, which catches its own errors. pMap has no
				// isGenerate key, so no page is regenerated. An unknown propertyKey still issues
				// an update with only topicId and logFlag.
				this.update(pMap);
			}
		}
	}

	/**
	 * 5 with "plus" gives 6, and 5 with "minus" gives 4. Any other type returns 5 unchanged.
	 */
	private Long getNum(String type, Long num) {
		Long n = num;
		if ("plus".equals(type)) {
			n = n + 1;
		} else if ("minus".equals(type)) {
			n = n - 1;
		}
		return n;
	}

	/**
	 * Solr 检索话题：keyword 模糊匹配话题名称、讨论内容、作者姓名、标签，按发布时间倒序分页(page 从 1 起，pageSize 每页条数)
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getSearchPageListBySolr(Map paramMap) {
		String keyword = StringTool.getMapString(paramMap, "keyword");
		int pageIndex = paramMap.get("page") == null ? 1 : Integer.parseInt(paramMap.get("page").toString());
		int pageSize = paramMap.get("pageSize") == null ? 0 : Integer.parseInt(paramMap.get("pageSize").toString());
		// Offset is (page - 1) × pageSize. Page 3 with size 10 gives firstResult 20. With no
		// pageSize, both the offset and the limit are 0.
		paramMap.put("firstResult", pageIndex * pageSize - pageSize);
		paramMap.put("maxResult", pageSize);

		Map sortMap = new HashMap();
		sortMap.put("publishTime", 2);
		paramMap.put("orderMap", sortMap);

		Map topicMap = new HashMap();
		topicMap.put("topicName", keyword);
		topicMap.put("topicDiscuss", keyword);
		topicMap.put("trueName", keyword);
		topicMap.put("tagContent", keyword);
		topicMap.put("indexType", "topic");// 搜索的类型
		paramMap.put("likeMap", topicMap);

		Map topic_map_list = topicSearchService.getMapList(paramMap);
		List<Map> resourceListMap = new ArrayList<Map>();
		int totalCount = 0;
		// total_count and data_list are read only when both the result map and its responseData
		// are non-empty. Otherwise the page is empty with a total of 0.
		if (!CollectionUtils.isEmpty(topic_map_list)) {
			Map responseData = (Map) topic_map_list.get("responseData");
			if (!CollectionUtils.isEmpty(responseData)) {
				totalCount = (Integer) responseData.get("total_count");
				resourceListMap = (List<Map>) responseData.get("data_list");
			}
		}
		// The page is built from the search rows, the total count and the requested size and
		// index. No database query is made.
		return new Page(resourceListMap, totalCount, pageSize, pageIndex);
	}
}
