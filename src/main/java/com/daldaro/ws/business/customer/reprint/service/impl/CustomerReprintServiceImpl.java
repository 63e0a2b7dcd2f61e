/*
 * Stores and reads customers' reprints (forwards) of content items: videos, docs, topics, cases
 * and reviews. Writes go through the reprint DAO. create2 and delete2 also change the source
 * item's reprint counter, the customer trends rows and the trend statistics, all in one
 * transaction. Read paths fetch reprint rows, then join them in memory with item attachments or
 * with each reprinter's auth, base info and logo data. Results are wrapped in a
 * BaseResponseObject, which most methods turn into a Map through MapUtil. create instead hands the
 * request to a command that UsefulEnum picks from usefulType and upDown.
 */
package com.daldaro.ws.business.customer.reprint.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
import com.daldaro.ws.business.customer.reprint.service.CustomerReprintService;
import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewInsiteDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.useful.enu.OptEnum;
import com.daldaro.ws.business.useful.enu.UsefulEnum;
import com.daldaro.ws.business.useful.service.CommandService;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsDoc;
import com.comm.model.CmsDocAttachment;
import com.comm.model.CmsTopic;
import com.comm.model.CmsVideo;
import com.comm.model.CmsVideoAttachment;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerReprint;
import com.comm.model.CustomerReviewInsite;
import com.comm.model.CustomerTrends;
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
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Every public method runs in a Spring transaction that rolls back when an Exception leaves the
 * proxy; the plain reads override this with NOT_SUPPORTED. Methods that catch their own exceptions
 * commit whatever they already wrote, unless they mark the transaction rollback-only as create2
 * does.
 */
@Service("customerReprintService")
@Transactional(rollbackFor=Exception.class)
public class CustomerReprintServiceImpl implements CustomerReprintService {

	@Autowired
	VideoDAO videoDAO;
	
	@Autowired
	DocDAO docDAO;
	
	@Autowired
	TopicDAO topicDAO;
	
	@Autowired
	CaseBaseinfoDAO caseBaseinfoDAO;
	
	@Autowired
	CustomerTrendsDAO customerTrendsDAO;
	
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
	

	/**
	 * Reprint table DAO, used by every public method here.
	 */
	@Autowired
	CustomerReprintDAO dao;

	/**
	 * Resolves the command object that create runs for a relay.
	 */
	@Autowired
	CommandService commandService;

	/**
	 * Review DAO, used when reprintType is 8, where the reprinted thing is a review and refId or
	 * citeId holds the review id.
	 */
	@Autowired
	CustomerReviewInsiteDAO reviewDao;
	
	@Autowired
	CustomerUniteDAO customerUniteDAO;
	
	
	/**
	 * Runs the RELAY command only when no matching reprint exists yet or upDown is "0"; otherwise
	 * it reports success without writing anything, so a repeated forward is not recorded twice.
	 */
	@Override
	public BaseResponseObject create(Map mParam) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		Object usefulTypeValue =mParam.get("usefulType");
		Object upDownValue =mParam.get("upDown");
		
