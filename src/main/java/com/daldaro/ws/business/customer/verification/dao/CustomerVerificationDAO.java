/*
 * Declares data access for customer verification records: create returns a Long key, and there are
 * update, lookup by id, and paged, list and count queries driven by a parameter map.
 */
package com.daldaro.ws.business.customer.verification.dao;

import com.comm.model.CustomerVerification;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerVerificationDAO {
    Long create(Map paramMap);
    void update(Map paramMap);
    CustomerVerification getById(Long id);
    Page getPageList(Map paramMap);
    List<CustomerVerification> getList(Map paramMap);
    int getCount(Map paramMap);

}
