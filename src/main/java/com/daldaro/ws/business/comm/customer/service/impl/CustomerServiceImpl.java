/*
 * Forwards customer requests to CustomerDAO inside Spring transactions that roll back on any
 * Exception, as set at class level. The reads other than getByEmail are marked NOT_SUPPORTED and
 * so run without a transaction. create and update catch DAO failures themselves and report the
 * outcome through a BaseResponseObject status flag instead of throwing.
 */
package com.daldaro.ws.business.comm.customer.service.impl;

import com.daldaro.ws.business.comm.customer.dao.CustomerDAO;
import com.daldaro.ws.business.comm.customer.service.CustomerService;
import com.comm.model.TbCommCustomer;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("customerService")
@Transactional(rollbackFor = { Exception.class })
public class CustomerServiceImpl implements CustomerService {
	@Autowired
	CustomerDAO customerDAO;

	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status stays false unless the DAO call returns normally. The DAO's returned key becomes
		// the response's primary key.
		responseObject.setResponseStatus(false);

		try {
			responseObject.setResponsePk(this.customerDAO.create(paramMap));
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseStatus(false);
			return responseObject;
		} finally {
			// The finally block also runs on the early return in catch, so every response leaves
			// with an empty response code.
			responseObject.setResponseCode("");
		}

		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);

		try {
			this.customerDAO.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();

			// Only update fills in a message on failure; create leaves it unset.
			responseObject.setResponseMessage("update error");
			return responseObject;
		} finally {
			responseObject.setResponseCode("");
		}// end try catch finally

		return responseObject;
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public TbCommCustomer getById(Long id) {
		return this.customerDAO.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return this.customerDAO.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<TbCommCustomer> getList(Map paramMap) {
		return this.customerDAO.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return this.customerDAO.getCount(paramMap);
	}
	
	// Unlike create and update, failures here propagate to the caller, and this read keeps the
	// class-level transaction.
	@Override
	public TbCommCustomer getByEmail(TbCommCustomer tbCommCustomer) 
			throws Exception{
		return this.customerDAO.getByEmail(tbCommCustomer);
	}

}
