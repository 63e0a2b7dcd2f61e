/*
 * Implements the invoice service over two DAOs, inside Spring transactions declared to roll back
 * on any exception. Creating an invoice inserts the row and re-reads it. If the row points at a
 * real order, it flags that order as invoiced through the order DAO, all in one transaction.
 * Writes report success or failure in a response object rather than throwing, while reads pass
 * straight to the invoice DAO without a transaction.
 */
package com.daldaro.ws.business.orderform.service.impl;

import com.daldaro.ws.business.orderform.dao.OrderInvDAO;
import com.daldaro.ws.business.orderform.dao.OrderformDAO;
import com.daldaro.ws.business.orderform.service.OrderInvService;
import com.comm.model.OrderInv;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("orderInvService")
@Transactional(rollbackFor = {Exception.class})
public class OrderInvServiceImpl implements OrderInvService {
	
	@Autowired 
	OrderInvDAO dao;
	
	// Used only by create, to flag the order linked to a new invoice.
	@Autowired
	OrderformDAO orderformDAO;
	
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Starts as failure, so any exception before the last try step leaves false in place.
		responseObject.setResponseStatus(false);
		try{
			Long id = dao.create(paramMap);
			
			responseObject.setResponsePk(id);
			
			// The order id comes from the stored row, not from paramMap.
			OrderInv orderInv = (OrderInv)dao.getById(id);
			// 更新订单状态为已开发票
			if (orderInv!=null && orderInv.getOrderId()!=null && orderInv.getOrderId()>0l) {
				Map orderform_param_map = new HashMap<String, Object>();
				orderform_param_map.put("orderId", orderInv.getOrderId());
				orderform_param_map.put("isInvoice", 1);
				orderformDAO.update(orderform_param_map);
			}
			
			responseObject.setResponseStatus(true);
		}catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseStatus(false);
			// The exception is not rethrown, so the class-level rollbackFor never applies; marking
			// rollback-only here undoes both the insert and the order flag.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			responseObject.setResponseMessage("create error");
		}finally {
			// Runs on every path, so the response code is always empty.
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try{
			// A failure here is caught and reported as status false; unlike create, no
			// rollback-only mark is set.
			dao.update(paramMap);
			responseObject.setResponseStatus(true);
		}catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		}finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
		
	}

	// NOT_SUPPORTED runs the read outside any transaction, suspending one the caller already
	// holds; the same holds for the three readers below.
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public OrderInv getById(Long id) {
		return (OrderInv) dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}


	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<OrderInv> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}



	
}
