/*
 * Spring repository for recommendations attached to a fellowship main menu. The data-access
 * methods call the generic iBatis base class with the "fellowship_main_menu_recommend." prefix and
 * the caller's map. getList first sets firstResult and maxResult in that map so that every row is
 * returned. formatMap exposes only the main id and the recommend id.
 */
package com.daldaro.ws.business.fellowship.dao.impl.ibatis;

import com.daldaro.ws.business.fellowship.dao.FellowshipMainMenuRecommendDAO;
import com.comm.model.FellowshipMainMenuRecommend;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("fellowshipMainMenuRecommendDAO")
public class FellowshipMainMenuRecommendDAOImplIbatis extends GenericDAOIbatisImpl<FellowshipMainMenuRecommend>
        implements FellowshipMainMenuRecommendDAO {
    @SuppressWarnings("unused")
    private static final Logger logger = Logger.getLogger(FellowshipMainMenuRecommendDAOImplIbatis.class);

    /**
     * Passed with each inherited call so that these operations use the recommend statements.
     */
    private static String IBATIS_NS_PREFIX = "fellowship_main_menu_recommend.";


    @Override
    public Long create(Map paramMap) {
        return create(IBATIS_NS_PREFIX,paramMap);
    }

    @Override
    public void update(Map paramMap) {
        update(IBATIS_NS_PREFIX,paramMap);
    }

    @Override
    public FellowshipMainMenuRecommend getById(Long id) {
        return getById(IBATIS_NS_PREFIX,id);
    }

    @Override
    public Page getPageList(Map paramMap) {
        return getPageList(IBATIS_NS_PREFIX,paramMap);
    }

    @Override
    public List<FellowshipMainMenuRecommend> getList(Map paramMap) {
    	// Changes the caller's map in place; a read-only map would throw
    	// UnsupportedOperationException at this put.
    	paramMap.put("firstResult", 0);
        paramMap.put("maxResult", Integer.MAX_VALUE);
	    return getList(IBATIS_NS_PREFIX,paramMap);
    }

    @Override
    public int getCount(Map paramMap) {
        // Converts the base-class count to the interface's int.
        return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
    }

    @Override
    public Map formatMap(FellowshipMainMenuRecommend fellowshipMainMenuRecommend) {
        // The result always has exactly two keys.
        Map returnMap = new HashMap();
        if(fellowshipMainMenuRecommend.getFellowshipMainId() != null){

        	returnMap.put("fellowshipMainId", fellowshipMainMenuRecommend.getFellowshipMainId());
        }else{
        	// A null main id becomes the string "0", as in the other fellowship maps.
        	returnMap.put("fellowshipMainId", "0");
        }
       
        if(fellowshipMainMenuRecommend.getRecommendId() != null){
        	returnMap.put("recommendId", fellowshipMainMenuRecommend.getRecommendId());
        }else{
        	// A null recommend id becomes "", so the two ids use different placeholders.
        	returnMap.put("recommendId", "");
        }
        return returnMap;
    }

}
