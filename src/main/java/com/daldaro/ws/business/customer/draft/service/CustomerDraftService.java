/*
 * Declares the draft operations the resource delegates to: lookup by id and list return
 * CustomerDraft models, and the rest take and return raw maps.
 */
package com.daldaro.ws.business.customer.draft.service;

import com.comm.model.CustomerDraft;

import java.util.List;
import java.util.Map;

public interface CustomerDraftService {
  	public CustomerDraft getById(Long id) ;
    public List<CustomerDraft> getList(Map paramMap);
    public Map getMapList(Map paramMap);
    public Map create(Map paramMap);
    public Map update(Map paramMap);
    public Map delete(Map paramMap);
    public Map getCount(Map paramMap);
}
