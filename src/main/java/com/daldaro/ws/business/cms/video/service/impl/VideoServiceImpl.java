/*
 * Spring service behind the video CMS. It writes video rows through the video DAO, renders static
 * HTML pages for them from site templates, and builds map-shaped responses that join each video
 * with its attachments, tags, author records and the calling customer's follow, collection, like
 * and reprint rows. Writes flow from create, create2, update or update2 into generatePage, which
 * may save computed page paths by calling update again on this instance; update also keeps a
 * customer trend row in step with the video's validity. Most list methods batch their lookups by
 * comma-joined id lists and match the results back to each video in memory. Recommendation,
 * leaderboard and single-resource methods also cover documents, cases and topics, and
 * getSearchPageListBySolr pages results from the search service.
 */
package com.daldaro.ws.business.cms.video.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicAttachmentDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAuthorDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.cms.video.service.VideoService;
import com.daldaro.ws.business.cms.video.tag.dao.VideoTagDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.collection.dao.CustomerCollectionDAO;
import com.daldaro.ws.business.customer.follow.resource.dao.CustomerFollowResourceDAO;
import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customer.unite.service.CustomerUniteService;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.log.customer.dao.LogCustomerBrowseDAO;
import com.daldaro.ws.business.log.op.dao.LogOpLocationDAO;
import com.daldaro.ws.business.recommend.resource.dao.RecommendResourceVideoDAO;
import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;
import com.daldaro.ws.search.solr.service.VideoSearchService;
import com.comm.constants.ServerConfig;
import com.comm.model.CaseAttachment;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsDoc;
import com.comm.model.CmsDocAttachment;
import com.comm.model.CmsTopic;
import com.comm.model.CmsTopicAttachment;
import com.comm.model.CmsVideo;
import com.comm.model.CmsVideoAttachment;
import com.comm.model.CmsVideoAuthor;
import com.comm.model.CmsVideoTag;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerCollection;
import com.comm.model.CustomerFollowResource;
import com.comm.model.CustomerPrefer;
import com.comm.model.CustomerReprint;
import com.comm.model.CustomerTrends;
import com.comm.model.CustomerUnite;
import com.comm.model.LogCustomerBrowse;
import com.comm.model.RecommendResourceVideo;
import com.comm.model.SiteTpl;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.ObjectUtils;
import com.comm.util.SshUtil;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.util.json.JsonUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in a transaction that rolls back on any Exception, unless the method
 * overrides this; the plain read methods below opt out with NOT_SUPPORTED. Several write methods
 * catch their own exceptions and report failure through the response object instead of rethrowing.
 */
@Service("videoService")
@Transactional(rollbackFor = Exception.class)
public class VideoServiceImpl implements VideoService {

    /**
     * Root segment placed before the content path when generatePage builds the stored page paths
     * of a new video.
     */
    private static String page_path_root = "/html" ;
    /**
     * Path segment for PC video pages, used both in the public videoUrl and under page_path_root
     * in pageStoragePath.
     */
    private static String page_path_content_video = "/video" ;

    /**
     * The SSH host, user and password come from properties and are used only at the end of
     * generatePage, which runs a command on that host after writing a site-1 page.
     */
    @Value("${ssh.hostname}")
    private String ssh_hostname = "" ;
    @Value("${ssh.username}")
    private String ssh_username = "";
    @Value("${ssh.password}")
    private String ssh_password = "" ;
    /**
     * Filesystem prefix for generated pages; generatePage puts it in front of each site's relative
     * page path to get the file it writes.
     */
    @Value("${path.html.page}")
    private String path_html_page = "";
    /**
     * Mobile path segment used to build webStoragePath, the page path for site 2 and, with a
     * "/new/" prefix, for site 10.
     */
    @Value("${page.path.mobile.video}")
    private String page_path_mobile_video = "";

    @Autowired
	CustomerCollectionDAO customerCollectionDAO;
    @Autowired
    CustomerPreferDAO customerPreferDAO;
    @Autowired
    CustomerReprintDAO customerReprintDAO;
    @Autowired
    CustomerTrendsDAO customerTrendsDAO;
    @Autowired
    SiteTplDAO siteTplDAO;
    @Autowired
    CommDataLogoUrlDAO commDataLogoUrlDAO;
    @Autowired
    RecommendResourceVideoDAO recommendResourceVideoDAO;
	/**
	 * Main DAO for video rows; list, get, create, update and formatMap calls throughout this class
	 * go through it.
	 */
	@Autowired
	VideoDAO dao;
	
	@Autowired
	CustomerUniteService customerUniteService;
	
	@Autowired
	CustomerAuthDAO customerAuthDAO;
	
	@Autowired
	VideoTagDAO videoTagDAO;
	
	@Autowired
	VideoAuthorDAO videoAuthorDAO;
	@Autowired
	VideoAttachmentDAO videoAttachmentDAO;
	@Autowired
	CustomerBaseinfoDAO  customerBaseinfoDAO;
	
	@Autowired
	CustomerFollowResourceDAO customerFollowResourceDAO;
	
	@Autowired
	LogCustomerBrowseDAO logCustomerBrowseDAO;
	
	@Autowired
	DocDAO docDAO;
	
	@Autowired
	DocAttachmentDAO docAttachmentDAO;
	
	@Autowired
	CaseBaseinfoDAO caseBaseinfoDAO;
	
	@Autowired
	CaseAttachmentDAO caseAttachmentDAO;
	
	@Autowired
	CustomerUniteDAO customerUniteDAO;
	
	@Autowired
	TopicDAO topicDAO;
	
	@Autowired
	TopicAttachmentDAO topicAttachmentDAO;
	
	@Autowired
	LogOpLocationDAO logOpLocationDAO;

    /**
     * Search service queried by getSearchPageListBySolr; its result map carries responseData with
     * total_count and data_list.
     */
    @Autowired
    VideoSearchService videoSearchService;

	/**
	 * Inserts a video under a new id and optionally renders its pages. The id is generated here,
	 * not taken from the caller, and it becomes the response pk. Exceptions are printed and turned
	 * into a FALSE status with the message "create error".
	 */
	@Override
	public BaseResponseObject create(Map paramMap) {
	    BaseResponseObject responseObject = new BaseResponseObject();
	    responseObject.setResponseStatus(Boolean.FALSE);
	    try {
            // The id is generated from the current time by DateTimeUtil and is written into
            // paramMap, so the DAO insert and any page generation use the same value.
            Long videoId = DateTimeUtil.uniqueCurrentTimeMillis();
            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
            String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
            paramMap.put("videoId", videoId);
            // Fixed template path stored on the row; generatePage later reads it back as tplPath
            // to choose which site templates to render.
            paramMap.put("tplPath", 48);
		
            MapUtil.changeVisitSiteId(paramMap);
            dao.create(paramMap);
            responseObject.setResponsePk(videoId);

            // Sites default to "10" when visitSiteId is missing. This value is used only when
            // generateSiteId is set.
            String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId") != "" ? StringTool.getMapString(paramMap, "visitSiteId") : "10";
            String generateSiteId = StringTool.getMapString(paramMap, "generateSiteId");
            // Only the presence of isGenerate matters, not its value. With no generateSiteId the
            // page is rendered for sites 1 and 2. Otherwise it is rendered for visitSiteId, and
            // the content of generateSiteId is never read.
            if (videoId > 0 && paramMap.get("isGenerate") != null) {
                if (generateSiteId.length() == 0) {
                    generatePage(videoId, "1", logoUseFlag, attUseFlag);
                    generatePage(videoId, "2", logoUseFlag, attUseFlag);

                } else {
                    generatePage(videoId, visitSiteId, logoUseFlag, attUseFlag);

                }
            }
            responseObject.setResponseStatus(Boolean.TRUE);
        }catch(Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
        }finally {
            // The response code is cleared on both success and failure paths.
            responseObject.setResponseCode("");
        }
	    return responseObject ;
	}
	
