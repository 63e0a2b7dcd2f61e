/*
 * Implements the attachment service behind the attachment resource. Reads go straight to
 * CustomerAuthAttachmentDAO. Writes normalise attPath, may turn an inline fileContent into a
 * stored image, and report the outcome in a BaseResponseObject. create and upload share the image
 * step: the content is written to a timestamped file under the configured temp directory and
 * passed to AllinImageTool.portraitHandle, and the returned filePath and dimensions are copied
 * out. Each write method catches its own exceptions and reports them through a false status, and
 * only create also marks the transaction for rollback.
 */
package com.daldaro.ws.business.customer.auth.service.impl;

import com.daldaro.ws.business.customer.auth.dao.CustomerAuthAttachmentDAO;
import com.daldaro.ws.business.customer.auth.service.CustomerAuthAttachmentService;
import com.comm.model.CustomerAuthAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.fastdfs.AllinImageTool;
import com.comm.util.image.ImageUtils;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.io.File;
import java.util.ArrayList;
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
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("customerAuthAttachmentService")
@Transactional(rollbackFor = Exception.class)
public class CustomerAuthAttachmentServiceImpl implements CustomerAuthAttachmentService
{

	/**
	 * Spring fills this from the path.image.temp property, and the empty initializer only holds
	 * until that injection happens.
	 */
	@Value("${path.image.temp}")
    private String path_image_temp = "";

    @Autowired
	CustomerAuthAttachmentDAO dao;

