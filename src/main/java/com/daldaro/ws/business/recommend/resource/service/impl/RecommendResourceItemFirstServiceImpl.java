/*
 * Serves recommended-resource records: the CRUD methods and plain reads pass straight to the
 * recommendation DAO, while the two map-list reads expand each valid recommendation row into a
 * response map holding the referenced video, document, topic or case plus its attachment.
 * getFormatData does this expansion in batches. It groups recommendation ids by type into
 * comma-joined id strings and runs at most one resource query and one attachment query per type.
 * It then matches the results back to each recommendation, keeping the input order. Write methods
 * wrap the DAO call in a BaseResponseObject whose status starts false and becomes true only once
 * the call returns, and they return that object converted to a Map.
 */
package com.daldaro.ws.business.recommend.resource.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicAttachmentDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.recommend.resource.dao.RecommendResourceItemFirstDAO;
import com.daldaro.ws.business.recommend.resource.service.RecommendResourceItemFirstService;
import com.comm.model.CaseAttachment;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsDoc;
import com.comm.model.CmsDocAttachment;
import com.comm.model.CmsTopic;
import com.comm.model.CmsTopicAttachment;
import com.comm.model.CmsVideo;
import com.comm.model.CmsVideoAttachment;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.RecommendResourceItemFirst;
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
 * 描述:推荐资源Service实现
 */