	/**
	 * Updates a video row, optionally regenerates its pages, then makes sure a customer trend for
	 * "published a video" matches the video. When customerMerge is set, only the row update runs
	 * and the status stays FALSE. generatePage and updateNum also call this method with maps that
	 * have no isGenerate, so those calls skip regeneration and cannot recurse.
	 */
	@Override
	public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
            String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
            String customerMerge =StringTool.getMapString(paramMap, "customerMerge");
            dao.update(paramMap);
            if(StringUtils.isEmpty(customerMerge)) {
            responseObject.setResponseStatus(Boolean.TRUE);
            // Same site selection as create: "10" by default, and used only when generateSiteId is
            // set.
            String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId") != "" ? StringTool.getMapString(paramMap, "visitSiteId") : "10";
            Long videoId = 0L;
            if (paramMap.get("videoId") != null) {
                videoId = Long.valueOf(paramMap.get("videoId").toString());
            }
            String generateSiteId = StringTool.getMapString(paramMap, "generateSiteId");
            if (videoId > 0 && paramMap.get("isGenerate") != null) {
                if (generateSiteId.length() == 0) {
                    generatePage(videoId, "1", logoUseFlag, attUseFlag);
                    generatePage(videoId, "2", logoUseFlag, attUseFlag);

                } else {
                    generatePage(videoId, visitSiteId, logoUseFlag, attUseFlag);

                }
            }
			            
            // The video is read back after the update, so the trend logic sees its stored
            // validity, name, abstract and page path, not just the fields in paramMap.
            CmsVideo video = dao.getById(videoId);
    		if (video != null && !StringUtils.isEmpty(video.getRefCustomerId().toString())
    				&& video.getVideoId() != null
    				) {
    			Map trens_param_map = new HashMap();
    			// A zero owner is replaced by ServerConfig.ALLIN_CUSTOME_ID on the loaded object
    			// before the trend's customerId is taken from it.
    			if (video.getRefCustomerId().compareTo(Long.valueOf(0)) == 0) {
    				video.setRefCustomerId(ServerConfig.ALLIN_CUSTOME_ID);
    			}
    			String customerId = video.getRefCustomerId().toString();
    			String trendType = "1";
    			String resourceId = video.getVideoId().toString();
    			String trendName = "发布了视频";
    			String docName = "";
    			// Names over 500 characters are cut to their first 499 for the trend. For example,
    			// a 600-character name becomes 499 characters, while a name of exactly 500 is kept
    			// whole.
    			if( video.getVideoName() != null && video.getVideoName().length() > 500 ) {
    				docName = video.getVideoName().substring(0, 499);
    			}else {
    				docName = video.getVideoName();
    			}		
    				trens_param_map.put("customerId", customerId);
        			trens_param_map.put("trendType", trendType);
        			trens_param_map.put("resourceId", resourceId);

                    trens_param_map.put("opId", "0");
        			trens_param_map.put("firstResult", 0);
        			trens_param_map.put("maxResult", 1);
        			// Looks for an existing type-1 trend for this owner and video with opId "0".
        			// maxResult 1 means at most one row is returned and changed below.
        			List<CustomerTrends> trendsList = customerTrendsDAO.getList(trens_param_map);

        				// If a trend exists, or the video is no longer valid, each found trend's
        				// isValid is set to the video's isValid and the method returns. A new
        				// trend is created only for a valid video that has none yet. An invalid
        				// video with no trend therefore changes nothing.
        				if (!CollectionUtils.isEmpty(trendsList) || video.getIsValid() != 1) {
        					for (CustomerTrends obj : trendsList) {
        					    String isValid = String.valueOf(video.getIsValid());
    							trens_param_map = new HashMap();
    							trens_param_map.put("isValid", isValid);
    							trens_param_map.put("id", obj.getId());
    							customerTrendsDAO.update(trens_param_map);
    						}
							// This early return still runs the finally block, so the response code
							// is cleared here too.
							return responseObject;
        				}else {
        				    if(video != null) {

                      	// The new trend uses the video id for both its resource and header ids and
                      	// the page storage path for both URLs, with the possibly shortened name as
                      	// resourceName and headerName.
                      	trens_param_map = new HashMap();
        				trens_param_map.put("customerId", customerId);
            			trens_param_map.put("trendType", trendType);
            			trens_param_map.put("trendName", trendName);
            			trens_param_map.put("trendContent", video.getVideoAbstract());

                        trens_param_map.put("opId", "0");
            			trens_param_map.put("resourceId", resourceId);
            			trens_param_map.put("resourceName", docName);
            			trens_param_map.put("headerId", resourceId);
            			trens_param_map.put("headerName", docName);
            			trens_param_map.put("resourceUrl", video.getPageStoragePath());
            			trens_param_map.put("headerUrl", video.getPageStoragePath());
            			trens_param_map.put("resourceType", trendType);
            			// The two-map form copies the site information from the caller's paramMap
            			// into the trend map before the insert.
            			MapUtil.changeVisitSiteId(trens_param_map ,paramMap);
					customerTrendsDAO.create(trens_param_map);
        				}
        		           }
    		}
        }
        }catch(Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("update error");
        }finally {
            responseObject.setResponseCode("");
        }
	     return responseObject ;
	}

	/**
	 * Plain reads are marked NOT_SUPPORTED, so they run outside any transaction and suspend one
	 * that is already open.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CmsVideo getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CmsVideo> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	/**
	 * These search methods keep the class default and so run inside a transaction, unlike the
	 * NOT_SUPPORTED reads above.
	 */
	@Override
	public int getSearchCount(Map paramMap) {
		return dao.getSearchCount(paramMap);
	}

	@Override
	public Page getSearchPageList(Map paramMap) {
		return dao.getSearchPageList(paramMap);
	}

	/**
	 * Returns the other videos that share tags with the video refId: their count, the sum of their
	 * play counts, the videos themselves with a logo URL and main tag filled in, and the current
	 * video's play count. When the DAO finds no related ids, the count and sum are 0 and items is
	 * null.
	 */
	@Override
	public Map getListInTag(Map mParam) {
		Map<String,Object> mResult = new HashMap<>();
		// The current video is loaded only to report its play count at the end; a missing video
		// gives 0.
		CmsVideo currentVideo = dao.getById(Long.valueOf(mParam.get("refId").toString()));
		// The DAO returns the related ids as one comma-separated string, for example "11,22,33".
		String videoIds = dao.getVideoIdsInTagTable(mParam);
		if(!ObjectUtils.isNullOrEmpty(videoIds)){
			String refId = mParam.get("refId").toString();
			// Removes refId from the id list. With "11,22,33" and refId "22", the rebuilt string
			// is "11,33" once the trailing comma is deleted. The check is a substring match, but
			// the split only drops exact matches.
			if(videoIds.contains(refId)){
				String[] ids = videoIds.split(",");
				StringBuilder dynStr = new StringBuilder();
				for(String id : ids){
					if(!refId.equals(id)){
						dynStr.append(id).append(",");
					}
				}
				// Deletes the last character, the comma added after the last kept id.
				videoIds = dynStr.deleteCharAt(dynStr.length()-1).toString();
			}
			mParam.put("videoIds",videoIds);
			List<CmsVideo> list = dao.getList(mParam);
			if (!CollectionUtils.isEmpty(list)){
				for (CmsVideo cmsVideo : list
				) {
					String videoLogoUrl = "";
                    Map pa = new HashMap();
                    // Looks up to 20 valid logo attachments with spec "3" and type "1" for each
                    // video, one query per video.
                    pa.put("firstResult", 0);
                    pa.put("maxResult", 20);
                    pa.put("isValid", 1);
                    pa.put("videoId", cmsVideo.getVideoId());
                    pa.put("videoAttSpec", "3");
                    pa.put("videoAttType", "1");

                    List<CmsVideoAttachment> list2 = videoAttachmentDAO.getList(pa);
                    if (!CollectionUtils.isEmpty(list2)) {
                        CmsVideoAttachment firstAttachment = list2.get(0);
						// The logo URL is built from the first attachment's stored path: its first
						// 11 characters are dropped and the rest is placed after a fixed image
						// host.
						videoLogoUrl = new StringBuilder("http://img04.allinmd.cn").append(firstAttachment.getVideoAttUrl().substring(11)).toString();

                    }else{
						// Videos without such an attachment get a fixed placeholder image URL.
						videoLogoUrl = "http://img00.allinmd.cn/default/loading/225_150.jpg";
					}
					cmsVideo.setVideoLogoUrl(videoLogoUrl);
					//获取tag
					Map tagParamMap = new HashMap();
					tagParamMap.put("videoId",cmsVideo.getVideoId());

					// Loads at most 10 main tags per video. The first tag's name is stored in
					// pageStoragePath, which carries the tag name to the caller instead of a path.
					tagParamMap.put("mainTag","mainTag");
					tagParamMap.put("firstResult", 0);
					tagParamMap.put("maxResult", 10);
					List<CmsVideoTag> cmsVideoTagList = videoTagDAO.getList(tagParamMap);
					if(!CollectionUtils.isEmpty(cmsVideoTagList)){
						CmsVideoTag cmsVideoTag = cmsVideoTagList.get(0);
						cmsVideo.setPageStoragePath(cmsVideoTag.getTagName());
					}

				}
			}
			// Sums playNum over the returned videos; for example, 3 videos with 10, 5 and 0 plays
			// give playTotalCount 15.
			int playCount = 0 ;
			if(!ObjectUtils.isNullOrEmpty(list)){
				for(CmsVideo video :list){
					playCount += video.getPlayNum();
				}
			}
			mResult.put("videoCount",list.size());
			mResult.put("playTotalCount",playCount);
			mResult.put("items",list);
		}else{
			mResult.put("videoCount",0);
			mResult.put("playTotalCount",0);
			mResult.put("items",null);
		}
		// playCount is the current video's own count, separate from the total for the related
		// videos.
		mResult.put("playCount",ObjectUtils.isNullOrEmpty(currentVideo) ? 0L : currentVideo.getPlayNum().longValue());
		return mResult;
	}
	
	/**
	 * Lists valid videos, optionally filtered by owner, and formats them for the response. When
	 * customerId is given, the response also carries that customer's profile. The answer is a
	 * BaseResponseObject turned into a Map, and its status is TRUE only if at least one formatted
	 * entry exists.
	 */
	@Override
	/**
	 * 获取视频信息列表
	 */
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");

		String customerId = StringTool.getMapString(paramMap, "customerId");
		// The caller's customerId becomes the refCustomerId filter and also switches formatting to
		// getByCustomer.
		if (customerId.length() > 0) {
			paramMap.put("refCustomerId", customerId);
		}
		String sessionCustomerId = StringTool.getMapString(paramMap, "sessionCustomerId");
		
		String useFlag = StringTool.getMapString(paramMap, "useFlag");
		String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
		// A missing useFlag is stored as "0" for the video query but set to "1" locally, so
		// attachments and other formatting use "1" while the list query sees "0".
		if (useFlag.length() == 0) {
			paramMap.put("useFlag", "0");
			useFlag = "1";
		}
		String sortType = StringTool.getMapString(paramMap, "sortType");
		if (sortType.length() == 0) {
			paramMap.put("sortType", 1);
		}

		// Defaults the site to "1" here, unlike create and update, which default to "10".
		String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId") != "" ? StringTool.getMapString(paramMap, "visitSiteId") : "1";
		String scene = StringTool.getMapString(paramMap, "scene");

		// Forces the list to valid videos whatever the caller sent.
		paramMap.put("isValid", 1);
		List<CmsVideo> video_list = dao.getList(paramMap);

		Map responseData = new HashMap();
		// ====所有customerId和videoId
		StringBuffer refCustomerIdList = new StringBuffer("");
		// The customer id list starts with ServerConfig.ALLIN_CUSTOME_ID, so it is never empty
		// even when no video has an owner.
		refCustomerIdList.append(ServerConfig.ALLIN_CUSTOME_ID);
		refCustomerIdList.append(",");
		StringBuffer caseIdList = new StringBuffer("");
		List<Map> respList = new ArrayList();
		if (!CollectionUtils.isEmpty(video_list)) {
				for (int i = 0; i < video_list.size(); i++) {
					CmsVideo cmsVideo = video_list.get(i);
					if(cmsVideo.getRefCustomerId() != null) {
					   refCustomerIdList.append(cmsVideo.getRefCustomerId());
					   refCustomerIdList.append(",");
					}
					// Despite its name, caseIdList collects video ids; it is passed to
					// getByCustomer as the video id list.
					caseIdList.append(cmsVideo.getVideoId());
					caseIdList.append(",");
				}
				// Drops the trailing comma from each list; both lists are non-empty here because
				// the loop ran at least once.
				if(refCustomerIdList.toString().length() > 0)
				refCustomerIdList.deleteCharAt(refCustomerIdList.length() - 1);
				if(caseIdList.toString().length() > 0)
				caseIdList.deleteCharAt(caseIdList.length() - 1);
			// With a customerId, the profile map from getCustomerBasicMap becomes the base of
			// responseData, and data_list is added to it below.
			if (customerId.length() > 0) {
				//如果传了customerId,则取customer基本信息
				responseData = getCustomerBasicMap(logoUseFlag, customerId);
				respList = getByCustomer(video_list, caseIdList.toString(), refCustomerIdList.toString(), useFlag, logoUseFlag, sessionCustomerId);
			} else {
				//其余场景调用 
				respList = getFormatData(video_list, useFlag, logoUseFlag, scene, visitSiteId, sessionCustomerId);
			}

		}
		// No entries gives status FALSE with the message "NO DATA", though responseData, with any
		// customer profile, is still attached.
		if (!CollectionUtils.isEmpty(respList)) {
			responseData.put("data_list", respList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		} else {
			responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		responseObject.setResponseData(responseData);

		// The caller receives the bean's properties as a Map, not the BaseResponseObject itself.
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * 按指定客户获取视频列表及关联信息
	 */
	private List<Map> getByCustomer(List<CmsVideo> video_list, String videoIdList,
			String refCustomerIdList, String useFlag, String logoUseFlag,
			String sessionCustomerId) {
		// Builds one map per video with its formatted row, tags, attachments and the session
		// customer's follow, collection, like and reprint states. Each related table is queried
		// once with the whole id list, and rows are matched to videos in memory. Any exception is
		// printed and the entries built so far are returned.
		List<Map> respList = new ArrayList();
		try {
			// ====video标签
			Map tag_param = new HashMap();
			tag_param.put("videoIdList", videoIdList.toString());
			tag_param.put("isValid", 1);
			tag_param.put("firstResult", 0);
			tag_param.put("maxResult", Long.MAX_VALUE);
			// Loads all valid tags and attachments for every listed video at once; maxResult
			// Long.MAX_VALUE removes the page limit.
			List<CmsVideoTag> docTag_list = videoTagDAO.getList(tag_param);

			// ====video附件
			Map attachment_param = new HashMap();
			attachment_param.put("videoIdList", videoIdList.toString());
			attachment_param.put("useFlag", useFlag);
			attachment_param.put("isValid", 1);
			attachment_param.put("firstResult", 0);
			attachment_param.put("maxResult", Long.MAX_VALUE);
			List<CmsVideoAttachment> docAttachment_list = videoAttachmentDAO.getList(attachment_param);

			// ====customerId客户关注
			List<CustomerFollowResource> CustomerFollowResourceList = null;
			// The four per-customer lookups run only for a logged-in session. Without one, every
			// relation below falls back to an empty default.
			if (sessionCustomerId.length() > 0) {
				Map followResource_param = new HashMap();
				followResource_param.put("customerId", sessionCustomerId);
				followResource_param.put("refIdList", videoIdList.toString());
				followResource_param.put("followType", 1);
				followResource_param.put("firstResult", 0);
				followResource_param.put("maxResult", Long.MAX_VALUE);
				CustomerFollowResourceList = customerFollowResourceDAO.getList(followResource_param);
				
			}
			// ====customerId收藏
			List<CustomerCollection> sessionCustomerCollectionList = null;
			if (sessionCustomerId.length() > 0) {
				Map Collection_param = new HashMap();
				Collection_param.put("customerId", sessionCustomerId);
				Collection_param.put("refIdList", videoIdList.toString());
				Collection_param.put("collectionType", 1);
				Collection_param.put("firstResult", 0);
				Collection_param.put("maxResult", Long.MAX_VALUE);
				sessionCustomerCollectionList = customerCollectionDAO.getList(Collection_param);
				
			}
			// ====customerId赞
			List<CustomerPrefer> sessionCustomerPreferList = null;
			if (sessionCustomerId.length() > 0) {
				Map prefer_param = new HashMap();
				prefer_param.put("customerId", sessionCustomerId);
				prefer_param.put("refIdList", videoIdList.toString());
				prefer_param.put("usefulType", 1);
				prefer_param.put("firstResult", 0);
				prefer_param.put("maxResult", Long.MAX_VALUE);
				sessionCustomerPreferList = customerPreferDAO.getList(prefer_param);
				
			}
			// ====customerId转载
			List<CustomerReprint> sessionCustomerReprintList = null;
			if (sessionCustomerId.length() > 0) {
				Map reprint_param = new HashMap();
				reprint_param.put("customerId", sessionCustomerId);
				reprint_param.put("refIdList", videoIdList.toString());
				reprint_param.put("reprintType", 1);
				reprint_param.put("firstResult", 0);
				reprint_param.put("maxResult", Long.MAX_VALUE);
				sessionCustomerReprintList = customerReprintDAO.getList(reprint_param);
				
			}
			// An empty video id list skips formatting altogether, leaving an empty result.
			if (!CollectionUtils.isEmpty(video_list) && !StringUtils.isEmpty(videoIdList)) {

				for (CmsVideo cmsDoc : video_list) {
					Map map = new HashMap();
					// ====cmsVideo
					map.put("cms_video", dao.formatMap(cmsDoc));
					// ====customerFollowResource客户关注
					Boolean isExist = false;
					CustomerFollowResource ok_CustomerFollowResource = new CustomerFollowResource();
					// Picks the first type-1 follow row for this video. If none matches, an empty
					// CustomerFollowResource is formatted, with no isValid set, unlike the three
					// relations below.
					if (!CollectionUtils.isEmpty(CustomerFollowResourceList)) {
						for (CustomerFollowResource followItem : CustomerFollowResourceList) {
							if (followItem.getRefId().compareTo(cmsDoc.getVideoId()) == 0
									&& followItem.getFollowType().intValue() == 1) {
								isExist = true;
								ok_CustomerFollowResource = followItem;
								break;
							}
						}
					} 
					map.put("customer_follow_resource", customerFollowResourceDAO.formatMap(ok_CustomerFollowResource));
					
					// ====CustomerCollection客户收藏
					isExist = false;
					CustomerCollection ok_CustomerCollection = new CustomerCollection();
					System.out.println("sessionCustomerCollectionList====" + sessionCustomerCollectionList);
					// Collection, like and reprint all follow the same rule: the matched row is
					// marked isValid 1, and a new object marked isValid 0 stands in when no row
					// matches or none were loaded. The matched row from the DAO list is changed in
					// place.
					if (!CollectionUtils.isEmpty(sessionCustomerCollectionList)) {
						for (CustomerCollection collectionItem : sessionCustomerCollectionList) {
							if (collectionItem.getRefId().compareTo(cmsDoc.getVideoId()) == 0
									&& collectionItem.getCollectionType().intValue() == 1) {
								isExist = true;
								ok_CustomerCollection = collectionItem;
								ok_CustomerCollection.setIsValid(1);
								break;
							}
						}
						if (!isExist) {
							ok_CustomerCollection = new CustomerCollection();
							ok_CustomerCollection.setIsValid(0);
						}
					}else {
						ok_CustomerCollection = new CustomerCollection();
						ok_CustomerCollection.setIsValid(0);
					} 
					map.put("customer_collection", customerCollectionDAO.formatMap(ok_CustomerCollection));
				
					// ====customerPrefer客户赞
					isExist = false;
					CustomerPrefer ok_CustomerPrefer = new CustomerPrefer();
					System.out.println("sessionCustomerCollectionList====" + sessionCustomerCollectionList);
					if (!CollectionUtils.isEmpty(sessionCustomerPreferList)) {
						for (CustomerPrefer preferItem : sessionCustomerPreferList) {
							if (preferItem.getRefId().compareTo(cmsDoc.getVideoId()) == 0
									&& preferItem.getUsefulType().intValue() == 1) {
								isExist = true;
								ok_CustomerPrefer = preferItem;
								ok_CustomerPrefer.setIsValid(1);
								break;
							}
						}
						if (!isExist) {
							ok_CustomerPrefer = new CustomerPrefer();
							ok_CustomerPrefer.setIsValid(0);
						}
					}else {
						ok_CustomerPrefer = new CustomerPrefer();
						ok_CustomerPrefer.setIsValid(0);
					} 
					map.put("customer_prefer", customerPreferDAO.formatMap(ok_CustomerPrefer));
					// ====customerReprint客户转载
					isExist = false;
					CustomerReprint ok_CustomerReprint = new CustomerReprint();
					System.out.println("sessionCustomerCollectionList====" + sessionCustomerCollectionList);
					if (!CollectionUtils.isEmpty(sessionCustomerReprintList)) {
						for (CustomerReprint reprintItem : sessionCustomerReprintList) {
							if (reprintItem.getRefId().compareTo(cmsDoc.getVideoId()) == 0
									&& reprintItem.getReprintType().intValue() == 1) {
								isExist = true;
								ok_CustomerReprint = reprintItem;
								ok_CustomerReprint.setIsValid(1);
								break;
							}
						}
						if (!isExist) {
							ok_CustomerReprint = new CustomerReprint();
							ok_CustomerReprint.setIsValid(0);
						}
					}else {
						ok_CustomerReprint = new CustomerReprint();
						ok_CustomerReprint.setIsValid(0);
					}
					map.put("customer_reprint", customerReprintDAO.formatMap(ok_CustomerReprint));
					// ====video标签
					List a_list = new ArrayList();
					// Copies only this video's tags and attachments from the batched lists; a
					// video with none gets an empty list, not a missing key.
					if (!CollectionUtils.isEmpty(docTag_list)) {
						for (CmsVideoTag cmsVideoTag : docTag_list) {
							if (cmsVideoTag.getVideoId().compareTo(cmsDoc.getVideoId()) == 0) {
								a_list.add(videoTagDAO.formatMap(cmsVideoTag));
							}
						}
						
					}
					map.put("cms_video_tag_list", a_list);
					
					// ====video附件
					List b_list = new ArrayList();
					if (!CollectionUtils.isEmpty(docAttachment_list)) {
						for (CmsVideoAttachment cmsDocAttachment : docAttachment_list) {
							if (cmsDocAttachment.getVideoId().compareTo(cmsDoc.getVideoId()) == 0) {
								// Attachments are formatted with the same useFlag that filtered
								// the attachment query.
								b_list.add(videoAttachmentDAO.formatMap(cmsDocAttachment, useFlag));
							}
						}
						
					}
					map.put("cms_video_attachment_list", b_list);
					
					respList.add(map);
				}
			}
		} catch (Exception ex) {
		    // Exceptions are printed and then swallowed, so a failure partway through returns only
		    // the entries already added.
		    ex.printStackTrace();
		}
		return respList;
	}
	
	/**
	 * 获取客户基本信息
	 */
	private Map getCustomerBasicMap( String logoUseFlag, String customerId) {
		// Builds the profile block for one customer: the first valid auth record, base info and
		// logo, each queried with maxResult 1. customer_auth and customer_baseinfo appear only
		// when found, while customer_att is always added, formatted from a null logo when none
		// exists.
		Map returnMap = new HashMap();

		// ====CustomerAuth
		List<CustomerAuth> CustomerAuthList = null;
		// ====CustomerBaseinfo
		List<CustomerBaseinfo> CustomerBaseinfoList = null;
		// ====客户logo
		List<CommDataLogoUrl> commDataLogoUrlList = null;
		Map data_logo_param = new HashMap();
		data_logo_param.put("isValid", 1);
		data_logo_param.put("logoUseFlag", logoUseFlag);
		data_logo_param.put("refId", customerId);
		data_logo_param.put("firstResult", 0);
		// The logo is filtered by the caller's logoUseFlag as well as by the customer id.
		data_logo_param.put("maxResult", 1);
		commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);
				
		// ====customerAuth认证
		Map auth_param = new HashMap();
		auth_param.put("isValid", 1);
		auth_param.put("customerIdList", customerId);
		auth_param.put("firstResult", 0);
		auth_param.put("maxResult", 1);
		CustomerAuthList = customerAuthDAO.getList(auth_param);

		// ====customerbaseinfo基本信息
		Map baseinfo_param = new HashMap();
		baseinfo_param.put("isValid", 1);
		baseinfo_param.put("customerIdList", customerId);
		baseinfo_param.put("firstResult", 0);
		baseinfo_param.put("maxResult", 1);
		CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);

		Boolean isCustomerAuth = false;
		String medicalTitle = "";
		CustomerAuth customerAuth = null;
		// ====customer认证
		if (!CollectionUtils.isEmpty(CustomerAuthList)) {
			customerAuth = CustomerAuthList.get(0);
			returnMap.put("customer_auth", customerAuthDAO.formatMap(customerAuth));
		}

		if (customerAuth != null && customerAuth.getMedicalTitle() != null) {
			medicalTitle = customerAuth.getMedicalTitle();
		}
		// An auth state of 1 or 2 counts as authenticated; any other state, or no auth record,
		// leaves isCustomerAuth false for the logo formatting.
		if (customerAuth != null && customerAuth.getState() != null
				&& (customerAuth.getState().intValue() == 1 
				|| customerAuth.getState().intValue() == 2)) {
			isCustomerAuth = true;
		}
				
		// ====customerbaseinfo基本信息
		if (!CollectionUtils.isEmpty(CustomerBaseinfoList)) {
					CustomerBaseinfo customerBaseinfo = CustomerBaseinfoList.get(0);
					returnMap.put("customer_baseinfo", customerBaseinfoDAO.formatMap(customerBaseinfo));
				}
		
		CommDataLogoUrl commDataLogoUrl = null;
		if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
					commDataLogoUrl = commDataLogoUrlList.get(0);
			}
		// The medical title and authentication flag from the auth record are passed into the logo
		// formatting, so the logo block reflects them.
		returnMap.put("customer_att", commDataLogoUrlDAO.formatMap(commDataLogoUrl, "", logoUseFlag, medicalTitle, isCustomerAuth));
		return returnMap;
	}
	
	
	/**
	 * 获取视频信息明细
	 */
	@Override
	public Map getMapById(Map paramMap) {
	    // Returns the detail of the first video matching paramMap. The status is set TRUE even
	    // when nothing matched, with "NO DATA" as the message, unlike getMapList. On an exception
	    // the status stays FALSE and the empty response is returned.
	    BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
	    try {
	    	// Paging is forced to one row, so any filter in paramMap yields at most one formatted
	    	// video.
	    	paramMap.put("firstResult", 0) ;
	    	paramMap.put("maxResult", 1) ;
	    String sessionCustomerId = StringTool.getMapString(paramMap, "sessionCustomerId"); 
	    String useFlag = StringTool.getMapString(paramMap, "useFlag");
	    // Defaults the site to "1" when absent; this decides which attachment sizes getFormatData
	    // picks.
	    String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId") != "" ? StringTool.getMapString(paramMap, "visitSiteId") : "1";
	    String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
	    String scene = StringTool.getMapString(paramMap, "scene");
	    List<CmsVideo> video_list = dao.getList(paramMap);
	    
		HashMap responseData = new HashMap();
		List<Map> respList = getFormatData(video_list, useFlag, logoUseFlag, scene, visitSiteId, sessionCustomerId);
		if (!CollectionUtils.isEmpty(respList)) {
			responseData.put("data_list", respList);
		} else {
			responseObject.setResponseMessage("NO DATA");
		}
		responseObject.setResponseData(responseData);
		responseObject.setResponseStatus(Boolean.TRUE);
	    }catch(Exception ex) {
	        ex.printStackTrace();
	    }
	    return MapUtil.transBean2Map(responseObject) ;
	}
	
	/**
	 * Renders the static HTML pages of one video from its site templates. It gathers template
	 * data, gives the video storage paths if it has none and saves them, then writes one file per
	 * matching template for sites 1, 2 and 10. For site 1 it also runs a command over SSH.
	 * Exceptions are printed and not rethrown.
	 */
	private boolean generatePage(Long videoId, String visitSiteId,String logoUseFlag,String attUseFlag) {
	    boolean returnBol = false ;
	try {
		  // Defaults the attachment flag to "4" and the logo flag to "3" when the caller passes
		  // none.
		  if(StringUtils.isEmpty(attUseFlag)) {
		      attUseFlag = "4";
	        }
  
	        if(StringUtils.isEmpty(logoUseFlag)) {
	            logoUseFlag = "3";
	        }
	        // Loads the video through getById, so it runs outside any transaction. A missing video
	        // makes the next line throw, and the catch block ends generation.
	        CmsVideo cms_video = getById(videoId);
	        Map<String ,Object> data = new HashMap<String ,Object>();
	        // isOrg is set only when the owner exists and has customerRole 2; otherwise the key is
	        // left out of the template data.
	        if(cms_video.getRefCustomerId() != null && cms_video.getRefCustomerId() > 0) {
	            CustomerUnite customerUnite =  customerUniteDAO.getById(cms_video.getRefCustomerId());
	            if(customerUnite  != null) {
	                if(customerUnite.getCustomerRole().compareTo(2) ==0){
	                    data.put("isOrg", "1");
	                }
	            }
	        }
	        // All template inputs are collected in one data map shared by every template rendered
	        // below.
	        data.put("videoTagList",getDocTag(cms_video)) ;
            data.put("recommend_video_list", getRecommendVideo(cms_video)) ;
            data.put("seoTitle",getSeoTitle(cms_video)) ;
            data.put("seoMetaDescription", getSeoMetaDescription(cms_video));
            data.put("seoMetaKeyword", getSeoMetaKeyword(cms_video));			
            // Adds the previous and next videos by publish time. Each is a one-element list from
            // getRelationVideoInfo, which falls back to this video when no neighbor exists.
            data.put("last_video_data", this.getRelationVideoInfo(cms_video,"last"));//上一个视频
            data.put("next_video_data", this.getRelationVideoInfo(cms_video,"next"));//下一个视频
            
            
            // Long author and translator lists are shortened on the loaded object before it goes
            // into the template data, for example "a,b,c,d" becomes the first two names plus a
            // count suffix.
            if (cms_video.getVideoAuthor() != null && cms_video.getVideoAuthor().length() > 0) {
            	cms_video.setVideoAuthor(formatDocPerson(cms_video.getVideoAuthor()));
            }
            if (cms_video.getVideoTranslator() != null && cms_video.getVideoTranslator().length() > 0) {
            	cms_video.setVideoTranslator(formatDocPerson(cms_video.getVideoTranslator()));
            }
            // The video object is placed in the data map by reference, so later changes to it,
            // such as getUploadAuthorLogo setting a zero owner to the default id, also reach the
            // templates.
            data.put("video",  cms_video);
            data.put("videoAttUrl",  getAttachment(cms_video));
            data.put("videoAttUrlLogo",  getLogo( cms_video));
            String ids = getIds(cms_video);
            if(ids.length() > 0) {
                data.put("authorList", getAuthorAuth(ids));
                data.put("baseinfoList", getAuthorBaseinfo(ids));
            }
            // customer_auth is added only when the formatted map has a firstName key.
            Map customerAuth_map = getCaseCustomerAuth(cms_video);
            if(customerAuth_map != null && customerAuth_map.containsKey("firstName")) {
                data.put("customer_auth", customerAuth_map);
            }
            data.put("upload_author_logo", getUploadAuthorLogo(cms_video, logoUseFlag));
            data.put("video_customer_name", getRefCustomerName(cms_video));
            String pageStoragePath = "";
	        String webStoragePath = "";
	        String videoUrl = "";
	        // A video that already has a videoUrl keeps its stored page paths. Otherwise all three
	        // paths are built from the current date and the id, and saved before rendering.
	        if(StringUtils.isNotBlank( cms_video.getVideoUrl())){
	        	 videoUrl = cms_video.getVideoUrl();
                 pageStoragePath =  cms_video.getPageStoragePath() ;
                 webStoragePath =  cms_video.getWebStoragePath();
                 
	        }else{
	        	// The public URL has the form "/video/{year}/{month}/{day}/{id}.html", with date
	        	// parts exactly as DateTimeUtil returns them. pageStoragePath adds page_path_root
	        	// in front, and webStoragePath swaps in the mobile segment.
	        	videoUrl = new StringBuilder(page_path_content_video).append("/")
                            .append(DateTimeUtil.getCurrentYear()).append("/")
                            .append(DateTimeUtil.getCurrentMonth()).append("/")
                            .append(DateTimeUtil.getCurrentDay()).append("/")
                            .append(videoId).append(".html").toString();
                          
                pageStoragePath = new StringBuilder(page_path_root).append(page_path_content_video).append("/")
                                .append(DateTimeUtil.getCurrentYear()).append("/")
                                .append(DateTimeUtil.getCurrentMonth()).append("/")
                                .append(DateTimeUtil.getCurrentDay()).append("/")
                                .append(videoId).append(".html").toString() ;
                  webStoragePath = new StringBuilder(page_path_root).append(page_path_mobile_video).append("/")
                                .append(DateTimeUtil.getCurrentYear()).append("/")
                                .append(DateTimeUtil.getCurrentMonth()).append("/")
                                .append(DateTimeUtil.getCurrentDay()).append("/")
                                .append(videoId).append(".html").toString() ;
                  
                
                  // The new paths go through update, not dao.update directly. The map has no
                  // isGenerate, so update does not regenerate, but it does run its trend
                  // synchronization for this video.
                  Map paramMap = new HashMap<>();
                  paramMap.put("videoId", videoId);
                  paramMap.put("videoUrl", videoUrl);
                  paramMap.put("pageStoragePath", pageStoragePath);
                  paramMap.put("webStoragePath", webStoragePath);
                  
                  // A publish time is filled in with the current time only when the video has
                  // none. paramMap is new here, so its publishTime check always passes.
                  if(StringUtils.isEmpty(cms_video.getPublishTime()) &&paramMap.get("publishTime") == null  ) {
                	  SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                      paramMap.put("publishTime",df.format(new Date()));
                  }
                  
                  this.update(paramMap);
                  
	        }
	        System.out.println("caseId=" + cms_video.getVideoId());
	        System.out.println("tplPath=" + cms_video.getTplPath());
	        // Selects the valid templates for this video's tplPath. Filtering by site happens only
	        // when visitSiteId is set and is not "10"; "10" or empty renders every site that has a
	        // template.
	        Map site_tpl_path = new HashMap() ;
	        site_tpl_path.put("isValid", "1");
	        site_tpl_path.put("tplPath",cms_video.getTplPath()) ;
	        site_tpl_path.put("firstResult", 0);
	        site_tpl_path.put("maxResult", Long.MAX_VALUE);
	        if (!StringUtils.isEmpty(visitSiteId)
					&& visitSiteId.compareTo("10") != 0) {
	        	site_tpl_path.put("siteId", visitSiteId) ;
	        }
	        List<SiteTpl> siteTpl_list = siteTplDAO.getList(site_tpl_path) ;
	        // No template means no file is written, and the method returns false.
	        if(CollectionUtils.isEmpty(siteTpl_list)){return false;}
	        for(SiteTpl siteTpl : siteTpl_list) {
	        	  System.out.println("============siteTpl=" + siteTpl.getId());
				String htmlPath = path_html_page;
				String ftpDirectory = "";
				// The template's siteId decides the output: 1 uses pageStoragePath with 1280x720
				// attachments, 2 uses webStoragePath with 480x320, 10 uses "/new/" plus
				// webStoragePath with 480x320, and any other site is skipped.
				int siteId = siteTpl.getSiteId().intValue() !=0 ? siteTpl.getSiteId().intValue() : 0;
				String pagePath = "";
				
				CmsVideoAttachment videoAttMp4 = null;
				CmsVideoAttachment videoAttFlv = null;
				 
				switch (siteId) {
					case 1:
						videoAttMp4 = getVideoAttachment(cms_video, "mp4", "1");
						videoAttFlv = getVideoAttachment(cms_video, "flv", "1");
						pagePath = pageStoragePath;
						break;
					case 2:
						videoAttMp4 = getVideoAttachment(cms_video, "mp4", "2");
						videoAttFlv = getVideoAttachment(cms_video, "flv", "2");
						pagePath = webStoragePath;
						break;
					case 10:
						videoAttMp4 = getVideoAttachment(cms_video, "mp4", "10");
						videoAttFlv = getVideoAttachment(cms_video, "flv", "10");
						pagePath = "/new/" + webStoragePath;
						break;
					default:
						continue;
				}
				// These two keys are overwritten on each pass, so every template sees the
				// attachments of its own site.
				data.put("cms_video_att_source_mp4", videoAttMp4) ;
				data.put("cms_video_att_source_flv", videoAttFlv) ;
				 // The file path is path_html_page followed by the site's page path.
				 htmlPath =  htmlPath + pagePath ;
			   System.out.println("htmlPath 2=" + htmlPath);
			   // The directory is the page path up to its last slash; for
			   // "/html/video/Y/M/D/123.html" it is "/html/video/Y/M/D".
			   ftpDirectory =  pagePath.substring(0, pagePath.lastIndexOf("/"));
				// The template DAO renders the shared data map with this template and writes the
				// result to htmlPath.
				siteTplDAO.generateFile(data, siteTpl, htmlPath, ftpDirectory) ;
				//刷新gulp
				if (siteId==1) {
					// The remote command works on two copies of htmlPath with one fixed prefix
					// replaced. Each path is wrapped in single quotes, and any single quote inside
					// is written as '\'' so the shell still sees one argument.
					String pcPath = htmlPath.replace("/opt/page/", "/data/pc_pages/");
					String staticPath = htmlPath.replace("/opt/page/", "/data/static-resource/");
					// 路径作为shell参数时加单引号转义
					String sshCommand = "cd /data/;gulp INWHtml --env " + "'" + pcPath.replace("'", "'\\''") + "'"
							+ ";chown www.www " + "'" + staticPath.replace("'", "'\\''") + "'";
					System.out.println("=======a=" + pcPath);
					System.out.println("=======sshCommand=" + sshCommand);
					// Runs the command with the SSH settings injected from properties; a failure
					// here is caught by the outer catch and ends the loop.
					SshUtil.execute(this.ssh_hostname, ssh_username, ssh_password, sshCommand);
				}

	        }
	        System.out.println("siteTpl      end==============");
	}catch(Exception ex) {
	    ex.printStackTrace();
		returnBol = false ;
	}
	    return returnBol ;
	}
	
	/**
	 * Returns the URL of the first valid attachment with useFlag "3" for this video, or an empty
	 * string when there is none.
	 */
	public String getAttachment(CmsVideo v) {
		String videoAttUrl = "";
        Map<String,Object> paramMap = new HashMap<>(6);
        paramMap.put("useFlag","3");
        paramMap.put("videoId",v.getVideoId());
        paramMap.put("isValid",1);
		paramMap.put("firstResult", 0);
		paramMap.put("maxResult", Long.MAX_VALUE);
		List<CmsVideoAttachment> videoAttachmentlist = videoAttachmentDAO.getList(paramMap);
		if(!CollectionUtils.isEmpty(videoAttachmentlist)){
			CmsVideoAttachment attachment = videoAttachmentlist.get(0);
			videoAttUrl = attachment.getVideoAttUrl();
		}
		return videoAttUrl;
	}
	
	/**
	 * Returns the video's recommendations as maps, with each recommended video's playTime added.
	 * It loads at most 20 recommendation rows, then fetches all their videos in one query. When
	 * there are no recommendations the result is null, not an empty list.
	 */
	private List<Map> getRecommendVideo(CmsVideo cms_video) {
		List<Map> returnList = null ;
		Map paramMap =  new HashMap();
		paramMap.put("videoId", cms_video.getVideoId());
		paramMap.put("isValid", 1);
		paramMap.put("firstResult", 0);
		paramMap.put("maxResult", 20);
		List<RecommendResourceVideo> recommend_video_list = recommendResourceVideoDAO.getList(paramMap);
		StringBuffer videoIdList = new StringBuffer("");

		// Ids are joined with commas and no trailing separator, for example 5, 7, 9 gives "5,7,9".
		if (!CollectionUtils.isEmpty(recommend_video_list)) {
			System.out.println("recommend_video_list=" + recommend_video_list.size());
			for (int i = 0; i < recommend_video_list.size(); i++) {
				RecommendResourceVideo recommendItem = recommend_video_list.get(i);
				videoIdList.append(recommendItem.getRecommendVideoId());
				if (i < recommend_video_list.size() - 1)
					videoIdList.append(",");
			}
			Map video_paramMap = new HashMap();
			video_paramMap.put("videoIdList", videoIdList.toString());
			video_paramMap.put("isValid", 1);
			video_paramMap.put("firstResult", 0);
			video_paramMap.put("maxResult", Long.MAX_VALUE);
			List<CmsVideo> video_list = dao.getList(video_paramMap);
			
			if (!CollectionUtils.isEmpty(recommend_video_list)) {
				returnList = new ArrayList();
				for (RecommendResourceVideo recommendResourceVideo : recommend_video_list) {
					Map map = new HashMap();
					// Each recommendation keeps all its bean properties. playTime defaults to an
					// empty string and is replaced by the play time of the fetched video with the
					// same id.
					map = MapUtil.transBean2Map(recommendResourceVideo);
					map.put("playTime", "");
					if (!CollectionUtils.isEmpty(video_list)) {
						for (CmsVideo cmsVideo : video_list) {
							if (cmsVideo.getVideoId().compareTo(recommendResourceVideo.getRecommendVideoId()) == 0) {
								map.put("playTime", cmsVideo.getPlayTime());
							}
						}
					}
					System.out.println("aaaaaq   map=" + map.get("playTime"));
					returnList.add(map);
				}
			}
		}
		System.out.println("returnList=" + returnList);
		return returnList;
		
	}
	
	
	/**
	 * Finds the first valid source attachment of one format for a video, sized for the site:
	 * 1280x720 for site "1", 480x320 for sites "2", "5" and "10", and no size filter for any other
	 * site. Returns null when nothing matches.
	 */
	private CmsVideoAttachment getVideoAttachment(CmsVideo cms_video,String sourceFormat,String siteId) {
		Map<String,Object> paramMap = new HashMap<>(6);
		paramMap.put("videoId",cms_video.getVideoId());
		if(siteId.equals("1")) {
			paramMap.put("videoAttWidth",1280);
			paramMap.put("videoAttHeight",720);
		}
		if(siteId.equals("2") || siteId.equals("10")) {
			paramMap.put("videoAttWidth",480);
			paramMap.put("videoAttHeight",320);
		}
		if(siteId.equals("5")) {
			paramMap.put("videoAttWidth",480);
			paramMap.put("videoAttHeight",320);
		}
		// Fixed spec 1, type 2 and useFlag 1 pick the playable source files, as opposed to the
		// logo images with type 1 that other methods query.
		paramMap.put("videoAttSpec",1);
		paramMap.put("videoAttType",2);
		paramMap.put("videoAttFormat",sourceFormat);
		paramMap.put("useFlag",1);
		paramMap.put("isValid",1);
		paramMap.put("firstResult",0);
		paramMap.put("maxResult",Long.MAX_VALUE);
		System.out.println("paramMap=" + paramMap);
		List<CmsVideoAttachment> videoAttachmentlist = videoAttachmentDAO.getList(paramMap);
		if(!CollectionUtils.isEmpty(videoAttachmentlist)){
			return videoAttachmentlist.get(0);
		}
		return null ;
	}

	private List<CmsVideoAttachment> getVideoAttachmentPic(CmsVideo cms_video) {
		Map paramMap = new HashMap();
    	paramMap.put("videoId", cms_video.getVideoId());
      	paramMap.put("videoAttSpec", 2);
        paramMap.put("videoAttType", 1);
        paramMap.put("isValid", 1);
        paramMap.put("firstResult", 0);
        paramMap.put("maxResult", 10);
        List<CmsVideoAttachment> videoAttLogolist = videoAttachmentDAO.getList(paramMap);
        String attLogo = "";
        if (!CollectionUtils.isEmpty(videoAttLogolist)) {
            CmsVideoAttachment attachment = videoAttLogolist.get(0);
            if(attachment.getVideoAttUrl() != null && StringUtils.isNotEmpty(attachment.getVideoAttUrl().trim())) {
                attLogo = attachment.getVideoAttUrl().replace("image/img04/", "http://img04.allinmd.cn/");
            }
        } else {
        	attLogo = "http://img00.allinmd.cn/default/loading/450_300.jpg";
        }

		return videoAttLogolist;
		
	}
	
	
	/**
	 * Loads up to 20 valid tags of the video in their sortId order for the page template.
	 */
	private List<CmsVideoTag> getDocTag(CmsVideo case_baseinfo) {
        Map<String ,Object> paramMap = new HashMap<>(3);
	    paramMap.put("videoId", case_baseinfo.getVideoId()) ;
	    paramMap.put("isValid", 1) ;
	    paramMap.put("sortBySortId", "true");
	    paramMap.put("firstResult", 0) ;
	    paramMap.put("maxResult", 20) ;
	    return videoTagDAO.getList(paramMap) ;
	}
	
	/**
	 * Returns a one-element list holding the neighbor video. "next" looks for later publish times
	 * with greater ids and "last" for earlier ones with smaller ids. Without a neighbor it runs a
	 * second query with no time or id bound. If that also finds nothing, or dataFlag is neither
	 * value, the video itself is used, so the list always has exactly one map.
	 */
	public List<Map> getRelationVideoInfo(CmsVideo cmsVideo, String dataFlag) {
		List<Map> retlist = new ArrayList<Map>();
		// The time and id bounds plus sortType 11 or 10 are given to the DAO, and only the first
		// row is kept; htmlPath "True" is also passed.
		if (dataFlag.equals("next")) {
			Map<String, Object> next_paramMap = new HashMap<>(3);
			next_paramMap.put("nextpublishtime", cmsVideo.getPublishTime());
			next_paramMap.put("htmlPath", "True");
			next_paramMap.put("greaterId", cmsVideo.getId());
			next_paramMap.put("isValid", 1);
			next_paramMap.put("sortType", 11);
			next_paramMap.put("firstResult", 0);
			next_paramMap.put("maxResult", 1);
			List<CmsVideo> list = dao.getList(next_paramMap);
			if (!CollectionUtils.isEmpty(list)) {
				retlist.add(dao.formatMap(list.get(0)));
			}
		} else if (dataFlag.equals("last")) {
			Map<String, Object> last_paramMap = new HashMap<>(3);
			last_paramMap.put("htmlPath", "True");
			last_paramMap.put("lastpublishtime", cmsVideo.getPublishTime());
			last_paramMap.put("lessId", cmsVideo.getId());
			last_paramMap.put("isValid", 1);
			last_paramMap.put("sortType", 10);
			last_paramMap.put("firstResult", 0);
			last_paramMap.put("maxResult", 1);
			List<CmsVideo> list = dao.getList(last_paramMap);
			if (!CollectionUtils.isEmpty(list)) {
				retlist.add(dao.formatMap(list.get(0)));
			}
		}
		// Fallback when no neighbor exists. "next" re-queries with sortType 9 and "last" with
		// sortType 2, both without the time or id bound.
		if (CollectionUtils.isEmpty(retlist)) {
			if (dataFlag.equals("next")) {
				Map<String, Object> last_paramMap = new HashMap<>(3);
				last_paramMap.put("htmlPath", "True");
				last_paramMap.put("isValid", 1);
				last_paramMap.put("sortType", 9);
				last_paramMap.put("firstResult", 0);
				last_paramMap.put("maxResult", 1);
				List<CmsVideo> list = dao.getList(last_paramMap);
				if (!CollectionUtils.isEmpty(list)) {
					retlist.add(dao.formatMap(list.get(0)));
				}
			} else if (dataFlag.equals("last")) {
				Map<String, Object> next_paramMap = new HashMap<>(3);
				next_paramMap.put("htmlPath", "True");
				next_paramMap.put("isValid", 1);
				next_paramMap.put("sortType", 2);
				next_paramMap.put("firstResult", 0);
				next_paramMap.put("maxResult", 1);
				List<CmsVideo> list = dao.getList(next_paramMap);
				if (!CollectionUtils.isEmpty(list)) {
					retlist.add(dao.formatMap(list.get(0)));
				}
			} 
			// Last resort: the current video is used as its own neighbor.
			if (CollectionUtils.isEmpty(retlist)) {
				retlist.add(dao.formatMap(cmsVideo));
			}
		}

		return retlist;
	}
	
	/**
	 * Page title: the video name followed by a fixed site suffix. A null name becomes the text
	 * "null".
	 */
	public String  getSeoTitle(CmsVideo video) {
		return video.getVideoName() + ",唯医,allinmd" ;
	}
	
	/**
	 * Keywords are the tag names and then the author, each added with a leading comma. Tags "A,B"
	 * and author "X" give ",A,B,X"; with neither, the result is empty.
	 */
	public String getSeoMetaKeyword(CmsVideo video) {
	    String docTag = getVideoTagList(video) ;
	    String seo_meta_keyword = "" ;
	    if(docTag != null && StringUtils.isNotEmpty(docTag.trim())) {
	        seo_meta_keyword += "," + docTag ;
	    }
	    if(video.getVideoAuthor() != null && StringUtils.isNotEmpty(video.getVideoAuthor().trim())) {
	        seo_meta_keyword += "," + video.getVideoAuthor();
	    }
		return seo_meta_keyword ;
	}
	
	/**
	 * Builds a description from a fixed opening, an optional "about {tags}" phrase, a fixed noun
	 * and an optional comma plus the abstract. The result is cut to its first 150 characters.
	 */
	public String getSeoMetaDescription(CmsVideo video) {
	    String docTag = getVideoTagList(video) ;
	    String seo_meta_description = "" ;
        seo_meta_description = "唯医（allinmd.cn）提供的" ;
	    if(docTag != null && StringUtils.isNotEmpty(docTag.trim())) {
            seo_meta_description += "关于" + docTag + "的" ;
        }
        seo_meta_description += "医学文献";
	    if(video.getVideoAbstract() != null && StringUtils.isNotEmpty(video.getVideoAbstract().trim())) {
	        seo_meta_description += "," + video.getVideoAbstract() ;
	    }
	    // Long abstracts are cut here, so a 300-character description keeps only characters 0 to
	    // 149.
	    if(seo_meta_description.length() > 150) {
	    	seo_meta_description = seo_meta_description.substring(0, 150);
	    }
		return seo_meta_description ;
	}
	
	/**
	 * Joins the names of up to 20 valid tags with commas, for example "A" and "B" give "A,B".
	 * Returns null, not an empty string, when the video has no tags; both SEO methods check for
	 * null.
	 */
	private String getVideoTagList(CmsVideo video) {
	     Map<String ,Object> paramMap = new HashMap<>(3);
        paramMap.put("videoId", video.getVideoId()) ;
        paramMap.put("isValid", 1) ;
        paramMap.put("firstResult", 0) ;
        paramMap.put("maxResult", 20) ;
	    List<CmsVideoTag> list = videoTagDAO.getList(paramMap) ;
	    String videoTag = null ;
	    if(!CollectionUtils.isEmpty(list)) {
	        for(int i = 0 ;i < list.size() ;i++) {
	            CmsVideoTag tagItem = list.get(i) ;
	            // The first tag starts the string and later tags are added after a comma.
	            if(videoTag != null && videoTag.trim() != "") {
	                videoTag += "," + tagItem.getTagName();
	            }else {
	                videoTag = tagItem.getTagName();
	            }
	        }
	        return videoTag ;
	    }
	    return videoTag ;
	}
	
	/**
	 * Shortens comma-separated names. More than three names keep the first two followed by a fixed
	 * suffix with the total count: "a,b,c,d" becomes "a,b" plus the suffix built from 4. Three or
	 * fewer names are returned unchanged.
	 */
	private String formatDocPerson(String docPerson) {
		StringBuffer str = new StringBuffer("");
		String[] docAuthorString = docPerson.split(",");
		// Exactly three names stay as they are; the shortening starts at four.
		if (docAuthorString.length > 3) {
			for (int i = 0; i < 2; i++) {
				str.append(docAuthorString[i]);
				if (i < 1) {
					str.append(",");
				} else {
					str.append("等"+docAuthorString.length + "人");
				}
			}
		} else {
			str.append(docPerson);
		}
		System.out.print("map docPerson=" + str.toString());
		return str.toString();
	}
	
	/**
	 * Returns the owner's name as last name followed by first name when an auth record with a
	 * positive id exists; otherwise an empty string. Null name parts are concatenated as the text
	 * "null".
	 */
	public String getRefCustomerName(CmsVideo video) {
		String customerName = "";
		if (video.getRefCustomerId() != null 
				&& video.getRefCustomerId()  > 0) {
			CustomerAuth auth = customerAuthDAO.getById(video.getRefCustomerId() );
			if(auth != null && auth.getId() > 0) {
				customerName = auth.getLastName() + auth.getFirstName();
			}
			 
		}
		return customerName;
	}

	/**
	 * Same insert and optional page generation as create, but returns the response as a Map. If
	 * opIp is present it also writes an operation log entry. Exceptions are swallowed without
	 * printing, leaving status FALSE.
	 */
	@Override
	public Map create2(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			Long videoId = DateTimeUtil.uniqueCurrentTimeMillis();
			String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
			String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
			paramMap.put("videoId", videoId);
			paramMap.put("tplPath", 48);
			
			MapUtil.changeVisitSiteId(paramMap);
			// The DAO's return value is kept here only as the opTableId of the log entry; the
			// response pk is still the generated videoId.
			Long id = dao.create(paramMap);
			responseObject.setResponsePk(videoId);

			String visitSiteId = StringTool.getMapString(paramMap,
					"visitSiteId") != "" ? StringTool.getMapString(paramMap,
					"visitSiteId") : "10";
			String generateSiteId = StringTool.getMapString(paramMap,
					"generateSiteId");
			if (videoId > 0 && paramMap.get("isGenerate") != null) {
				if (generateSiteId.length() == 0) {
					generatePage(videoId, "1",logoUseFlag,attUseFlag);
					generatePage(videoId, "2",logoUseFlag,attUseFlag);

				} else {
					generatePage(videoId, visitSiteId,logoUseFlag,attUseFlag);

				}
			}

			// The log entry reuses the whole paramMap, video fields included, with the
			// description, table name and row id added.
			if (paramMap.containsKey("opIp")) {
				paramMap.put("opDesc", "发布视频");
				paramMap.put("opTable", "cms_video");
				paramMap.put("opTableId", id);
				logOpLocationDAO.create(paramMap);
			}

			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Same row update and optional regeneration as update, without the customerMerge check or the
	 * trend synchronization; the response is returned as a Map.
	 */
	@Override
	public Map update2(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
            String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
            dao.update(paramMap);

            // Status becomes TRUE once the row update succeeds; an exception during page
            // generation sets it back to FALSE.
            responseObject.setResponseStatus(Boolean.TRUE);
            String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId") != "" ? StringTool.getMapString(paramMap, "visitSiteId") : "10";
            Long videoId = 0L;
            if (paramMap.get("videoId") != null) {
                videoId = Long.valueOf(paramMap.get("videoId").toString());
            }
            String generateSiteId = StringTool.getMapString(paramMap, "generateSiteId");
            if (videoId > 0 && paramMap.get("isGenerate") != null) {
                if (generateSiteId.length() == 0) {
                    generatePage(videoId, "1", logoUseFlag, attUseFlag);
                    generatePage(videoId, "2", logoUseFlag, attUseFlag);

                } else {
                    generatePage(videoId, visitSiteId, logoUseFlag, attUseFlag);

                }
            }

        }catch(Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseStatus(Boolean.FALSE);
        }
	     return MapUtil.transBean2Map(responseObject) ;
	}

	/**
	 * Formats a list of videos for the response. Each related table is loaded once for all videos,
	 * then matched to each video in memory. An empty or absent scene, or scene "3", gives the full
	 * form with tags, author base info, logo and auth; other scenes give short video and auth
	 * maps. Session relations become "0" or "1" flags, and null or empty input returns an empty
	 * list.
	 */
	@Override
	public List<Map> getFormatData(List<CmsVideo> video_list, String useFlag, String logoUseFlag, String scene, String visitSiteId, String sessionCustomerId) {
		List<Map> respList = new ArrayList();
		
		// Both id lists are filled in step. A video without an owner contributes
		// ServerConfig.ALLIN_CUSTOME_ID, so every position has a customer id, and the default id
		// heads the customer list.
		StringBuffer videoIdList = new StringBuffer("");
		StringBuffer customerIdList = new StringBuffer("");
		// 加上唯医id
		customerIdList.append(ServerConfig.ALLIN_CUSTOME_ID);
		customerIdList.append(",");
		// ====所有videoId
		// ====所有CustomerId
		if (!CollectionUtils.isEmpty(video_list)) {
			for (int i = 0; i < video_list.size(); i++) {
				CmsVideo cmsVideo = video_list.get(i);
                videoIdList.append(cmsVideo.getVideoId());
                if (cmsVideo.getRefCustomerId() != null) {
                    customerIdList.append(cmsVideo.getRefCustomerId());
                } else {
                    customerIdList.append(ServerConfig.ALLIN_CUSTOME_ID);
                }
                if (i < video_list.size() - 1) {
                    videoIdList.append(",");
                    customerIdList.append(",");
                }

			}
			// StringTool.splitTail post-processes both joined lists before they are used in the
			// queries.
			customerIdList = StringTool.splitTail(customerIdList);
			videoIdList = StringTool.splitTail(videoIdList);
			
			// ====video标签
			List<CmsVideoTag> videoTag_list = null;
			// ====video附件
			List<CmsVideoAttachment> videoAttachment_list = null;
			if (videoIdList.toString().length() > 0) {
				// Tags are loaded only for the full scene. Attachments are always loaded, filtered
				// by useFlag only when one is given.
				if (StringUtils.isEmpty(scene) || scene.compareTo("3") == 0) {
					Map tag_param = new HashMap();
					tag_param.put("videoIdList", videoIdList.toString());
					tag_param.put("isValid", 1);
					tag_param.put("firstResult", 0);
					tag_param.put("maxResult", Long.MAX_VALUE);
                    videoTag_list = videoTagDAO.getList(tag_param);
                }
				Map attachment_param = new HashMap();
				attachment_param.put("videoIdList", videoIdList.toString());
				if(!StringUtils.isEmpty(useFlag))
				attachment_param.put("useFlag", useFlag);
				attachment_param.put("isValid", 1);
				attachment_param.put("firstResult", 0);
				attachment_param.put("maxResult", Long.MAX_VALUE);
				videoAttachment_list = videoAttachmentDAO.getList(attachment_param);
			}
			// ====CustomerBaseinfo基本信息
			List<CustomerBaseinfo> CustomerBaseinfoList = null;
			// ====CustomerAuth
			List<CustomerAuth> CustomerauthList = null;
			// ====客户logo
			List<CommDataLogoUrl> CustomerLogoList = null;

			if (customerIdList.toString().length() > 0) {
				// Base info and logos are loaded only for the full scene, but auth records are
				// loaded in every scene because the auth entry is built for all of them.
				if(StringUtils.isEmpty(scene)|| scene.compareTo("3") == 0) {
				// 查找作者和logo
				Map baseinfo_param = new HashMap();
				baseinfo_param.put("customerIdList", customerIdList.toString());
				baseinfo_param.put("firstResult", 0);
				baseinfo_param.put("maxResult", Long.MAX_VALUE);
				CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);
				
			
				Map customer_logo_param = new HashMap();
				customer_logo_param.put("refIdList", customerIdList.toString());
				if (!StringUtils.isEmpty(useFlag)) {
					customer_logo_param.put("useFlag", useFlag);
				}
				if (!StringUtils.isEmpty(logoUseFlag)) {
					customer_logo_param.put("logoUseFlag", logoUseFlag);
				}
				customer_logo_param.put("firstResult", 0);
				customer_logo_param.put("maxResult", Long.MAX_VALUE);
				CustomerLogoList = commDataLogoUrlDAO.getList(customer_logo_param);
			}
				// ====customerAuth认证
				Map auth_param = new HashMap();
				// Auth records are not filtered by isValid here, unlike in getCustomerBasicMap.
				auth_param.put("customerIdList", customerIdList.toString());
				auth_param.put("firstResult", 0);
				auth_param.put("maxResult", Long.MAX_VALUE);
				CustomerauthList = customerAuthDAO.getList(auth_param);
				
			}

			// ====customerId客户关注
			List<CustomerFollowResource> CustomerFollowResourceList = null;
			// The four session lookups here add isValid 1, unlike getByCustomer, so invalid
			// follows, collections, likes and reprints are not counted.
			if (sessionCustomerId.length() > 0) {
				Map followResource_param = new HashMap();
				followResource_param.put("customerId", sessionCustomerId);
				followResource_param.put("refIdList", videoIdList.toString());
				followResource_param.put("followType", 1);
				followResource_param.put("isValid", 1);
				followResource_param.put("firstResult", 0);
				followResource_param.put("maxResult", Long.MAX_VALUE);
				CustomerFollowResourceList = customerFollowResourceDAO.getList(followResource_param);
				
			}
			// ====customerId收藏
			List<CustomerCollection> sessionCustomerCollectionList = null;
			if (sessionCustomerId.length() > 0) {
				Map Collection_param = new HashMap();
				Collection_param.put("customerId", sessionCustomerId);
				Collection_param.put("refIdList", videoIdList.toString());
				Collection_param.put("collectionType", 1);
				Collection_param.put("isValid", 1);
				Collection_param.put("firstResult", 0);
				Collection_param.put("maxResult", Long.MAX_VALUE);
				sessionCustomerCollectionList = customerCollectionDAO.getList(Collection_param);
				
			}
			// ====customerId赞
			List<CustomerPrefer> sessionCustomerPreferList = null;
			if (sessionCustomerId.length() > 0) {
				Map prefer_param = new HashMap();
				prefer_param.put("customerId", sessionCustomerId);
				prefer_param.put("refIdList", videoIdList.toString());
				prefer_param.put("usefulType", 1);
				prefer_param.put("isValid", 1);
				prefer_param.put("firstResult", 0);
				prefer_param.put("maxResult", Long.MAX_VALUE);
				sessionCustomerPreferList = customerPreferDAO.getList(prefer_param);
				
			}
			// ====customerId转载
			List<CustomerReprint> sessionCustomerReprintList = null;
			if (sessionCustomerId.length() > 0) {
				Map reprint_param = new HashMap();
				reprint_param.put("customerId", sessionCustomerId);
				reprint_param.put("refIdList", videoIdList.toString());
				reprint_param.put("reprintType", 1);
				reprint_param.put("isValid", 1);
				reprint_param.put("firstResult", 0);
				reprint_param.put("maxResult", Long.MAX_VALUE);
				sessionCustomerReprintList = customerReprintDAO.getList(reprint_param);
				
			}
			
			if (!CollectionUtils.isEmpty(video_list)) {

				for (CmsVideo cmsVideo : video_list) {
					// The full scene uses the DAO's own format, and other scenes use this class's
					// shorter formatMap.
					Map map = new HashMap();
					// ====videoList
					if (StringUtils.isEmpty(scene) || scene.equalsIgnoreCase("3")) {
						map.put("cms_video", dao.formatMap(cmsVideo));
					} else {
						map.put("cms_video", formatMap(cmsVideo));
					}
					
					// ====cmsVideoAttachment
					boolean isExist = false;
					CmsVideoAttachment ok_cmsVideoAttachment = null;
					// The logo attachment is the first type-1 attachment of this video, or an
					// empty object when none matches.
					if (!CollectionUtils.isEmpty(videoAttachment_list)) {
						for (CmsVideoAttachment cmsVideoAttachment : videoAttachment_list) {
							if (cmsVideoAttachment.getVideoId().compareTo(cmsVideo.getVideoId()) == 0
									&& cmsVideoAttachment.getVideoAttType().compareTo(1) == 0) {
								isExist = true;
								ok_cmsVideoAttachment = cmsVideoAttachment;
								break;
							}
						}
						if (!isExist) {
							ok_cmsVideoAttachment = new CmsVideoAttachment();
						}
					} else {
						ok_cmsVideoAttachment = new CmsVideoAttachment();
					}
                    // The logo entry is added only when a useFlag was given.
                    if (useFlag.length() > 0) 
					map.put("cms_video_attachment_logo", videoAttachmentDAO.formatMap(ok_cmsVideoAttachment, useFlag));
					// Site "5" gets only the MP4 source, and other sites get MP4 and FLV. Each
					// call is a separate query per video.
					if(visitSiteId.compareTo("5") == 0) {
						// 只取mp4格式视频
						map.put("cms_video_attachment_mp4", getVideoAttachment(cmsVideo, "mp4", visitSiteId));
					}else {
					map.put("cms_video_attachment_mp4", getVideoAttachment(cmsVideo, "mp4", visitSiteId));
					map.put("cms_video_attachment_flv", getVideoAttachment(cmsVideo, "flv", visitSiteId));
					}
					
					// ====作者信息、logo及video标签
					if (StringUtils.isEmpty(scene) || scene.compareTo("3") == 0) {
						// ====customerBaseinfo客户基本信息
						isExist = false;
						CustomerBaseinfo ok_CustomerBaseinfo = null;
						// Default owner rule: the default customer's record is chosen first and
						// replaced if the video's own owner has one. A video with an owner that
						// has no base info shows the default customer's.
						if (!CollectionUtils.isEmpty(CustomerBaseinfoList)) {
							for (CustomerBaseinfo baseinfoItem : CustomerBaseinfoList) {
								if (baseinfoItem.getCustomerId().compareTo(ServerConfig.ALLIN_CUSTOME_ID) == 0) {
									ok_CustomerBaseinfo = baseinfoItem;
									break;
								}
							}
							for (CustomerBaseinfo baseinfoItem : CustomerBaseinfoList) {
								if (baseinfoItem.getCustomerId().compareTo(cmsVideo.getRefCustomerId()) == 0) {
									isExist = true;
									ok_CustomerBaseinfo = baseinfoItem;
									break;
								}
							}

						}
						map.put("cms_video_customer", customerBaseinfoDAO.formatMap(ok_CustomerBaseinfo));
						// ====customerAuth客户认证
						String medicalTitle = "";
						isExist = false;
						CustomerAuth ok_CustomerAuth = null;
						// Same default-then-owner rule for auth. The medical title is taken only
						// when the owner's own record matches, not from the default.
						if (!CollectionUtils.isEmpty(CustomerauthList)) {
							for (CustomerAuth authItem : CustomerauthList) {
								if (authItem.getCustomerId().compareTo(ServerConfig.ALLIN_CUSTOME_ID) == 0) {
									ok_CustomerAuth = authItem;
									break;
								}
							}
							for (CustomerAuth authItem : CustomerauthList) {
								if (authItem.getCustomerId().compareTo(cmsVideo.getRefCustomerId()) == 0) {
									isExist = true;
									ok_CustomerAuth = authItem;
									if (ok_CustomerAuth != null
											&& ok_CustomerAuth.getMedicalTitle() != null) {
										medicalTitle = ok_CustomerAuth.getMedicalTitle();
									}
									break;
								}
							}
						}
						map.put("cms_video_customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
						
						// 认证判断
						Boolean isCustomerAuth = false;
						// Auth state 1 or 2 marks the author as authenticated for the logo
						// formatting.
						if (ok_CustomerAuth != null
								&& ok_CustomerAuth.getState() != null
								&& (ok_CustomerAuth.getState().intValue() == 1 
								|| ok_CustomerAuth.getState().intValue() == 2
								)) {
							isCustomerAuth = true;
						}

						// ====logo
						isExist = false;
						CommDataLogoUrl ok_CommDataLogoUrl = null;
									
						// Logos follow the default-then-owner rule too; the logo entry is added
						// only when a logoUseFlag was given.
						if (!CollectionUtils.isEmpty(CustomerLogoList)) {
							for (CommDataLogoUrl commDataLogoUrl : CustomerLogoList) {
										if (commDataLogoUrl.getRefId().compareTo(
												ServerConfig.ALLIN_CUSTOME_ID) == 0) {
										ok_CommDataLogoUrl = commDataLogoUrl;
											break;
										}
								    }
							for (CommDataLogoUrl commDataLogoUrl : CustomerLogoList) {
										if (commDataLogoUrl.getRefId().compareTo(
												cmsVideo.getRefCustomerId()) == 0) {
											isExist = true;
										ok_CommDataLogoUrl = commDataLogoUrl;
											break;
										}
								    }
								}
						if(logoUseFlag.length() > 0)
						map.put("cms_video_customer_logo", commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl, "", logoUseFlag,
								medicalTitle, isCustomerAuth));
						// ====video标签
					    List a_list = new ArrayList();
						// Only this video's tags are copied; an empty list is added even when none
						// match.
						if (!CollectionUtils.isEmpty(videoTag_list)) {
							for (CmsVideoTag cmsVideoTag : videoTag_list) {
								if (cmsVideoTag.getVideoId().compareTo(cmsVideo.getVideoId()) == 0) {
									a_list.add(videoTagDAO.formatMap(cmsVideoTag));
								}
							}
							
						} 
						map.put("cms_video_tag_list", a_list);
						
						
					   
					}
					// ====customerAuth客户认证
					isExist = false;
					// The auth lookup runs again for every scene and overwrites the full-scene
					// entry with the same record. Other scenes get the short form with only id,
					// names, company and social title.
					CustomerAuth ok_CustomerAuth = null;
					if (!CollectionUtils.isEmpty(CustomerauthList)) {
						for (CustomerAuth authItem : CustomerauthList) {
							if (authItem.getCustomerId().compareTo(ServerConfig.ALLIN_CUSTOME_ID) == 0) {
								ok_CustomerAuth = authItem;
								break;
							}
						}
						for (CustomerAuth authItem : CustomerauthList) {
							if (authItem.getCustomerId().compareTo(cmsVideo.getRefCustomerId()) == 0) {
								isExist = true;
								ok_CustomerAuth = authItem;
								break;
							}
						}
					}
					
						// 接口场景不同，返回的字段也不同
					if(!StringUtils.isEmpty(scene) && scene.compareTo("3") != 0) {	
						map.put("cms_video_customer_auth", formatMap(ok_CustomerAuth));
					}else {
						map.put("cms_video_customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
					}
					
					System.out.println("map" + map);
					// ====CustomerFollow
					map.put("followRelationship", "0");
					// Each relation flag is "1" when the logged-in customer has a valid matching
					// row for this video and "0" otherwise.
					if (!StringUtils.isEmpty(sessionCustomerId) && !CollectionUtils.isEmpty(CustomerFollowResourceList)) {
						for (CustomerFollowResource customerFollowResource : CustomerFollowResourceList) {
							if (cmsVideo.getVideoId() != null
									&& customerFollowResource.getRefId() != null
									&&customerFollowResource.getRefId()
											.compareTo(cmsVideo.getVideoId()) == 0) {
								map.put("followRelationship", "1");
								break;
							}
						}

					}
					// ====customerReprint
					map.put("reprintRelationship", "0");
					if (!StringUtils.isEmpty(sessionCustomerId) && !CollectionUtils.isEmpty(sessionCustomerReprintList)) {
						for (CustomerReprint customerReprint : sessionCustomerReprintList) {
							if (cmsVideo.getVideoId() != null
									&& customerReprint.getRefId() != null
									&&customerReprint.getRefId()
											.compareTo(cmsVideo.getVideoId()) == 0) {
								map.put("reprintRelationship", "1");
								break;
							}
						}

					}
					// ====customerPrefer
					map.put("preferRelationship", "0");
					if (!StringUtils.isEmpty(sessionCustomerId) && !CollectionUtils.isEmpty(sessionCustomerPreferList)) {
						for (CustomerPrefer customerPrefer : sessionCustomerPreferList) {
							if (cmsVideo.getVideoId() != null
									&& customerPrefer.getRefId() != null
									&&customerPrefer.getRefId()
											.compareTo(cmsVideo.getVideoId()) == 0) {
								map.put("preferRelationship", "1");
								break;
							}
						}

					}
					// ====customerCollection
					map.put("collectionRelationship", "0");
					if (!StringUtils.isEmpty(sessionCustomerId) && !CollectionUtils.isEmpty(sessionCustomerCollectionList)) {
						for (CustomerCollection customerCollection : sessionCustomerCollectionList) {
							if (cmsVideo.getVideoId() != null
									&& customerCollection.getRefId() != null
									&&customerCollection.getRefId()
											.compareTo(cmsVideo.getVideoId()) == 0) {
								map.put("collectionRelationship", "1");
								break;
							}
						}

					}
					respList.add(map);
				}
			}
		}
		
		return respList;
	}

	/**
	 * Returns the four fixed video types with ids 1 to 4 and their display names. The list is
	 * never empty, so the status is TRUE.
	 */
	@Override
	public Map getTypeList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		HashMap responseData = new HashMap();
		List<Map> respList = new ArrayList();
		Map typeMap = new HashMap();
		typeMap.put("typeId", 1);
		typeMap.put("typeName", "手术视频");
		respList.add(typeMap);
		typeMap = new HashMap();
		typeMap.put("typeId", 2);
		typeMap.put("typeName", "课程视频");
		respList.add(typeMap);
		typeMap = new HashMap();
		typeMap.put("typeId", 3);
		typeMap.put("typeName", "会议视频");
		respList.add(typeMap);
		typeMap = new HashMap();
		typeMap.put("typeId", 4);
		typeMap.put("typeName", "专家访谈视频");
		respList.add(typeMap);
		
		if (!CollectionUtils.isEmpty(respList)) {
			responseData.put("data_list", respList);
		} else {
			responseObject.setResponseMessage("NO DATA");
		}
		responseObject.setResponseData(responseData);
		responseObject.setResponseStatus(Boolean.TRUE);
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * Returns the absolute URL of the video's first valid logo image, found with spec 2 and type 1
	 * among at most 10 rows. A stored relative prefix is replaced by an absolute image host. When
	 * there is no logo row, a placeholder URL is returned; when the first row's URL is blank, an
	 * empty string is returned.
	 */
	private String getLogo(CmsVideo v) {
		String videoAttUrlLogo = "";
        Map paramMap = new HashMap();
        paramMap.put("videoId",v.getVideoId());
        paramMap.put("videoAttSpec",2);
        paramMap.put("videoAttType",1);
        paramMap.put("isValid",1);
        paramMap.put("firstResult",0);
        paramMap.put("maxResult",10);
        List<CmsVideoAttachment> videoAttLogolist = videoAttachmentDAO.getList(paramMap);
        String attLogo = "";
        if(!CollectionUtils.isEmpty(videoAttLogolist)){
            CmsVideoAttachment attachment = videoAttLogolist.get(0);
            if(attachment.getVideoAttUrl() != null && StringUtils.isNotEmpty(attachment.getVideoAttUrl().trim())) {
                attLogo = attachment.getVideoAttUrl().replace("image/img04/", "http://img04.allinmd.cn/");
            }   
           
        }else {
        	attLogo = "http://img00.allinmd.cn/default/loading/450_300.jpg";
        }
        videoAttUrlLogo = attLogo;
		return videoAttUrlLogo;
	}
	
	
	/**
	 * Returns the owner's auth record when it exists with a positive id, otherwise null.
	 */
	public CustomerAuth addUploadAuthor(CmsVideo v) {
		CustomerAuth upload_author = null;
	    Map<String ,Object> paramMap = new HashMap<>(3);
        paramMap.put("customerId", v.getRefCustomerId());
        paramMap.put("firstResult", 0);
        paramMap.put("maxResult", 20) ;
        JsonUtil.getJsonString4JavaPOJO(paramMap);

		CustomerAuth author = customerAuthDAO.getById(v.getRefCustomerId());
		if(author != null && author.getId() > 0) {
			upload_author = author;
		}
        return upload_author;
    }
    /**
     * Builds the uploader's logo block for the page template. The first logo row is formatted with
     * the owner's medical title and authentication flag, and an empty logo object is used when
     * none is found.
     */
    public Map getUploadAuthorLogo(CmsVideo v, String logoUseFlag) {
        Map upload_author_logo = null ;
        // A zero owner is replaced on the passed video itself with ServerConfig.ALLIN_CUSTOME_ID,
        // so callers holding the same object see the change.
        if(v != null && v.getRefCustomerId() != null && v.getRefCustomerId().longValue() == 0l) {
            v.setRefCustomerId(ServerConfig.ALLIN_CUSTOME_ID);
        }
        
        String medicalTitle = "";
        Boolean isCustomerAuth = false;
        // Auth state 1 or 2 sets isCustomerAuth, and a non-null medical title is passed into the
        // formatting.
        if(v != null && v.getRefCustomerId() != null) {
        	CustomerAuth customerAuth = customerAuthDAO.getById(v.getRefCustomerId());
    		if(customerAuth != null && customerAuth.getMedicalTitle() != null) {
    			 medicalTitle = customerAuth.getMedicalTitle();
    		}
    		if(customerAuth != null && customerAuth.getState() != null 
    				&& (customerAuth.getState().intValue() == 1 ||
    					customerAuth.getState().intValue() == 2)) {
    			isCustomerAuth = true;
    		}
        }
        
        Map data_logo_param = new HashMap();
        data_logo_param.put("isValid", 1);
        data_logo_param.put("logoUseFlag", logoUseFlag);
        data_logo_param.put("refId", v.getRefCustomerId());
        data_logo_param.put("firstResult", 0);
        data_logo_param.put("maxResult", 100);
        // Loads up to 100 logo rows for the owner with the given logoUseFlag, but only the first
        // is used.
        List<CommDataLogoUrl>  logoUrlList = commDataLogoUrlDAO.getList(data_logo_param);
        CommDataLogoUrl logoUrl = null; 
        if(!CollectionUtils.isEmpty(logoUrlList)) {
            logoUrl = logoUrlList.get(0);
        }else {
        	logoUrl = new CommDataLogoUrl();
        }
        // The second argument "1" is passed as the useFlag of the formatting.
        upload_author_logo = commDataLogoUrlDAO.formatMap(logoUrl, "1", logoUseFlag, medicalTitle, isCustomerAuth) ;
        System.out.println("upload_author_logo=" +upload_author_logo);
        return upload_author_logo ;
    }
    
    /**
     * Loads the auth records for a comma-separated id list, as produced by getIds.
     */
    public List<CustomerAuth> getAuthorAuth(String ids) {
        Map<String ,Object> authParam = new HashMap<>() ;
        authParam.put("ids", ids) ;
		return customerAuthDAO.getList(authParam) ;
    }
    
   /**
    * Loads base info for the same id list, then fills each record's logoUrl from the first valid
    * logo row with useFlag 2. This is one logo query per author, and the records are changed in
    * place.
    */
   public List<CustomerBaseinfo> getAuthorBaseinfo(String ids) {
        Map<String ,Object> authParam = new HashMap<>() ;
        authParam.put("ids", ids) ;
        List<CustomerBaseinfo> list = customerBaseinfoDAO.getList(authParam) ;
        List<CustomerBaseinfo> newList = new ArrayList<CustomerBaseinfo>();
        // Records without a logo keep whatever logoUrl they had; every record is kept in the
        // result.
        for(int i = 0; i < list.size();i ++) {
            CustomerBaseinfo customerBaseinfo = list.get(i);
            Map customer_Baseinfo_map = new HashMap();
            Map data_logo_param = new HashMap();
            data_logo_param.put("isValid", 1);
            data_logo_param.put("useFlag", 2);
            data_logo_param.put("refId", customerBaseinfo.getCustomerId());
            data_logo_param.put("firstResult", 0);
            data_logo_param.put("maxResult", 10);
            List<CommDataLogoUrl> list_logo = commDataLogoUrlDAO.getList(data_logo_param);
            if(!CollectionUtils.isEmpty(list_logo) && list_logo.get(0).getLogoUrl() != null) {
            	customerBaseinfo.setLogoUrl(list_logo.get(0).getLogoUrl());
            }
            newList.add(customerBaseinfo) ;
        }
        return newList ;
    }

    /**
     * Joins the customer ids of up to 100 valid co-authors, skipping null or empty ones. Ids 5 and
     * 9 give "5,9"; no authors give an empty string, so generatePage then skips its author lists.
     */
    private String getIds(CmsVideo video){
        Map paramMap = new HashMap();
        paramMap.put("videoId", video.getVideoId());
        paramMap.put("isValid", 1);
        paramMap.put("firstResult", 0);
        paramMap.put("maxResult", 100);
        List<CmsVideoAuthor> videoAuthorList = videoAuthorDAO.getList(paramMap);
        StringBuilder ids = new StringBuilder(10);
        if (!CollectionUtils.isEmpty(videoAuthorList)){
           for (CmsVideoAuthor author : videoAuthorList
           ) {
               if(!ObjectUtils.isNullOrEmpty(author.getRefCustomerId())){
                   ids.append(author.getRefCustomerId()).append(",");
               }
           }
            // Drops the trailing comma; the check protects the case where every author lacked a
            // customer id.
            if (ids.length() > 0 ){
                ids.deleteCharAt(ids.length() -1);
            }
        }
        return ids.toString();
    }
    
    
    /**
	 * 得到用户信息
	 */
	public Map getCaseCustomerAuth(CmsVideo cms_topic) {
		// Formats the owner's auth record, or the default customer's when the video has no
		// positive owner. medicalTitleShow is then reduced to the first of four standard titles
		// that it contains, or to an empty string when none is found.
		Long customerId = 0L;
		if (cms_topic.getRefCustomerId() != null && cms_topic.getRefCustomerId() > 0) {
			customerId = cms_topic.getRefCustomerId();
		} else {
			customerId = ServerConfig.ALLIN_CUSTOME_ID;
		}
		Map customerAuth = null;
		customerAuth = customerAuthDAO.formatMap(customerAuthDAO.getById(customerId));

		String old_medicalTitle = customerAuth.get("medicalTitleShow").toString();
		String new_medicalTitle = "";
		List<String> s_list = new ArrayList<String>();
		s_list.add("住院医师");
		s_list.add("主治医师");
		s_list.add("副主任医师");
		s_list.add("主任医师");
		// The order of the titles matters. The chief title is a substring of the deputy chief
		// title, so "副主任医师" is checked before "主任医师" to keep a deputy from being shown as chief.
		for (String s : s_list) {
			if (old_medicalTitle.indexOf(s) > -1) {
				new_medicalTitle = s;
				break;
			}
		}
		customerAuth.put("medicalTitleShow", new_medicalTitle);
		return customerAuth;
	}

