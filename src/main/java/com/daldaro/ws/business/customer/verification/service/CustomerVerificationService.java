/*
 * Service contract for customer verification records: create, the update variants and the batch
 * operations report their outcome as a BaseResponseObject, while reads return the model, a Page, a
 * List or an Integer count, each filtered by an untyped parameter map except getById.
 */
package com.daldaro.ws.business.customer.verification.service;

import com.comm.model.CustomerVerification;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerVerificationService {
    BaseResponseObject create(Map paramMap);
    BaseResponseObject update(Map paramMap);
    CustomerVerification getById(Long id);
    Page getPageList(Map paramMap);
    List<CustomerVerification> getList(Map paramMap);
    Integer getCount(Map paramMap);
    BaseResponseObject updateBatchCreate(Map paramMap);
    BaseResponseObject updateById(Map paramMap);
    BaseResponseObject updateBatchSend(Map paramMap);

}
