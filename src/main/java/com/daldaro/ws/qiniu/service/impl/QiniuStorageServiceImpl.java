/*
 * Uploads videos and documents to Qiniu cloud storage, records them through the video and document
 * services, and later reads Qiniu processing-job results to add derived attachments. Each upload
 * method first creates a database record to get its primary key. It names the stored object after
 * that key plus the original file extension and uploads through the injected DAO. It then saves
 * the returned persistent job id on the record and creates an attachment row for the original
 * file. getAvthumbResult is the second stage: given that saved job id and the record id, it
 * queries job status and adds one attachment per successful output. Responses are built in a
 * BaseResponseObject that starts as failed and is converted to a Map.
 */
package com.daldaro.ws.qiniu.service.impl;

import com.daldaro.ws.business.cms.doc.service.DocAttachmentService;
import com.daldaro.ws.business.cms.doc.service.DocService;
import com.daldaro.ws.business.cms.video.service.VideoAttachmentService;
import com.daldaro.ws.business.cms.video.service.VideoService;
import com.daldaro.ws.qiniu.service.QiniuStorageService;
import com.comm.util.BaseResponseObject;
import com.comm.util.HttpClientUtils;
import com.comm.util.JsonToMap;
import com.comm.util.MapUtil;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.util.generic.dao.GenericQiniuDAO;
import com.comm.util.string.StringTool;
import com.qiniu.common.QiniuException;
import com.qiniu.http.Response;
import com.qiniu.storage.model.FileInfo;
import com.qiniu.util.StringMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("qiniuStorageService")
public class QiniuStorageServiceImpl implements QiniuStorageService{
	@Autowired
	GenericQiniuDAO qiniuStorageDAO;
	
	@Autowired
	VideoService videoService;
	
	@Autowired
	VideoAttachmentService videoAttachmentService;
	
	@Autowired
	DocService docService;
	
	@Autowired
	DocAttachmentService docAttachmentService;
	
	/**
	 * Base URL put before a returned object key to form each video attachment URL; injected from
	 * the qiniu.video.url property.
	 */
	@Value("${qiniu.video.url}")
	private String USE_VIDEO_URL;
	/**
	 * Base URL put before object keys for document attachments, from the qiniu.doc.url property.
	 */
	@Value("${qiniu.doc.url}")
	private String USE_DOC_URL;
	
