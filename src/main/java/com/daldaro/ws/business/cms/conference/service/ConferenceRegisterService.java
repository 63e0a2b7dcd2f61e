/*
 * Declares ConferenceRegister operations: Map-based create, update, lookup, page, list and count,
 * plus two methods tied to CaosCustomerBaseinfo data that may throw a checked Exception.
 */
package com.daldaro.ws.business.cms.conference.service;

import com.comm.model.CaosCustomerBaseinfo;
import com.comm.model.ConferenceRegister;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public interface ConferenceRegisterService {

    public BaseResponseObject create(Map map);

    public BaseResponseObject update(Map map);

    public ConferenceRegister getById(Long id);

    public Page getPageList(Map map);

    public List<ConferenceRegister> getList(Map map);

    public Integer getCount(Map map);

    /**
     * Takes a raw Map like update, but may also throw a checked Exception.
     */
    public BaseResponseObject updateCaosLogin(Map map) throws Exception;

    /**
     * Only method here that takes a model bean, together with a Long user id and a String outlets
     * number.
     */
    public BaseResponseObject createUserCaosBind(CaosCustomerBaseinfo bean,
                                                 Long userId, String outletsNumber) throws Exception;
}
