/*
 * Exposes one POST endpoint that takes a map body, prints it to standard output and hands it
 * unchanged to the upload service, whose response object is returned as JSON.
 */
package com.daldaro.ws.business.comm.data.upload.resource;

import com.daldaro.ws.business.comm.data.upload.service.UploadAttachmentService;
import com.comm.util.BaseResponseObject;

import java.util.Map;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("uploadAttachmentResource")
@Path("/upload/attachment")
public class UploadAttachmentResource extends BaseResponseObject {

	private final static Logger logger = Logger.getLogger(UploadAttachmentResource.class);
	
	@Autowired
	UploadAttachmentService service;
	
	@POST
	@Path("/uploadImg")
	@Produces(MediaType.APPLICATION_JSON)
	public BaseResponseObject uploadImg(Map paramMap) {
		System.out.println("-----------"+paramMap);
		// All validation and error handling happen in the service; this method adds none.
		return service.upload(paramMap);
	}

}
