/*
 * Spring repository for fellowship attachment records. Its data-access methods pass a fixed
 * namespace prefix and the caller's parameter map to the inherited generic iBatis methods. getList
 * first writes paging keys into the caller's map so that it covers the whole result. formatMap
 * does not touch storage: it turns one loaded attachment into a one-entry map holding a display
 * URL chosen by a numeric use flag.
 */
package com.daldaro.ws.business.fellowship.dao.impl.ibatis;

import com.daldaro.ws.business.fellowship.dao.FellowshipAttachmentDAO;
import com.comm.model.FellowshipAttachment;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("fellowshipAttachmentDAO")
public class FellowshipAttachmentDAOImplIbatis  extends GenericDAOIbatisImpl<FellowshipAttachment> implements
        FellowshipAttachmentDAO {

    @SuppressWarnings("unused")
    private static final Logger logger = Logger.getLogger(FellowshipAttachmentDAOImplIbatis.class);

    /**
     * Passed as the first argument to every inherited data-access call here, so all five DAOs
     * share the same base code and differ only by this prefix.
     */
    private static String IBATIS_NS_PREFIX = "fellowship_attachment.";

    @Override
    public Long create(Map paramMap) {
        return create(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public void update(Map paramMap) {
        update(IBATIS_NS_PREFIX, paramMap);

    }

    @Override
    public FellowshipAttachment getById(Long id) {
        return getById(IBATIS_NS_PREFIX, id);
    }

    @Override
    public Page getPageList(Map paramMap) {
        return getPageList(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public List<FellowshipAttachment> getList(Map paramMap) {
        // Writes into the caller's map, so the map must be mutable and the caller sees these keys
        // afterwards. Offset 0 with Integer.MAX_VALUE as the limit asks for every matching row in
        // one list.
        paramMap.put("firstResult", 0);
        paramMap.put("maxResult", Integer.MAX_VALUE);
        return getList(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public int getCount(Map paramMap) {
        // Integer.valueOf turns the base-class count into the int that the interface declares.
        return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
    }

    @Override
    public void delete(Map paramMap) {
        delete(IBATIS_NS_PREFIX, paramMap);
    }

    @Override
    public Map formatMap(FellowshipAttachment fellowshipAttachment, String useFlag) {
        // The result always holds the single key fellowshipAttUrl, which may be an empty string.
        Map returnMap = new HashMap();
        String fellowshipAttUrl = getFellowshipAttUrl(fellowshipAttachment, useFlag);
        returnMap.put("fellowshipAttUrl", fellowshipAttUrl);

        return returnMap;
    }

    // Builds the attachment URL for the use flag; without an attachment type a placeholder image is used.
    private String getFellowshipAttUrl(FellowshipAttachment fellowshipAttachment, String useFlag) {
        // Stays empty whenever useFlag is null, whether or not the attachment has a type.
        String videoAttUrl = "";
        if(fellowshipAttachment.getFellowshipAttType() != null){
        if(useFlag != null){
        // A non-numeric flag such as "x" makes parseInt throw NumberFormatException.
        switch (Integer.parseInt(useFlag)) {
            case 1:
                if (fellowshipAttachment.getFellowshipAttUrl().indexOf("http") > -1) {
                    videoAttUrl = fellowshipAttachment.getFellowshipAttUrl();
                }
                else {
                    videoAttUrl = new StringBuilder("http://img00.cdn.example").append(fellowshipAttachment.getFellowshipAttUrl().replace("image/img00",""))
                            .toString();
                }
                break;
            case 2:
                // Flag 2 returns the stored value untouched, even when it is relative.
                videoAttUrl = fellowshipAttachment.getFellowshipAttUrl();
                break;

            default:
                if (fellowshipAttachment.getFellowshipAttUrl().indexOf("http") > -1) {
                    videoAttUrl = fellowshipAttachment.getFellowshipAttUrl();
                }
                else {
                    videoAttUrl = new StringBuilder("http://img04.cdn.example").append(fellowshipAttachment.getFellowshipAttUrl())
                            .toString();
                }

                break;
        }
        }}else{
        	// With no attachment type, every numeric flag, listed or not, gives the same
        	// placeholder image; a non-numeric flag still throws from valueOf.
        	if(useFlag != null){
        		switch(Integer.valueOf(useFlag).intValue()){
	        	case 1:
	            case 2:
	            case 3:
	            	videoAttUrl = "http://img00.cdn.example/default/loading/225_150.jpg";
	                break;
	
	            default:
	            	videoAttUrl = "http://img00.cdn.example/default/loading/225_150.jpg";
	                break;
        	}    
        	     	
        	}
        }
        return videoAttUrl;
    }

}
