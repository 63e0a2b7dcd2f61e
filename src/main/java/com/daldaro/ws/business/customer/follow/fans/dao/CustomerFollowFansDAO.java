/*
 * Persistence contract for CustomerFollowFans records. create returns the new Long key, getById
 * looks up by key, and every other call takes a parameter map of filters or values.
 */
package com.daldaro.ws.business.customer.follow.fans.dao;

import com.comm.model.CustomerFollowFans;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface CustomerFollowFansDAO {
    public abstract Long create(Map paramMap);

    public abstract void update(Map paramMap);

    public abstract CustomerFollowFans getById(Long id);

    public abstract Page getPageList(Map paramMap);

    public abstract List<CustomerFollowFans> getList(Map paramMap);

    /**
     * Returns a primitive int, which callers returning Integer box.
     */
    public abstract int getCount(Map paramMap);

    public abstract void delete(Map paramMap);
}
