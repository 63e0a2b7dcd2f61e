/*
 * A JAX-RS resource under /qiniu/storage/v2 exposes five storage endpoints. Each endpoint takes
 * the request entity as a raw Map, hands it to QiniuStorageService and returns the service's
 * result as JSON. The class adds no validation or mapping of its own.
 */
package com.daldaro.ws.qiniu.resource;

import com.daldaro.ws.qiniu.service.QiniuStorageService;
import com.comm.util.BaseResponseObject;

import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("qiniuStorageResource")
@Path("/qiniu/storage/v2")
public class QiniuStorageResource extends BaseResponseObject {
	
	/**
	 * Spring fills this field, so the resource only works when it is created as a Spring bean.
	 */
	@Autowired
	QiniuStorageService service;
	
	/**
	 * This is the only endpoint that declares accepted media types, taking either multipart form
	 * data or a JSON body.
	 */
	@POST
	@Path("/putUploadFile")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes({MediaType.MULTIPART_FORM_DATA, MediaType.APPLICATION_JSON})
	public Map putUploadFile(Map paramMap){
		return service.putUploadFile(paramMap);
	}

	@POST
	@Path("/putUploadRecorderFile")
	@Produces(MediaType.APPLICATION_JSON)
	public Map putUploadRecorderFile(Map paramMap){
		return service.putUploadRecorderFile(paramMap);
	}

	/**
	 * Because the return type is void, callers get an empty response; any download effect happens
	 * inside the service.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/DownloadFileUrl")
	public void DownloadFileUrl(Map paramMap) {
		service.DownloadFileUrl(paramMap);
	}
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("/getAvthumbResult")
	public Map getAvthumbResult(Map paramMap) {
		return service.getAvthumbResult(paramMap);
	}

	@POST
	@Path("/changeFileUpload")
	@Produces(MediaType.APPLICATION_JSON)
	public Map changeFileUpload(Map paramMap) {
		return service.changeFileUpload(paramMap);
	}

	
}
