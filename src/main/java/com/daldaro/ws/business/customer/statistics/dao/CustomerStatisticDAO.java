/*
 * Declares data access for CustomerStatistic records: create, update and batch update take
 * parameter maps, lookups return one record, a list, a page or a count, and four no-argument void
 * methods take no input.
 */
package com.daldaro.ws.business.customer.statistics.dao;

import com.comm.model.CustomerStatistic;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerStatisticDAO {
Long create(Map map);
    
    void update(Map map);
    
    void batchUpdate(Map map);
    
    CustomerStatistic getById( Long idCustomer);
    
    Page getPageList( Map PARAM_MAP );
    
    List<CustomerStatistic> getList( Map PARAM_MAP );
	
	int getCount( Map PARAM_MAP );
	
	//将对象转换成map,空值填"0"
	Map formatMap(CustomerStatistic customerStatistic);
	
	//调用存储过程
	void tagStat();
	void customerStat();
	void resourceSort();
	void resourceStat();
}
