/*
 * Takes a file's content as a string plus an extension, writes it to a file in the configured temp
 * directory through ImageUtils, passes that path to AllinImageTool.portraitHandle, and returns the
 * stored path, a URL, a size and dimension fields. The response starts as failed and is marked
 * successful only after every step finishes without throwing.
 */
package com.daldaro.ws.business.comm.data.upload.service.impl;

import com.daldaro.ws.business.comm.data.upload.service.UploadAttachmentService;
import com.comm.util.BaseResponseObject;
import com.comm.util.fastdfs.AllinImageTool;
import com.comm.util.image.ImageUtils;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("uploadAttachmentService")
@Transactional(rollbackFor = Exception.class)
public class UploadAttachmentServiceImpl implements UploadAttachmentService {


    /**
     * Directory, from the path.image.temp property, that receives each written file before it is
     * processed.
     */
    @Value("${path.image.temp}")
    private String path_image_temp = "";

    public BaseResponseObject upload(Map paramMap) {
        BaseResponseObject resObj = new BaseResponseObject();
        resObj.setResponseStatus(Boolean.FALSE);
        try {

            String extName = StringTool.getMapString(paramMap,"extName");
            String fileContent = StringTool.getMapString(paramMap, "fileContent");
            // extName goes into a file path, so only plain extensions are accepted
            if(!StringUtils.isEmpty(extName)&&StringUtils.isAlphanumeric(extName)&&!StringUtils.isEmpty(fileContent)){

                String srcPath= "";
                // The file name is the current epoch milliseconds plus the extension: a timestamp
                // of 123 with png gives <temp dir>/123.png.
                Long timestamp= System.currentTimeMillis();

                srcPath = path_image_temp+"/"+timestamp+"."+extName;

                ImageUtils.GenerateImage(fileContent, srcPath);


                Map fileMap = AllinImageTool.portraitHandle(srcPath);

                Map resultData = new HashMap();

                resultData.put("attPath",StringTool.getMapString(fileMap,"filePath"));
                resultData.put("url","http://img.media-host.example/"+StringTool.getMapString(fileMap,"filePath"));
                // size is the character count of the submitted string, not the size of the written
                // file.
                resultData.put("size",fileContent.length());
                resultData.put("width", StringTool.getMapString(fileMap, "width"));
                resultData.put("height",StringTool.getMapString(fileMap,"height"));
                resultData.put("dynaHeight",StringTool.getMapString(fileMap,"dynaHeight"));
                resultData.put("dynaWidth", StringTool.getMapString(fileMap, "dynaWidth"));
                resObj.setResponseData(resultData);
                resObj.setResponseStatus(true);
            }else{
                // Missing content, or an empty or non-alphanumeric extension, produces this code
                // and message while status stays false.
                resObj.setResponseCode("9X0003");
                resObj.setResponseMessage("参数不完整");

            }

        }catch (Exception e){
            // Any exception from writing or processing leaves status false, with no code or
            // message set.
            e.printStackTrace();
        }

        return resObj;
    }


}
