/*
 * Declares data access for customer trends: map-driven create, update, delete and queries, plus
 * counter maintenance and conversion of a trend into a display map; create returns the new row's
 * id.
 */
package com.daldaro.ws.business.customer.trends.dao;

import com.comm.model.CustomerTrends;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CustomerTrendsDAO {

    Long create(Map paramMap);


    void update(Map paramMap);

    CustomerTrends getById(Long id);

    Page getPageList(Map paramMap);

    List<CustomerTrends> getList(Map paramMap);

    int getCount(Map paramMap);



    void updateNum(Map paramMap);

    List<HashMap> getListTrendsByCustomerId(Map paramhMap);


    Map formatMap(CustomerTrends customerTrends);

    void delete(Map paramMap);


    void updateTrendsStatistics(Map paramMap);
}
