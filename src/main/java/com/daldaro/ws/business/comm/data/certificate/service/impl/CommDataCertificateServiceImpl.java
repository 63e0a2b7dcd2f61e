/*
 * Wraps the certificate DAO as a Spring service. Create and update run in the class-wide
 * transaction and turn any exception into a failed BaseResponseObject instead of throwing. The
 * four lookups opt out of transactions and return DAO results unchanged. queryByUnReCommend puts a
 * count and a row query on the same parameters into one map.
 */
package com.daldaro.ws.business.comm.data.certificate.service.impl;

import com.daldaro.ws.business.comm.data.certificate.dao.CommDataCertificateDAO;
import com.daldaro.ws.business.comm.data.certificate.service.CommDataCertificateService;
import com.comm.model.CommDataCertificate;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 电子凭证表
 * </P>
 **/
@Service("commDataCertificateService")
@Transactional(rollbackFor=Exception.class)
public class CommDataCertificateServiceImpl implements CommDataCertificateService {
	/**
	 * Field-injected by Spring; an instance built with new would have a null dao.
	 */
	@Autowired CommDataCertificateDAO dao;

    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Status starts false so the catch path only has to add a message; it turns true only
        // after the DAO call returns.
        responseObject.setResponseStatus(false);
        try {
            // The id the DAO returns becomes the response's primary key.
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
            responseObject.setResponseMessage("create error");
            return responseObject;
        } finally {
            // Runs on both paths, including the early return in the catch, so every response
            // leaves with an empty code string.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

	@Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
            responseObject.setResponseMessage("update error");
            return responseObject;
        } finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

	/**
	 * NOT_SUPPORTED runs the read outside any transaction and suspends one the caller may hold;
	 * the other three reads do the same.
	 */
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public CommDataCertificate getById(Long id) {
        return dao.getById(id);    
    }
	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }
	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<CommDataCertificate> getList(Map paramMap) {
        return dao.getList(paramMap);
    }
	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    /**
     * 查询未 推荐列表
     * @param paramMap
     * @return
     */
    @Override
    public HashMap<String, Object> queryByUnReCommend(Map paramMap){
        HashMap<String, Object> result=new HashMap<String, Object>();
        // Count and rows come from two separate DAO calls with the same map, so total reflects all
        // matches while rows holds whatever that query returns.
        result.put("total",dao.queryByUnReCommendCount(paramMap));
        result.put("rows",dao.queryByUnReCommend(paramMap));
        return  result;
    }
}
