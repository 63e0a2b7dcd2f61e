/*
 * Serves GET /util/string/unicode/{srcString}, passes the decoded path segment to the injected
 * string service, and returns that service's escape text as the response body under a JSON media
 * type.
 */
package com.daldaro.ws.common.string.resource;

import com.daldaro.ws.common.string.service.StringService;
import com.comm.util.junit.BaseInterfaceTest;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 字符串操作REST接口
 */
@Component("stringResource")
@Path("/util/string")
public class StringResource extends BaseInterfaceTest {
	@Autowired
	private StringService stringService;
	
	@GET
	@Path("/unicode/{srcString}")
	@Produces(MediaType.APPLICATION_JSON)
	public String getUnicode(@PathParam("srcString")String srcString){
		return stringService.getUnicode2(srcString);
	}
}
