/*
 * Manages cooperation resource records and, on update, creates a linked doc record once per
 * resource. update saves the incoming fields, reloads the row and, while its docId is 0, gathers
 * publish time, abstract and author from type-1 invoke elements sharing its titleId and
 * refCustomerId. It then inserts a doc keyed by the current time in milliseconds and writes that
 * docId back, so later updates skip this step. A failure anywhere in update marks the transaction
 * rollback-only, while create and the reads just delegate.
 */
package com.daldaro.ws.business.cooperation.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cooperation.dao.CooperationInvokeElementDAO;
import com.daldaro.ws.business.cooperation.dao.CooperationResourceDAO;
import com.daldaro.ws.business.cooperation.service.CooperationResourceService;
import com.comm.model.CooperationInvokeElement;
import com.comm.model.CooperationResource;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("cooperationResourceService")
@Transactional(rollbackFor = {Exception.class})
public class CooperationResourceServiceImpl implements CooperationResourceService
{
	@Autowired
	CooperationResourceDAO dao;
	@Autowired
	CooperationInvokeElementDAO elementDao;
	@Autowired
	DocDAO docDao;
	

	@Override
	public BaseResponseObject create(Map paramMap) 
	{
		BaseResponseObject responseObject=new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try
		{
			Long id=dao.create(paramMap);
			responseObject.setResponsePk(id);
			responseObject.setResponseStatus(Boolean.TRUE);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		}
		finally
		{
			responseObject.setResponseCode("");
		}
		
		return responseObject;

	}

	@Override
	public BaseResponseObject update(Map paramMap) 
	{
		BaseResponseObject responseObject=new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try
		{
			//更新合作单位数据
			dao.update(paramMap);
			// Status turns true before the doc step; the catch sets it back to false, so a failure
			// there is still reported as failure.
			responseObject.setResponseStatus(Boolean.TRUE);
			//合作单位数据更新成功之后再添加相应的doc数据
			if(paramMap.get("id")!=null){
				// Reloading gives the stored values; if no row has this id, the null result throws
				// on the next line and goes to the catch.
				CooperationResource cooperationResource=dao.getById(Long.valueOf(paramMap.get("id").toString()));
				//---------------合作单位内容转换为doc中内容--------------------------
				Long refCustomerId = cooperationResource.getRefCustomerId();
				//单位合作内容处理
				//根据docId判断是否已经生成doc数据
				if(cooperationResource.getDocId().compareTo(Long.valueOf(0))==0){
					String title=cooperationResource.getTitle()!=null?cooperationResource.getTitle().toString():"";
					String titleId=cooperationResource.getTitleId()!=null?cooperationResource.getTitleId().toString():"";
					//关联内容转换为doc字段
					String publishTime="";
					String docAbstract="";
					String docAuthor="";
					Map elementMap=new HashMap();
					elementMap.put("titleId", titleId);
					elementMap.put("refCustomerId", refCustomerId);
					elementMap.put("typeId", 1);
					// firstResult 0 and maxResult 100 bound how many elements are read.
					elementMap.put("firstResult", 0);
					elementMap.put("maxResult", 100);
					List<CooperationInvokeElement> elementList=elementDao.getList(elementMap);
					if(!CollectionUtils.isEmpty(elementList)){
						// Later matching elements overwrite earlier ones, so for each field the
						// last match in list order wins; an element with a null name throws on
						// compareTo.
						for(int i=0;i<elementList.size();i++){
							if(refCustomerId.compareTo(Long.valueOf(1409016273841L))==0){
								if(elementList.get(i).getInvokeElement().compareTo("publishedDate")==0)
									publishTime=elementList.get(i).getContent();
								
								if(elementList.get(i).getInvokeElement().compareTo("synopsis")==0)
									docAbstract=elementList.get(i).getContent();
								
								if(elementList.get(i).getInvokeElement().compareTo("firstAuthor")==0)
									docAuthor=elementList.get(i).getContent();
							}
							if(refCustomerId.compareTo(Long.valueOf(1409016843948L))==0){
								// publishTime comes from titleId, not from an element: titleId
								// 201403 gives 2014-03-01. A titleId shorter than four characters
								// throws, and with no elements it stays empty.
								publishTime=new StringBuilder().append(titleId.substring(0,4)).append("-").append(titleId.substring(4)).append("-").append("01").toString();
								docAuthor="JOA";
								if(elementList.get(i).getInvokeElement().compareTo("summary")==0)
									docAbstract=elementList.get(i).getContent();
							}
						}
					}
					Map docMap=new HashMap();
					// The id comes from the clock, not from docDao.create, and the same value is
					// written back to the resource below.
					Long docId=System.currentTimeMillis();
					docMap.put("docId", docId);
					docMap.put("docName", title);
					docMap.put("refCustomerId", refCustomerId);
					docMap.put("isValid", 1);
					// Customers other than the two ids checked here get no tplPath, docType or
					// docSource keys.
					if(refCustomerId.compareTo(Long.valueOf(1409016273841L))==0){
						//设置发布模板id及文档来源
						docMap.put("tplPath", 33);
						docMap.put("docType", 3);
						docMap.put("docSource", "OrthoEvidence");
					}
					if(refCustomerId.compareTo(Long.valueOf(1409016843948L))==0){
						//设置发布模板id及文档来源
						docMap.put("tplPath", 34);
						docMap.put("docType", 3);
						docMap.put("docSource", "JOA");
					}
					if(!StringUtils.isBlank(publishTime)){
						docMap.put("publishTime", publishTime);
					}else{
						SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						docMap.put("publishTime", df.format(new Date()));
					}
					// Abstract and author keys are added only when non-blank, leaving them absent
					// otherwise.
					if(!StringUtils.isBlank(docAbstract)){
						docMap.put("docAbstract", docAbstract);
					}
					if(!StringUtils.isBlank(docAuthor)){
						docMap.put("docAuthor", docAuthor);
					}
					docDao.create(docMap);
					//合作单位数据更新docId
					Map updateMap=new HashMap();
					// Only id and docId are passed, so this second update sets the link that makes
					// later calls see a non-zero docId.
					updateMap.put("id", paramMap.get("id"));
					updateMap.put("docId", docId);
					dao.update(updateMap);
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			responseObject.setResponseStatus(Boolean.FALSE);
			// The exception is caught, so only this call makes the enclosing transaction roll back
			// the field update and the doc insert together.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			responseObject.setResponseMessage("update error");
		}
		finally
		{
			responseObject.setResponseCode("");
		}
		
		return responseObject;

	}

	// Reads suspend any caller transaction and return DAO results unchanged.
	@Override
	@Transactional (propagation=Propagation.NOT_SUPPORTED)
	public CooperationResource getById(Long id) 
	{
		return dao.getById(id);
	}

	@Override
	@Transactional (propagation=Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) 
	{
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional (propagation=Propagation.NOT_SUPPORTED)
	public List<CooperationResource> getList(Map paramMap) 
	{
		return dao.getList(paramMap);
	}

	@Override
	@Transactional (propagation=Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) 
	{
		return dao.getCount(paramMap);
	}
}
