/*
 * Spring repository for fellowship records. Its data-access methods forward the caller's parameter
 * map to the generic iBatis base class under the "fellowship." prefix. getList widens the query to
 * all rows by first putting paging keys into that same map. formatMap copies seven fields of a
 * loaded fellowship into a plain map for output.
 */
package com.daldaro.ws.business.fellowship.dao.impl.ibatis;

import com.daldaro.ws.business.fellowship.dao.FellowshipDAO;
import com.comm.model.Fellowship;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("fellowshipDAO")
public class FellowshipDAOImplIbatis extends GenericDAOIbatisImpl<Fellowship> implements FellowshipDAO {
    @SuppressWarnings("unused")
    private static final Logger logger = Logger.getLogger(FellowshipDAOImplIbatis.class);

    /**
     * Sent with every inherited call so that these operations run against fellowship statements
     * rather than those of the sibling DAOs.
     */
    private static String IBATIS_NS_PREFIX = "fellowship.";
    
    @Override
    public Long create(Map paramMap) {
        return create(IBATIS_NS_PREFIX,paramMap);
    }

    @Override
    public void update(Map paramMap) {
        update(IBATIS_NS_PREFIX,paramMap);

    }

    @Override
    public Fellowship getById(Long id) {
        return getById(IBATIS_NS_PREFIX,id);
    }

    @Override
    public Page getPageList(Map paramMap) {
        return getPageList(IBATIS_NS_PREFIX,paramMap);
    }

    @Override
    public List<Fellowship> getList(Map paramMap) {
        // Mutates the caller's map, so an immutable map would fail here. These keys override any
        // paging the caller set.
        paramMap.put("firstResult", 0);
        paramMap.put("maxResult", Integer.MAX_VALUE);
        return getList(IBATIS_NS_PREFIX,paramMap);
    }

    @Override
    public int getCount(Map paramMap) {
        // Converts the base-class count to the interface's int return type.
        return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
    }

    @Override
    public void delete(Map paramMap) {
        delete(IBATIS_NS_PREFIX,paramMap);

    }

    @Override
    public Map formatMap(Fellowship fellowship) {
        // Values are copied as returned, nulls included. This differs from the other formatMap
        // methods in this package, which substitute "" or "0".
        Map returnMap = new HashMap();
        returnMap.put("createTime", fellowship.getCreateTime());
        returnMap.put("endTime", fellowship.getEndTime());
        returnMap.put("fellowshipId", fellowship.getFellowshipId());
        returnMap.put("fellowshipName", fellowship.getFellowshipName());
        returnMap.put("fellowshipSummary", fellowship.getFellowshipSummary());
        returnMap.put("startTime", fellowship.getStartTime());
        returnMap.put("state", fellowship.getState());
        return returnMap;
    }
    

}
