/*
 * Implements the attachment service on top of a DAO. Plain reads pass through unchanged, while
 * getMapList, getMapById, create, update and deleteById build a BaseResponseObject and return it
 * flattened to a map by MapUtil.transBean2Map. create decodes an uploaded file into a temp file,
 * lets AllinImageTool store and measure it, assigns the next sort position among the review's
 * valid attachments, and inserts the row. Where attUseFlag is given, stored URLs are rewritten
 * through dao.urlFormat before they are returned. Write methods catch exceptions and report
 * failure through the response status instead of throwing.
 */
package com.daldaro.ws.business.customer.review.insite.service.impl;

import com.daldaro.ws.business.customer.review.insite.dao.CustomerReviewAttachmentDAO;
import com.daldaro.ws.business.customer.review.insite.service.CustomerReviewAttachmentService;
import com.comm.model.CustomerReviewAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.fastdfs.AllinImageTool;
import com.comm.util.image.ImageUtils;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("customerReviewAttachmentService")
@Transactional(rollbackFor = { Exception.class })
public class CustomerReviewAttachmentServiceImpl implements CustomerReviewAttachmentService {
    @Autowired
    CustomerReviewAttachmentDAO dao;
	/**图片上传路径*/
	@Value("${path.image.temp}")
	private String path_image_temp = "";

