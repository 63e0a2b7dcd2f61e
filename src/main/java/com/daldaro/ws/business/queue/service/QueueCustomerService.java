/*
 * Declares the service contract for queue customers: create, update and delete take a parameter
 * map and return a BaseResponseObject, while reads return one record by id, a page, a list or a
 * count.
 */
package com.daldaro.ws.business.queue.service;

import com.comm.model.QueueCustomer;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface QueueCustomerService {

    public BaseResponseObject create(Map paramMap);

    public BaseResponseObject update(Map paramMap);

    public BaseResponseObject delete(Map paramMap);

    public QueueCustomer getById(Long id);

    public Page getPageList(Map paramMap);

    public List<QueueCustomer> getList(Map paramMap);

    public Integer getCount(Map paramMap);
    
}
