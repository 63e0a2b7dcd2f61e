/*
 * Declares data access for customer video play records, with create, update, delete, lookup by id
 * and paged, list and count queries driven by a parameter map.
 */
package com.daldaro.ws.business.customer.video.dao;

import com.comm.model.CustomerVideoPlay;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerVideoPlayDAO {
    Long create(Map paramMap);
    void update(Map paramMap);
    CustomerVideoPlay getById(Long id);
    Page getPageList(Map paramMap);
    List<CustomerVideoPlay> getList(Map paramMap);
    int getCount(Map paramMap);
    void delete(Map paramMap);

  /**
   * Turns one play model into a map with the same field names as keys.
   */
  Map formatMap(CustomerVideoPlay customerVideoPlay);
}
