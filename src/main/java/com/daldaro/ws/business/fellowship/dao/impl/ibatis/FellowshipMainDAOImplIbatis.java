/*
 * Spring repository for fellowship main records. It forwards create, update, lookup, paging,
 * listing and counting to the generic iBatis base class under the "fellowship_main." prefix.
 * getList puts all-rows paging keys into the caller's map before querying. formatMap builds an
 * output map that always has the same seven keys, whether or not the entity fields are null.
 */
package com.daldaro.ws.business.fellowship.dao.impl.ibatis;

import com.daldaro.ws.business.fellowship.dao.FellowshipMainDAO;
import com.comm.model.FellowshipMain;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("fellowshipMainDAO")
public class FellowshipMainDAOImplIbatis extends GenericDAOIbatisImpl<FellowshipMain> implements FellowshipMainDAO {
    @SuppressWarnings("unused")
    private static final Logger logger = Logger.getLogger(FellowshipMainDAOImplIbatis.class);

    /**
     * Prefix handed to each inherited call below.
     */
    private static String IBATIS_NS_PREFIX = "fellowship_main.";
    
    @Override
    public Long create(Map paramMap) {
        return create(IBATIS_NS_PREFIX,paramMap);
    }

    @Override
    public void update(Map paramMap) {
        update(IBATIS_NS_PREFIX,paramMap);
    }

    @Override
    public FellowshipMain getById(Long id) {
        return getById(IBATIS_NS_PREFIX,id);
    }

    @Override
    public Page getPageList(Map paramMap) {
        return getPageList(IBATIS_NS_PREFIX,paramMap);
    }

    @Override
    public List<FellowshipMain> getList(Map paramMap) {
        // The caller's map keeps these two keys after the call, and any paging it already held is
        // overwritten.
        paramMap.put("firstResult", 0);
        paramMap.put("maxResult", Integer.MAX_VALUE);
        return getList(IBATIS_NS_PREFIX,paramMap);
    }

    @Override
    public int getCount(Map paramMap) {
        // Converts the base-class count to the int that the interface declares.
        return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
    }

    @Override
    public Map formatMap(FellowshipMain fellowshipMain) {
        // Each null field becomes an empty string, except the id, which becomes the string "0". A
        // fully empty entity therefore yields seven keys with "" or "0" values rather than missing
        // keys.
        Map returnMap = new HashMap();
        if(fellowshipMain.getCreateTime() != null){
        	returnMap.put("createTime", fellowshipMain.getCreateTime());
        }else{
        	returnMap.put("createTime", "");
        }
        if(fellowshipMain.getEndTime() != null){
        	returnMap.put("endTime", fellowshipMain.getEndTime());
        }else{
        	returnMap.put("endTime", "");
        }
        
        if(fellowshipMain.getFellowshipMainId() != null){
        	returnMap.put("fellowshipMainId", fellowshipMain.getFellowshipMainId());
        }else{
        	returnMap.put("fellowshipMainId", "0");
        }
        
        if(fellowshipMain.getFellowshipMainName() != null){
        	returnMap.put("fellowshipMainName", fellowshipMain.getFellowshipMainName());
        }else{
        	returnMap.put("fellowshipMainName", "");
        }
        if(fellowshipMain.getFellowshipMainSummary() != null){
        	// Output key is fellowshipSummary, not fellowshipMainSummary, so consumers read the
        	// same key that the plain fellowship map uses.
        	returnMap.put("fellowshipSummary", fellowshipMain.getFellowshipMainSummary());
        }else {
        	returnMap.put("fellowshipSummary", "");
        }
        
        if(fellowshipMain.getStartTime() != null){
        	returnMap.put("startTime", fellowshipMain.getStartTime());
        }else{
        	returnMap.put("startTime", "");
        }
        if(fellowshipMain.getFellowshipMainPicUrl() != null){
        	returnMap.put("fellowshipMainPicUrl", fellowshipMain.getFellowshipMainPicUrl());
        }else{
        	returnMap.put("fellowshipMainPicUrl", "");
        }
        
        return returnMap;
    }


}
