/*
 * Implements document-content operations by delegating to a content DAO and wrapping results in a
 * response object that is converted to a Map before it is returned. The class-level transaction
 * rolls back on any exception, while the plain reads run outside a transaction. Creating content
 * also updates the parent document through a second DAO using the same parameter map.
 */
package com.daldaro.ws.business.cms.doc.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocContentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.doc.service.DocContentService;
import com.comm.model.CmsDocContent;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 内容详细接口实现
 */
@Service("docContentService")
@Transactional(rollbackFor=Exception.class)
public class DocContentServiceImpl implements DocContentService {

	@Autowired
	DocContentDAO dao;
	
	/**
	 * Second DAO, used only by updateDoc to write the parent document after a content row is
	 * created.
	 */
	@Autowired
	DocDAO docDao;
	
	/**
	 * NOT_SUPPORTED suspends any caller transaction, so the four plain reads run without one.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CmsDocContent getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CmsDocContent> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	@Override
	public Map getMapList(Map paramMap) {
		
		// Starts as a failure with empty strings; the branch below sets the final status and
		// message.
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		
		//只查询有效的
		paramMap.put("isValid", "1");
		//获得业务模型数据
		List<CmsDocContent> cmsDocContent_list = this.dao.getList(paramMap);
		// When the query returns nothing, this stays null and responseData is never attached, so
		// the result carries only status false and NO DATA.
		List<Map> dataList = null;
		HashMap responseData = new HashMap();
		//判定业务层数据是否为空，若有业务层数据则解析数据，塞入返回值；若无，则塞值
		if(!CollectionUtils.isEmpty(cmsDocContent_list)){
			dataList = new ArrayList();
			for(int i=0; i < cmsDocContent_list.size(); i++){
				CmsDocContent cmsDocContent = cmsDocContent_list.get(i);
				dataList.add(MapUtil.transBean2Map(cmsDocContent));
			}
			responseData.put("data_list", dataList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}else{
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}
		// After conversion, callers read status and data as map keys.
		return MapUtil.transBean2Map(responseObject);
	}
	
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// The map passes through changeVisitSiteId before the insert, so dao.create and
			// updateDoc both receive the map after that call.
			MapUtil.changeVisitSiteId(paramMap);
			Long id = dao.create(paramMap);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(Boolean.TRUE);
			// Runs after the status is already true; if it throws, the catch below turns the
			// status back to false even though an id was returned.
			this.updateDoc(paramMap);
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getMapById(Map paramMap) {
		
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		
		//获得参数
		String id = StringTool.getMapString(paramMap, "docId");
		
		// Long.valueOf throws NumberFormatException when docId is not a numeric string, and
		// nothing here catches it.
		CmsDocContent cmsDocContent = this.dao.getById(Long.valueOf(id));
		
		//无论请求是否成功，判定返回数据是否为空
		HashMap responseData = new HashMap();
		//判定业务层数据是否为空，若有业务层数据则解析数据，塞入返回值；若无，则塞值
		if(cmsDocContent!=null){
			responseObject.setResponseStatus(Boolean.TRUE);
			responseData.put("bo_data",MapUtil.transBean2Map(cmsDocContent));
		}else{
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}
		// Data is attached in both branches, so a missing row yields an empty data map.
		responseObject.setResponseData(responseData);
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map delete(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			MapUtil.changeVisitSiteId(paramMap);
			dao.delete(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Reuses the create parameters to update the document row, writing docId back as a string and
	 * setting tplPath to 52 in the caller's map.
	 */
	private void updateDoc(Map paramMap) {
		
		String docId = StringTool.getMapString(paramMap, "docId");
		paramMap.put("docId", docId);
		paramMap.put("tplPath", 52);
		docDao.update(paramMap);
	}

}