/**
 * 获取推荐视频列表
 */
	@Override
	public Map getRecommedVideo(Map paramMap) {
		// Sends the request to one recommendation list based on recommendColumnsFlag: "1" for
		// interest-based picks (logged in or not), "2" for recently viewed videos, "3" for
		// collected videos. Any other flag gives "NO DATA". The status is TRUE whenever no
		// exception occurs.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		HashMap responseData = new HashMap();
		List<Map> respList = null;
		try {
			String customerId = StringTool.getMapString(paramMap, "sessionCustomerId");
			String recommendcolumnsflag = StringTool.getMapString(paramMap,
					"recommendColumnsFlag");
			// For flag "1" with a session, the session id is also copied into customerId before
			// the personalized list is built.
			if (recommendcolumnsflag.equals("1")) {
				if (!StringUtils.isEmpty(customerId)) {
					paramMap.put("customerId", customerId);
					respList = this.getGuessVideoFormatData(paramMap);
				} else {
					respList = this.getNoLonginGuessVideoFormatData(paramMap);
				}
			} else if (recommendcolumnsflag.equals("2")) {
				respList = this.getLookVideoFormatData(paramMap);
			} else if (recommendcolumnsflag.equals("3")) {
				respList = this.getCollectVideoFormatData(paramMap);
			}

			if (!CollectionUtils.isEmpty(respList)) {
				responseData.put("data_list", respList);
			} else {
				responseObject.setResponseMessage("NO DATA");
			}
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	
	/**
	 * Recommends videos whose tags match the customer's interests. Tag ids come from follows with
	 * followType 6 and from the tag id part of each areasExpertise entry. The first page of
	 * matching videos, sorted with sortType 2, is paired with attachments. With no tag ids or no
	 * results it returns the non-personalized list instead.
	 */
	@SuppressWarnings("unused")
	public List<Map> getGuessVideoFormatData(Map paramMap) {
		List<Map> respList = new ArrayList();

		// ====获取用户感兴趣的视频标签
		Map customer_param = new HashMap();
		customer_param.put("customerId", StringTool.getMapString(paramMap, "sessionCustomerId"));
		customer_param.put("isValid", 1);
		customer_param.put("followType", 6);
		customer_param.put("firstResult", 0);
		customer_param.put("maxResult", Long.MAX_VALUE);
		List<CustomerFollowResource> customerFollowResourceList = customerFollowResourceDAO.getList(customer_param);
		StringBuffer refIdList = new StringBuffer("");
		String refIdListStr = "";
		if (!CollectionUtils.isEmpty(customerFollowResourceList)) {
			for (int i = 0; i < customerFollowResourceList.size(); i++) {
				CustomerFollowResource customerFollowResource = customerFollowResourceList.get(i);
				refIdList.append(customerFollowResource.getRefId());
				refIdList.append(",");
			}
		}

		// ====customerAuth认证标签
		List<CustomerAuth> CustomerauthList = null;
		Map auth_param = new HashMap();
		auth_param.put("customerId", StringTool.getMapString(paramMap, "sessionCustomerId"));
		auth_param.put("isValid", 1);
		auth_param.put("firstResult", 0);
		auth_param.put("maxResult", Long.MAX_VALUE);
		CustomerauthList = customerAuthDAO.getList(auth_param);
		if (!CollectionUtils.isEmpty(CustomerauthList)) {
			for (int i = 0; i < CustomerauthList.size(); i++) {
				CustomerAuth customerAuth = CustomerauthList.get(i);
				if (!StringUtils.isEmpty(customerAuth.getAreasExpertise())) {
					String[] areasExpertiseStr = customerAuth.getAreasExpertise().split(",");
					for (int j = 0; j < areasExpertiseStr.length; j++) {
						if (!StringUtils.isEmpty(areasExpertiseStr[j])) {
							// Each expertise entry contributes the text before its first
							// underscore. For example "12_x,34_y" adds "12" and "34".
							refIdList.append(areasExpertiseStr[j].split("_")[0]);
							refIdList.append(",");
						}
					}
				}
			}
		}
		// The trailing comma is dropped once at least one id was collected.
		if (!StringUtils.isEmpty(refIdList.toString())) {
			refIdListStr = refIdList.substring(0, refIdList.length() - 1);
			// ====通过用户关注的视频标签或认证专业领域获取对应的videoId
			List<CmsVideoTag> videoTag_list = null;
			if(!StringUtils.isEmpty(refIdListStr)) {
			Map tag_param = new HashMap();
			tag_param.put("tagIdList", refIdListStr);
			tag_param.put("isValid", 1);
			tag_param.put("firstResult", 0);
			tag_param.put("maxResult", Long.MAX_VALUE);
			videoTag_list = videoTagDAO.getList(tag_param);
			}

			StringBuffer videoIdList = new StringBuffer("");
			// A video with several matching tags appears more than once in this id list; the video
			// query still returns it once.
			if (!CollectionUtils.isEmpty(videoTag_list)) {
				for (int i = 0; i < videoTag_list.size(); i++) {
					CmsVideoTag cmsVideoTag = videoTag_list.get(i);
					videoIdList.append(cmsVideoTag.getVideoId());
					if (i < videoTag_list.size() - 1) {
						videoIdList.append(",");
					}
				}
			}
			// 根据videoId获取对应的视频列表
			List<CmsVideo> video_list = null;
			if (videoIdList.length() > 0) {
				Map video_paramMap = new HashMap();
				video_paramMap.put("videoIdList", videoIdList.toString());
				video_paramMap.put("isValid", 1);
				video_paramMap.put("firstResult", 0);
				// The page size comes from the caller's maxResult as a string; paging always
				// starts at row 0.
				video_paramMap.put("maxResult", StringTool.getMapString(paramMap, "maxResult"));
				video_paramMap.put("sortType", 2);
				video_list = dao.getList(video_paramMap);
			}

			List<CmsVideoAttachment> videoAttachment_list = null;

			if (videoIdList.length() > 0) {
				Map attachment_param = new HashMap();
				String useFlag = StringTool.getMapString(paramMap, "useFlag");
				attachment_param.put("useFlag", useFlag);
				attachment_param.put("videoIdList", videoIdList.toString());
				attachment_param.put("isValid", 1);
				attachment_param.put("firstResult", 0);
				attachment_param.put("maxResult", Long.MAX_VALUE);
				videoAttachment_list = videoAttachmentDAO.getList(attachment_param);
			}
			if (!CollectionUtils.isEmpty(video_list)) {

				for (int i = 0; i < video_list.size(); i++) {
					Map recommendVideo = new HashMap();
					CmsVideo cmsVideo = video_list.get(i);
					// ====videoList
					recommendVideo.put("cms_video", dao.formatMap(cmsVideo));

					CmsVideoAttachment ok_CmsVideoAttachment = new CmsVideoAttachment();
					// Each video gets the first attachment found for it, or an empty attachment
					// when none matches, before formatting with the caller's useFlag.
					if (!CollectionUtils.isEmpty(videoAttachment_list)) {
						for (CmsVideoAttachment cmsVideoAttachment : videoAttachment_list) {
							if (cmsVideoAttachment.getVideoId().compareTo(cmsVideo.getVideoId()) == 0) {
								ok_CmsVideoAttachment = cmsVideoAttachment;
								break;
							}
						}
					}
					Map videoAttachment = new HashMap();
					videoAttachment = videoAttachmentDAO.formatMap(ok_CmsVideoAttachment, StringTool.getMapString(paramMap, "useFlag"));
					recommendVideo.put("cms_video_att", videoAttachment);
					respList.add(recommendVideo);
				}
			}
		} else {
			respList = this.getNoLonginGuessVideoFormatData(paramMap);
		}
		// An empty personalized result also falls back to the non-personalized list, so the caller
		// gets that list whenever no match exists.
		if (CollectionUtils.isEmpty(respList)) {
			respList = this.getNoLonginGuessVideoFormatData(paramMap);
		}
		return respList;
	}

	/**
	 * Lists the first page of valid videos with sortType 5, each with its first attachment, for
	 * visitors without personal data.
	 */
	public List<Map> getNoLonginGuessVideoFormatData(Map paramMap) {
		List<Map> respList = new ArrayList();
		Map video_paramMap = new HashMap();
		video_paramMap.put("isValid", 1);
		video_paramMap.put("firstResult", 0);
		video_paramMap.put("maxResult", StringTool.getMapString(paramMap, "maxResult"));
		// Videos are ordered by the DAO's sortType 5, and the page size is the caller's maxResult.
		video_paramMap.put("sortType", 5);
		List<CmsVideo> video_list = dao.getList(video_paramMap);
		StringBuffer videoIdList = new StringBuffer("");
		if (!CollectionUtils.isEmpty(video_list)) {
			for (int i = 0; i < video_list.size(); i++) {
				CmsVideo cmsVideo = video_list.get(i);
				videoIdList.append(cmsVideo.getVideoId());
				if (i < video_list.size() - 1) {
					videoIdList.append(",");
				}
			}
		}
		List<CmsVideoAttachment> videoAttachment_list = null;

		Map attachment_param = new HashMap();
		String useFlag = StringTool.getMapString(paramMap, "useFlag");
		attachment_param.put("useFlag", useFlag);
		attachment_param.put("videoIdList", videoIdList.toString());
		attachment_param.put("isValid", 1);
		attachment_param.put("firstResult", 0);
		attachment_param.put("maxResult", Long.MAX_VALUE);
		videoAttachment_list = videoAttachmentDAO.getList(attachment_param);
		if (!CollectionUtils.isEmpty(video_list)) {

			for (int i = 0; i < video_list.size(); i++) {
				Map recommendVideo = new HashMap();
				CmsVideo cmsVideo = video_list.get(i);
				// ====videoList
				recommendVideo.put("cms_video", dao.formatMap(cmsVideo));

				CmsVideoAttachment ok_CmsVideoAttachment = new CmsVideoAttachment();
				if (!CollectionUtils.isEmpty(videoAttachment_list)) {
					for (CmsVideoAttachment cmsVideoAttachment : videoAttachment_list) {
						if (cmsVideoAttachment.getVideoId().compareTo(cmsVideo.getVideoId()) == 0) {
							ok_CmsVideoAttachment = cmsVideoAttachment;
							break;
						}
					}
				}
				Map videoAttachment = new HashMap();
				videoAttachment = videoAttachmentDAO.formatMap(ok_CmsVideoAttachment, StringTool.getMapString(paramMap, "useFlag"));
				recommendVideo.put("cms_video_att", videoAttachment);
				respList.add(recommendVideo);
			}
			return respList;
		}
		return respList;
	}

	/**
	 * Lists the videos the customer browsed most recently, in browse-log order without repeats,
	 * each with its first attachment. Video ids are read from the browse URLs.
	 */
	public List<Map> getLookVideoFormatData(Map paramMap) {
		List<Map> respList = new ArrayList();
		// ====最新浏览记录
		List<LogCustomerBrowse> logCustomerBrowseList = null;
		Map logCustomer_param = new HashMap();
		logCustomer_param.put("sortType", 2);
		// Browse logs of type 4 for the session customer, sorted with sortType 2, give the ids and
		// their order.
		logCustomer_param.put("browseType", 4);
		logCustomer_param.put("customerId", StringTool.getMapString(paramMap, "sessionCustomerId"));
		logCustomer_param.put("isValid", 1);
		logCustomer_param.put("firstResult", 0);
		logCustomer_param.put("maxResult", Long.MAX_VALUE);
		logCustomerBrowseList = logCustomerBrowseDAO.getList(logCustomer_param);

		StringBuffer videoIdList = new StringBuffer("");
		List<String> new_videoIdList = new ArrayList(); 
		List<String> tempvideoIdList = new ArrayList();
		String videoIdListStr = "";
		if (!CollectionUtils.isEmpty(logCustomerBrowseList)) {
			for (LogCustomerBrowse logCustomerBrowse : logCustomerBrowseList) {
				String browse_url = logCustomerBrowse.getBrowseUrl();
				// A URL is used only if it contains a dot and a slash, neither at position 0. A
				// URL starting with "/" is therefore skipped.
				if (!StringUtils.isEmpty(browse_url) && browse_url.indexOf(".") > 0
						&& browse_url.indexOf("/") > 0) {
					String[] browse_url_strs = browse_url.split("/");
					// The id is the last path segment up to its first dot, so ".../video/123.html"
					// gives "123".
					String videoIdstr = browse_url_strs[browse_url_strs.length - 1];
					String videoid = videoIdstr.substring(0, videoIdstr.indexOf("."));
					// 只接受数字id，该值会拼入排序语句
					if (StringUtils.isNumeric(videoid)) {
						new_videoIdList.add(videoid);
					}
				}
			}
			// Removes repeats but keeps the first occurrence, so browse order survives: "3,5,3,7"
			// becomes "3,5,7".
			if (!CollectionUtils.isEmpty(new_videoIdList)) {
				for (String str : new_videoIdList) {
					if(!tempvideoIdList.contains(str))
						tempvideoIdList.add(str);
				}
			}
			if(!CollectionUtils.isEmpty(tempvideoIdList)) {
				for (int i = 0; i < tempvideoIdList.size(); i++) {
					String videoid = tempvideoIdList.get(i);
						videoIdList.append(videoid);
					if (i < tempvideoIdList.size() - 1) {
						videoIdList.append(",");
					}
				}
			}
			if (!StringUtils.isEmpty(videoIdList.toString())) {
				videoIdListStr = videoIdList.toString();
			}

		}

		List<CmsVideo> video_list = null;
		if (!StringUtils.isEmpty(videoIdListStr)) {
			Map video_paramMap = new HashMap();
			video_paramMap.put("videoIdList", videoIdListStr);
			video_paramMap.put("isValid", 1);
			video_paramMap.put("firstResult", 0);
			video_paramMap.put("maxResult", StringTool.getMapString(paramMap, "maxResult"));
			// MySQL's FIELD(video_id, ...) orders the rows by their position in the id list, so
			// the videos come back in browse order. Only numeric ids reach this text.
			String videoIdListStrBy = "FIELD(video_id,"+videoIdListStr+")";
			video_paramMap.put("orderByInputINfo", videoIdListStrBy);
			video_list = dao.getList(video_paramMap);
		}

		List<CmsVideoAttachment> videoAttachment_list = null;
		if (!StringUtils.isEmpty(videoIdListStr)) {
			Map attachment_param = new HashMap();
			String useFlag = StringTool.getMapString(paramMap, "useFlag");
			attachment_param.put("useFlag", useFlag);
			attachment_param.put("videoIdList", videoIdListStr);
			attachment_param.put("isValid", 1);
			attachment_param.put("firstResult", 0);
			attachment_param.put("maxResult", Long.MAX_VALUE);
			videoAttachment_list = videoAttachmentDAO.getList(attachment_param);
		}
		if (!CollectionUtils.isEmpty(video_list)) {

			for (int i = 0; i < video_list.size(); i++) {
				Map recommendVideo = new HashMap();
				CmsVideo cmsVideo = video_list.get(i);
				// ====videoList
				recommendVideo.put("cms_video", dao.formatMap(cmsVideo));

				CmsVideoAttachment ok_CmsVideoAttachment = new CmsVideoAttachment();
				if (!CollectionUtils.isEmpty(videoAttachment_list)) {
					for (CmsVideoAttachment cmsVideoAttachment : videoAttachment_list) {
						if (cmsVideoAttachment.getVideoId().compareTo(cmsVideo.getVideoId()) == 0) {
							ok_CmsVideoAttachment = cmsVideoAttachment;
							break;
						}
					}
				}
				Map videoAttachment = new HashMap();
				videoAttachment = videoAttachmentDAO.formatMap(ok_CmsVideoAttachment, StringTool.getMapString(paramMap, "useFlag"));
				recommendVideo.put("cms_video_att", videoAttachment);
				respList.add(recommendVideo);
			}
			return respList;
		}
		return respList;
	}

	/**
	 * Lists the customer's valid collected videos (collectionType 1), in the collection order
	 * given by sortType 2, each with its first attachment.
	 */
	public List<Map> getCollectVideoFormatData(Map paramMap) {
		List<Map> respList = new ArrayList();
		// ====customerCollection 查询视频的收藏
		List<CustomerCollection> customerCollectionList = null;
		Map customer_param = new HashMap();
		customer_param.put("customerId", StringTool.getMapString(paramMap, "sessionCustomerId"));
		customer_param.put("isValid", 1);
		customer_param.put("collectionType", 1);
		customer_param.put("sortType", 2);
		customer_param.put("firstResult", 0);
		customer_param.put("maxResult", Long.MAX_VALUE);
		// All collection rows are loaded, and their ref ids, joined in this order, decide which
		// videos appear and in what order.
		customerCollectionList = customerCollectionDAO.getList(customer_param);
		
		StringBuffer refIdList = new StringBuffer("");
		if (!CollectionUtils.isEmpty(customerCollectionList)) {
			for (int i = 0; i < customerCollectionList.size(); i++) {
				CustomerCollection customercollenction = customerCollectionList.get(i);
				refIdList.append(customercollenction.getRefId());
				if (i < customerCollectionList.size() - 1) {
					refIdList.append(",");
				}
			}
		}
		List<CmsVideo> video_list = null;
		if (refIdList.length() > 0) {
			Map video_paramMap = new HashMap();
			video_paramMap.put("videoIdList", refIdList.toString());
			video_paramMap.put("isValid", 1);
			video_paramMap.put("firstResult", 0);
			video_paramMap.put("maxResult", StringTool.getMapString(paramMap, "maxResult"));
			// The ids here are stored Long values, and FIELD keeps the videos in collection order.
			String videoIdListStr = "FIELD(video_id,"+refIdList.toString()+")";
			video_paramMap.put("orderByInputINfo", videoIdListStr);
			video_list = dao.getList(video_paramMap);
		}
		List<CmsVideoAttachment> videoAttachment_list = null;
		if (refIdList.length() > 0) {
			Map attachment_param = new HashMap();
			String useFlag = StringTool.getMapString(paramMap, "useFlag");
			attachment_param.put("useFlag", useFlag);
			attachment_param.put("videoIdList", refIdList.toString());
			attachment_param.put("isValid", 1);
			attachment_param.put("firstResult", 0);
			attachment_param.put("maxResult", Long.MAX_VALUE);
			videoAttachment_list = videoAttachmentDAO.getList(attachment_param);
		}
		if (!CollectionUtils.isEmpty(video_list)) {

			for (int i = 0; i < video_list.size(); i++) {
				Map recommendVideo = new HashMap();
				CmsVideo cmsVideo = video_list.get(i);
				// ====videoList
				recommendVideo.put("cms_video", dao.formatMap(cmsVideo));

				CmsVideoAttachment ok_CmsVideoAttachment = new CmsVideoAttachment();
				if (!CollectionUtils.isEmpty(videoAttachment_list)) {
					for (CmsVideoAttachment cmsVideoAttachment : videoAttachment_list) {
						if (cmsVideoAttachment.getVideoId().compareTo(cmsVideo.getVideoId()) == 0) {
							ok_CmsVideoAttachment = cmsVideoAttachment;
							break;
						}
					}
				}
				Map videoAttachment = new HashMap();
				videoAttachment = videoAttachmentDAO.formatMap(ok_CmsVideoAttachment, StringTool.getMapString(paramMap, "useFlag"));
				recommendVideo.put("cms_video_att", videoAttachment);
				respList.add(recommendVideo);
			}
			return respList;
		}
		return respList;

	}

	/**
	 * 获取排行榜
	 */
	@Override
	public Map getLeaderBoard(Map paramMap) {
		// Sends the request to a leaderboard based on useSortFlag: "1" cases, "2" documents, "3"
		// videos, "4" topics. Missing or other flags give "NO DATA". The status is TRUE whenever
		// no exception occurs.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		HashMap responseData = new HashMap();
		List<Map> respList = null;
		try {
			StringTool.getMapString(paramMap, "sessionCustomerId");
			String usesortflag = StringTool.getMapString(paramMap, "useSortFlag");
			if (!StringUtils.isEmpty(usesortflag)) {
				if (usesortflag.equals("1")) {
					respList = this.getLeaderBoardCase(paramMap);
				} else if (usesortflag.equals("2")) {
					respList = this.getLeaderBoardDoc(paramMap);
					
				} else if (usesortflag.equals("3")) {
					respList = this.getLeaderBoardVideo(paramMap);
				}else if (usesortflag.equals("4")) {
					respList = this.getLeaderBoardTopic(paramMap);
				}
				
			}
			if (!CollectionUtils.isEmpty(respList)) {
				responseData.put("data_list", respList);
			} else {
				responseObject.setResponseMessage("NO DATA");
			}
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Video leaderboard: videoDataListFlag "1" asks the DAO for sortType 5 and "2" for sortType 7;
	 * other values leave the DAO's default order. Each video carries only its first attachment's
	 * URL.
	 */
	public List<Map> getLeaderBoardVideo(Map paramMap) {
		List<Map> respList = new ArrayList();
		String videodatalistflag = StringTool.getMapString(paramMap, "videoDataListFlag");
		List<CmsVideo> video_list = null;
		Map video_paramMap = new HashMap();
		if(videodatalistflag.equals("1")) {
			video_paramMap.put("sortType", 5);
		}else if (videodatalistflag.equals("2")) {
			video_paramMap.put("sortType", 7);
		}
		video_paramMap.put("isValid", 1);
		video_paramMap.put("firstResult", 0);
		video_paramMap.put("maxResult", StringTool.getMapString(paramMap, "maxResult"));
		video_list = dao.getList(video_paramMap);
		StringBuffer videoIdlist = new StringBuffer("");
		if(!CollectionUtils.isEmpty(video_list)) {
			for (int i = 0; i < video_list.size(); i++) {
				CmsVideo cmsVideo = video_list.get(i);
				videoIdlist.append(cmsVideo.getVideoId());
				if(i < video_list.size() -1) {
					videoIdlist.append(",");
				}
			}
		}
		
		List<CmsVideoAttachment> videoAttachment_list = null;
		if (!StringUtils.isEmpty(videoIdlist.toString())) {
			Map attachment_param = new HashMap();
			String useFlag = StringTool.getMapString(paramMap, "useFlag");
			attachment_param.put("useFlag", useFlag);
			attachment_param.put("videoIdList", videoIdlist.toString());
			attachment_param.put("isValid", 1);
			attachment_param.put("firstResult", 0);
			attachment_param.put("maxResult", Long.MAX_VALUE);
			videoAttachment_list = videoAttachmentDAO.getList(attachment_param);
		}
		if (!CollectionUtils.isEmpty(video_list)) {

			for (int i = 0; i < video_list.size(); i++) {
				Map recommendVideo = new HashMap();
				CmsVideo cmsVideo = video_list.get(i);
				// ====videoList
				recommendVideo.put("cms_video", dao.formatMap(cmsVideo));

				CmsVideoAttachment ok_CmsVideoAttachment = new CmsVideoAttachment();
				if (!CollectionUtils.isEmpty(videoAttachment_list)) {
					for (CmsVideoAttachment cmsVideoAttachment : videoAttachment_list) {
						if (cmsVideoAttachment.getVideoId().compareTo(cmsVideo.getVideoId()) == 0) {
							ok_CmsVideoAttachment = cmsVideoAttachment;
							break;
						}
					}
				}
				Map videoAttachment = new HashMap();
				// Only the URL is copied, and it is null when the video has no attachment.
				videoAttachment.put("videoAttUrl", ok_CmsVideoAttachment.getVideoAttUrl());
				recommendVideo.put("cms_video_att", videoAttachment);
				respList.add(recommendVideo);
			}
			return respList;
		}
		return respList;
	}

	/**
	 * Document leaderboard, built the same way as the video one with the same sortType choice from
	 * videoDataListFlag. Each document carries only its first attachment's URL under docAttUrl.
	 */
	public List<Map> getLeaderBoardDoc(Map paramMap) {
		List<Map> respList = new ArrayList();
		String videodatalistflag = StringTool.getMapString(paramMap, "videoDataListFlag");
		List<CmsDoc> doc_list = null;
		Map doc_paramMap = new HashMap();
		if(videodatalistflag.equals("1")) {
			doc_paramMap.put("sortType", 5);
		}else if (videodatalistflag.equals("2")) {
			doc_paramMap.put("sortType", 7);
		}
		doc_paramMap.put("isValid", 1);
		doc_paramMap.put("firstResult", 0);
		doc_paramMap.put("maxResult", StringTool.getMapString(paramMap, "maxResult"));
		doc_list = docDAO.getList(doc_paramMap);
		StringBuffer docidlist = new StringBuffer("");
		if(!CollectionUtils.isEmpty(doc_list)) {
			for (int i = 0; i < doc_list.size(); i++) {
				CmsDoc cmsDoc = doc_list.get(i);
				docidlist.append(cmsDoc.getDocId());
				if(i < doc_list.size() -1) {
					docidlist.append(",");
				}
			}
		}
		
		List<CmsDocAttachment> docAttachment_list = null;
		if (!StringUtils.isEmpty(docidlist.toString())) {
			Map docAttachment_param = new HashMap();
			String useFlag = StringTool.getMapString(paramMap, "useFlag");
			docAttachment_param.put("useFlag", useFlag);
			docAttachment_param.put("docIdList", docidlist.toString());
			docAttachment_param.put("isValid", 1);
			docAttachment_param.put("firstResult", 0);
			docAttachment_param.put("maxResult", Long.MAX_VALUE);
			docAttachment_list = docAttachmentDAO.getList(docAttachment_param);
		}
		if (!CollectionUtils.isEmpty(doc_list)) {

			for (int i = 0; i < doc_list.size(); i++) {
				Map recommendVideo = new HashMap();
				CmsDoc cmsDoc = doc_list.get(i);
				// ====docList
				recommendVideo.put("cms_doc", docDAO.formatMap(cmsDoc));

				CmsDocAttachment ok_CmsDocAttachment = new CmsDocAttachment();
				if (!CollectionUtils.isEmpty(docAttachment_list)) {
					for (CmsDocAttachment cmsDocAttachment : docAttachment_list) {
						if (cmsDocAttachment.getDocId().compareTo(cmsDoc.getDocId()) == 0) {
							ok_CmsDocAttachment = cmsDocAttachment;
							break;
						}
					}
				}
				Map docAttachment = new HashMap();
				docAttachment.put("docAttUrl", ok_CmsDocAttachment.getDocAttUrl());
				recommendVideo.put("cms_doc_att", docAttachment);
				respList.add(recommendVideo);
			}
			return respList;
		}
		return respList;
	}

	/**
	 * Topic leaderboard with the same sortType choice. Each topic carries only its first
	 * attachment's URL under topicAttUrl.
	 */
	public List<Map> getLeaderBoardTopic(Map paramMap) {
		List<Map> respList = new ArrayList();
		String videodatalistflag = StringTool.getMapString(paramMap, "videoDataListFlag");
		List<CmsTopic> topic_list = null;
		Map topic_paramMap = new HashMap();
		if(videodatalistflag.equals("1")) {
			topic_paramMap.put("sortType", 5);
		}else if (videodatalistflag.equals("2")) {
			topic_paramMap.put("sortType", 7);
		}
		topic_paramMap.put("isValid", 1);
		topic_paramMap.put("firstResult", 0);
		topic_paramMap.put("maxResult", StringTool.getMapString(paramMap, "maxResult"));
		topic_list = topicDAO.getList(topic_paramMap);
		StringBuffer topicIdlist = new StringBuffer("");
		if(!CollectionUtils.isEmpty(topic_list)) {
			for (int i = 0; i < topic_list.size(); i++) {
				CmsTopic cmsTopic = topic_list.get(i);
				topicIdlist.append(cmsTopic.getTopicId());
				if(i < topic_list.size() -1) {
					topicIdlist.append(",");
				}
			}
		}
		
		List<CmsTopicAttachment> topicAttachment_list = null;
		if (!StringUtils.isEmpty(topicIdlist.toString())) {
			Map topicAttachment_param = new HashMap();
			String useFlag = StringTool.getMapString(paramMap, "useFlag");
			topicAttachment_param.put("useFlag", useFlag);
			topicAttachment_param.put("topicIdList", topicIdlist.toString());
			topicAttachment_param.put("isValid", 1);
			topicAttachment_param.put("firstResult", 0);
			topicAttachment_param.put("maxResult", Long.MAX_VALUE);
			topicAttachment_list = topicAttachmentDAO.getList(topicAttachment_param);
		}
		if (!CollectionUtils.isEmpty(topic_list)) {

			for (int i = 0; i < topic_list.size(); i++) {
				Map recommendTopic = new HashMap();
				CmsTopic cmsTopic = topic_list.get(i);
				// ====topicList
				recommendTopic.put("cms_topic", topicDAO.formatMap(cmsTopic));

				CmsTopicAttachment ok_CmsTopicAttachment = new CmsTopicAttachment();
				if (!CollectionUtils.isEmpty(topicAttachment_list)) {
					for (CmsTopicAttachment cmsTopicAttachment : topicAttachment_list) {
						if (cmsTopicAttachment.getTopicId().compareTo(cmsTopic.getTopicId()) == 0) {
							ok_CmsTopicAttachment = cmsTopicAttachment;
							break;
						}
					}
				}
				Map docAttachment = new HashMap();
				docAttachment.put("topicAttUrl", ok_CmsTopicAttachment.getTopicAttUrl());
				recommendTopic.put("cms_topic_att", docAttachment);
				respList.add(recommendTopic);
			}
			return respList;
		}
		return respList;
	}

	/**
	 * Case leaderboard with the same sortType choice. Each case carries only its first
	 * attachment's URL under caseAttUrl.
	 */
	public List<Map> getLeaderBoardCase(Map paramMap) {
		List<Map> respList = new ArrayList();
		String videodatalistflag = StringTool.getMapString(paramMap, "videoDataListFlag");
		List<CaseBaseinfo> caseBaseinfo_list = null;
		Map baseinfo_paramMap = new HashMap();
		if(videodatalistflag.equals("1")) {
			baseinfo_paramMap.put("sortType", 5);
		}else if (videodatalistflag.equals("2")) {
			baseinfo_paramMap.put("sortType", 7);
		}
		baseinfo_paramMap.put("isValid", 1);
		baseinfo_paramMap.put("firstResult", 0);
		baseinfo_paramMap.put("maxResult", StringTool.getMapString(paramMap, "maxResult"));
		caseBaseinfo_list = caseBaseinfoDAO.getList(baseinfo_paramMap);
		StringBuffer caseidlist = new StringBuffer("");
		if(!CollectionUtils.isEmpty(caseBaseinfo_list)) {
			for (int i = 0; i < caseBaseinfo_list.size(); i++) {
				CaseBaseinfo caseBaseinfo = caseBaseinfo_list.get(i);
				caseidlist.append(caseBaseinfo.getCaseId());
				if(i < caseBaseinfo_list.size() -1) {
					caseidlist.append(",");
				}
			}
		}
		
		List<CaseAttachment> caseAttachmentlist = null;
		if (!StringUtils.isEmpty(caseidlist.toString())) {
			Map caseAttachment_param = new HashMap();
			String useFlag = StringTool.getMapString(paramMap, "useFlag");
			caseAttachment_param.put("useFlag", useFlag);
			caseAttachment_param.put("caseIdList", caseidlist.toString());
			caseAttachment_param.put("isValid", 1);
			caseAttachment_param.put("firstResult", 0);
			caseAttachment_param.put("maxResult", Long.MAX_VALUE);
			caseAttachmentlist = caseAttachmentDAO.getList(caseAttachment_param);
		}
		if (!CollectionUtils.isEmpty(caseBaseinfo_list)) {

			for (int i = 0; i < caseBaseinfo_list.size(); i++) {
				Map recommendVideo = new HashMap();
				CaseBaseinfo caseBaseinfo = caseBaseinfo_list.get(i);
				// ====caseList
				recommendVideo.put("case_baseinfo", caseBaseinfoDAO.formatMap(caseBaseinfo));

				CaseAttachment ok_CaseAttachment = new CaseAttachment();
				if (!CollectionUtils.isEmpty(caseAttachmentlist)) {
					for (CaseAttachment caseAttachment : caseAttachmentlist) {
						if (caseAttachment.getCaseId().compareTo(caseBaseinfo.getCaseId()) == 0) {
							ok_CaseAttachment = caseAttachment;
							break;
						}
					}
				}
				Map caseAttachment = new HashMap();
				caseAttachment.put("caseAttUrl", ok_CaseAttachment.getCaseAttUrl());
				recommendVideo.put("case_att", caseAttachment);
				respList.add(recommendVideo);
			}
			return respList;
		}
		return respList;
	}

	/**
	 * 按reviewType获取单条资源及作者信息
	 */
	@Override
	public Map getFourPageInfo(Map paramMap) {
		// Returns one resource and its author block based on reviewType: "1" document, "2" video,
		// "3" case, "4" topic, all looked up by refId. The status is TRUE whenever no exception
		// occurs, with "NO DATA" when nothing is found.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		HashMap responseData = new HashMap();
		List<Map> respList = null;
		try {
			String reviewType = StringTool.getMapString(paramMap, "reviewType");
			
			// A missing or unknown reviewType leaves the list null and reports "NO DATA".
			if (!StringUtils.isEmpty(reviewType)) {
				if (reviewType.equals("1")) {
					respList = this.getFourPageInfoDoc(paramMap);
					
				} else if (reviewType.equals("2")) {
					respList = this.getFourPageInfoVideo(paramMap);
				}else if (reviewType.equals("3")) {
					respList = this.getFourPageInfoCase(paramMap);
				}else if (reviewType.equals("4")) {
					respList = this.getFourPageInfoTopic(paramMap);
				}
			}
			if (!CollectionUtils.isEmpty(respList)) {
				responseData.put("data_list", respList);
			} else {
				responseObject.setResponseMessage("NO DATA");
			}
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * Formats the first valid topic for refId with its author's name and, when one exists, the
	 * first logo row. The name is last name followed by first name, and state 1 or 2 marks the
	 * author as authenticated for the logo formatting.
	 */
	private List<Map> getFourPageInfoTopic(Map paramMap) {
		List<Map> respList = new ArrayList();
		Map topicIdParam = new HashMap();
		topicIdParam.put("topicId", StringTool.getMapString(paramMap, "refId"));
		topicIdParam.put("isValid", 1);
		topicIdParam.put("firstResult", 0);
		topicIdParam.put("maxResult", Long.MAX_VALUE);
		List<CmsTopic> cms_topic_list = topicDAO.getList(topicIdParam);
		if(!CollectionUtils.isEmpty(cms_topic_list)) {
			Map recommendCase = new HashMap();
			CmsTopic cmsTopic = cms_topic_list.get(0);
			recommendCase.put("cms_topic", topicDAO.formatMap(cmsTopic));
			Long refCustomerId = cmsTopic.getCustomerId() != null ? cmsTopic.getCustomerId() : 0L;
			Map recommendName = new HashMap();
	  		String medicalTitle = "";
	  		Boolean isCustomerAuth = false;
	  		// Only a positive owner id is looked up, and in that branch a medical title is never
	  		// taken, so the logo gets an empty title.
	  		if(refCustomerId > 0l) {
	  			CustomerAuth customerAuth = customerAuthDAO.getById(refCustomerId);
	  			if(customerAuth != null && customerAuth.getFirstName() != null && customerAuth.getLastName() != null) {
	  				String customerName = customerAuth.getLastName()+ customerAuth.getFirstName();
	  				recommendName.put("customerName", customerName);
	  			}
	  			if(customerAuth != null && customerAuth.getState() != null 
		  				&& (customerAuth.getState().intValue() == 1 ||
		  					customerAuth.getState().intValue() == 2)) {
		  			isCustomerAuth = true;
		  		}
	  			
	  			
	  		}else if(refCustomerId.longValue() == 0L){
	  			// A topic with no owner uses a fixed customer id from an auth list query; its
	  			// name, medical title and state then drive the author block.
	  			Map unite_paramMap = new HashMap();
				unite_paramMap.put("customerId", "1407837049840");
				unite_paramMap.put("firstResult", "0");
				unite_paramMap.put("maxResult", "1");
				List<CustomerAuth> customerUniter_list = customerAuthDAO.getList(unite_paramMap);
				if(!CollectionUtils.isEmpty(customerUniter_list)) {
					CustomerAuth customerAuth = customerUniter_list.get(0);
					recommendName.put("customerName", customerAuth.getLastName()+ customerAuth.getFirstName());
					if(customerAuth != null && customerAuth.getMedicalTitle() != null) {
		    			 medicalTitle = customerAuth.getMedicalTitle();
		    		}
		    		if(customerAuth != null && customerAuth.getState() != null 
		    				&& (customerAuth.getState().intValue() == 1 ||
		    					customerAuth.getState().intValue() == 2)) {
		    			isCustomerAuth = true;
		    		}
				}
	  		}
  			recommendCase.put("customer_auth", recommendName);
  			Map logoParam = new HashMap();
  			// The logo query uses the topic's raw customer id, not the substituted one, so an
  			// ownerless topic gets no logo.
  			logoParam.put("refId", cmsTopic.getCustomerId());
 			logoParam.put("useFlag", StringTool.getMapString(paramMap, "useFlag"));
 			logoParam.put("isValid", 1);
 			logoParam.put("firstResult", 0);
 			logoParam.put("maxResult", Long.MAX_VALUE);
 			List<CommDataLogoUrl> comm_logo_att_list = commDataLogoUrlDAO.getList(logoParam);
 			if(!CollectionUtils.isEmpty(comm_logo_att_list)) {
 				CommDataLogoUrl commlogo = comm_logo_att_list.get(0);
 				recommendCase.put("comm_data_logo_url", commDataLogoUrlDAO.formatMap(commlogo, StringTool.getMapString(paramMap, "useFlag"), "", medicalTitle, isCustomerAuth));
 			}
  			respList.add(recommendCase);
  		}
		return respList;
	}

	/**
	 * Formats the first valid case for refId with its author block, using the same name and
	 * authentication rules as the topic version. When there is no owner, the fixed account's
	 * nickname comes from the customer unite table, and no title or authentication is set.
	 */
	private List<Map> getFourPageInfoCase(Map paramMap) {
		List<Map> respList = new ArrayList();
		Map baseinfo_paramMap = new HashMap();
		baseinfo_paramMap.put("caseId", StringTool.getMapString(paramMap, "refId"));
		baseinfo_paramMap.put("isValid", 1);
		baseinfo_paramMap.put("firstResult", 0);
		baseinfo_paramMap.put("maxResult", Long.MAX_VALUE);
		List<CaseBaseinfo> caseBaseinfo_list = caseBaseinfoDAO.getList(baseinfo_paramMap);
		if(!CollectionUtils.isEmpty(caseBaseinfo_list)) {
			Map recommendCase = new HashMap();
			CaseBaseinfo caseBaseinfo = caseBaseinfo_list.get(0);
			recommendCase.put("case_baseinfo", caseBaseinfoDAO.formatMap(caseBaseinfo));
			Long refCustomerId = caseBaseinfo.getRefCustomerId() != null ? caseBaseinfo.getRefCustomerId() : 0L;
			String medicalTitle = "";
			Boolean isCustomerAuth = false;
			Map recommendName = new HashMap();
	  		if(refCustomerId > 0l) {
	  			CustomerAuth customerAuth = customerAuthDAO.getById(refCustomerId);
	  			if(customerAuth != null && customerAuth.getFirstName() != null && customerAuth.getLastName() != null) {
	  				String customerName = customerAuth.getLastName()+ customerAuth.getFirstName();
	  				recommendName.put("customerName", customerName);
	  			}
	  			if(customerAuth != null && customerAuth.getMedicalTitle() != null) {
	   			 medicalTitle = customerAuth.getMedicalTitle();
	   		}
	   		if(customerAuth != null && customerAuth.getState() != null 
	    				&& (customerAuth.getState().intValue() == 1 ||
	    					customerAuth.getState().intValue() == 2)) {
	    			isCustomerAuth = true;
	    		}
	  			
	  			
	  		}else if(refCustomerId.longValue() == 0L){
	  			// Fallback for ownerless cases: the name is a nickname from the unite table, and
	  			// the medical title and auth flag keep their defaults.
	  			Map unite_paramMap = new HashMap();
				unite_paramMap.put("customerId", "1407837049840");
				unite_paramMap.put("firstResult", "0");
				unite_paramMap.put("maxResult", "1");
				List<CustomerUnite> customerUniter_list = customerUniteDAO.getList(unite_paramMap);
				if(!CollectionUtils.isEmpty(customerUniter_list)) {
					CustomerUnite customerUnite = customerUniter_list.get(0);
					recommendName.put("customerName", customerUnite.getNickname());
				}
	  		}
  			recommendCase.put("customer_auth", recommendName);
  			Map logoParam = new HashMap();
  			logoParam.put("refId", caseBaseinfo.getRefCustomerId());
 			logoParam.put("useFlag", StringTool.getMapString(paramMap, "useFlag"));
 			logoParam.put("isValid", 1);
 			logoParam.put("firstResult", 0);
 			logoParam.put("maxResult", Long.MAX_VALUE);
 			List<CommDataLogoUrl> comm_logo_att_list = commDataLogoUrlDAO.getList(logoParam);
 			if(!CollectionUtils.isEmpty(comm_logo_att_list)) {
 				CommDataLogoUrl commlogo = comm_logo_att_list.get(0);
 				recommendCase.put("comm_data_logo_url", commDataLogoUrlDAO.formatMap(commlogo, StringTool.getMapString(paramMap, "useFlag"), "", medicalTitle, isCustomerAuth));
 			}
  			respList.add(recommendCase);
  		}
		return respList;
	}

	/**
	 * Formats the first valid video for refId with its author name and logo, following the same
	 * owner and fallback rules as the case version.
	 */
	private List<Map> getFourPageInfoVideo(Map paramMap) {
		List<Map> respList = new ArrayList();
		Map video_paramMap = new HashMap();
		video_paramMap.put("videoId", StringTool.getMapString(paramMap, "refId"));
		video_paramMap.put("isValid", 1);
		video_paramMap.put("firstResult", 0);
		video_paramMap.put("maxResult", Long.MAX_VALUE);
		List<CmsVideo> video_list = dao.getList(video_paramMap);
		if (!CollectionUtils.isEmpty(video_list)) {

			Map recommendVideo = new HashMap();
			CmsVideo cmsVideo = video_list.get(0);
			// 视频
			recommendVideo.put("cms_video", dao.formatMap(cmsVideo));
			// 作者名称
			Long refCustomerId = cmsVideo.getRefCustomerId() != null ? cmsVideo.getRefCustomerId() : 0L;
			Boolean isCustomerAuth = false;
			String medicalTitle = "";
			Map recommendName = new HashMap();
			if (refCustomerId > 0l) {
				CustomerAuth customerAuth = customerAuthDAO.getById(refCustomerId);
				if (customerAuth != null && customerAuth.getFirstName() != null
						&& customerAuth.getLastName() != null) {
					String customerName = customerAuth.getLastName()
							+ customerAuth.getFirstName();
					recommendName.put("customerName", customerName);
				}
				if (customerAuth != null && customerAuth.getMedicalTitle() != null) {
					medicalTitle = customerAuth.getMedicalTitle();
				}
				if (customerAuth != null && customerAuth.getState() != null
						&& (customerAuth.getState().intValue() == 1 || customerAuth.getState().intValue() == 2)) {
					isCustomerAuth = true;
				}
			} else if (refCustomerId.longValue() == 0L) {
				// Ownerless videos show the fixed account's nickname. Their logo query still uses
				// the raw null or zero owner id.
				Map unite_paramMap = new HashMap();
				unite_paramMap.put("customerId", "1407837049840");
				unite_paramMap.put("firstResult", "0");
				unite_paramMap.put("maxResult", "1");
				List<CustomerUnite> customerUniter_list = customerUniteDAO
						.getList(unite_paramMap);
				if (!CollectionUtils.isEmpty(customerUniter_list)) {
					CustomerUnite customerUnite = customerUniter_list.get(0);
					recommendName.put("customerName", customerUnite.getNickname());
				}
			}
			recommendVideo.put("customer_auth", recommendName);
			// 作者logo
  			Map logoParam = new HashMap();
  			logoParam.put("refId", cmsVideo.getRefCustomerId());
 			logoParam.put("useFlag", StringTool.getMapString(paramMap, "useFlag"));
 			logoParam.put("isValid", 1);
 			logoParam.put("firstResult", 0);
 			logoParam.put("maxResult", Long.MAX_VALUE);
 			List<CommDataLogoUrl> comm_logo_att_list = commDataLogoUrlDAO.getList(logoParam);
 			if(!CollectionUtils.isEmpty(comm_logo_att_list)) {
 				CommDataLogoUrl commlogo = comm_logo_att_list.get(0);
 				recommendVideo.put("comm_data_logo_url", commDataLogoUrlDAO.formatMap(commlogo, StringTool.getMapString(paramMap, "useFlag"), "", medicalTitle, isCustomerAuth));
 			}
			respList.add(recommendVideo);
		}
		return respList;
	}

	/**
	 * Formats the first valid document for refId with its author name and logo, following the same
	 * owner and fallback rules as the video version.
	 */
	public List<Map> getFourPageInfoDoc(Map paramMap) {
		List<Map> respList = new ArrayList();
		Map docParam = new HashMap();
		docParam.put("docId", StringTool.getMapString(paramMap, "refId"));
		docParam.put("isValid", 1);
		docParam.put("firstResult", 0);
		docParam.put("maxResult", Long.MAX_VALUE);
		List<CmsDoc> doc_list = docDAO.getList(docParam);
		if (!CollectionUtils.isEmpty(doc_list)) {

			Map recommendDoc = new HashMap();
			CmsDoc cmsDoc = doc_list.get(0);
			// 文章
			recommendDoc.put("cms_doc", docDAO.formatMap(cmsDoc));
			// 作者名称
			Long refCustomerId = cmsDoc.getRefCustomerId() != null ? cmsDoc.getRefCustomerId() : 0L;
			Boolean isCustomerAuth = false;
			String medicalTitle = "";
			Map recommendName = new HashMap();
			if (refCustomerId > 0l) {
				CustomerAuth customerAuth = customerAuthDAO.getById(refCustomerId);
				if (customerAuth != null && customerAuth.getFirstName() != null
						&& customerAuth.getLastName() != null) {
					String customerName = customerAuth.getLastName()
							+ customerAuth.getFirstName();
					recommendName.put("customerName", customerName);
				}
				if (customerAuth != null && customerAuth.getMedicalTitle() != null) {
					medicalTitle = customerAuth.getMedicalTitle();
				}
				if (customerAuth != null && customerAuth.getState() != null
						&& (customerAuth.getState().intValue() == 1 || customerAuth.getState().intValue() == 2)) {
					isCustomerAuth = true;
				}
			} else if (refCustomerId.longValue() == 0L) {
				// Ownerless documents show the fixed account's nickname from the unite table.
				Map unite_paramMap = new HashMap();
				unite_paramMap.put("customerId", "1407837049840");
				unite_paramMap.put("firstResult", "0");
				unite_paramMap.put("maxResult", "1");
				List<CustomerUnite> customerUniter_list = customerUniteDAO
						.getList(unite_paramMap);
				if (!CollectionUtils.isEmpty(customerUniter_list)) {
					CustomerUnite customerUnite = customerUniter_list.get(0);
					recommendName.put("customerName", customerUnite.getNickname());
				}
			}
			recommendDoc.put("customer_auth", recommendName);
			// 作者logo
  			Map logoParam = new HashMap();
  			logoParam.put("refId", cmsDoc.getRefCustomerId());
 			logoParam.put("useFlag", StringTool.getMapString(paramMap, "useFlag"));
 			logoParam.put("isValid", 1);
 			logoParam.put("firstResult", 0);
 			logoParam.put("maxResult", Long.MAX_VALUE);
 			List<CommDataLogoUrl> comm_logo_att_list = commDataLogoUrlDAO.getList(logoParam);
			if (!CollectionUtils.isEmpty(comm_logo_att_list)) {
				CommDataLogoUrl commlogo = comm_logo_att_list.get(0);
				recommendDoc.put("comm_data_logo_url", commDataLogoUrlDAO.formatMap(commlogo, StringTool.getMapString(paramMap, "useFlag"), "", medicalTitle, isCustomerAuth));
			}
			respList.add(recommendDoc);
		}
		return respList;
	}
	
	/**
	 * Short format used by getFormatData outside the full scene. For a CmsVideo it copies the id,
	 * name, time, owner, people and counter fields, with an empty string for each null. For a
	 * CustomerAuth it copies id, names, company and social title, with 0 or an empty string for
	 * nulls. Any other object, or null, gives an empty map.
	 */
	public Map formatMap(Object bo) {
		Map returnMap = new HashMap();
		// instanceof is false for null, so a null argument skips both branches.
		if(bo instanceof CmsVideo) {
			CmsVideo cmsVideo = (CmsVideo)bo;
			if (cmsVideo != null && cmsVideo.getVideoId() != null) {
					returnMap.put("videoId", cmsVideo.getVideoId());
			} else {
					returnMap.put("videoId", "");
			}
			
			if (cmsVideo != null && cmsVideo.getVideoName() != null) {
			    returnMap.put("videoName", cmsVideo.getVideoName());
			} else {
			    returnMap.put("videoName", "");
			}
			if (cmsVideo != null && cmsVideo.getPublishTime() != null) {
			    returnMap.put("publishTime", cmsVideo.getPublishTime());
			} else {
			    returnMap.put("publishTime", "");
			}
			if (cmsVideo != null && cmsVideo.getRefCustomerId() != null) {
			    returnMap.put("refCustomerId", cmsVideo.getRefCustomerId());
			} else {
			    returnMap.put("refCustomerId", "");
			}
			if (cmsVideo != null && cmsVideo.getVideoAuthor() != null) {
			    returnMap.put("videoAuthor", cmsVideo.getVideoAuthor());
			} else {
			    returnMap.put("videoAuthor", "");
			}
			if (cmsVideo != null && cmsVideo.getVideoSource() != null) {
			    returnMap.put("videoSource", cmsVideo.getVideoSource());
			} else {
			    returnMap.put("videoSource", "");
			}
			if (cmsVideo != null && cmsVideo.getVideoTranslator() != null) {
			    returnMap.put("videoTranslator", cmsVideo.getVideoTranslator());
			} else {
			    returnMap.put("videoTranslator", "");
			}
			if (cmsVideo != null && cmsVideo.getCollectionNum() != null) {
			    returnMap.put("collectionNum", cmsVideo.getCollectionNum());
			} else {
			    returnMap.put("collectionNum", "");
			}
			
			if (cmsVideo != null && cmsVideo.getFollowNum() != null) {
			    returnMap.put("followNum", cmsVideo.getFollowNum());
			} else {
			    returnMap.put("followNum", "");
			}
			if (cmsVideo != null && cmsVideo.getPlayNum() != null) {
			    returnMap.put("playNum", cmsVideo.getPlayNum());
			} else {
			    returnMap.put("playNum", "");
			}
			if (cmsVideo != null && cmsVideo.getPlayTime() != null) {
			    returnMap.put("playTime", cmsVideo.getPlayTime());
			} else {
			    returnMap.put("playTime", "");
			}
			if (cmsVideo != null && cmsVideo.getPreferUpNum() != null) {
			    returnMap.put("preferUpNum", cmsVideo.getPreferUpNum());
			} else {
			    returnMap.put("preferUpNum", "");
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
		}
		// A missing customer id becomes 0 here, not an empty string as in the video branch.
		if(bo instanceof CustomerAuth) {
			CustomerAuth customerAuth = (CustomerAuth)bo;
			if (customerAuth != null && customerAuth.getCustomerId() != null)
				returnMap.put("customerId", customerAuth.getCustomerId());
			else
				returnMap.put("customerId",0);
			if (customerAuth != null && customerAuth.getFirstName() != null)
				returnMap.put("firstName", customerAuth.getFirstName());
			else
				returnMap.put("firstName","");
			if (customerAuth != null && customerAuth.getLastName() != null)
				returnMap.put("lastName", customerAuth.getLastName());
			else
				returnMap.put("lastName","");
			if (customerAuth != null && customerAuth.getCompany() != null)
				returnMap.put("company", customerAuth.getCompany());
			else
				returnMap.put("company","");
			if (customerAuth != null && customerAuth.getSocialTitle() != null)
				returnMap.put("socialTitle", customerAuth.getSocialTitle());
			else
				returnMap.put("socialTitle","");
		}
		return returnMap;
	}
	
	
	/**
	 * Raises or lowers one counter of a video by one through update. propertyKey picks playNum,
	 * collectionNum, reviewNum or preferUpNum, and type is "plus" or "minus". A null stored
	 * counter is set to 1 whatever the type.
	 */
	@Override
	public void updateNum(Map paramMap) {
	    String propertyKey = StringTool.getMapString(paramMap, "propertyKey");
	    String type = StringTool.getMapString(paramMap, "type") ;//plus,minus
	    String refId = StringTool.getMapString(paramMap, "refId"); 
	    // Nothing happens without both refId and propertyKey. A refId that is not a number makes
	    // Long.valueOf throw.
	    if(paramMap != null && StringUtils.isNotEmpty(refId) && StringUtils.isNotEmpty(propertyKey)){
	        Map pMap = new HashMap();
	        CmsVideo cmsObj = this.getById(Long.valueOf(refId));
	        if (cmsObj != null) {
	        	pMap.put("logFlag", "false");
	            pMap.put("videoId",cmsObj.getVideoId());
	            // For example, playNum 7 with "plus" is saved as 8 and with "minus" as 6. An
	            // unknown type saves the same value.
	            if ("playNum".equals(propertyKey)) {
	                pMap.put("playNum", cmsObj.getPlayNum() == null ? 1L :getNum(type, cmsObj.getPlayNum()));//播放量
	            } else if ("collectionNum".equals(propertyKey)) {
	                pMap.put("collectionNum", cmsObj.getCollectionNum() == null ? 1L :getNum(type, cmsObj.getCollectionNum()));//收藏量
	            } else if ("reviewNum".equals(propertyKey)) {
	                pMap.put("reviewNum", cmsObj.getReviewNum() == null ? 1L :getNum(type, cmsObj.getReviewNum()));//评论量
	            }else if ("preferUpNum".equals(propertyKey)) {
	                pMap.put("preferUpNum", cmsObj.getPreferUpNum() == null ? 1L :getNum(type, cmsObj.getPreferUpNum()));//点赞量
	            }
	            // Runs through the full update, so with customerMerge absent the trend
	            // synchronization also runs. An unknown propertyKey still calls update with only
	            // videoId and logFlag.
	            this.update(pMap);
	        }
	    }
	    
	}
	
	/**
	 * Returns num plus one for "plus", minus one for "minus", and num unchanged for any other
	 * type. num must not be null, since the increment unboxes it.
	 */
	private Long getNum(String type,Long num) {
	    Long n = num;
	    if ("plus".equals(type)) {
	        n++;
        } else if ("minus".equals(type)) {
            n--;
        }
	    return n;
	}

	@Override
	public Page getSearchPageListBySolr(Map paramMap) {
		String keyword = StringTool.getMapString(paramMap, "keyword");// 检索的关键词
		// 获取分页pageSize和page
		int pageIndex = paramMap.get("page") == null ? 1 : Integer.parseInt(paramMap.get("page").toString());
		// page defaults to 1 and pageSize to 0; a missing pageSize therefore asks the search for
		// zero rows.
		int pageSize = paramMap.get("pageSize") == null ? 0 : Integer.parseInt(paramMap.get("pageSize").toString());
		// The offset is (page − 1) × pageSize. Page 3 of size 10 gives firstResult 20 and
		// maxResult 10.
		int firstResult = pageIndex * pageSize - pageSize;
		int maxResult = pageSize;
		paramMap.put("firstResult", firstResult);
		paramMap.put("maxResult", maxResult);
		// 排序
		Map sortMap = new HashMap();
		// Results are ordered by publishTime, with 2 as the search service's sort code.
		sortMap.put("publishTime", 2);
		paramMap.put("orderMap", sortMap);
		
		// 查询
		Map videoMap = new HashMap();
		// 视频搜索
		videoMap.put("videoName", keyword);
		videoMap.put("videoAuthor", keyword);
		videoMap.put("videoTranslator", keyword);
		videoMap.put("videoSource", keyword);
		videoMap.put("videoAbstract", keyword);
		videoMap.put("trueName", keyword);
		videoMap.put("tagContent", keyword);
		videoMap.put("indexType", "video");// 搜索的类型

		// The same keyword is matched against the name, author, translator, source, abstract, true
		// name and tag content fields of the video index.
		paramMap.put("likeMap", videoMap);
		// 视频搜索结果集
		Map video_map_list = videoSearchService.getMapList(paramMap);
		List<Map> topic_map_list = new ArrayList<>();
		List<Map> resourceListMap = new ArrayList<>();
		System.out.println("视频的详细信息是topic_map_list:" +video_map_list);
		int totalCount = 0;
		if (!CollectionUtils.isEmpty(video_map_list)) {
			System.out.println("查询出的结果集是responseData：" +video_map_list.get("responseData"));
			if (!CollectionUtils.isEmpty((Map) video_map_list.get("responseData"))) {
				// Total and rows are read only when the search returns a non-empty responseData
				// map; otherwise the page holds zero results and an empty list.
				totalCount = (Integer) ((Map) video_map_list.get("responseData")).get("total_count");
				resourceListMap = (List<Map>) ((Map) video_map_list.get("responseData")).get("data_list");
			}
		} 
		System.out.println("视频的结果总数是dataListMap:" +resourceListMap.size());
		System.out.println("视频的结果总数是totalCount:" +totalCount);
		// 分页返回的结果集
		Page pageObj = new Page(resourceListMap, totalCount, pageSize, pageIndex);
		return pageObj;
	}
}
