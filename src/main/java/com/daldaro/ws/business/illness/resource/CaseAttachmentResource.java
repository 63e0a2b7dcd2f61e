/*
 * Exposes case-attachment operations as JSON REST endpoints under /case/attachment. Most endpoints
 * pass the request body or parsed query to the injected CaseAttachmentService and return the
 * service result unchanged. Query endpoints receive their filters as one queryJson string, which
 * is turned into a map before the call, and the v2 variants return plain maps rather than typed
 * objects. The upload endpoint is handled here instead: it writes encoded image content from the
 * body to a jpg file named by timestamp and returns the outcome as a map built from a
 * BaseResponseObject.
 */
package com.daldaro.ws.business.illness.resource;

import com.daldaro.ws.business.illness.service.CaseAttachmentService;
import com.comm.model.CaseAttachment;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.MapUtil;
import com.comm.util.image.ImageUtils;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component ("caseAttachmentResource")
@Path ("/case/attachment")
public class CaseAttachmentResource extends BaseResponseObject {

    private static final Logger logger = Logger.getLogger(CaseAttachmentResource.class);

    @Autowired
    CaseAttachmentService service;

    @POST
    @Path ("/create")
    @Produces ("application/json")
    public BaseResponseObject create(Map paramMap){
        return service.create(paramMap);
    }

    @PUT
    @Path ("/update")
    @Produces ("application/json")
    public BaseResponseObject update(Map paramMap){
        return  service.update(paramMap);
    }

    @GET
    @Produces ({"application/json"})
    @Path ("/getById/{id}")
    public CaseAttachment getById(@PathParam ("id") Long id){
        return service.getById(id);
    }

    @GET
    @Produces ({"application/json"})
    @Path ("/getPageList")
    public Page getPageList(@QueryParam ("queryJson") String queryJson){
        // The queryJson parameter carries all filters as one JSON string, which is parsed into a
        // map before the service call.
        return service.getPageList(ConvertUtil.jsonStringToHashMap(queryJson));
    }


    @GET
    @Produces ({"application/json"})
    @Path ("/getList")
    public List<CaseAttachment> getList(@QueryParam ("queryJson") String queryJson){
        return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @GET
    @Produces ({"application/json"})
    @Path ("/v2/getList")
    public List<CaseAttachment> getList2(@QueryParam ("queryJson") String queryJson){
        // Same parsing and service call as getList; only the path differs.
        return service.getList(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @GET
    @Produces ("application/json")
    @Path ("/getCount")
    public Integer getCount(@QueryParam ("queryJson") String  queryJson){

        return service.getCount(ConvertUtil.jsonStringToHashMap(queryJson));
    }

    @POST
    @Path ("/v2/create")
    @Produces ("application/json")
    public Map create2(Map paramMap){
        return service.create2(paramMap);
    }

    @PUT
    @Path ("/v2/update")
    @Produces ("application/json")
    public Map update2(Map paramMap){
        return  service.update2(paramMap);
    }

    @POST
    @Path("/v2/delete")
    @Produces ("application/json")
    public Map delete(Map paramMap){
        return service.delete(paramMap);
    }


    @GET
    @Produces ({"application/json"})
    @Path ("/v2/getMapById")
    public Map getMapById(@QueryParam ("queryJson") String queryJson){
        // Unlike the v1 lookups, this converts queryJson with objToHashMap rather than
        // jsonStringToHashMap.
        return service.getMapById(ConvertUtil.objToHashMap(queryJson));
    }

    @GET
    @Produces ({"application/json"})
    @Path ("/v2/getMapList")
    public Map getMapList(@QueryParam ("queryJson") String queryJson){
        return service.getMapList(ConvertUtil.objToHashMap(queryJson));
    }

    //上传编码的图片内容并保存为jpg文件
    @POST
    @Path ("/v2/upload")
    @Produces ("application/json")
    public Map upload(Map paramMap){

        // The response starts as a failure, and its status is set to true only after the image has
        // been written, so any exception leaves it false.
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
        String srcPath = "";
        try{
            Long timestamp = System.currentTimeMillis();
            // The file name comes from the current time in milliseconds; for example, a timestamp
            // of 12345 gives /opt/image/12345.jpg.
            srcPath = new StringBuilder("/opt/image/")
                    .append(timestamp).append(".jpg").toString();
            String fileContent = StringTool.getMapString(paramMap, "fileContent");
            System.out.println(new StringBuilder("=======fileContent=")
                    .append(fileContent).toString());
            System.out.println(new StringBuilder("=======fileContent.getBytes()=")
                    .append(fileContent.getBytes().length).toString());
            ImageUtils.GenerateImage(fileContent,srcPath);
            Map repsonseMap = new HashMap();
            // Reports the length of the encoded string in characters, not the size of the file
            // that was written.
            repsonseMap.put("fileSize",fileContent.length());
            responseObject.setResponseData(repsonseMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        }catch(Exception ex){
            ex.printStackTrace();
        }

        // The response bean is converted to a Map before it is returned.
        return MapUtil.transBean2Map(responseObject);
    }


}
