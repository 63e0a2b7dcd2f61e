/*
 * Implements the attachment service as a thin layer over FellowshipAttachmentDAO. The typed reads
 * return DAO results unchanged. The Map methods call the DAO, record the outcome in a
 * BaseResponseObject and return it converted to a Map by MapUtil.transBean2Map. Create, update and
 * delete report a DAO exception as a false status instead of throwing it.
 */
package com.daldaro.ws.business.fellowship.service.impl;

import com.daldaro.ws.business.fellowship.dao.FellowshipAttachmentDAO;
import com.daldaro.ws.business.fellowship.service.FellowshipAttachmentService;
import com.comm.model.FellowshipAttachment;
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
 * The class-level rule covers every method without its own annotation, including getMapList and
 * getMapById. Each such method runs in a transaction that rolls back on any exception escaping it.
 */
@Service("fellowshipAttachmentService")
@Transactional(rollbackFor = Exception.class)
public class FellowshipAttachmentServiceImpl implements FellowshipAttachmentService{

	@Autowired
	FellowshipAttachmentDAO dao;
	
	/**
	 * NOT_SUPPORTED runs this read outside a transaction and suspends any transaction the caller
	 * holds. The other three typed reads work the same way.
	 */
	@Transactional(propagation =Propagation.NOT_SUPPORTED)
    public FellowshipAttachment getById(Long id){
		return dao.getById(id);
	}

	@Transactional(propagation =Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}
	
	@Transactional(propagation =Propagation.NOT_SUPPORTED)
	public List<FellowshipAttachment> getList(Map paramMap) {
		return dao.getList(paramMap);
	}
	
	@Transactional(propagation =Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
	
	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject =new BaseResponseObject(Boolean.FALSE,"","");
		// This writes into the caller's map, so isValid stays set to the string 1 after this call
		// returns.
		paramMap.put("isValid", "1");
		List<FellowshipAttachment> fellowshipAttachment_list =this.dao.getList(paramMap);
		// This stays null when nothing matches. The response data is set only on the success path,
		// so a NO DATA response carries no data_list.
		List<Map> dataList =null;
		Map responseData =new HashMap();
		
		if(!CollectionUtils.isEmpty(fellowshipAttachment_list)){
			dataList =new  ArrayList<Map>();
			for(int i=0;i<fellowshipAttachment_list.size();i++){
				FellowshipAttachment fellowshipAttachment =fellowshipAttachment_list.get(i);
				// Each entity becomes its own map, so three matching attachments give a data_list
				// of three maps in the order the DAO returned them.
				dataList.add(MapUtil.transBean2Map(fellowshipAttachment));
			}
			responseData.put("data_list",dataList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}else{
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}
		
		return (MapUtil.transBean2Map(responseObject));
	}
	
	
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject =new  BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		Long id =null;
		try {
			// The id returned by the DAO is copied into the response as its primary key. If an
			// exception is thrown, the status stays false and the key is left unset.
			id = this.dao.create(paramMap);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		
		return (MapUtil.transBean2Map(responseObject));
	}

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject =new  BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		
		try {
			this.dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		
		return (MapUtil.transBean2Map(responseObject));
	}
	
	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject =new  BaseResponseObject(Boolean.FALSE,"","");
		
		String id = StringTool.getMapString(paramMap, "id");
		// Long.valueOf throws NumberFormatException for an id that is not a decimal number, and
		// nothing here catches it.
		FellowshipAttachment fellowshipAttachment = dao.getById(Long.valueOf(id));
		Map responseData = new HashMap();
		if(fellowshipAttachment != null){
			responseObject.setResponseStatus(Boolean.TRUE);
			responseData.put("bo_data", MapUtil.transBean2Map(fellowshipAttachment));
		}else{
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseMessage("NO DATA");
		}
		responseObject.setResponseData(responseData);
		return (MapUtil.transBean2Map(responseObject));
	}


	@Override
	public Map delete(Map paramMap) {
		
		BaseResponseObject responseObject =new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			this.dao.delete(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}

}
