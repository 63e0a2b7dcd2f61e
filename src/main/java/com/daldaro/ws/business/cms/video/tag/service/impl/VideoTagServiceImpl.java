/*
 * Serves video tags by delegating to VideoTagDAO under Spring transactions. create and update run
 * in the class-wide transaction and catch every exception, so callers read success from the
 * BaseResponseObject status rather than from a thrown error. Reads run with transactions suspended
 * and return DAO results unchanged.
 */
package com.daldaro.ws.business.cms.video.tag.service.impl;

import com.daldaro.ws.business.cms.video.tag.dao.VideoTagDAO;
import com.daldaro.ws.business.cms.video.tag.service.VideoTagService;
import com.comm.model.CmsVideoTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("videoTagService")
@Transactional(rollbackFor = Exception.class)
public class VideoTagServiceImpl implements VideoTagService {
    @Autowired
    VideoTagDAO dao;
    
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject=new BaseResponseObject();  
        // Status starts false so any exception below leaves it false; it becomes true only after
        // the DAO call returns.
        responseObject.setResponseStatus(false);  	
        try {
            // Runs before the insert, so the DAO receives paramMap as this call leaves it; update
            // makes no such call.
            MapUtil.changeVisitSiteId(paramMap);
            // Whatever dao.create returns is reported to the caller as the response primary key.
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace(); 
            responseObject.setResponseMessage("create error");  
        }
        finally{      
            // Runs on success and failure alike, so the response code is always the empty string.
            responseObject.setResponseCode("");  
        	
        }      
        return responseObject;
    }

    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject=new BaseResponseObject();  
        responseObject.setResponseStatus(false); 
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("update error");  
        }
        finally{      
            responseObject.setResponseCode("");  
        	
        }       
        return responseObject;
    }

    /**
     * NOT_SUPPORTED runs these reads outside a transaction, suspending any the caller holds.
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED)	 
    public CmsVideoTag getById(Long id) {
        return dao.getById(id);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)	
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)	
    public List<CmsVideoTag> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)	
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    @Override
    public HashMap<String, Object> queryByUnReCommend(Map paramMap) {
        HashMap<String,Object>  result=new HashMap<String, Object>();
        // total and rows come from two separate queries over the same paramMap, both inside the
        // class-level transaction.
        result.put("total", dao.queryByUnReCommendCount(paramMap));
        result.put("rows", dao.queryByUnReCommend(paramMap));
        return result;
    }
}
