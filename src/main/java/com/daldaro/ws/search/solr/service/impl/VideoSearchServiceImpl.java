/*
 * Keeps a Solr index of valid videos in step with the video tables and answers video searches from
 * it. create and update load valid CmsVideo rows, either all of them when a batch flag is set or
 * one by id, and getSolrDataList turns them into input documents by joining owner names, tag names
 * and resource property names; the search DAO then adds or updates them. getMapList runs a Solr
 * query, reloads the matching videos from the database in one call and returns them in hit order
 * with total and paging data. Every public method catches exceptions, prints them and returns a
 * response map whose status stays false unless the work finished.
 */
package com.daldaro.ws.search.solr.service.impl;

import com.daldaro.ws.business.cms.property.service.CmsResourcePropertyService;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.cms.video.tag.dao.VideoTagDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.statistics.dao.CustomerStatisticDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.search.solr.dao.VideoSearchDAO;
import com.daldaro.ws.search.solr.service.VideoSearchService;
import com.comm.model.CmsVideo;
import com.comm.model.CmsVideoTag;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerStatistic;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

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

@Service("videoSearchService")
public class  VideoSearchServiceImpl  implements VideoSearchService{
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

 /**
  * All index writes, deletes and queries in this class go through this DAO; the other DAOs only
  * read database rows.
  */
 @Autowired
 VideoSearchDAO videoSearchDAO;

 @Autowired
 VideoDAO videoDAO;

 @Autowired
 VideoTagDAO videoTagDAO;

 @Autowired
 CmsResourcePropertyService cmsResourcePropertyService;

    /**
     * 功能说明:创建视频索引
     */
    @Override
    public Map create(Map paramMap) {
        // Status starts false, so an exception anywhere before the index call returns leaves the
        // result marked failed.
        BaseResponseObject responseObject=new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            String videoId=StringTool.getMapString(paramMap, "videoId");
            String isBatch=StringTool.getMapString(paramMap, "isBatch");
            //查询数据封装成map集合
            Map video_paramMap=new HashMap();
            video_paramMap.put("isValid",1);
            video_paramMap.put("firstResult",0);
            // Any non-empty isBatch wins over videoId: isBatch "1" with videoId "7" indexes every
            // valid video, not just video 7. When neither is given, the query carries only isValid
            // and firstResult.
            if(StringUtils.isNotEmpty(isBatch)&&isBatch.length()>0){//批量处理
                video_paramMap.put("maxResult",Long.MAX_VALUE);
            }else if(StringUtils.isNotEmpty(videoId)&&videoId.length()>0){
                video_paramMap.put("videoId",videoId);
                video_paramMap.put("maxResult",1);
            }
            List<CmsVideo> cmsVideo_list=videoDAO.getList(video_paramMap);
            //创建索引
            List<SolrInputDocument> video_list= getSolrDataList(cmsVideo_list);
            videoSearchDAO.createIndex(video_list);
            // Reached only if createIndex returned without throwing.
            responseObject.setResponseStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The response bean is converted to a map so callers get a plain key-value result.
        return MapUtil.transBean2Map(responseObject);
    }

 /**
  * 功能说明: 更新视频索引
  */
 @Override
 public Map update(Map paramMap) {
  BaseResponseObject responseObject=new BaseResponseObject();
  responseObject.setResponseStatus(false);
  try {
   String videoId=StringTool.getMapString(paramMap, "videoId");
   String isBatch=StringTool.getMapString(paramMap, "isBatch");
   //查询数据封装成map集合
   Map video_paramMap=new HashMap();
   video_paramMap.put("isValid",1);
   video_paramMap.put("firstResult",0);
   // Same selection rules as create; only the DAO call at the end differs (update instead of
   // create).
   if(StringUtils.isNotEmpty(isBatch)&&isBatch.length()>0){//批量处理
    video_paramMap.put("maxResult",Long.MAX_VALUE);
   }else if(StringUtils.isNotEmpty(videoId)&&videoId.length()>0){
    video_paramMap.put("videoId",videoId);
    video_paramMap.put("maxResult",1);
   }
   List<CmsVideo> cmsVideo_list=videoDAO.getList(video_paramMap);
   //更新索引
   List<SolrInputDocument> video_list= getSolrDataList(cmsVideo_list);
   // updateIndexList gets the same documents create would build, so both paths index identical
   // field sets.
   videoSearchDAO.updateIndexList(video_list);
   responseObject.setResponseStatus(true);
  } catch (Exception e) {
   e.printStackTrace();
  }
  return MapUtil.transBean2Map(responseObject);
 }