		// An empty usefulType leaves the status FALSE and returns at once; no lookup is made.
		if(ObjectUtils.isNullOrEmpty(usefulTypeValue)){
			responseObject.setResponseMessage("参数mediaType不能为空+1");
		}else{
			CustomerReprint reprint = dao.getReprint(mParam);
			// upDown "0" forces the command even if a reprint row already exists. For example,
			// usefulType "2", upDown "1" with an existing row goes to the else branch and runs
			// nothing.
			if(ObjectUtils.isNullOrEmpty(reprint)||upDownValue.equals("0")){
				// Integer.valueOf is not caught here, so a non-numeric usefulType or upDown throws
				// out of the method and the class-level rollbackFor undoes the transaction.
				commandService.getCommand(UsefulEnum.getCommandByType(OptEnum.RELAY,Integer.valueOf(usefulTypeValue.toString()),Integer.valueOf(upDownValue.toString()))).execute(mParam);
				responseObject.setResponseStatus(Boolean.TRUE);
				responseObject.setResponseMessage("转发成功");
			}else{
				responseObject.setResponseStatus(Boolean.TRUE);
		    	responseObject.setResponseMessage("转发成功");
			}
		}
		return responseObject;
	}

	/**
	 * Any DAO exception is swallowed, so the status stays FALSE with an error message and the
	 * transaction still commits.
	 */
	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);// 更新状态为成功
		} catch (Exception ex) {
			ex.printStackTrace();// 打印错误信息
			responseObject.setResponseMessage("update error");
		} finally {
			// Runs on both the success and the failure path, so the response code is always blank.
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	/**
	 * NOT_SUPPORTED suspends any running transaction, so this read and the three below run without
	 * one.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerReprint getById(Long id) {
		return dao.getById(id);
	}

	

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerReprint> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	/**
	 * Has no NOT_SUPPORTED override, so unlike the other reads it joins or opens the class-level
	 * transaction.
	 */
	@Override
	public List<CustomerReprint> getRelayList(Map map) {
		return dao.getRelayList(map);
	}

	/**
	 * Works in one of two modes, chosen by the request. With customerId it returns one reprinter's
	 * profile plus that customer's reprints, each enriched with the reprinted item's attachment.
	 * With refId it returns one item's attachment plus every reprint of it, each enriched with the
	 * reprinter's auth, base info and logo. If both are given, refId mode runs last and its
	 * results replace the first.
	 */
	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		Map responseData = null;
		List<Map> respList = new ArrayList();
		try {
			String parentId = StringTool.getMapString(paramMap, "parentId");
			// An empty parentId is replaced with 0 in the caller's map before the query.
			if (parentId.length() == 0) {
				paramMap.put("parentId", 0);
			}
			String refId = StringTool.getMapString(paramMap, "refId");
			String customerId = StringTool.getMapString(paramMap,"customerId");// 转发者主键ID,需要查询customer表中的头像信息和认证信息
			String useFlag = StringTool.getMapString(paramMap, "useFlag");//是否使用附件
			String logoUseFlag= StringTool.getMapString(paramMap,"logoUseFlag");//是否查询logoUrl表
			String collectionType = StringTool.getMapString(paramMap,
					"collectionType");
			// Writes into the caller's map, so only valid rows are listed and the caller sees
			// isValid set afterwards.
			paramMap.put("isValid", "1");
			List<CustomerReprint> customer_Reprint_list = dao.getList(paramMap);
			// Builds comma-separated id lists used by the batch lookups. Rows with customerIds 5
			// and 9 and refIds 11 and 12 give "5,9" and "11,12", with no trailing comma.
			StringBuffer customerIdList = new StringBuffer("");
			StringBuffer refIdList = new StringBuffer("");
			if (!CollectionUtils.isEmpty(customer_Reprint_list)) {
				for (int i = 0; i < customer_Reprint_list.size(); i++) {
					CustomerReprint CustomerReprint1 = customer_Reprint_list.get(i);
					customerIdList.append(CustomerReprint1.getCustomerId());
					refIdList.append(CustomerReprint1.getRefId());
					if (i < customer_Reprint_list.size() - 1) {
						customerIdList.append(",");
						refIdList.append(",");
					}
				}
				// The header map comes from the customer's own profile; each row gets the
				// attachment of its reprinted item.
				if (customerId.length() > 0) {
					responseData = this.getCustomerBasicMap(collectionType,logoUseFlag,customerId);
					respList = this.getByCustomer(customer_Reprint_list,collectionType,useFlag,refIdList.toString(),customerId);
				}
				// The header map comes from the item's first attachment; each row gets the
				// reprinter's profile data.
				if (refId.length() > 0) {
					responseData = this.getRefBasicMap(collectionType,useFlag,refId);
					respList = this.getByRef(customer_Reprint_list,collectionType,logoUseFlag,customerIdList.toString(),refId);
				}
				// The list is put into the header map, so a non-empty list needs one of the two
				// modes to have created that map. When no reprint rows match at all, this block is
				// skipped and the status stays FALSE with an empty message.
				if (!CollectionUtils.isEmpty(respList)) {
					responseData.put("data_list",respList);
					responseObject.setResponseData(responseData);
					responseObject.setResponseStatus(Boolean.TRUE);// 更新状态为成功
				} else {
					responseObject.setResponseMessage("NO DATA");
					responseObject.setResponseStatus(Boolean.FALSE);
				}
			}
		} catch (Exception ex) {
			// Exceptions are swallowed here and the transaction is not marked for rollback;
			// callers only see a FALSE status.
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();// 打印错误信息
		}

		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update2(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);// 更新状态为成功
			responseObject.setResponseMessage("取消转发成功");
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();// 打印错误信息
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map create2(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
        Map responseData=new HashMap();
		try {
			String refCustomerId=StringTool.getMapString(paramMap,"refCustomerId");//文章主人
			String refId = StringTool.getMapString(paramMap, "refId");// 文章id
			String customerId = StringTool.getMapString(paramMap, "customerId");// 转发人主键ID
			String reprintType = StringTool.getMapString(paramMap, "reprintType");// 转发类型
			String citeId = StringTool.getMapString(paramMap, "citeId");// 评论引用ID
			String logoUseFlag = StringTool.getMapString(paramMap,"logoUseFlag");
			String trendsId = StringTool.getMapString(paramMap,"trendsId");//定位动态
			// These defaults stay in effect when the source item is missing or has no name;
			// reviewContent then keeps its fixed text.
			String parentCustomerId="";//转发的文章的作者
			String reviewContent = "转发";
			String resourceName = "";
			String resourceId = "0";
			String resourceUrl = "";
			Long resourceType=0L;
			
			
			// For a review reprint sent without citeId, refId itself is taken as the cited
			// review's id.
			if (reprintType.equalsIgnoreCase("8") && StringUtils.isEmpty(citeId)) {
				citeId = refId;
			}
			resourceId=refId;
			Map update_resource_review_num = new HashMap();
			CustomerReviewInsite customerReviewInsite=new CustomerReviewInsite();
			// The cited review's reviewType becomes the trend's resourceType. If no review is
			// found, resourceType stays 0 and later falls back to reprintType. For example,
			// reprintType 8 citing a review of type 2 yields resourceType 2.
			if (citeId.length() > 0) {
		        customerReviewInsite = reviewDao.getById(Long.valueOf(citeId));
		        if(customerReviewInsite!=null){
		        	resourceType=customerReviewInsite.getReviewType();//应该是被评论的内容的类型，不是转发的。
		        }
			}
			
			if (StringUtils.isNotEmpty(reprintType)) {
				// A non-numeric reprintType throws NumberFormatException, which the catch turns
				// into a rollback. Types other than 1, 2, 4, 7 and 8 fall through, leaving the
				// defaults and no counter update.
				switch (Integer.parseInt(reprintType)) {
				case 1:
					CmsVideo cmsVideo = videoDAO.getById(Long.valueOf(refId));
					resourceUrl = StringTool.getMapString(videoDAO.formatMap(cmsVideo), "pageStoragePath");
					if(cmsVideo!=null){
						
						// Name and abstract are taken together only when the name is non-null;
						// otherwise both defaults stay.
						if(cmsVideo.getVideoName()!=null){
							resourceName=cmsVideo.getVideoName();
							reviewContent=cmsVideo.getVideoAbstract();
						}
						
						// A null owner id throws NullPointerException here, which rolls back the
						// whole reprint.
						parentCustomerId=cmsVideo.getRefCustomerId().toString();
						
						// The new counter is the value just read plus one, for example 4 becomes
						// 5, keyed by videoId. This block only runs when the item's reviewNum is
						// non-null.
						if(cmsVideo.getReviewNum()!=null){
					        update_resource_review_num.put("videoId", refId);
					        update_resource_review_num.put("reprintNum", cmsVideo.getReprintNum()+1L);
					        update_resource_review_num.put("logFlag", "false");
					        videoDAO.update(update_resource_review_num);
						}
						
						
					}
					break;
				case 2:
					// Same steps as the video case, against the doc table keyed by docId.
					CmsDoc cmsDoc = docDAO.getById(Long.valueOf(refId));
					resourceUrl = StringTool.getMapString(docDAO.formatMap(cmsDoc), "pageStoragePath");

					
					if(cmsDoc!=null){
						
						if(cmsDoc.getDocName()!=null){
							resourceName=cmsDoc.getDocName();
							reviewContent=cmsDoc.getDocAbstract();
						}
						parentCustomerId=cmsDoc.getRefCustomerId().toString();
						

						if(cmsDoc.getReviewNum()!=null){
					        update_resource_review_num.put("docId", refId);
					        update_resource_review_num.put("reprintNum", cmsDoc.getReprintNum()+1L);
					        update_resource_review_num.put("logFlag", "false");
					        docDAO.update(update_resource_review_num);
						}
						
					}
					break;
				case 4:
					// Same steps against the topic table; the owner comes from the topic's
					// customerId, and the topic discussion supplies the content.
					CmsTopic cmsTopic = topicDAO.getById(Long.valueOf(refId));
					resourceUrl = StringTool.getMapString(topicDAO.formatMap(cmsTopic), "pageStoragePath");

					if(cmsTopic!=null){
						if(cmsTopic.getTopicName()!=null){
							resourceName=cmsTopic.getTopicName();
							reviewContent=cmsTopic.getTopicDiscuss();
						}
						parentCustomerId=cmsTopic.getCustomerId().toString();
						 

						if(cmsTopic.getReviewNum()!=null){
					        update_resource_review_num.put("topicId", refId);
					        update_resource_review_num.put("reprintNum", cmsTopic.getReprintNum()+1L);
					        update_resource_review_num.put("logFlag", "false");
					        topicDAO.update(update_resource_review_num);
						}

					}
					break;
				case 7:
					// Same steps against the case table keyed by caseId, with the main narrative
					// as content.
					CaseBaseinfo caseBaseinfo = caseBaseinfoDAO.getById(Long.valueOf(refId));
					resourceUrl = StringTool.getMapString(caseBaseinfoDAO.formatMap(caseBaseinfo), "pageStoragePath");
					if(caseBaseinfo!=null){
						if(caseBaseinfo.getCaseName()!=null){
							resourceName=caseBaseinfo.getCaseName();
							reviewContent=caseBaseinfo.getMainNarrate();
						}
						parentCustomerId=caseBaseinfo.getRefCustomerId().toString();
						

						if(caseBaseinfo.getReviewNum()!=null){
					        update_resource_review_num.put("caseId", refId);
					        update_resource_review_num.put("reprintNum", caseBaseinfo.getReprintNum()+1L);
					        update_resource_review_num.put("logFlag", "false");
					        caseBaseinfoDAO.update(update_resource_review_num);
						}
						
					}
					break;
				case 8:
					// 这里只修改评论表
					if (citeId.length() > 0) {
						// The review is loaded a second time. Its text becomes the trend content,
						// its author becomes the parent customer, and its own reprint counter is
						// incremented by id.
						customerReviewInsite = reviewDao.getById(Long.valueOf(citeId));
						if(customerReviewInsite!=null){
							reviewContent=customerReviewInsite.getReviewContent();
							if(customerReviewInsite.getCustomerId()!=null){
								parentCustomerId=customerReviewInsite.getCustomerId().toString();//来自于评论的人的id
							}
							update_resource_review_num.put("id", citeId);
					        update_resource_review_num.put("reprintNum", customerReviewInsite.getReprintNum()+1L);
					        update_resource_review_num.put("logFlag", "false");
					        reviewDao.update(update_resource_review_num);
						}
					}
					break;
				}
			}
			
			//如果是8，需要组合成一个 来自于 视频或者课件标题的评论
			if(reprintType.compareTo("8")==0){
				// If the cited review was not found, customerReviewInsite is null here and this
				// call throws, so the reprint is rolled back.
				Long reprintParentId=customerReviewInsite.getRefId();
				if(customerReviewInsite.getReviewType()!=null){
					switch (Integer.parseInt(customerReviewInsite.getReviewType().toString())) {
					case 1:
						CmsVideo cmsVideo = videoDAO.getById(reprintParentId);
						resourceUrl = StringTool.getMapString(videoDAO.formatMap(cmsVideo), "pageStoragePath");
						if(cmsVideo!=null){
							if(cmsVideo.getVideoName()!=null){
								resourceName=cmsVideo.getVideoName();
							}
							resourceId=cmsVideo.getVideoId().toString();
							
						}
						break;
					case 2:
						CmsDoc cmsDoc = docDAO.getById(reprintParentId);
						resourceUrl = StringTool.getMapString(docDAO.formatMap(cmsDoc), "pageStoragePath");
						if(cmsDoc!=null){
							if(cmsDoc.getDocName()!=null){
								resourceName=cmsDoc.getDocName();
							}
							resourceId=cmsDoc.getDocId().toString();
						}
						break;
					case 4:
						CmsTopic cmsTopic = topicDAO.getById(reprintParentId);
						resourceUrl = StringTool.getMapString(topicDAO.formatMap(cmsTopic), "pageStoragePath");
						if(cmsTopic!=null){
							if(cmsTopic.getTopicName()!=null){
								resourceName=cmsTopic.getTopicName();
							}
							// A topic without a name falls back to its discussion text.
							if(StringUtils.isEmpty(resourceName)){
								resourceName=cmsTopic.getTopicDiscuss();
							}
							
							//剪切到100
						    if(resourceName!=null && resourceName.length()>99){
						    	resourceName=resourceName.substring(0,96)+"...";
						    }
							
							resourceId=cmsTopic.getTopicId().toString();
						}
						break;
					case 7:
						CaseBaseinfo caseBaseinfo = caseBaseinfoDAO.getById(reprintParentId);
						resourceUrl = StringTool.getMapString(caseBaseinfoDAO.formatMap(caseBaseinfo), "pageStoragePath");
						if(caseBaseinfo!=null){
							if(caseBaseinfo.getCaseName()!=null){
								resourceName=caseBaseinfo.getCaseName();
							}
							resourceId=caseBaseinfo.getCaseId().toString();
						}
						break;
				   }
				}
              }
			
			
			// The trends row describes the reprint. The header fields repeat the resource id, name
			// and URL resolved above.
			Map trens_param_map=new HashMap();
			MapUtil.changeVisitSiteId(trens_param_map,paramMap);
			trens_param_map.put("customerId", customerId);
			trens_param_map.put("trendType", reprintType);
			trens_param_map.put("trendName", "转发");
			trens_param_map.put("trendContent", reviewContent);
			trens_param_map.put("opId", "2");
			trens_param_map.put("resourceId", resourceId);
			trens_param_map.put("resourceName",resourceName);
			trens_param_map.put("resourceUrl", resourceUrl);
			trens_param_map.put("headerId", resourceId);//和资源ID相同
			trens_param_map.put("headerName", resourceName);//动态的文章名称
			trens_param_map.put("headerUrl",resourceUrl);//动态的文章url
			trens_param_map.put("citeId", citeId);
			trens_param_map.put("parentCustomerId", parentCustomerId);
			// Falls back to reprintType only when no cited review supplied a type.
			if(resourceType.compareTo(Long.valueOf(0))==0){
				resourceType=Long.valueOf(reprintType);
			}
			trens_param_map.put("resourceType",resourceType);//资源类型基本类型
			customerTrendsDAO.create(trens_param_map);
			
			
			// For review reprints, the stored reference name is the review text. Text over 1000
			// characters keeps its first 999, so a 1200-character review stores 999; text of
			// exactly 1000 is kept whole.
			if (!StringUtils.isEmpty(reviewContent) && reprintType.equalsIgnoreCase("8")) {
				//截取
				if(reviewContent!=null && reviewContent.length()>1000){
					resourceName=reviewContent.substring(0,999);
				}else{
					resourceName=reviewContent;
				}
			}
			// 转发
			if(StringUtils.isEmpty(refCustomerId)){//重新赋值
				paramMap.put("refCustomerId", parentCustomerId);
			}
			paramMap.put("refName", resourceName);
			paramMap.put("refUrl", resourceUrl);
			MapUtil.changeVisitSiteId(paramMap);
			// The new reprint id is returned to the caller as responsePk.
			Long id = dao.create(paramMap);
            //更新或插入动态统计信息
		   Map uptrendStatistice=new HashMap();
		   uptrendStatistice.put("resourceType", reprintType);
		   uptrendStatistice.put("refId", refId);
		   uptrendStatistice.put("calcFlag", "1");
		   uptrendStatistice.put("calcType", 2);
		   uptrendStatistice.put("trendsId", trendsId);
		   // calcFlag "1" here and "2" in delete2 mark the add and remove paths of the same
		   // statistics call with calcType 2, scoped by trendsId.
		   customerTrendsDAO.updateTrendsStatistics(uptrendStatistice);
		   
		    List<Map> respList=new ArrayList<Map>();
  		    List<Long> tempcustomerIdList=new ArrayList<Long>();
 		    Map customerReprint_paramMap=new HashMap();
			// Loads every valid reprint of this item and type, which now includes the row just
			// inserted, with no upper bound.
			customerReprint_paramMap.put("refId",refId );
			customerReprint_paramMap.put("reprintType", reprintType);
			customerReprint_paramMap.put("sortType",2);
			customerReprint_paramMap.put("isValid",1);
			customerReprint_paramMap.put("firstResult",0);
			customerReprint_paramMap.put("maxResult", Long.MAX_VALUE);	
            // The request's maxResult caps the reprinter list. An empty value means 0, so no list
            // is built. A non-numeric value throws in the loop below and rolls back the reprint
            // itself.
            String dismaxResult=StringTool.getMapString(paramMap,"maxResult");
            if(StringUtils.isEmpty(dismaxResult)){
            	dismaxResult="0";
            }
 		    List<CustomerReprint> customerreprint_list = dao.getList(customerReprint_paramMap);	
 		   if(!CollectionUtils.isEmpty(customerreprint_list)){
 			   for(CustomerReprint customerReprint:customerreprint_list){
 				   // Collects distinct positive customer ids in query order.
 				   if(!tempcustomerIdList.contains(customerReprint.getCustomerId()) && customerReprint.getCustomerId()!=null && customerReprint.getCustomerId()>0){
 					  tempcustomerIdList.add(customerReprint.getCustomerId());
 				   }
 			   }
 			   
   			   if(!CollectionUtils.isEmpty(tempcustomerIdList)){
 				  // Customers skipped for lacking auth still count toward the cap. With maxResult
 				  // 3 and no auth for the second customer, only two entries are returned.
 				  for(int i=0;i<tempcustomerIdList.size() && i<Integer.parseInt(dismaxResult);i++){
 					  Map recommendReprint=new HashMap();
 					  Long customerId_l=tempcustomerIdList.get(i);
 					  CustomerAuth customerAuth=customerAuthDAO.getById(customerId_l);
 					  // 没有认证信息的转发人不列入推荐
 					  if (customerAuth == null) {
 						  continue;
 					  }
	 					recommendReprint.put("customerId", customerAuth.getCustomerId());
						// Plain string concatenation, so a null name part shows up as the text
						// "null".
						recommendReprint.put("nickName",
								customerAuth.getLastName()+ customerAuth.getFirstName());
						String medicalTitle = "";
						if (customerAuth != null && customerAuth.getMedicalTitle() != null) {
							medicalTitle = customerAuth.getMedicalTitle();
						}
						Boolean isCustomerAuth = false;
						// Only auth state 1 or 2 counts as authenticated for the logo formatting.
						if (customerAuth != null && customerAuth.getState() != null && (customerAuth.getState().intValue() == 1 || customerAuth.getState().intValue() == 2)) {
							isCustomerAuth = true;
						}
						
						Map logoParam = new HashMap();
						logoParam.put("refId", customerAuth.getCustomerId());
						logoParam.put("logoUseFlag", logoUseFlag);
						logoParam.put("isValid", 1);
						logoParam.put("firstResult", 0);
						logoParam.put("maxResult", Long.MAX_VALUE);
						List<CommDataLogoUrl> comm_logo_att_list = commDataLogoUrlDAO.getList(logoParam);
						// An empty logo object is passed when none exists, so formatMap always
						// receives a non-null value.
						CommDataLogoUrl commDataLogoUrl = new CommDataLogoUrl();
						if (!CollectionUtils.isEmpty(comm_logo_att_list)) {
							commDataLogoUrl = comm_logo_att_list.get(0);
						}
						// Passes "" as the second argument and logoUseFlag as the third, the same
						// order as getCustomerBasicMap.
						recommendReprint.put("logoUrl",commDataLogoUrlDAO.formatMap(commDataLogoUrl, "", logoUseFlag, medicalTitle, isCustomerAuth).get("logoUrl"));
						respList.add(recommendReprint);
 				  }
 			   }
 		   }
 		   // data_list appears in the response only when at least one reprinter qualified.
 		   if(!CollectionUtils.isEmpty(respList)){
 			   responseData.put("data_list", respList);
 		   }
 		   
			responseObject.setResponseData(responseData);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(Boolean.TRUE);// 更新状态为成功
			responseObject.setResponseMessage("转发成功");

		} catch (Exception ex) {
			// Needed because the exception is swallowed: without it the counter, trend and reprint
			// writes made so far would commit.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();// 打印错误信息
		} 
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Loads the attachments for all reprinted items in one query, then gives each reprint the
	 * first attachment whose item id equals its refId. collectionType 1 uses video attachments and
	 * 2 uses doc attachments; any other value yields rows holding only the formatted reprint. An
	 * empty or non-numeric collectionType throws, and getMapList catches it.
	 */
	private List<Map> getByCustomer(List<CustomerReprint> customer_reprint_list, String collectionType,
			String useFlag, String refIdList, String customerId) {
		List<Map> respList = new ArrayList();
		List<CmsVideoAttachment> CmsVideoAttachmentList = null;
		List<CmsDocAttachment> CmsDocAttachmentList = null;
		if (!CollectionUtils.isEmpty(customer_reprint_list)) {
			switch (Integer.parseInt(collectionType)) {
			case 1:
				Map video_attachment_param = new HashMap();
				video_attachment_param.put("isValid", 1);
				video_attachment_param.put("useFlag", useFlag);
				video_attachment_param.put("refIdList", refIdList);
				video_attachment_param.put("firstResult", 0);
				// The attachment query is capped at the number of reprint rows, so items with
				// several attachments can push others out of the result.
				video_attachment_param.put("maxResult",
						customer_reprint_list.size());
				CmsVideoAttachmentList = videoAttachmentDAO.getList(video_attachment_param);
				break;
			case 2:
				Map doc_attachment_param = new HashMap();
				doc_attachment_param.put("isValid", 1);
				doc_attachment_param.put("useFlag", useFlag);
				doc_attachment_param.put("refIdList",refIdList.toString());
				doc_attachment_param.put("firstResult", 0);
				doc_attachment_param.put("maxResult",
						customer_reprint_list.size());
				CmsDocAttachmentList = docAttachmentDAO.getList(doc_attachment_param);
				break;
			}
			// Each reprint row produces exactly one output map, in the DAO's order, whether or not
			// an attachment matched.
			for (CustomerReprint customerReprint : customer_reprint_list) {
				Map map = new HashMap();
				map.put("customer_reprint", dao.formatMap(customerReprint));
				switch (Integer.parseInt(collectionType)) {
				case 1:
					if (!CollectionUtils.isEmpty(CmsVideoAttachmentList)) {
						for (CmsVideoAttachment cmsVideoAttachment : CmsVideoAttachmentList) {
							if (cmsVideoAttachment.getVideoId().compareTo(
									customerReprint.getRefId()) == 0) {
								map.put("bo_attachment", videoAttachmentDAO
										.formatMap(cmsVideoAttachment, useFlag));
								break;
							}
						}
					}
					break;
				case 2:
					if (!CollectionUtils.isEmpty(CmsDocAttachmentList)
							&& !CollectionUtils
									.isEmpty(CmsDocAttachmentList)) {
						for (CmsDocAttachment cmsDocAttachment : CmsDocAttachmentList) {
							if (cmsDocAttachment.getDocId().compareTo(
									customerReprint.getRefId()) == 0) {
								map.put("bo_attachment", docAttachmentDAO
										.formatMap(cmsDocAttachment, useFlag));
								break;
							}
						}
					}
					break;
				}
				respList.add(map);
			}
		}
		return respList;
	}

	/**
	 * Batch-loads logos, auth and base info for the comma-separated reprinter ids, each query
	 * capped at the number of reprint rows, then matches them to each reprint by customer id. The
	 * auth match must run before the logo match, because the logo formatting uses the medical
	 * title and the authenticated flag taken from that auth record.
	 */
	private List<Map> getByRef(List<CustomerReprint> customer_reprint_list, String collectionType,
			String logoUseFlag, String customerIdList, String refId) {
    	System.out.println("getByRef customerIdList="+customerIdList);
		List<Map> respList = new ArrayList();
		if (!CollectionUtils.isEmpty(customer_reprint_list)) {
		List<CustomerAuth> CustomerAuthList = null;
		List<CustomerBaseinfo> CustomerBaseinfoList = null;
		List<CommDataLogoUrl> commDataLogoUrlList = null;
		Map data_logo_param = new HashMap();
		data_logo_param.put("isValid", 1);
		data_logo_param.put("logoUseFlag", logoUseFlag);
		data_logo_param.put("refIdList", customerIdList);
		data_logo_param.put("firstResult", 0);
		data_logo_param.put("maxResult", customer_reprint_list.size());
		commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);

		Map auth_param = new HashMap();
		auth_param.put("isValid", 1);
		auth_param.put("customerIdList", customerIdList);
		auth_param.put("firstResult", 0);
		auth_param.put("maxResult", customer_reprint_list.size());
		CustomerAuthList = customerAuthDAO.getList(auth_param);

		Map baseinfo_param = new HashMap();
		baseinfo_param.put("isValid", 1);
		baseinfo_param.put("customerIdList", customerIdList);
		baseinfo_param.put("firstResult", 0);
		baseinfo_param.put("maxResult", customer_reprint_list.size());
		CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);

		// Each reprint yields one map. The profile keys are present only when a matching record
		// came back.
		for (CustomerReprint customerReprint : customer_reprint_list) {
			Map map = new HashMap();
			String medicalTitle = "";
			Boolean isCustomerAuth = false;

			map.put("customer_reprint", dao.formatMap(customerReprint));

			if (!CollectionUtils.isEmpty(CustomerAuthList)) {
				for (CustomerAuth customerAuth : CustomerAuthList) {
					if (customerAuth.getCustomerId().compareTo(
							customerReprint.getCustomerId()) == 0) {
						map.put("customer_auth",
								customerAuthDAO.formatMap(customerAuth));
						if (customerAuth != null
								&& customerAuth.getMedicalTitle() != null) {
							medicalTitle = customerAuth.getMedicalTitle();
						}
						if (customerAuth != null
								&& customerAuth.getState() != null
								&& (customerAuth.getState().intValue() == 1 || customerAuth
										.getState().intValue() == 2)) {
							isCustomerAuth = true;
						}
						break;
					}
				}
			}

			if (!CollectionUtils.isEmpty(CustomerBaseinfoList)) {
				for (CustomerBaseinfo CustomerBaseinfo1 : CustomerBaseinfoList) {
					if (CustomerBaseinfo1.getCustomerId().compareTo(
							customerReprint.getCustomerId()) == 0) {
						map.put("customer_baseinfo",
								customerBaseinfoDAO.formatMap(CustomerBaseinfo1));
						break;
					}
				}
			}
			if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
				for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
					// Logo rows without refId are skipped, so the comparison never runs on a null.
					if (commDataLogoUrl.getRefId() != null
							&& commDataLogoUrl.getRefId().compareTo(
									customerReprint.getCustomerId()) == 0) {
						map.put("customer_att", commDataLogoUrlDAO.formatMap(
								commDataLogoUrl, logoUseFlag, "", medicalTitle,
								isCustomerAuth));
						break;
					}
				}
			}
			respList.add(map);
		}
		
		}
		return respList;
	}

	/**
	 * Returns a header holding the item's first valid attachment for collectionType 1 (video) or 2
	 * (doc). For other types, or when no attachment exists, the result is an empty mutable map,
	 * which getMapList still fills with data_list.
	 */
	private Map getRefBasicMap(String collectionType, String useFlag, String refId) {
		Map returnMap = new HashMap();
		List<CmsVideoAttachment> CmsVideoAttachmentList = null;
		List<CmsDocAttachment> CmsDocAttachmentList = null;
		CmsVideoAttachment cmsVideoAttachment = null;
		CmsDocAttachment cmsDocAttachment = null;
		switch (Integer.parseInt(collectionType)) {
		case 1:
			Map video_attachment_param = new HashMap();
			video_attachment_param.put("isValid", 1);
			video_attachment_param.put("useFlag", useFlag);
			video_attachment_param.put("refId", refId);
			video_attachment_param.put("firstResult", 0);
			video_attachment_param.put("maxResult", 1);
			CmsVideoAttachmentList = videoAttachmentDAO.getList(video_attachment_param);
			if (!CollectionUtils.isEmpty(CmsVideoAttachmentList)) {
				cmsVideoAttachment = CmsVideoAttachmentList.get(0);
				returnMap.put("bo_attachment", videoAttachmentDAO
						.formatMap(cmsVideoAttachment, useFlag));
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
			if (!CollectionUtils.isEmpty(CmsDocAttachmentList)) {
				cmsDocAttachment = CmsDocAttachmentList.get(0);
				returnMap.put("bo_attachment", docAttachmentDAO
						.formatMap(cmsDocAttachment, useFlag));
			}
			break;
		}
		return returnMap;
	}

	
	
	/**
	 * Builds a single customer's header from the first auth, base info and logo rows found for
	 * that id. customer_att is always added, even with no logo row, in which case formatMap
	 * receives null together with the auth-derived title and flag.
	 */
	private Map getCustomerBasicMap(String collectionType, String logoUseFlag,
			String customerId) {
		Map returnMap = new HashMap();
		List<CustomerAuth> CustomerAuthList = null;
		List<CustomerBaseinfo> CustomerBaseinfoList = null;
		List<CommDataLogoUrl> commDataLogoUrlList = null;
		Map data_logo_param = new HashMap();
		data_logo_param.put("isValid", 1);
		data_logo_param.put("logoUseFlag", logoUseFlag);
		data_logo_param.put("refId", customerId);
		data_logo_param.put("firstResult", 0);
		data_logo_param.put("maxResult", 1);
		commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);

		Map auth_param = new HashMap();
		auth_param.put("isValid", 1);
		// The single id is passed through the list-style parameter, so the DAO's list filter also
		// serves a one-id lookup.
		auth_param.put("customerIdList", customerId);
		auth_param.put("firstResult", 0);
		auth_param.put("maxResult", 1);
		CustomerAuthList = customerAuthDAO.getList(auth_param);

		Map baseinfo_param = new HashMap();
		baseinfo_param.put("isValid", 1);
		baseinfo_param.put("customerIdList", customerId);
		baseinfo_param.put("firstResult", 0);
		baseinfo_param.put("maxResult", 1);
		CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);

		Boolean isCustomerAuth = false;
		String medicalTitle = "";
		CustomerAuth customerAuth = null;
		if (!CollectionUtils.isEmpty(CustomerAuthList)) {
			customerAuth = CustomerAuthList.get(0);
			returnMap.put("customer_auth", customerAuthDAO
					.formatMap(customerAuth));
		}
		if (customerAuth != null
				&& customerAuth.getMedicalTitle() != null) {
			medicalTitle = customerAuth.getMedicalTitle();
		}
		if (customerAuth != null && customerAuth.getState() != null
				&& (customerAuth.getState().intValue() == 1 || customerAuth
						.getState().intValue() == 2)) {
			isCustomerAuth = true;
		}
		if (!CollectionUtils.isEmpty(CustomerBaseinfoList)) {
			returnMap.put("customer_baseinfo", customerBaseinfoDAO
					.formatMap(CustomerBaseinfoList.get(0)));
		}
		CommDataLogoUrl commDataLogoUrl = null;
		if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
			commDataLogoUrl = commDataLogoUrlList.get(0);
		}
		returnMap.put("customer_att", commDataLogoUrlDAO
				.formatMap(commDataLogoUrl, "", logoUseFlag, medicalTitle,
						isCustomerAuth));
		return returnMap;
	}

	@Override
	public Map delete2(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try{
			String customerId=StringTool.getMapString(paramMap, "customerId");
			String refId=StringTool.getMapString(paramMap, "refId");
			String trendsId=StringTool.getMapString(paramMap, "trendsId");
			String reprintType=StringTool.getMapString(paramMap, "reprintType");			
			Map list_paramMap=new HashMap();
			list_paramMap.put("customerId", customerId);
			list_paramMap.put("refId", refId);
			list_paramMap.put("reprintType", reprintType);
			list_paramMap.put("firstResult", 0);
			list_paramMap.put("maxResult", 10);			
			List<CustomerReprint> list = dao.getList(list_paramMap);
			if(!CollectionUtils.isEmpty(list)){
				Map delete_param=new HashMap();
				for(CustomerReprint customerReprint:list){
					// The same parameter map is reused; each pass overwrites id, so each delete
					// targets one row.
					delete_param.put("id", customerReprint.getId());
					dao.delete(delete_param);
				}
				//删除转发之后，进行相应的修改
				Map up_param=new HashMap();
				up_param.put("customerId", customerId);
				// Review reprints were stored with the review id as citeId and the parent item as
				// resourceId, so they are found by citeId.
				if(reprintType.equalsIgnoreCase("8")){
					up_param.put("citeId", refId);//引用类型特殊
				}else{
					up_param.put("resourceId", refId);
				}
				up_param.put("trendType", reprintType);
				up_param.put("isValid", 1);
				up_param.put("trendName", "转发");
				up_param.put("firstResult", 0);
				up_param.put("maxResult", 5);
				List<CustomerTrends> trendList=customerTrendsDAO.getList(up_param); 
				if(!CollectionUtils.isEmpty(trendList)){
					// A fresh map is used so each delete call carries only the trend id, not the
					// search filters.
					up_param=new HashMap();
					int len=trendList.size();
					for(int i=0;i<len;i++){
						up_param.put("id", trendList.get(i).getId());
						customerTrendsDAO.delete(up_param);						
					}
				}

				//删除转发之后，定位相应的动态进行修改统计信息
				Map uptrendStatistice=new HashMap();
				uptrendStatistice.put("resourceType", reprintType);
				uptrendStatistice.put("refId", refId);
				uptrendStatistice.put("calcFlag", "2");
				uptrendStatistice.put("calcType", 2);
				uptrendStatistice.put("trendsId", trendsId);
				customerTrendsDAO.updateTrendsStatistics(uptrendStatistice);
			}
			
			responseObject.setResponseStatus(Boolean.TRUE);
			
		}catch(Exception ex){
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();// 打印错误信息
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	
}
