/*
 * Stores image attachments for topics and serves them back as response maps. On create, the image
 * content is written to a temp file and handed to AllinImageTool, the resulting URL and dimensions
 * are saved as a type 9 row, and the row is placed after the topic's existing valid attachments.
 * Update writes the row, then looks the attachment up again to find its topic and has TopicService
 * regenerate that topic's page. Most write and map methods catch exceptions and report failure
 * through the status flag of a BaseResponseObject, turned into a Map. getMapList does not catch
 * them.
 */
package com.daldaro.ws.business.cms.topic.service.impl;

import com.daldaro.ws.business.cms.topic.dao.TopicAttachmentDAO;
import com.daldaro.ws.business.cms.topic.service.TopicAttachmentService;
import com.daldaro.ws.business.cms.topic.service.TopicService;
import com.comm.model.CmsTopicAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.fastdfs.AllinImageTool;
import com.comm.util.image.ImageUtils;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Class-level transactions wrap every public method and roll back on any Exception. The read-only
 * methods below opt out with NOT_SUPPORTED.
 */
@Service("topicAttachmentService")
@Transactional(rollbackFor = Exception.class)
public class TopicAttachmentServiceImpl implements TopicAttachmentService {

    @Autowired
    TopicAttachmentDAO dao;

    /**
     * Only update uses this, to rebuild the page of the topic that owns the changed attachment.
     */
    @Autowired
    TopicService cmsTopicService;
    /**
     * Directory for temporary image files built in create. The empty default is replaced by the
     * injected property.
     */
    @Value("${path.image.temp}")
    private String path_image_temp = "";

    

    @Override
    public Map create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            String siteId = StringTool.getMapString(paramMap, "visitSiteId");
            String topicId = StringTool.getMapString(paramMap, "topicId");
            String extName = StringTool.getMapString(paramMap, "extName");

            String fileContent = StringTool.getMapString(paramMap, "fileContent");
            String sortId = StringTool.getMapString(paramMap, "sortId");
            // The caller's sortId is replaced by one past the highest sortId among the topic's
            // valid attachments, so new images go to the end.
            paramMap.put("sortId", getMaxHeader(topicId));
			String srcPath = "";
			Long timestamp = System.currentTimeMillis();
			// The file name is the current millisecond count plus the caller's extension, for
			// example "<temp>/123.png" for extName "png".
			srcPath = path_image_temp + "/" + timestamp + "." + extName;
			Path baseDir = Paths.get(path_image_temp + "/").toAbsolutePath().normalize();
			Path targetPath = Paths.get(srcPath).toAbsolutePath().normalize();
			// Rejects any extName that moves the file out of the temp directory. "png" gives
			// parent "<temp>", which passes. "png/../../x" normalizes to a path whose parent
			// differs, so it throws, the catch below runs and the status stays false.
			if (!baseDir.equals(targetPath.getParent())) {
				throw new IllegalArgumentException("invalid extName");
			}
            System.out.println("===XXXXXXXXXX===srcPath=" + srcPath);
			// 生成图片
			ImageUtils.GenerateImage(fileContent, srcPath);
			// 图片处理
			
