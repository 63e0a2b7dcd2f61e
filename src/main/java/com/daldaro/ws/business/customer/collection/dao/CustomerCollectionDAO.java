/*
 * Persistence contract for customer collection records: map-keyed create, update, paging, listing
 * and counting, plus lookup of a single record, deletion by map criteria and conversion of an
 * entity into a response map.
 */
package com.daldaro.ws.business.customer.collection.dao;

import com.comm.model.CustomerCollection;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

/**
* @description 客户收藏表接口
*/
public interface CustomerCollectionDAO {
	Long create(Map paramMap);

	void update(Map paramMap);

	CustomerCollection getById(Long id);

	Page getPageList(Map paramMap);

	List<CustomerCollection> getList(Map paramMap);

	int getCount(Map paramMap);
	
	CustomerCollection getCustomerCollection(Map mParam);
	
	void delete(Map mParam);
	
	//得到返回给前台的实体对象
	Map formatMap(CustomerCollection customerCollection);
}
