/*
 * Declares the customer suggestion service, which takes loosely typed parameter maps for creating,
 * updating and querying suggestions, with map-returning variants of create, update and listing.
 */
package com.daldaro.ws.business.customer.suggestion.service;

import com.comm.model.CustomerSuggestion;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface CustomerSuggestionService {

    BaseResponseObject create(Map paramMap);


    BaseResponseObject update(Map paramMap);

    CustomerSuggestion getById(Long id);

    Page getPageList(Map paramMap);

    List<CustomerSuggestion> getList(Map paramMap);

    Integer getCount(Map paramMap);

    Map update2(Map param);

    Map create2(Map param);

    Map getMapList(Map paramMap);

}
