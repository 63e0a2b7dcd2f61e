/*
 * Backs author records with DocAuthorDAO, handing each caller's parameter map to it. The two write
 * methods share the class-wide transaction and turn any exception into a failed
 * BaseResponseObject. The four plain reads run without a transaction, and queryByUnReCommend
 * issues two DAO queries and bundles their results.
 */
package com.daldaro.ws.business.cms.doc.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocAuthorDAO;
import com.daldaro.ws.business.cms.doc.service.DocAuthorService;
import com.comm.model.CmsDocAuthor;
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

@Service("docAuthorService")
@Transactional(rollbackFor=Exception.class)
public class DocAuthorServiceImpl implements DocAuthorService {

	@Autowired
	DocAuthorDAO dao;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// Only inserts pass through MapUtil.changeVisitSiteId; the key the DAO returns becomes
			// the response pk, which stays unset when the insert throws.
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
			// Runs whether or not the insert succeeded, so the response code is always an empty
			// string.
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

	/**
	 * Reads suspend any caller transaction via NOT_SUPPORTED and return whatever the DAO yields,
	 * with no wrapping or error handling.
	 */
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public CmsDocAuthor getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public List<CmsDocAuthor> getList(Map paramMap) {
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
        // No NOT_SUPPORTED here, so both queries run inside the class-level transaction; total
        // comes from the separate count query rather than from the size of rows, and both receive
        // the same map.
        HashMap<String, Object> result = new HashMap<>();
        result.put("total", this.dao.queryByUnReCommendCount(paramaterMap));
        result.put("rows", this.dao.queryByUnReCommend(paramaterMap));
        return result;
    }

}
