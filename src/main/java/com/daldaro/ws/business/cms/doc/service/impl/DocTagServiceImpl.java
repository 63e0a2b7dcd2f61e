/*
 * Serves document tags over DocTagDAO. Writes run in the class-wide transaction and report their
 * outcome through a BaseResponseObject, while reads bypass transactions. formatMap reduces tag
 * entities to small maps holding only their name and id, for callers that need a lightweight list.
 */
package com.daldaro.ws.business.cms.doc.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocTagDAO;
import com.daldaro.ws.business.cms.doc.service.DocTagService;
import com.comm.model.CmsDocTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("docTagService")
@Transactional(rollbackFor=Exception.class)
public class DocTagServiceImpl implements DocTagService {

	@Autowired
	DocTagDAO dao;

	/**
	 * If dao.create throws, the stack trace is printed, the message becomes create error and
	 * status stays false; changeVisitSiteId has already run on the caller's map by then.
	 */
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			MapUtil.changeVisitSiteId(paramMap);
			Long createPk = dao.create(paramMap);
			responseObject.setResponsePk(createPk);
			responseObject.setResponseStatus(Boolean.TRUE);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		}
		finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		}
		finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public CmsDocTag getById(Long id) {
		return dao.getById(id);
	}
	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<CmsDocTag> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

    /**
     * 功能描述: 未推荐查询
     * @return 含 total 与 rows 的结果
     */
    @Override
    public HashMap<String, Object> queryByUnReCommend(Map paramaterMap) {
        // Count and rows come from two separate DAO calls given the same map, so the result always
        // holds exactly the keys total and rows.
        HashMap<String, Object> result = new HashMap<>();
        result.put("total", this.dao.queryByUnReCommendCount(paramaterMap));
        result.put("rows", this.dao.queryByUnReCommend(paramaterMap));
        return result;
    }

	/**
	 * Builds one map per tag in input order, each with keys tagName and tagId; a null or empty
	 * input yields an empty list, never null. For example, two tags give a list of two maps.
	 */
	@Override
	public List<Map> formatMap(List<CmsDocTag> docTagList) {
		List<Map> returnMap = new ArrayList<Map>();
        if (!CollectionUtils.isEmpty(docTagList)) {
        	for (CmsDocTag tag : docTagList) {
        		Map commMap = new HashMap();
        		commMap.put("tagName", tag.getTagName());
        		commMap.put("tagId", tag.getTagId());
        		returnMap.add(commMap);
        	}
        	// Both returns hand back the same list object; the early one only skips the
        	// fallthrough.
        	return returnMap;
		}
        return returnMap;
	}

}