	/**
	 * The steps are to clear the earlier rows, build the row from the map, insert it, and then
	 * reload the stored row by its new id and format it for the reply.
	 */
	@Override
	public BaseResponseObject create(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.valueOf(false));
		Long id = 0L;
		try
		{
			// 删除该用户同类型、isValid 为 9 的已有附件
			Map list_param_map = new HashMap();
			list_param_map.put("customerId", StringTool.getMapString(paramMap, "customerId"));
			list_param_map.put("attType", StringTool.getMapString(paramMap, "attType"));
			list_param_map.put("isValid", "9");
			// With firstResult 0 and maxResult Long.MAX_VALUE (9223372036854775807), the paged
			// query returns every matching row instead of one page.
			list_param_map.put("firstResult", 0);
			list_param_map.put("maxResult", Long.valueOf(9223372036854775807L));

			List<CustomerAuthAttachment> list = getList(list_param_map);
			if (!CollectionUtils.isEmpty(list))
			{
				for (CustomerAuthAttachment attachment : list)
				{
					Map delete_map = new HashMap();
					delete_map.put("id", attachment.getId());
					// delete() swallows its own exceptions and its status is ignored here, so a
					// failed delete does not stop the insert.
					delete(delete_map);
				}
			}

			String attPath = paramMap.get("attPath")!=null ? paramMap.get("attPath").toString() : "";
			// Backslashes become forward slashes, so img\a\b.jpg becomes img/a/b.jpg. The map is
			// only rewritten when a non-empty path was sent.
			if(StringUtils.isNotEmpty(attPath)) {
				attPath = attPath.replace("\\", "/");
				paramMap.put("attPath", attPath);
			}

		    StringTool.getMapString(paramMap, "visitSiteId");
		    String extName = StringTool.getMapString(paramMap, "extName");
		    String customerId = StringTool.getMapString(paramMap, "customerId");
		    
		    if(StringUtils.isEmpty(customerId))
		    {
		    	responseObject.setResponseCode("9X0003");
				responseObject.setResponseMessage("参数不完整");
		    } else {
		    	
		    	// Image handling runs only when fileContent is present; without it, the request
		    	// map is inserted as sent after the path and visit-site adjustments.
		    	if(paramMap.containsKey("fileContent"))
		        {
		        	String fileContent = StringTool.getMapString(paramMap, "fileContent");
		        	String srcPath = "";
		            Long timestamp = Long.valueOf(System.currentTimeMillis());
		            // The path is the temp directory, then "/", the current millis, "." and the
		            // last path element of extName. For example, temp /data/tmp, millis 123 and
		            // extName "jpg" give /data/tmp/123.jpg, and an extName of "x/png" still ends
		            // in ".png".
		            srcPath = new StringBuilder(String.valueOf(this.path_image_temp)).append("/")
		                                                                             .append(timestamp)
		                                                                             .append(".")
		                                                                             .append(new File(extName).getName())
		                                                                             .toString();
		            System.out.println(new StringBuilder("===XXXXXXXXXX===srcPath=").append(srcPath).toString());
		            ImageUtils.GenerateImage(fileContent, srcPath);
		            Map imageMap = AllinImageTool.portraitHandle(srcPath);
		            // A filePath returned by portraitHandle replaces the client's attPath. If none
		            // is returned, the check below fills a missing attPath with the normalised
		            // client value, which is empty when none was sent.
		            if (imageMap.containsKey("filePath"))
		                paramMap.put("attPath", imageMap.get("filePath").toString());
		            
		            paramMap.put("dynaHeight", StringTool.getMapString(imageMap, "dynaHeight"));
		            paramMap.put("dynaWidth", StringTool.getMapString(imageMap, "dynaWidth"));
		            // The raw content and any client-supplied id are removed, so the new row's id
		            // comes from dao.create.
		            paramMap.remove("fileContent");
		            paramMap.remove("id");
		            paramMap.put("customerId", customerId);
		            paramMap.put("attFormat", extName);
		            paramMap.put("isValid", 9);
		            if(!paramMap.containsKey("attPath"))
		            {
			            paramMap.put("attPath", attPath);
		            }
				}
		    	
		    	MapUtil.changeVisitSiteId(paramMap);
		        id = this.dao.create(paramMap);
		        
		        responseObject.setResponsePk(id);
				responseObject.setResponseStatus(Boolean.valueOf(true));
				responseObject.setResponseMessage("添加成功");
		        
		    }
		    	
			Map responseData = new HashMap();
			CustomerAuthAttachment customerAuthAttachment = getById(id);
			responseData.put("customer_auth_attachment",dao.formatMap(customerAuthAttachment, "2"));
			responseObject.setResponseData(responseData);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(Boolean.valueOf(true));
		}
		catch (Exception ex)
		{
			responseObject.setResponseStatus(Boolean.valueOf(false));
			// The exception is caught here, so the class-level rollbackFor never fires; marking
			// the transaction rollback-only undoes the deletes and the insert above.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			ex.printStackTrace();
		}
		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.valueOf(false));
		try
		{
			String attPath = paramMap.get("attPath")!=null ? paramMap.get("attPath").toString() : "";
		    String customerId = StringTool.getMapString(paramMap, "customerId");
			String id =StringTool.getMapString(paramMap, "id");
			
			if(StringUtils.isNotEmpty(attPath)) {
				attPath = attPath.replace("\\", "/");
				paramMap.put("attPath", attPath);
			}
			
			if(StringUtils.isNotEmpty(customerId) || StringUtils.isNotEmpty(id))
			{
				this.dao.update(paramMap);
			}
			responseObject.setResponseStatus(Boolean.valueOf(true));
		}
		catch (Exception ex)
		{
			// Unlike create, this path requests no rollback and only reports "update error".
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		}
		finally
		{
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	public BaseResponseObject createAuthAttachment(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.valueOf(false));
		try
		{
			String attType = StringTool.getMapString(paramMap, "attType");
			String attPath = StringTool.getMapString(paramMap, "attPath");
			String attCode = StringTool.getMapString(paramMap, "attCode");
			String customerId = StringTool.getMapString(paramMap, "customerId");
			String id = StringTool.getMapString(paramMap, "id");

			// attCode and id are not checked here, but they must split into the same count. An
			// empty attCode splits to one item, so it can only pass for a single-entry batch.
			if (StringUtils.isNotEmpty(customerId) && StringUtils.isNotEmpty(attPath) && StringUtils.isNotEmpty(attType))
			{
				String[] customerIdArr = customerId.split(",");
				String[] attTypeArr = attType.split(",");
				String[] attPathArr = attPath.split(",");
				String[] attCodeArr = attCode.split(",");
				String[] idArr = id.split(",");
				// For example, customerId "7,8", attType "a,b", attPath "p1,p2", attCode "c1,c2"
				// and id "12,_" update row 12 with p1/c1 and create a type b row for customer 8.
				// String.split drops trailing empty items, so "12," yields one item and fails this
				// check.
				if (idArr.length == customerIdArr.length && customerIdArr.length == attPathArr.length && customerIdArr.length == attTypeArr.length
						&& customerIdArr.length == attCodeArr.length)
				{
					for (int i = 0, len = customerIdArr.length; i < len; i++)
					{
						String id_t = idArr[i];
						String attType_t = attTypeArr[i];
						String attPath_t = attPathArr[i];
						String attCode_t = attCodeArr[i];
						String customerId_t = customerIdArr[i];
						Map param = new HashMap();

						// "_" marks an entry without an id, which is created rather than updated
						if (StringUtils.isNotEmpty(id_t) && !"_".equals(id_t))
						{
							param.put("id", id_t);
							param.put("attPath", attPath_t);
							param.put("attCode", attCode_t);
							// An update writes only the path and the code, and the slot's
							// customerId and attType are not applied.
							this.update(param);
						}
						else
						{
							param.put("attType", attType_t);
							param.put("customerId", customerId_t);
							param.put("attPath", attPath_t);
							param.put("attCode", attCode_t);
							
							param.put("isValid", 9);
						    MapUtil.changeVisitSiteId(param, paramMap);
							
							this.dao.create(param);
						}
					}
					// The status turns true after the loop because update() swallows its own
					// errors, while a failed dao.create jumps to the catch and leaves the status
					// false.
					responseObject.setResponseStatus(Boolean.valueOf(true));
				}
				else
				{
					responseObject.setResponseCode("fail");
					responseObject.setResponseMessage("参数错误");
				}
			}
			else
			{
				responseObject.setResponseCode("9X0003");
				responseObject.setResponseMessage("参数不完整");
			}

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return responseObject;
	}

	/**
	 * NOT_SUPPORTED makes these reads run outside any transaction and suspends the caller's
	 * transaction when the call goes through the Spring proxy.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public CustomerAuthAttachment getById(Long id)
	{
		CustomerAuthAttachment customerauthattachment = this.dao.getById(id);
		return customerauthattachment;
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap)
	{
		Page page = this.dao.getPageList(paramMap);
		return page;
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<CustomerAuthAttachment> getList(Map paramMap)
	{
		List<CustomerAuthAttachment> list = this.dao.getList(paramMap);
		return list;
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap)
	{
		Integer count = this.dao.getCount(paramMap);
		return count;
	}

	@Override
	public Map getMapList(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.valueOf(false), "", "");
		// The filter defaults to isValid "1", and a visitSiteId of "5", "1" or "6" switches it to
		// "9", so visitSiteId "6" lists isValid 9 rows.
		paramMap.put("isValid", "1");
		Map responseData = new HashMap();
		String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
        if(visitSiteId.equalsIgnoreCase("5") || visitSiteId.equalsIgnoreCase("1") || visitSiteId.equalsIgnoreCase("6"))
        {
            paramMap.put("isValid","9");
        }
		List<CustomerAuthAttachment> video_list = this.dao.getList(paramMap);
		List<Map> respList = null;
		if (!CollectionUtils.isEmpty(video_list))
		{
			respList = new ArrayList<Map>();
			for (CustomerAuthAttachment attachment : video_list)
			{
				respList.add(dao.formatMap(attachment, "2"));
			}
		}
		// The status is true with data_list only when at least one row came back; an empty or null
		// list gives "NO DATA" and false.
		if (!CollectionUtils.isEmpty(respList))
		{
			responseData.put("data_list", respList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.valueOf(true));
		}
		else
		{
			responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseStatus(Boolean.valueOf(false));
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public BaseResponseObject delete(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.valueOf(false));
		try
		{
			this.dao.delete(paramMap);
			responseObject.setResponseStatus(Boolean.valueOf(true));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return responseObject;
	}

	@Override
	public Map upload(Map paramMap)
	{
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.valueOf(false));
		try
		{
			String extName = StringTool.getMapString(paramMap, "extName");
        	String fileContent = StringTool.getMapString(paramMap, "fileContent");
        	String srcPath = "";
            Long timestamp = Long.valueOf(System.currentTimeMillis());
            srcPath = new StringBuilder(String.valueOf(this.path_image_temp)).append("/")
                                                                             .append(timestamp)
                                                                             .append(".")
                                                                             .append(new File(extName).getName())
                                                                             .toString();
            System.out.println(new StringBuilder("===XXXXXXXXXX===srcPath=").append(srcPath).toString());
            ImageUtils.GenerateImage(fileContent, srcPath);
            Map imageMap = AllinImageTool.portraitHandle(srcPath);
            if (imageMap.containsKey("filePath"))
            {
            	String filePath = imageMap.get("filePath").toString();
            	// filePath becomes a full URL with a fixed image host prefix, and the unprefixed
            	// path is kept under attPath, which is the form create stores.
            	imageMap.put("filePath", new StringBuilder("http://images.example/").append(filePath).toString() );
            	imageMap.put("attPath", filePath);
            }
			responseObject.setResponseData(imageMap);
			// The status is true even when portraitHandle returned no filePath; only an exception
			// leaves it false.
			responseObject.setResponseStatus(Boolean.valueOf(true));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
}