@Service("recommendResourceItemFirstService")
@Transactional(rollbackFor = Exception.class)
public class RecommendResourceItemFirstServiceImpl implements
		RecommendResourceItemFirstService {

	/**
	 * Source of the recommendation rows for every CRUD call and for the lists that getFormatData
	 * expands.
	 */
	@Autowired RecommendResourceItemFirstDAO dao; 
	
	/**
	 * Attachment and content DAOs used only by getFormatData: each takes a comma-joined id list as
	 * a query filter, and their formatMap methods shape the matched rows.
	 */
	@Autowired VideoAttachmentDAO videoAttachmentDAO;
	@Autowired DocAttachmentDAO docAttachmentDAO;
	@Autowired VideoDAO videoDAO;
	@Autowired DocDAO docDAO;
	
	@Autowired CaseBaseinfoDAO caseBaseinfoDAO;
	@Autowired CaseAttachmentDAO caseAttachmentDAO;
	@Autowired TopicDAO topicDAO;
	@Autowired TopicAttachmentDAO topicAttachmentDAO;
	/**
	 * Queried by getFormatData with the creator ids gathered from matched videos and documents.
	 */
	@Autowired CustomerBaseinfoDAO customerBaseinfoDAO;
	
	
	/**
	 * Exceptions are caught and printed here, not rethrown, so callers learn of a failure only
	 * through a false status and the message. On success the DAO's return value is stored as the
	 * response primary key.
	 */
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			// Runs on both the success and the failure path, so the response code is always an
			// empty string.
			responseObject.setResponseCode("");
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Same wrapper pattern as create, with no primary key in the response.
	 */
	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		} finally {
			responseObject.setResponseCode("");
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Same wrapper pattern as update; whatever keys paramMap holds are passed unchanged to the
	 * DAO.
	 */
	@Override
	public Map delete(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			dao.delete(paramMap);
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("delete error");
		} finally {
			responseObject.setResponseCode("");
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * NOT_SUPPORTED suspends any caller transaction, so this read and the three below run outside
	 * a transaction.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public RecommendResourceItemFirst getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<RecommendResourceItemFirst> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	/**
	 * Clears the recommendation table through the DAO, using the same catch-and-flag pattern as
	 * the other writes.
	 */
	@Override
	public Map truncate() {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try {
			dao.truncate();
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			responseObject.setResponseCode("");
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * Changes the caller's paramMap in place: it forces isValid and sortType to 1 before querying
	 * the recommendation rows. The attUseFlag value then filters the video and document
	 * attachments in getFormatData.
	 */
	@Override
	public Map getMapList(Map paramMap) {
		
		//推荐资源信息列表
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		try {
			
			// Limits the recommendation query to valid rows; the same flag is sent to every
			// per-type query in getFormatData.
			paramMap.put("isValid", 1);
			//列表的第一条记录编号
			String firstResult = StringTool.getMapString(paramMap, "firstResult");
			
			//查询记录数量
			String maxResult = StringTool.getMapString(paramMap, "maxResult");
			
			paramMap.put("sortType", 1);
			
			//附件使用标志
			String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
			
			
			//查询主资源数据
			List<RecommendResourceItemFirst> video_list = dao.getList(paramMap);
			
			HashMap responseData = new HashMap();
			
			// An empty expansion still counts as success: status becomes true, the message is NO
			// DATA, and responseData is an empty map with no data_list key.
			List<Map> respList = this.getFormatData(video_list,attUseFlag);
			if(!CollectionUtils.isEmpty(respList)){
				responseData.put("data_list", respList);
			}else{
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
	 * Returns an empty list when resource_list is null or empty. Otherwise it makes between one
	 * and nine DAO calls, however long the list is: one resource query and one attachment query
	 * for each of the four types that has ids, plus one customer query. Matching then happens in
	 * memory with linear scans, so the cost grows with the number of recommendations times the
	 * number of returned rows.
	 */
	public List<Map> getFormatData(List<RecommendResourceItemFirst> resource_list,String attUseFlag){
		
		List<Map> respList = new ArrayList<Map>();
		
		// Collects creator ids only from matched videos and documents, not from topics or cases.
		StringBuffer customerIdList = new StringBuffer("");

		// 推荐视频ID列表
		StringBuffer recommendVideoIdList = new StringBuffer("");

		// 推荐文献ID列表
		StringBuffer recommendDocIdList = new StringBuffer("");
		
		// 推荐话题ID列表
		StringBuffer recommendTopicIdList = new StringBuffer("");
		
		// 推荐病例ID列表
		StringBuffer recommendCaseIdList = new StringBuffer("");

		if(!CollectionUtils.isEmpty(resource_list)){
			// First pass: appends each recommendId and a comma to the builder for its type. Other
			// type codes are left out here and again in the second pass. For example, rows (type
			// 1, id 10), (2, 20), (1, 11) give a video string of 10,11, and a doc string of 20,.
			for(int i=0; i<resource_list.size(); i++){
				RecommendResourceItemFirst recommendResourceItemFirst = resource_list.get(i);
				
				/*
				 * 推荐资源类型:1:视频,2:文档,4:话题,7:病例
				 */
				switch (recommendResourceItemFirst.getRecommendType()) {
					// 推荐类型：视频
					case 1:
						recommendVideoIdList.append(recommendResourceItemFirst.getRecommendId()).append(",");
						break;
		
					// 推荐类型：文献
					case 2:
						recommendDocIdList.append(recommendResourceItemFirst.getRecommendId()).append(",");
						break;
						
					// 推荐类型：话题
					case 4:
						recommendTopicIdList.append(recommendResourceItemFirst.getRecommendId()).append(",");
						break;
		
		
					// 推荐类型：病例
					case 7:
						recommendCaseIdList.append(recommendResourceItemFirst.getRecommendId()).append(",");
						break;
			
					default:
						break;
				}
			}

			// The builders are replaced by splitTail's result, which is why each guard below
			// checks for both null and empty. A type with no rows keeps an empty builder and skips
			// both of its queries.
			recommendVideoIdList = StringTool.splitTail(recommendVideoIdList);
			recommendDocIdList = StringTool.splitTail(recommendDocIdList);
			recommendTopicIdList = StringTool.splitTail(recommendTopicIdList);
			recommendCaseIdList = StringTool.splitTail(recommendCaseIdList);
			
			List<CmsVideo> video_list = null;
			List<CmsDoc> doc_list = null;
			
			List<CaseBaseinfo> case_list = null;
			List<CmsTopic> topic_list = null;
			
			List<CmsVideoAttachment> videoAttachment_list = null;
			List<CmsDocAttachment> docAttachment_list = null;
			
			List<CaseAttachment> caseAttachment_list = null;
			List<CmsTopicAttachment> topicAttachment_list = null;
			
			List<CustomerBaseinfo> CustomerBaseinfoList = null;
			
			// Both parameter maps are rebuilt for every query, so no filter key from one type
			// reaches another type's DAO.
			Map attachment_param = new HashMap();
			Map resource_param = new HashMap();
			
			//推荐视频ID列表
			if(recommendVideoIdList!=null&&recommendVideoIdList.toString().length()>0){
				
				//查询视频附件
				attachment_param = new HashMap();
				attachment_param.put("videoIdList", recommendVideoIdList.toString());
				// The video and document attachment queries pass the caller's useFlag; the topic
				// and case attachment queries below do not.
				attachment_param.put("useFlag", attUseFlag);
				attachment_param.put("isValid", 1);
				attachment_param.put("firstResult", 0);
				// Attachments are fetched without a row limit, because a resource can have any
				// number of them and matching happens only afterwards.
				attachment_param.put("maxResult", Integer.MAX_VALUE);
				videoAttachment_list = videoAttachmentDAO.getList(attachment_param);

				//查询视频资源
				resource_param = new HashMap();
				resource_param.put("videoIdList", recommendVideoIdList.toString());
				resource_param.put("isValid", 1);
				resource_param.put("firstResult", 0);
				// Resources are capped at resource_list.size(), the count across all types, which
				// is never below the number of ids of any one type.
				resource_param.put("maxResult", resource_list.size());
				
				video_list = videoDAO.getList(resource_param);
			}
			
			//推荐文献ID列表
			if(recommendDocIdList!=null&&recommendDocIdList.toString().length()>0){

				//查询文献附件
				attachment_param = new HashMap();
				attachment_param.put("docIdList", recommendDocIdList.toString());
				attachment_param.put("useFlag", attUseFlag);
				attachment_param.put("isValid", 1);
				attachment_param.put("firstResult", 0);
				attachment_param.put("maxResult", Integer.MAX_VALUE);
				
				docAttachment_list = docAttachmentDAO.getList(attachment_param);
				
				//查询文献资源数据
				resource_param = new HashMap();
				resource_param.put("docIdList", recommendDocIdList.toString());
				resource_param.put("isValid", 1);
				resource_param.put("firstResult", 0);
				resource_param.put("maxResult", resource_list.size());
				
				doc_list = docDAO.getList(resource_param);
				
			}
			
			//推荐话题ID列表
			if(recommendTopicIdList!=null&&recommendTopicIdList.toString().length()>0){

				//查询话题附件
				attachment_param = new HashMap();
				// Topic attachments are filtered only by id list and validity.
				attachment_param.put("topicIdList", recommendTopicIdList.toString());
				attachment_param.put("isValid", 1);
				attachment_param.put("firstResult", 0);
				attachment_param.put("maxResult", Integer.MAX_VALUE);
				
				topicAttachment_list = topicAttachmentDAO.getList(attachment_param);
				
				//查询话题资源数据
				resource_param = new HashMap();
				resource_param.put("topicIdList", recommendTopicIdList.toString());
				resource_param.put("isValid", 1);
				resource_param.put("firstResult", 0);
				resource_param.put("maxResult", resource_list.size());
				
				topic_list = topicDAO.getList(resource_param);
				
			}
			
			//推荐病例ID列表
			if(recommendCaseIdList!=null&&recommendCaseIdList.toString().length()>0){

				//查询病例附件
				attachment_param = new HashMap();
				// Case attachments follow the topic pattern, with no useFlag filter.
				attachment_param.put("caseIdList", recommendCaseIdList.toString());
				attachment_param.put("isValid", 1);
				attachment_param.put("firstResult", 0);
				attachment_param.put("maxResult", Integer.MAX_VALUE);
				
				caseAttachment_list = caseAttachmentDAO.getList(attachment_param);
				
				//查询病例资源数据
				resource_param = new HashMap();
				resource_param.put("caseIdList", recommendCaseIdList.toString());
				resource_param.put("isValid", 1);
				resource_param.put("firstResult", 0);
				resource_param.put("maxResult", resource_list.size());
				
				case_list = caseBaseinfoDAO.getList(resource_param);
				
			}
			
			//视频对应创建人Id
			if(!CollectionUtils.isEmpty(video_list)){
				// Null videos and videos without a creator are skipped, so only real ids reach
				// customerIdList.
				for(CmsVideo cmsVideo : video_list){
					if(cmsVideo!=null&&cmsVideo.getRefCustomerId()!=null){
						customerIdList.append(cmsVideo.getRefCustomerId()).append(",");
					}
				}
			}
			
			//文章对应创建人Id
			if(!CollectionUtils.isEmpty(doc_list)){
				for(CmsDoc cmsDoc : doc_list){
					if(cmsDoc!=null&&cmsDoc.getRefCustomerId()!=null){
						customerIdList.append(cmsDoc.getRefCustomerId()).append(",");
					}
				}
			}
			
			// The customer query below always runs once per call, even when the id string is
			// empty, for example when only topics or cases were recommended.
			customerIdList = StringTool.splitTail(customerIdList);
			
			//View:customerBaseinfo
			Map baseinfo_param = new HashMap();
			baseinfo_param.put("customerIdList", customerIdList.toString());
			baseinfo_param.put("firstResult", 0);
			// Capped at the total recommendation count, like the resource queries.
			baseinfo_param.put("maxResult", resource_list.size());
			CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);
		
			if(!CollectionUtils.isEmpty(resource_list)){
				// Second pass in the original list order. Each recommendation builds one map, and
				// that map stays empty if its type is unknown or no resource row with a matching
				// id came back. For example, a video that failed the isValid filter gets an empty
				// map.
				for(RecommendResourceItemFirst recommendResource : resource_list){
		            
					Map map = new HashMap();
					
					/*
					 * 推荐资源类型:1:视频,2:文档,4:话题,7:病例
					 */
					switch (recommendResource.getRecommendType()) {
					// 推荐类型：视频
					case 1:
						// Declared in case 1 but visible in the later cases, because all switch
						// cases share one scope; each case resets it before use.
						boolean isExist = Boolean.FALSE;
						
						CmsVideo ok_cmsVideo = null;
						
						// The first video whose videoId equals recommendId by compareTo wins. A
						// null recommendId never matches, which leaves the map empty.
						if(!CollectionUtils.isEmpty(video_list)){
			                for (CmsVideo cmsVideo : video_list) {
			                    if (recommendResource.getRecommendId() != null) {
			                        if (cmsVideo.getVideoId() != null
			                        		&&cmsVideo.getVideoId().compareTo(recommendResource.getRecommendId()) == 0) {
			                            isExist = Boolean.TRUE;
			                            ok_cmsVideo = cmsVideo;
			                            break;
			                        }
			                    }
			                }
			            }
						
						CmsVideoAttachment ok_cmsVideoAttachment = null;
						if(isExist){
							
							map.put("recommendType", 1);
							
							//视频资源单条
							map.put("recommend_video_resource", videoDAO.formatMap(ok_cmsVideo));
							
							// Reset so the flag now tracks the attachment search; the first
							// attachment with a matching videoId is taken.
							isExist = Boolean.FALSE;
							if(!CollectionUtils.isEmpty(videoAttachment_list)){
				                for (CmsVideoAttachment cmsVideoAttachment : videoAttachment_list) {
				                    
				                	if (cmsVideoAttachment.getVideoId().compareTo(recommendResource.getRecommendId()) == 0) {
				                    	
				                        isExist = Boolean.TRUE;
				                        ok_cmsVideoAttachment = cmsVideoAttachment;
				                        break;
				                    }
				                }
				            }
							
							// The cms_video_attachment key is added only when the attachment URL
							// is non-empty, and it is formatted with the same useFlag. Otherwise
							// the map has no such key.
							if(ok_cmsVideoAttachment!=null&&!StringUtils.isEmpty(ok_cmsVideoAttachment.getVideoAttUrl()))
				                //视频附件
				                map.put("cms_video_attachment", videoAttachmentDAO.formatMap(ok_cmsVideoAttachment, attUseFlag));
						}

						break;
		
					// 推荐类型：文献
					case 2:
						isExist = Boolean.FALSE;
						
						CmsDoc ok_cmsDoc = null;
						
						if(!CollectionUtils.isEmpty(doc_list)){
			                for (CmsDoc cmsDoc : doc_list) {
			                	
			                    if (recommendResource.getRecommendId() != null) {
			                        if (cmsDoc.getDocId() != null
			                        		&&cmsDoc.getDocId().compareTo(recommendResource.getRecommendId()) == 0) {
			                            isExist = Boolean.TRUE;
			                            ok_cmsDoc = cmsDoc;
			                            break;
			                        }
			                    }
			                }
			            }
						
						CmsDocAttachment ok_cmsDocAttachment = null;
						if(isExist){
							
							// Documents mirror the video flow, except that the attachment is
							// returned as its raw URL string rather than a formatted map.
							map.put("recommendType", 2);
							
							//文档资源单条
							map.put("recommend_doc_resource", docDAO.formatMap(ok_cmsDoc));
							
							isExist = Boolean.FALSE;
							if(!CollectionUtils.isEmpty(docAttachment_list)){
				                for (CmsDocAttachment cmsDocAttachment : docAttachment_list) {
				                    
				                	if (cmsDocAttachment.getDocId().compareTo(recommendResource.getRecommendId()) == 0) {
				                    	
				                        isExist = Boolean.TRUE;
				                        ok_cmsDocAttachment = cmsDocAttachment;
				                        break;
				                    }
				                }
				            }
							
			                // If there is no URL, the cms_doc_attachment key is left out entirely.
			                if(ok_cmsDocAttachment!=null&&!StringUtils.isEmpty(ok_cmsDocAttachment.getDocAttUrl()))

			                	map.put("cms_doc_attachment",ok_cmsDocAttachment.getDocAttUrl()); 
						}
			                
							
						break;
		
		
					// 推荐类型：话题
					case 4:
						isExist = Boolean.FALSE;
						
						CmsTopic ok_cmsTopic = null;
						
						if(!CollectionUtils.isEmpty(topic_list)){
			                for (CmsTopic cmsTopic : topic_list) {
			                    if (recommendResource.getRecommendId() != null) {
			                        if (cmsTopic.getTopicId() != null && 
			                        		cmsTopic.getTopicId().compareTo(recommendResource.getRecommendId()) == 0) {
			                            isExist = Boolean.TRUE;
			                            ok_cmsTopic = cmsTopic;
			                            break;
			                        }
			                    }
			                }
			            }
						
						CmsTopicAttachment ok_cmsTopicAttachment = null;
						if(isExist){
							
							// Topics differ from videos and documents: cms_topic_attachment is
							// always present and set to an empty string when no URL was found.
							map.put("recommendType", 4);
							
							//话题资源单条
							map.put("recommend_topic_resource", topicDAO.formatMap(ok_cmsTopic));
							
							isExist = Boolean.FALSE;
							if(!CollectionUtils.isEmpty(topicAttachment_list)){
				                for (CmsTopicAttachment cmsTopicAttachment : topicAttachment_list) {
				                    
				                	if (cmsTopicAttachment.getTopicId().compareTo(recommendResource.getRecommendId()) == 0) {
				                    	
				                        isExist = Boolean.TRUE;
				                        ok_cmsTopicAttachment = cmsTopicAttachment;
				                        break;
				                    }
				                }
				            }
							
							// A missing attachment is replaced by an empty object, so the URL
							// check below falls through to the empty-string branch.
							if(!isExist){
								ok_cmsTopicAttachment = new CmsTopicAttachment();
							}
							
			                if(ok_cmsTopicAttachment!=null&&!StringUtils.isEmpty(ok_cmsTopicAttachment.getTopicAttUrl()))
			                	map.put("cms_topic_attachment",ok_cmsTopicAttachment.getTopicAttUrl());
			                else
			                	map.put("cms_topic_attachment","");
							
						}
						
						
						break;
		
					// 推荐类型：病例
					case 7:
						isExist = Boolean.FALSE;
						
						CaseBaseinfo ok_cmsCase = null;
						
						if(!CollectionUtils.isEmpty(case_list)){
			                for (CaseBaseinfo cmsCase : case_list) {
			                    if (null != recommendResource.getRecommendId()) {
			                        if (cmsCase.getCaseId() != null && 
			                        		cmsCase.getCaseId().compareTo(recommendResource.getRecommendId()) == 0) {
			                            isExist = Boolean.TRUE;
			                            ok_cmsCase = cmsCase;
			                            break;
			                        }
			                    }
			                }
			            }
						
						CaseAttachment ok_cmsCaseAttachment = null;
						if(isExist){
							
							// Cases follow the topic pattern, and the case attachment URL is also
							// stored under the cms_topic_attachment key, or an empty string.
							map.put("recommendType", 7);
							
							//病例资源单条
							map.put("recommend_case_resource", caseBaseinfoDAO.formatMap(ok_cmsCase));
							
							isExist = Boolean.FALSE;
							if(!CollectionUtils.isEmpty(caseAttachment_list)){
				                for (CaseAttachment caseAttachment : caseAttachment_list) {
				                    
				                	if (caseAttachment.getCaseId().compareTo(recommendResource.getRecommendId()) == 0) {
				                    	
				                        isExist = Boolean.TRUE;
				                        ok_cmsCaseAttachment = caseAttachment;
				                        break;
				                    }
				                }
				            }
							
							if(!isExist){
								ok_cmsCaseAttachment = new CaseAttachment();
							}
							
			                if(ok_cmsCaseAttachment!=null&&!StringUtils.isEmpty(ok_cmsCaseAttachment.getCaseAttUrl()))
			                	map.put("cms_topic_attachment",ok_cmsCaseAttachment.getCaseAttUrl());
			                else
			                	map.put("cms_topic_attachment","");
							
						}
						
						
						break;
			
					default:
						break;
					}
					System.out.println("map"+map);
					// Only maps that received a matched resource are kept; every kept map holds at
					// least recommendType and its resource entry.
					if(map.size()!=0){
						respList.add(map);
					}
				}

			}

		}
		return respList;
	
	}
	
	/**
	 * Same flow as getMapList except that sortType is not forced and the attachment filter is read
	 * from useFlag rather than attUseFlag. It returns a data_list of however many valid rows match
	 * paramMap, not a single record.
	 */
	@Override
	public Map getMapById(Map paramMap) {
		
		//推荐资源信息
		BaseResponseObject resp = new BaseResponseObject(Boolean.FALSE,"","");
		try {
			// Changes the caller's map, as getMapList does, so that only valid recommendations are
			// expanded.
			paramMap.put("isValid", 1);
			
			//查询所需要的附件状态
			String useFlag = StringTool.getMapString(paramMap, "useFlag");
			
			//查询推荐资源数据
			List<RecommendResourceItemFirst> video_list = dao.getList(paramMap);
			
			HashMap responseData = new HashMap();
			
			List<Map> respList = this.getFormatData(video_list,useFlag);
			if(!CollectionUtils.isEmpty(respList)){
				responseData.put("data_list", respList);
			}else{
				resp.setResponseMessage("NO DATA");
			}
			
			resp.setResponseData(responseData);
			
			resp.setResponseStatus(Boolean.TRUE);
		
		} catch (Exception ex) {
			ex.printStackTrace();
		} 
		return MapUtil.transBean2Map(resp);
	}
	
	/**
	 * 构造返回视频信息Map
	 * 
	 * @param resommendResource
	 * 
	 * @return
	 */
	public Map formatMap(RecommendResourceItemFirst resommendResource,
			Object bo,String useFlag) {
		// Only a CmsVideo argument fills the map; any other bo, including null, returns an empty
		// map. Missing counts and ids default to 0, and missing times, position and name default
		// to an empty string.
		Map returnMap = new HashMap();

		// 视频信息
		if (bo instanceof com.comm.model.CmsVideo) {

			CmsVideo cmsVideo = (CmsVideo) bo;
			
			//推荐资源编号
			if(resommendResource!=null && resommendResource.getResourceId() != null ){
				// videoId comes from the recommendation's resourceId, while recommendVideoId below
				// comes from the video itself, so the two keys can differ.
				returnMap.put("videoId",resommendResource.getResourceId());
			}else{
				returnMap.put("videoId", 0);
			}
			
			//推荐资源编号
			if(cmsVideo!=null && cmsVideo.getVideoId() != null ){
				returnMap.put("recommendVideoId",cmsVideo.getVideoId());
			}else{
				returnMap.put("recommendVideoId", 0);
			}
			
			// 修改时间
			if (cmsVideo!= null && cmsVideo.getLastUpdateTime() != null) {
				returnMap.put("lastUpdateTime", cmsVideo.getLastUpdateTime());
			} else {
				returnMap.put("lastUpdateTime", "");
			}

			// 创建时间
			if (cmsVideo!= null && cmsVideo.getCreateTime() != null) {
				returnMap.put("createTime", cmsVideo.getCreateTime());
			} else {
				returnMap.put("createTime", "");
			}
			
			//推荐位置
			if (resommendResource!= null && resommendResource.getRecommendPosition() != null) {
				// The position is the only field besides videoId that is read from the
				// recommendation rather than the video.
				returnMap.put("recommendPosition", resommendResource.getRecommendPosition());
			} else {
				returnMap.put("recommendPosition", "");
			}
			
			// 发布时间
			if (cmsVideo!= null && cmsVideo.getPublishTime() != null) {
				returnMap.put("publishTime", cmsVideo.getPublishTime());
			} else {
				returnMap.put("publishTime", "");
			}
			
			//对应创建人Id
			if(cmsVideo!=null && cmsVideo.getRefCustomerId()!= null){
				returnMap.put("refCustomerId",cmsVideo.getRefCustomerId());
			}else{
				returnMap.put("refCustomerId", 0);
			}
			
			//收藏数量
			if(cmsVideo!=null && cmsVideo.getCollectionNum()!= null){
				returnMap.put("collectionNum",cmsVideo.getCollectionNum());
			}else{
				returnMap.put("collectionNum", 0);
			}
			
			//跟踪数量
			if(cmsVideo!=null && cmsVideo.getFollowNum()!= null){
				returnMap.put("followNum",cmsVideo.getFollowNum());
			}else{
				returnMap.put("followNum", 0);
			}
			
			//播放数量
			if(cmsVideo!=null && cmsVideo.getPlayNum()!= null){
				returnMap.put("playNum",cmsVideo.getPlayNum());
			}else{
				returnMap.put("playNum", 0);
			}
			
			//点赞数量
			if(cmsVideo!=null && cmsVideo.getPreferUpNum()!= null){
				returnMap.put("preferUpNum",cmsVideo.getPreferUpNum());
			}else{
				returnMap.put("preferUpNum", 0);
			}
			
			//转发数量
			if(cmsVideo!=null && cmsVideo.getReprintNum()!= null){
				returnMap.put("reprintNum",cmsVideo.getReprintNum());
			}else{
				returnMap.put("reprintNum", 0);
			}
			
			//评论数量
			if(cmsVideo!=null && cmsVideo.getReviewNum()!= null){
				returnMap.put("reviewNum",cmsVideo.getReviewNum());
			}else{
				returnMap.put("reviewNum", 0);
			}
			
			//推荐标题
			if(cmsVideo!=null && cmsVideo.getVideoName() != null){
				returnMap.put("recommendVideoName",cmsVideo.getVideoName());
			}else{
				returnMap.put("recommendVideoName", "");
			}
			
			//播放时间
			if (cmsVideo!= null && cmsVideo.getPlayTime() != null) {
				returnMap.put("playTime", cmsVideo.getPlayTime());
			} else {
				returnMap.put("playTime", "");
			}
			
		}
		
		// The keys are set only inside the CmsVideo branch, so callers must check for an empty
		// result.
		return returnMap;
	}

}
