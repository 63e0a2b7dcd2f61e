/*
 * Declares the data-access operations for CustomerSocial records, each taking a loose parameter
 * map apart from the lookup by id.
 */
package com.daldaro.ws.business.customer.social.dao;

import com.comm.model.CustomerSocial;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerSocialDAO {
	Long create(Map map);
	void delete(Map map);
    void update(Map map);
    CustomerSocial getById( Long idCustomerSocial);
    Page getPageList( Map map);
    List<CustomerSocial> getList(Map map);
    int getCount(Map map);
}