    // NOT_SUPPORTED runs these reads outside any transaction, suspending a caller's transaction
    // for the length of the call; other methods keep the class-level rollback on any Exception.
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CustomerReviewAttachment getById(Long id) {
		return dao.getById(id);
    }
    
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
    	return dao.getPageList(paramMap);
    }
    
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CustomerReviewAttachment> getList(Map paramMap) {
    	return dao.getList(paramMap);
    }
    
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
    	return dao.getCount(paramMap);
    }

	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(
				Boolean.FALSE, "", "");

		// Both flags are written into the caller's map, so only valid attachments come back,
		// ordered by sort id, and the caller sees the added keys afterwards.
		paramMap.put("isValid", "1");
		paramMap.put("orderBySortIdAsc", "1");
		String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
		List<CustomerReviewAttachment> customerReviewAttachment_list = dao
				.getList(paramMap);
		List<Map> dataList = null;
		Map responseData = new HashMap();
		if (!CollectionUtils.isEmpty(customerReviewAttachment_list)) {
			dataList = new ArrayList();
			for (int i = 0; i < customerReviewAttachment_list.size(); i++) {

				CustomerReviewAttachment customerReviewAttachment = customerReviewAttachment_list
						.get(i);

				// A URL is rewritten only when the attachment and its URL are non-null and
				// attUseFlag was supplied; otherwise the stored value passes through.
				if (customerReviewAttachment != null
						&& customerReviewAttachment.getReviewAttUrl() != null
						&& !StringUtils.isEmpty(attUseFlag)) {
					customerReviewAttachment.setReviewAttUrl(dao.urlFormat(
							customerReviewAttachment.getReviewAttUrl(),
							attUseFlag, "", ""));
				}
				dataList.add(MapUtil.transBean2Map(customerReviewAttachment));
			}

			responseData.put("data_list", dataList);

			responseObject.setResponseData(responseData);

			responseObject.setResponseStatus(Boolean.TRUE);
		}
		else 
		{
			// A null or empty result gives status false with "NO DATA" and no response data
			// attached.
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}

		return MapUtil.transBean2Map(responseObject);
	}

    @Override
    public Map update(Map paramMap) {
    	BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false, so a failure inside the try leaves it false; the success message is
		// set only after dao.update returns.
		responseObject.setResponseStatus(Boolean.FALSE);
    	try {
    		dao.update(paramMap);
    		responseObject.setResponseStatus(Boolean.TRUE);
    		responseObject.setResponseMessage("更新回复成功");
    	} catch (Exception ex) {
    		responseObject.setResponseStatus(Boolean.FALSE);
    		ex.printStackTrace();
    	}
    	return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map create(Map paramMap) {
    	BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			MapUtil.changeVisitSiteId(paramMap);
			String extName = StringTool.getMapString(paramMap, "extName");
			String fileContent = StringTool.getMapString(paramMap, "fileContent");
			String reviewId = StringTool.getMapString(paramMap, "reviewId");
			String uploadType = StringTool.getMapString(paramMap, "uploadType");
			
            // Proceeds only when uploadType is "1" or a reviewId is present, and when extName
            // holds no slash, backslash or "..", which keeps the temp file inside the configured
            // directory.
            if(("1".equals(uploadType)||!StringUtils.isEmpty(reviewId))
            		&& !StringUtils.containsAny(extName, "/\\")
            		&& !StringUtils.contains(extName, "..")){
            	
            	String srcPath = "";
            	Long timestamp = System.currentTimeMillis();
            	// Example: with path_image_temp "/data/tmp", timestamp 1234 and extName "png", the
            	// decoded file is written to "/data/tmp/1234.png".
            	srcPath = this.path_image_temp+"/"+timestamp+"."+extName;
            	System.out.println("===XXXXXXXXXX===srcPath="+srcPath);
            	ImageUtils.GenerateImage(fileContent, srcPath);
            	// The map from caseHandle supplies the stored filePath plus the width, height,
            	// dynaWidth and dynaHeight copied into the row below.
            	Map imageMap = AllinImageTool.caseHandle(srcPath);
            	// getMaxHeader looks only at this review's valid attachments, so the new row is
            	// placed after the current highest sort id.
            	paramMap.put("sortId", getMaxHeader(reviewId));
            	paramMap.put("reviewAttType",9);
            	paramMap.put("reviewAttFormat",extName);
            	// The size is the character length of fileContent as received, not a byte count of
            	// the written file.
            	paramMap.put("reviewAttSize",fileContent.length());
            	paramMap.put("reviewAttWidth", StringTool.getMapString(imageMap, "width"));
            	paramMap.put("reviewAttHeight", StringTool.getMapString(imageMap, "height"));
        		paramMap.put("reviewAttUrl",StringTool.getMapString(imageMap, "filePath"));
        		paramMap.put("dynaHeight",  StringTool.getMapString(imageMap, "dynaHeight"));
    			paramMap.put("dynaWidth",  StringTool.getMapString(imageMap, "dynaWidth"));
    			 
        		// fileContent is dropped so the encoded payload is not passed to the insert, and
        		// id is dropped so a client-sent id does not reach dao.create.
        		paramMap.remove("fileContent");
        		paramMap.remove("id");
        		Long id = dao.create(paramMap);
        		Map respData = new HashMap();
        		respData.put("attPath", paramMap.get("reviewAttUrl"));
        		// The response returns both the stored relative path and a full URL built by
        		// prefixing a fixed image host.
        		respData.put("url", "http://img05.example/"+paramMap.get("reviewAttUrl"));
        		responseObject.setResponseData(respData);
        		responseObject.setResponsePk(id);
        		responseObject.setResponseStatus(Boolean.TRUE);
        		responseObject.setResponseMessage("添加成功");
            }else{
            	// Rejected input leaves status false, writes no file, and returns an error code
            	// with a missing-parameters message.
            	responseObject.setResponseCode("9X0003");
            	responseObject.setResponseMessage("参数不完整");
            }
		} catch (Exception ex) {
    		responseObject.setResponseStatus(Boolean.FALSE);
    		ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
    }
    
    /**
	 * @Title: getMaxHeader
	 * @Description: 查询有效的附件且最大SortId值
	 * @param reviewId
	 * @return 下一个SortId值
	 */
	private int getMaxHeader(String reviewId) {
		// Requests every valid attachment of the review: firstResult 0 with maxResult
		// Long.MAX_VALUE means no page limit cuts the scan short.
		Map list_map = new HashMap();
		list_map.put("reviewId", reviewId);
		list_map.put("isValid", 1);
		list_map.put("firstResult", 0);
		list_map.put("maxResult", Long.MAX_VALUE);

		List<CustomerReviewAttachment> attList = dao.getList(list_map);
		// The result is one past the highest sortId seen. For sort ids 1, 3 and 2 it moves from 0
		// to 2 to 4 and stays at 4; with no valid attachments it is 1.
		int sortId = 0;
		if (!CollectionUtils.isEmpty(attList) && attList.size() > 0) {
			for (CustomerReviewAttachment caseAttachment : attList) {
				if (sortId <= caseAttachment.getSortId()) {
					sortId = caseAttachment.getSortId() + 1;
				}
			}
		} else {
			sortId = 1;
		}
		System.out.println("sortId=" + sortId);
		return sortId;
	}
	
	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(
				Boolean.FALSE, "", "");
		String id = StringTool.getMapString(paramMap, "id");
		String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
		// A missing or non-numeric id makes Long.valueOf throw NumberFormatException, which this
		// method does not catch.
		CustomerReviewAttachment customerReviewAttachment = dao.getById(Long
				.valueOf(id));
		Map responseData = new HashMap();
		if (customerReviewAttachment != null) {
			if (!StringUtils.isEmpty(attUseFlag)) {
				customerReviewAttachment.setReviewAttUrl(dao.urlFormat(
						customerReviewAttachment.getReviewAttUrl(),
						attUseFlag, "", ""));
			}
			responseObject.setResponseStatus(Boolean.TRUE);
			responseData.put("bo_data",
					MapUtil.transBean2Map(customerReviewAttachment));
		} else {
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}
		// responseData is attached in both branches, so a miss returns an empty data map rather
		// than none.
		responseObject.setResponseData(responseData);

		return MapUtil.transBean2Map(responseObject);
	}
	
	/**   
	 * @Title: deleteById   
	 * @Description: 根据id删除   
	 * @param paramMap
	 * @return
	 */  
	@Override
	public Map deleteById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(
				Boolean.FALSE, "", "");
		try {
			// The criteria go unchanged to dao.deleteById; a caught exception leaves status false
			// and only prints the stack trace.
			dao.deleteById(paramMap);
			responseObject.setResponseStatus(true);
			responseObject.setResponseMessage("删除附件成功");
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);

	}
}