			Map imageMap = AllinImageTool.caseHandle(srcPath);
			// Attachments created here always get type 9, the same type that getMapById and
			// getMapList filter on for sites "5" and "1".
			paramMap.put("topicAttType", 9);
			paramMap.put("topicAttFormat", extName);
			// Size is the length of the submitted content string, not the size of the file written
			// to disk.
			paramMap.put("topicAttSize", fileContent.length());
			// A row is only inserted when image processing returned a non-empty filePath.
			// Otherwise nothing is saved and the response keeps status false with no message.
			if(imageMap!=null && imageMap.containsKey("filePath") && StringTool.getMapString(imageMap,"filePath").length()>0){
				paramMap.put("topicAttWidth", StringTool.getMapString(imageMap,"width"));
		        paramMap.put("topicAttHeight", StringTool.getMapString(imageMap,"height"));
		        paramMap.put("topicAttUrl", StringTool.getMapString(imageMap,"filePath"));
		        paramMap.put("dynaHeight", StringTool.getMapString(imageMap,"dynaHeight"));
		        paramMap.put("dynaWidth", StringTool.getMapString(imageMap,"dynaWidth"));
		        // Removes the raw content and any client id so they are not passed to the insert.
		        paramMap.remove("fileContent");
		        paramMap.remove("id");
		        MapUtil.changeVisitSiteId(paramMap);
		        Long id = dao.create(paramMap);
		        responseObject.setResponsePk(id);
		        responseObject.setResponseStatus(true);
		        responseObject.setResponseMessage("create成功");
			}
        } catch (Exception ex) {
            // Any failure, including the path check above, comes back as status false instead of
            // an exception.
            responseObject.setResponseStatus(false);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    // 取该话题下有效附件的最大排序号加一，无附件时为1
    private int getMaxHeader(String topicId) {
        // Asks for every valid attachment of the topic, with maxResult set to Long.MAX_VALUE, so
        // no page limit cuts the list.
        Map list_map = new HashMap<>();
        list_map.put("topicId", topicId);
        list_map.put("isValid", 1);
        list_map.put("firstResult", 0);
        list_map.put("maxResult", Long.MAX_VALUE);
        List<CmsTopicAttachment> attList = dao.getList(list_map);
        int sortId = 0;
        if (CollectionUtils.isEmpty(attList) || attList.size() <= 0) {
            sortId = 1;
        } else {
            // Keeps the running value at one past the largest sortId seen. For sortIds 3, 1, 5 it
            // goes 0 → 4, stays 4, then 4 → 6, so it returns 6.
            for (CmsTopicAttachment cmsTopicAttachment : attList) {
                if (sortId <= cmsTopicAttachment.getSortId()) {
                    sortId = cmsTopicAttachment.getSortId().intValue() + 1;
                }
            }
        }
        System.out.println("sortId=" + sortId);
        return sortId;
    }

    @Override
    public Map update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // The row is written before the page is regenerated, so the new page reflects the
            // update.
            dao.update(paramMap);

            //  更新成功后页面化页面
            
            String id = StringTool.getMapString(paramMap, "id");
            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
            // When no visitSiteId is given, the page is generated for site "99".
            String siteId = (!"".equals(StringTool.getMapString(paramMap, "visitSiteId"))) ? StringTool.getMapString(paramMap, "visitSiteId") : "99";
            String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
            //  查询附件以取得所属话题
            CmsTopicAttachment cmsTopicAttachment = getById(Long.valueOf(id));
            cmsTopicService.generatePage(cmsTopicAttachment.getTopicId(), siteId, logoUseFlag, attUseFlag);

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
        BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
        try {
            // Returns at most one row, the first match of whatever filters the caller supplied.
            paramMap.put("firstResult", 0);
            paramMap.put("maxResult", 1);
            String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
            // Sites "5" and "1" see only type 9 attachments.
            if(visitSiteId.equalsIgnoreCase("5") || visitSiteId.equalsIgnoreCase("1")){
            	paramMap.put("topicAttType", "9");
            }
            List<CmsTopicAttachment> peopleList = dao.getList(paramMap);
            CmsTopicAttachment cmsTopic = null;
            if (CollectionUtils.isEmpty(peopleList) == false) {
                cmsTopic = peopleList.get(0);
            } else {
                // No match still yields status true, with an empty attachment object in bo_data.
                cmsTopic = new CmsTopicAttachment();
            }
            Map responseData = new HashMap<>();
            responseData.put("bo_data", cmsTopic);
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            // The exception is swallowed without a stack trace, unlike the other methods.
            responseObject.setResponseStatus(false);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map delete(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // Any exception from the DAO turns into status false. Nothing is regenerated after a
            // delete.
            dao.delete(paramMap);
            responseObject.setResponseStatus(true);
            responseObject.setResponseMessage("更新话题成功");
        } catch (Exception ex) {
            responseObject.setResponseStatus(false);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * NOT_SUPPORTED suspends the class-level transaction for this lookup and for the other plain
     * reads below.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CmsTopicAttachment getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CmsTopicAttachment> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
        // Caller filters are kept, but only valid attachments are ever listed, in ascending sortId
        // order.
        paramMap.put("isValid", "1");
        paramMap.put("orderBySortIdAsc", "1");
        String useFlag = StringTool.getMapString(paramMap, "useFlag");
        String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
        String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
        if(visitSiteId.equalsIgnoreCase("5") || visitSiteId.equalsIgnoreCase("1")){
        	paramMap.put("topicAttType", "9");
        }
        Map responseData = new HashMap<>();
        // This call is not inside a try block, so DAO exceptions reach the caller instead of a
        // status-false map.
        List<CmsTopicAttachment> topic_list = dao.getList(paramMap);
        List<Map> respList = getFormatData(topic_list, useFlag, attUseFlag);
        // An empty result is reported as "NO DATA" with status false, not as an empty list.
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

    private List<Map> getFormatData(List<CmsTopicAttachment> video_list, String useFlag, String attUseFlag) {
        //格式化附件输出数据
        List<Map> respList = null;
        // Returns null rather than an empty list when there are no rows. getMapList treats both
        // the same through CollectionUtils.isEmpty.
        if (!CollectionUtils.isEmpty(video_list)) {
            respList = new ArrayList<>();
            for (int i = 0; i < video_list.size(); i++) {
                CmsTopicAttachment caseAttachment = video_list.get(i);
                // Each row is formatted by the DAO according to attUseFlag.
                respList.add(dao.formatMap(caseAttachment, attUseFlag));
            }
            return respList;
        } else {
            return respList;
        }
    }

}