    @Override
    public Map deleteByIndexType() {
        BaseResponseObject responseObject=new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // Success here means only that the DAO call did not throw; nothing is counted or
            // checked.
            videoSearchDAO.deleteByIndexType();
            responseObject.setResponseStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map deleteAll() {
        BaseResponseObject responseObject=new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            videoSearchDAO.deleteAll();
            responseObject.setResponseStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map deleteById(String idValue) {
        BaseResponseObject responseObject=new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // idValue is passed as given, with no check for null or empty in this method.
            videoSearchDAO.deleteIndexById(idValue);
            responseObject.setResponseStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

 /**
  * 功能说明:用于接口查询
  */
 @Override
 public Map getMapList(Map paramMap) {
  BaseResponseObject responseObject=new BaseResponseObject(false,"","");
  try {
   String visitSiteId=StringTool.getMapString(paramMap, "visitSiteId");
   String useFlag=StringTool.getMapString(paramMap, "useFlag");
   String logoUseFlag=StringTool.getMapString(paramMap, "logoUseFlag");
   // When useFlag is missing, "0" is written into paramMap before the query runs, so the Solr
   // query sees useFlag 0.
   if(useFlag.length()==0){//如果没有传递该参数，默认0
    useFlag="0";
    paramMap.put("useFlag",useFlag);
    useFlag="1";
   }
   String sessionCustomerId=StringTool.getMapString(paramMap, "sessionCustomerId");
   String scene=StringTool.getMapString(paramMap, "scene");
   //根据查询条件搜索视频索引
   SolrDocumentList list=videoSearchDAO.query(paramMap);
   Integer counts=0;
   //获得总记录数num
   if(list!=null && list.getNumFound()>0){
    counts=(int)list.getNumFound();
   }
   List<Map> responseList=new ArrayList<Map>();
   StringBuffer videoIdList=new StringBuffer("");
   List<CmsVideo> video_list=null;
   List<CustomerStatistic> customerStatisticList=null;
   List<Map> response_data_list=null;
   List<Map> respList=new ArrayList<Map>();
   if (!CollectionUtils.isEmpty(list)) {
    // Builds a comma-separated id list from the hits, e.g. hits 12, 5, 9 give "12,5,9," before
    // splitTail is applied.
    for (SolrDocument solrDocument : list) {
     String videoId=(String)solrDocument.getFieldValue("videoId");
     videoIdList.append(videoId);
     videoIdList.append(",");
    }
    videoIdList= StringTool.splitTail(videoIdList);
    //根据视频IDlist批量查询视频信息
    Map auth_param_map=new HashMap();
    auth_param_map.put("videoIdList",videoIdList.toString());
    auth_param_map.put("isValid", 1);
    auth_param_map.put("firstResult", 0);
    auth_param_map.put("maxResult", Long.MAX_VALUE);
    // One database query fetches all hit videos at once, limited again to isValid 1 rows.
    video_list=videoDAO.getList(auth_param_map);
    // Solr hits drive the outer loop, so respList keeps Solr's ranking order. A hit whose video
    // has no valid database row is dropped, so respList can be shorter than the page while
    // total_count still counts it.
    for (SolrDocument solrDocument : list) {
     String videoId=(String)solrDocument.getFieldValue("videoId");
     if (!CollectionUtils.isEmpty(video_list)) {
      for (CmsVideo cmsVideo : video_list) {
       if(videoId.equals(cmsVideo.getVideoId().toString())){
        Map data_map=videoDAO.formatSolrMap(cmsVideo);
        respList.add(data_map);
       }
      }
     }
    }
   }
   // An empty respList gives status false with "NO DATA", even if Solr reported hits that all
   // failed to match database rows.
   if(!CollectionUtils.isEmpty(respList)){
    //封装返回值
    Map responseData=new HashMap();
    responseData.put("data_list", respList);
    responseData.put("total_count", counts);
    // Page number and size are derived from the same paramMap the query used.
    responseData.put("page_no", Page.of(paramMap).getPageIndex());
    responseData.put("page_size", Page.of(paramMap).getPageSize());
    responseObject.setResponseData(responseData);
    responseObject.setResponseStatus(true);
   }else{
    responseObject.setResponseMessage("NO DATA");
    responseObject.setResponseStatus(false);
   }

  }catch(Exception ex) {
   // On failure no responseData is set, only the false status.
   responseObject.setResponseStatus(false);
   ex.printStackTrace();
  }
  return MapUtil.transBean2Map(responseObject);
 }

 /**
  * 功能说明:组装视频索引数据
  */
    private List<SolrInputDocument> getSolrDataList(List<CmsVideo> cmsVideo_list) {
        // Stays null when the input list is null or empty; both create and update pass that null
        // straight on.
        List<SolrInputDocument> doc_list=null;
        StringBuffer videoIdList=new StringBuffer("");
        StringBuffer customerIdList=new StringBuffer("");
        StringBuffer tagNameList=new StringBuffer("");
        StringBuffer propertyNameList=new StringBuffer("");
        if(!CollectionUtils.isEmpty(cmsVideo_list)) {
            System.out.println("cmsVideo_list="+cmsVideo_list.size());
            doc_list = new ArrayList<SolrInputDocument>();
            //拼接视频ID和客户ID列表
            for (int i = 0; i < cmsVideo_list.size(); i++) {
                CmsVideo cmsVideo = cmsVideo_list.get(i);
                if (i != (cmsVideo_list.size() - 1)) {
                    videoIdList.append(cmsVideo.getVideoId() + ",");
                    customerIdList.append(cmsVideo.getRefCustomerId() + ",");
                } else {
                    videoIdList.append(cmsVideo.getVideoId());
                    customerIdList.append(cmsVideo.getRefCustomerId());
                }
            }
            //根据客户IDlist批量查询认证信息
            Map customerAuthMap = new HashMap();
            customerAuthMap.put("firstResult", 0);
            customerAuthMap.put("isValid", 1);
            customerAuthMap.put("maxResult", Long.MAX_VALUE);
            // The StringBuffer objects themselves, not strings, go into these lookup maps.
            customerAuthMap.put("customerIdList", customerIdList);
            // Three batch lookups (auth, tags, properties) run once for the whole list, however
            // many videos there are.
            List<CustomerAuth> customer_auth_list = customerAuthDAO.getList(customerAuthMap);
            //查询视频标签
            Map videoTagMap = new HashMap();
            videoTagMap.put("firstResult", 0);
            videoTagMap.put("isValid", 1);
            videoTagMap.put("maxResult", Long.MAX_VALUE);
            videoTagMap.put("videoIdList", videoIdList);
            List<CmsVideoTag> video_tag_list = videoTagDAO.getList(videoTagMap);
            //查询字段
            Map map = new HashMap();
            map.put("resourceIdList", videoIdList);
            map.put("resourceType", 1);
            map.put("isValid", 1);
            Map resourcePropertyMap = cmsResourcePropertyService.getResourcePropertyList(map);
            // Property names sit under responseData.data_list of the service's response; if
            // responseData is null, nameList stays null and no property names are added.
            Map nameMaps = (Map) resourcePropertyMap.get("responseData");
            List<Map> nameList = null;
            if (nameMaps != null) {
                nameList = (List<Map>) nameMaps.get("data_list");
            }
            for (CmsVideo cmsVideo : cmsVideo_list) {
                SolrInputDocument doc = new SolrInputDocument();
                // id and videoId both carry the video id; getMapList reads videoId back from hits
                // to reload rows.
                doc.addField("id", cmsVideo.getVideoId());
                doc.addField("videoId", cmsVideo.getVideoId());
                doc.addField("videoName", cmsVideo.getVideoName());
                doc.addField("videoAuthor", cmsVideo.getVideoAuthor());
                doc.addField("videoTranslator", cmsVideo.getVideoTranslator());
                doc.addField("videoSource", cmsVideo.getVideoSource());
                doc.addField("videoAbstract", cmsVideo.getVideoAbstract());
                doc.addField("publishTime", cmsVideo.getPublishTime());
                doc.addField("createTime", cmsVideo.getCreateTime());
                // Each auth row matching the owner adds a trueName value of lastName then
                // firstName with no separator, e.g. "Wang" + "Li" gives "WangLi". If the auth list
                // is non-empty but nothing matches, trueName is left out entirely; only an empty
                // list writes "".
                if (!CollectionUtils.isEmpty(customer_auth_list)) {
                    for (CustomerAuth customerAuth : customer_auth_list) {
                        if (cmsVideo.getRefCustomerId() != null&&customerAuth.getCustomerId()!=null && (cmsVideo.getRefCustomerId().compareTo(customerAuth.getCustomerId()))==0) {
                            doc.addField("trueName", customerAuth.getLastName() + customerAuth.getFirstName());
                        }
                    }
                } else {
                    doc.addField("trueName", "");
                }
                // Reset per video so one video's tags never carry into the next document.
                tagNameList = new StringBuffer("");
                if (!CollectionUtils.isEmpty(video_tag_list)) {
                    for (CmsVideoTag cmsVideoTag : video_tag_list) {
                        // Tags are matched by numeric id comparison; null ids and empty tag names
                        // are skipped, and each kept name is followed by a comma.
                        if (cmsVideoTag.getVideoId() != null && cmsVideo.getVideoId() != null && (cmsVideo.getVideoId().compareTo(cmsVideoTag.getVideoId()) == 0) && (StringUtils.isNotEmpty(cmsVideoTag.getTagName()))) {
                            tagNameList.append(cmsVideoTag.getTagName());
                            tagNameList.append(",");
                        }
                    }
                }
                propertyNameList = new StringBuffer("");
                if (!CollectionUtils.isEmpty(nameList)) {
                    //拼接资源属性名称
                    for (Map propertyMap : nameList) {
                        // Property rows are matched by comparing resourceId and video id as
                        // strings ignoring case; rows with a null or empty propertyNameList are
                        // skipped.
                        if (propertyMap.get("resourceId") != null && cmsVideo.getVideoId() != null && (cmsVideo.getVideoId().toString().equalsIgnoreCase(propertyMap.get("resourceId").toString())) && (propertyMap.get("propertyNameList") != null) && StringUtils.isNotEmpty(propertyMap.get("propertyNameList").toString())) {
                            propertyNameList.append(propertyMap.get("propertyNameList"));
                            propertyNameList.append(",");
                        }
                    }
                }
                // Properties come first, then tags: "drama,4K," plus "news," gives
                // "drama,4K,news,", and that joined string goes through StringTool.removeDuplicate
                // before being stored as tagContent.
                doc.addField("tagContent", StringTool.removeDuplicate(propertyNameList.toString() + tagNameList.toString()));
                doc_list.add(doc);
            }
            return doc_list;
        }
        return doc_list;

    }
}
