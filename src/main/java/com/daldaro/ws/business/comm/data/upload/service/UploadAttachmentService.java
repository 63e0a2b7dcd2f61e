package com.daldaro.ws.business.comm.data.upload.service;

import com.comm.util.BaseResponseObject;

import java.util.Map;

/**
 * 通用数据模块-upload service interface
 */
public interface UploadAttachmentService {
    /**
     * 上传公共方法
     * @param paramMap
     * @return
     */
    BaseResponseObject upload(Map paramMap);

}