	/**
	 * Expects filePath and fileName in paramMap. The whole map is also passed to create2 and
	 * copied into the attachment row, so any extra keys reach both services.
	 */
	@Override
	public Map putUploadFile(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		StringMap map = null;
		
		String filePath = StringTool.getMapString(paramMap,"filePath");
		String fileName = StringTool.getMapString(paramMap,"fileName");
		StringTool.getMapString(paramMap,"filesize");
		
		/** 第一步 创建视频表单 */
		// 存入信息 校验视频名称 
		Map resultObject = this.videoService.create2(paramMap);
		// The new record's primary key names the stored object, so the record must exist before
		// the upload starts.
		String videoId = StringTool.objectToString(resultObject.get("responsePk"));
		
		// Takes the extension including its dot: fileName clip.v2.mp4 with videoId 123 gives .mp4
		// and the object name 123.mp4. A name with no dot gives lastIndexOf -1, and substring then
		// throws.
		String fileType = fileName.substring(fileName.lastIndexOf("."), fileName.length());
		String videoName = videoId+fileType;
		
		/** 第二步 文件流上传到七牛云上 */
		Response res = qiniuStorageDAO.putUploadFile(filePath,videoName);
		// On a non-OK response the video row from create2 is left without any Qiniu fields and
		// only the failure message is set.
		if(res.isOK()){
			try {
				map = res.jsonToMap();
				// The public URL is the configured base plus the key returned in the response
				// JSON.
				String url = this.USE_VIDEO_URL+map.get("key");
				// String concatenation turns a missing persistentId into the text null.
				String persistentId = map.get("persistentId")+"";
				
				/** 第三步 保存视频信息 */
				Map update_Map = new HashMap<String, Object>();
				update_Map.put("videoId", videoId);
				update_Map.put("qiniuId", persistentId);
				update_Map.put("qiniuStatus", 1);
				update_Map.put("isQiniu", 1);
				// 视频时长
				String jsonstr = HttpClientUtils.getInstance().httpGet(url+"?avinfo");
				Map map_time = JsonToMap.toMap(jsonstr);
				// A missing format object raises NullPointerException, and a missing duration
				// becomes the text null, which parseDouble rejects; neither is a QiniuException,
				// so neither is caught here.
				String playTime = ((Map)map_time.get("format")).get("duration")+""; 
				if(!playTime.equals("")){
					if(playTime.length()>0){
						// The fraction is truncated before formatting: a duration of 125.9 becomes
						// 125.
						update_Map.put("playTime", DateTimeUtil.intToTime((int) Double.parseDouble(playTime)));
					}
				}
				this.videoService.update2(update_Map);
				
				/** 第四步 保存视频附件信息 */
				Map attachment_Map = new HashMap<String, Object>();
				attachment_Map.putAll(paramMap);
				attachment_Map.put("videoAttUrl", url);
				attachment_Map.put("videoAttType", 2);
				attachment_Map.put("videoAttSpec", 1); // 原视频
				// Looks up the stored object in the bucket named by the literal so the attachment
				// row can record its size in bytes.
				FileInfo info = qiniuStorageDAO.getFileStat("allinmd", map.get("key").toString());
				attachment_Map.put("videoAttSize", info.fsize); // 原始视频大小
				
				this.videoAttachmentService.create(attachment_Map);
				responseObject.setResponseStatus(true);
				responseObject.setResponseMessage("上传视频成功");
			} catch (QiniuException e) {
				e.printStackTrace();
			}
		}else{
			responseObject.setResponseMessage("上传视频到七牛云平台失败");
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * Same four steps as putUploadFile, but recorderPath is also passed to the DAO and no stored
	 * file size is looked up, so videoAttSize comes only from paramMap if present.
	 */
	@Override
	public Map putUploadRecorderFile(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		StringMap map = null;
		
		String filePath = StringTool.getMapString(paramMap,"filePath");
		String fileName = StringTool.getMapString(paramMap,"fileName");
		String recorderPath = StringTool.getMapString(paramMap,"recorderPath");
		
		/** 第一步 创建视频表单 */
		// 存入信息 校验视频名称 
		Map resultObject = this.videoService.create2(paramMap);
		String videoId = StringTool.objectToString(resultObject.get("responsePk"));
		
		String fileType = fileName.substring(fileName.lastIndexOf("."), fileName.length());
		String videoName = videoId+fileType;
		
		/** 第二步 文件流上传到七牛云上 */
		Response res = qiniuStorageDAO.putUploadRecorderFile(filePath,videoName,recorderPath);
		if(res.isOK()){
			try {
				map = res.jsonToMap();
				String url = this.USE_VIDEO_URL+map.get("key");
				String persistentId = map.get("persistentId")+"";
				
				/** 第三步 保存视频信息 */
				Map update_Map = new HashMap<String, Object>();
				update_Map.put("videoId", videoId);
				update_Map.put("qiniuId", persistentId);
				update_Map.put("qiniuStatus", 1);
				update_Map.put("isQiniu", 1);
				// 视频时长
				String jsonstr = HttpClientUtils.getInstance().httpGet(url+"?avinfo");
				Map map_time = JsonToMap.toMap(jsonstr);
				String playTime = ((Map)map_time.get("format")).get("duration")+""; 
				if(!playTime.equals("")){
					if(playTime.length()>0){
						update_Map.put("playTime", DateTimeUtil.intToTime((int) Double.parseDouble(playTime)));
					}
				}
				this.videoService.update2(update_Map);
				
				/** 第四步 保存视频附件信息 */
				Map attachment_Map = new HashMap<String, Object>();
				attachment_Map.putAll(paramMap);
				attachment_Map.put("videoAttUrl", url);
				attachment_Map.put("videoAttType", 2);
				attachment_Map.put("videoAttSpec", 1); // 原视频
				
				this.videoAttachmentService.create(attachment_Map);
				responseObject.setResponseStatus(true);
				responseObject.setResponseMessage("上传视频成功");
			} catch (QiniuException e) {
				e.printStackTrace();
			}
		}else{
			responseObject.setResponseMessage("上传视频到七牛云平台失败");
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * Passes baseUrl and filePath straight to the DAO and returns nothing.
	 */
	@Override
	public void DownloadFileUrl(Map paramMap) {
		String baseUrl = StringTool.getMapString(paramMap,"baseUrl");
		String filePath = StringTool.getMapString(paramMap,"filePath");
		qiniuStorageDAO.DownloadFileUrl(baseUrl,filePath);
	}
	
	/**
	 * A qiniuId containing a vertical bar, such as a|b, is handled as two document jobs. A single
	 * id, such as a, is handled as one video job with several outputs. The method returns null in
	 * every case; its effects are the rows it creates and updates.
	 */
	@Override
	public Map getAvthumbResult(Map paramMap) {
		String qiniuId = StringTool.getMapString(paramMap,"qiniuId");
		String id = StringTool.getMapString(paramMap,"id");
		
		// split takes a regex, so the bar is escaped. A string without a bar yields one element,
		// and an empty string also yields one (empty) element, so index 0 always exists.
		String[] qiniuIds = qiniuId.split("\\|");
		if(qiniuIds.length>1){
			// For the first job only the first item is examined, and it counts only if its command
			// contains the saveas step and its code is 0.
			String result_1 = this.qiniuStorageDAO.getAvthumbResult(qiniuIds[0]);
			if(StringUtils.isNotEmpty(result_1)){
				Map map = JsonToMap.toMap(result_1);
				Map itemsMap = (Map) ((List)map.get("items")).get(0);
				String cmd_str = itemsMap.get("cmd").toString();
				String code = itemsMap.get("code").toString();
				Map attachment_Map = new HashMap<String, Object>();
				if(cmd_str.contains("yifangyun_preview|saveas/") && code.equals("0")){
					String url = this.USE_DOC_URL+itemsMap.get("key");
					qiniuStorageDAO.getFileStat("document", itemsMap.get("key").toString());
					attachment_Map.put("docId",id);
					attachment_Map.put("docAttFormat","pdf");
					attachment_Map.put("docAttUrl",url);
					// This converted output is stored as docAttType 3. The second job's page image
					// below uses type 1, and the original upload in changeFileUpload uses type 2.
					attachment_Map.put("docAttType",3);
					attachment_Map.put("docAttSpec",1);
					attachment_Map.put("isValid","1");
					String uploadTime = DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
					attachment_Map.put("uploadTime",uploadTime);
					docAttachmentService.create(attachment_Map);
					
					Map update_Map = new HashMap<String, Object>();
					update_Map.put("docId", id);
					// Only the first job's success moves the document's qiniuStatus to 2.
					update_Map.put("qiniuStatus", 2); 
					this.docService.update2(update_Map);
				}
			}
			
			// The second job is checked even when the first returned nothing or failed. It adds a
			// type 1 attachment for the first-page conversion and leaves qiniuStatus unchanged.
			String result_2 = this.qiniuStorageDAO.getAvthumbResult(qiniuIds[1]);
			if(StringUtils.isNotEmpty(result_2)){
				Map map = JsonToMap.toMap(result_2);
				Map itemsMap = (Map) ((List)map.get("items")).get(0);
				String cmd_str = itemsMap.get("cmd").toString();
				String code = itemsMap.get("code").toString();
				Map attachment_Map = new HashMap<String, Object>();
				if(cmd_str.contains("yifangyun_preview|odconv/jpg/page/1") && code.equals("0")){
					String url = this.USE_DOC_URL+itemsMap.get("key");
					qiniuStorageDAO.getFileStat("document", itemsMap.get("key").toString());
					attachment_Map.put("docId",id);
					attachment_Map.put("docAttFormat","pdf");
					attachment_Map.put("docAttUrl",url);
					attachment_Map.put("docAttType",1);
					attachment_Map.put("docAttSpec",1);
					attachment_Map.put("isValid","1");
					String uploadTime = DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
					attachment_Map.put("uploadTime",uploadTime);
					docAttachmentService.create(attachment_Map);
				}
			}
			
		}else{
			String result = this.qiniuStorageDAO.getAvthumbResult(qiniuIds[0]);
			if(StringUtils.isNotEmpty(result)){
				Map map = JsonToMap.toMap(result);
				
				// Every item of the job is scanned here, unlike the document branch, which looks
				// only at the first item.
				int listsize = ((List)map.get("items")).size();
				
				videoService.getById(Long.valueOf(id));
				videoAttachmentService.getList(paramMap);
				
				// The command string of each item decides which attachment is written. Items with
				// a nonzero code or a command matching none of the patterns add nothing.
				for(int i=0;i<listsize;i++){
					Map itemsMap = (Map) ((List)map.get("items")).get(i);
					String cmd_str = itemsMap.get("cmd").toString();
					String code = itemsMap.get("code").toString(); // 0 代表成功
					Map attachment_Map = new HashMap<String, Object>();
					// item 480*320
					if(cmd_str.contains("avthumb/mp4/s/480x320") && code.equals("0")){
						String url = this.USE_VIDEO_URL+itemsMap.get("key");
						qiniuStorageDAO.getFileStat("allinmd", itemsMap.get("key").toString());
						attachment_Map.put("videoId",id);
						attachment_Map.put("videoAttFormat","mp4");
						attachment_Map.put("videoAttUrl",url);
						attachment_Map.put("videoAttType",2);
						attachment_Map.put("videoAttSpec",1);
						attachment_Map.put("videoAttHeight","480");
						attachment_Map.put("videoAttWidth","320");
						attachment_Map.put("isValid","1");
						String uploadTime = DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
						attachment_Map.put("uploadTime",uploadTime);
						videoAttachmentService.create(attachment_Map);
						
						Map update_Map = new HashMap<String, Object>();
						update_Map.put("videoId", id);
						update_Map.put("qiniuStatus", 2); 
						videoService.update2(update_Map);
					}
					// item 1280*720
					if(cmd_str.contains("avthumb/mp4/s/1280x720") && code.equals("0")){
						String url = this.USE_VIDEO_URL+itemsMap.get("key");
						qiniuStorageDAO.getFileStat("allinmd", itemsMap.get("key").toString());
						attachment_Map.put("videoId",id);
						attachment_Map.put("videoAttFormat","mp4");
						attachment_Map.put("videoAttUrl",url);
						attachment_Map.put("videoAttType",2);
						attachment_Map.put("videoAttSpec",1);
						attachment_Map.put("videoAttHeight","1280");
						attachment_Map.put("videoAttWidth","720");
						attachment_Map.put("isValid","1");
						String uploadTime = DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
						attachment_Map.put("uploadTime",uploadTime);
						videoAttachmentService.create(attachment_Map);
						
						Map update_Map = new HashMap<String, Object>();
						update_Map.put("videoId", id);
						update_Map.put("qiniuStatus", 2); 
						videoService.update2(update_Map);
					}
					// image 225*150
					if(cmd_str.contains("vframe/jpg/offset/7/w/225/h/150") && code.equals("0")){
						String url = this.USE_VIDEO_URL+itemsMap.get("key");
						qiniuStorageDAO.getFileStat("allinmd", itemsMap.get("key").toString());
						attachment_Map.put("videoId",id);
						attachment_Map.put("videoAttFormat","jpg");
						attachment_Map.put("videoAttUrl",url);
						attachment_Map.put("videoAttType",1);
						attachment_Map.put("videoAttSpec",3);
						attachment_Map.put("videoAttHeight","225");
						attachment_Map.put("videoAttWidth","150");
						attachment_Map.put("isValid","1");
						String uploadTime = DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
						attachment_Map.put("uploadTime",uploadTime);
						videoAttachmentService.create(attachment_Map);
						
					}
					// image 157*109
					if(cmd_str.contains("vframe/jpg/offset/7/w/157/h/109") && code.equals("0")){
						String url = this.USE_VIDEO_URL+itemsMap.get("key");
						qiniuStorageDAO.getFileStat("allinmd", itemsMap.get("key").toString());
						attachment_Map.put("videoId",id);
						attachment_Map.put("videoAttFormat","jpg");
						attachment_Map.put("videoAttUrl",url);
						attachment_Map.put("videoAttType",1);
						attachment_Map.put("videoAttSpec",4);
						attachment_Map.put("videoAttHeight","157");
						attachment_Map.put("videoAttWidth","109");
						attachment_Map.put("isValid","1");
						String uploadTime = DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
						attachment_Map.put("uploadTime",uploadTime);
						videoAttachmentService.create(attachment_Map);
						
					}
					// image 75*52
					if(cmd_str.contains("vframe/jpg/offset/7/w/75/h/52") && code.equals("0")){
						String url = this.USE_VIDEO_URL+itemsMap.get("key");
						qiniuStorageDAO.getFileStat("allinmd", itemsMap.get("key").toString());
						attachment_Map.put("videoId",id);
						attachment_Map.put("videoAttFormat","jpg");
						attachment_Map.put("videoAttUrl",url);
						attachment_Map.put("videoAttType",1);
						attachment_Map.put("videoAttSpec",7);
						attachment_Map.put("videoAttHeight","75");
						attachment_Map.put("videoAttWidth","52");
						attachment_Map.put("isValid","1");
						String uploadTime = DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
						attachment_Map.put("uploadTime",uploadTime);
						videoAttachmentService.create(attachment_Map);
						
					}
				}
				
			}
		}
		return null;
	}

	/**
	 * Document counterpart of putUploadFile. The DAO returns a Map carrying isOK, key and
	 * persistentId instead of a Response, and the document's qiniuStatus starts at 0 rather than
	 * 1.
	 */
	@Override
	public Map changeFileUpload(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		StringMap map = null;
		
		String filePath = StringTool.getMapString(paramMap,"filePath");
		String fileName = StringTool.getMapString(paramMap,"fileName");
		
		/** 第一步 创建文档表单 */
		// 存入信息 校验文档名称 
		Map resultObject = this.docService.create2(paramMap);
		String docId = StringTool.objectToString(resultObject.get("responsePk"));
		
		String fileType = fileName.substring(fileName.lastIndexOf("."), fileName.length());
		String docName = docId+fileType;
		
		Map returnStr_Map = qiniuStorageDAO.changeFileUpload(filePath, docName);
		
		// A null map takes the failure branch. A map without isOK throws NullPointerException
		// here, before the try block.
		if(returnStr_Map!=null && returnStr_Map.get("isOK").equals("OK")){
			try {
				String url = this.USE_DOC_URL+returnStr_Map.get("key");
				String persistentId = returnStr_Map.get("persistentId")+"";
				
				/** 第二步 保存文件信息 */
				Map update_Map = new HashMap<String, Object>();
				update_Map.put("docId", docId);
				update_Map.put("qiniuId", persistentId);
				// getAvthumbResult later raises this to 2 once the saveas conversion succeeds.
				update_Map.put("qiniuStatus", 0);
				update_Map.put("isQiniu", 1);
				this.docService.update2(update_Map);
				
				/** 第三步 保存文档附件信息 */
				Map attachment_Map = new HashMap<String, Object>();
				attachment_Map.putAll(paramMap);
				attachment_Map.put("docAttUrl", url);
				attachment_Map.put("docAttType", 2);
				attachment_Map.put("docAttSpec", 1); // 原文档
				
				this.docAttachmentService.create(attachment_Map);
				responseObject.setResponseStatus(true);
				responseObject.setResponseMessage("上传文库成功");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			responseObject.setResponseMessage("上传文库到七牛云平台失败");
		}
		return MapUtil.transBean2Map(responseObject);
	}
}
