/*
 * Spring repository for fellowship main menu records. Persistence calls pass through to the
 * generic iBatis base class with the "fellowship_main_menu." prefix and the caller's parameter
 * map. getList forces an unbounded fetch by writing paging keys into that map. formatMap flattens
 * one menu entry into five fixed keys, replacing nulls with defaults.
 */
package com.daldaro.ws.business.fellowship.dao.impl.ibatis;

import com.daldaro.ws.business.fellowship.dao.FellowshipMainMenuDAO;
import com.comm.model.FellowshipMainMenu;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("fellowshipMainMenuDAO")
public class FellowshipMainMenuDAOImplIbatis extends GenericDAOIbatisImpl<FellowshipMainMenu> implements
        FellowshipMainMenuDAO {
    @SuppressWarnings("unused")
    private static final Logger logger = Logger.getLogger(FellowshipMainMenuDAOImplIbatis.class);

    /**
     * Prefix given to every inherited data-access call in this class.
     */
    private static String IBATIS_NS_PREFIX = "fellowship_main_menu.";

    @Override
    public Long create(Map paramMap) {
        return create(IBATIS_NS_PREFIX,paramMap);

    }

    @Override
    public void update(Map paramMap) {
        update(IBATIS_NS_PREFIX,paramMap);

    }

    @Override
    public FellowshipMainMenu getById(Long id) {
        return getById(IBATIS_NS_PREFIX,id);
    }

    @Override
    public Page getPageList(Map paramMap) {
        return getPageList(IBATIS_NS_PREFIX,paramMap);
    }

    @Override
    public List<FellowshipMainMenu> getList(Map paramMap) {
        // Overwrites any paging the caller supplied and leaves these keys in the caller's map.
        paramMap.put("firstResult", 0);
        paramMap.put("maxResult", Integer.MAX_VALUE);
        return getList(IBATIS_NS_PREFIX,paramMap);
    }

    @Override
    public int getCount(Map paramMap) {
        return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
    }

    @Override
    public Map formatMap(FellowshipMainMenu fellowshipMainMenu) {
        // Every key is always present: a null id becomes the string "0", and any other null field
        // becomes "".
        Map returnMap = new HashMap();
        if(fellowshipMainMenu.getFellowshipMainId() != null){
        	returnMap.put("fellowshipMainId", fellowshipMainMenu.getFellowshipMainId());
        }else{
        	returnMap.put("fellowshipMainId", "0");
        }
        if(fellowshipMainMenu.getFellowshipMainMenu() != null){
        	// The menu value is stored under the key fellowshipMainName, matching the name key
        	// used by the main-record map.
        	returnMap.put("fellowshipMainName", fellowshipMainMenu.getFellowshipMainMenu());
        }else{
        	returnMap.put("fellowshipMainName", "");
        }
        if(fellowshipMainMenu.getMenuUrlAllin() != null){
        	returnMap.put("menuUrlAllin", fellowshipMainMenu.getMenuUrlAllin());
        }else{
        	returnMap.put("menuUrlAllin", "");
        }
        if(fellowshipMainMenu.getSiteId() != null){
        	returnMap.put("siteId", fellowshipMainMenu.getSiteId());
        }else{
        	// A missing site id becomes "", not "0" like the main id, so consumers must handle
        	// both a number and an empty string here.
        	returnMap.put("siteId", "");
        }
        if(fellowshipMainMenu.getTplPath() != null){
        	returnMap.put("tplPath", fellowshipMainMenu.getTplPath());
        }else{
        	returnMap.put("tplPath", "");
        }
        
		return returnMap;
    }

}
