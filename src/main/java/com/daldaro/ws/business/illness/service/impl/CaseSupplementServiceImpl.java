package com.daldaro.ws.business.illness.service.impl;

import com.daldaro.ws.business.illness.dao.CaseSupplementDAO;
import com.daldaro.ws.business.illness.service.CaseSupplementService;
import com.comm.model.CaseSupplement;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("caseSupplementService")
@Transactional(rollbackFor = Exception.class)
public class CaseSupplementServiceImpl implements CaseSupplementService {
    @Autowired
    CaseSupplementDAO dao;

    public BaseResponseObject create(Map paramMap) {
    	BaseResponseObject responseObject = new BaseResponseObject();
    	responseObject.setResponseStatus(Boolean.FALSE);
    	try {
    		MapUtil.changeVisitSiteId(paramMap);
			Long id=dao.create(paramMap);
    		responseObject.setResponsePk(id);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch(Exception ex) {
        	ex.printStackTrace();
        } finally {
			responseObject.setResponseCode("");
			responseObject.setResponseMessage("create error");
        }
    	return responseObject;
    }
    
    public BaseResponseObject update(Map paramMap) {
    	BaseResponseObject responseObject = new BaseResponseObject();
    	responseObject.setResponseStatus(Boolean.FALSE);
    	try {
    		dao.update(paramMap);
    		responseObject.setResponseStatus(Boolean.TRUE);
        } catch(Exception ex) {
            ex.printStackTrace();
        } finally {
			responseObject.setResponseCode("");
			responseObject.setResponseMessage("update error");
        }
    	return responseObject;
    }
    
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public CaseSupplement getById(Long id)  {
    	return dao.getById(id);
    }
    
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
    	return dao.getPageList(paramMap);
    }
    
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<CaseSupplement> getList(Map paramMap)  {
		return dao.getList(paramMap);
    }
    
    @Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
    }

	public Map create2(Map paramMap){
		return null;
	}
	public Map update2(Map paramMap){
		return null;
	}
	public Map getMapList(Map paramMap){
		return null;
	}
	public Map getMapById(Map paramMap){
		return null;
	}
	public Map delete(Map paramMap){
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);

		try{
			dao.delete(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex){
			responseObject.setResponseStatus(false);
		}
		return MapUtil.transBean2Map(responseObject);
	}

}
