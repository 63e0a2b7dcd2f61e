package com.daldaro.ws.business.log.payment.service.impl;

import com.daldaro.ws.business.log.payment.dao.LogCaosPaymentDAO;
import com.daldaro.ws.business.log.payment.service.LogCaosPaymentService;
import com.comm.model.LogCaosPayment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Writes run in a transaction that rolls back on any exception, checked or unchecked; the read
 * methods opt out with NOT_SUPPORTED and run without one.
 */
@Service("logCaosPaymentService")
@Transactional(rollbackFor = Exception.class)
public class LogCaosPaymentServiceImpl implements LogCaosPaymentService{
	
	@Autowired
	LogCaosPaymentDAO dao;
	
	/**
	 * <p>use for: create  </p>
	 * 英文代码：create
	 * @param  paramMap(sample):applicationCode：1|| ua：11|| accept：11|| opRecordId：11|| originType：11|| parentId：11|| opIpLocation：11|| opTimeRecord：11|| addTime：11|| updateTime：11|| updatePeope：11|| comId：11|| opNodeId：11
	 */
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false and is set true only after the DAO call returns, so every failure
		// path reports false.
		responseObject.setResponseStatus(false);	
		try {
			// The key returned by the DAO is handed back to the caller as the response key.
			responseObject.setResponsePk(dao.create(paramMap));	
			responseObject.setResponseStatus(true);
		} catch (Exception e) {
			// Exceptions stop here, so callers get a false status and a message rather than a
			// thrown error.
			e.printStackTrace();
			responseObject.setResponseMessage("create error");
		}finally{
			// Runs on success and failure alike, so the response code is the same on both paths.
			responseObject.setResponseCode("");
		}
		return responseObject;
	}
	
	/**
	 * <p>use for: update  </p>
	 * 英文代码：update
	 * @param  paramMap paramMap(sample):pk：1 && applicationCode：11|| ua：11|| accept：11|| opRecordId：11|| originType：11|| parentId：11|| opIpLocation：11|| opTimeRecord：11|| addTime：11|| updateTime：11|| updatePeope：11|| comId：11|| opNodeId：11
	 */
	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);	
		try {
			// Same contract as create: any failure becomes a false status with the update error
			// message.
			dao.update(paramMap);
			responseObject.setResponseStatus(true);	
		} catch (Exception e) {
			e.printStackTrace();
			responseObject.setResponseMessage("update error");
		}finally{
			responseObject.setResponseCode("");
		}
		return responseObject;
	}
	
	/**
	 * <p>use for: getById  </p>
	 * 英文代码：getById
	 * @param  id
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public LogCaosPayment getById(Long id) {
		return dao.getById(id);
	}
	
	/**
     * 分页查看-支付日志
     * <p>use for 分页查看-支付日志   </p>
     * 英文代码：getPageList
     * @param  paramMap： page：1||rows：2||name：3||pageStartRows：1||pageEndRows：2||pageStartOpTime：1||pageEndOpTime：2||pageStartStartTime：1||pageEndStartTime：2||pageStartEndTime：1||pageEndEndTime：2||pageStartUpdateTime：1||pageEndUpdateTime：2「||orderBy ：code asc || 排序||
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}
	 
    /**
     * 查看多条数据-支付日志
     * <p>use for: getList  </p>
     * 英文代码：getList
     * @param  paramMap(sample) ：  id：1|| applicationCode：1|| ua：11|| accept：11|| opRecordId：11|| originType：11|| parentId：11|| opIpLocation：11|| opTimeRecord：11|| addTime：11|| updateTime：11|| updatePeope：11|| comId：11|| opNodeId：11
     */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<LogCaosPayment> getList(Map paramMap) {
		return dao.getList(paramMap);
	}
	 
    /**
     * 查看多条数据数量-支付日志
     * <p>use for: getCount  </p>
     * 英文代码：getCount
     * @param  paramMap(sample) ：  id：1|| applicationCode：1|| ua：11|| accept：11|| opRecordId：11|| originType：11|| parentId：11|| opIpLocation：11|| opTimeRecord：11|| addTime：11|| updateTime：11|| updatePeope：11|| comId：11|| opNodeId：11
     */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}
	

}
