/*
 * Stores and queries customer video play records through iBATIS by passing each DAO call to the
 * generic base class with the customer_video_play. statement namespace. formatMap is separate and
 * flattens a model into a map, giving a default to each absent field.
 */
package com.daldaro.ws.business.customer.video.dao.impl.ibatis;

import com.daldaro.ws.business.customer.video.dao.CustomerVideoPlayDAO;
import com.comm.model.CustomerVideoPlay;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("customerVideoPlayDAO")
public class CustomerVideoPlayDAOImplIbatis extends GenericDAOIbatisImpl<CustomerVideoPlay> implements CustomerVideoPlayDAO {

	private static final Logger logger = Logger
			.getLogger(CustomerVideoPlayDAOImplIbatis.class);

	/**
	 * The prefix every method here passes to the generic base, so all statements are looked up
	 * within the customer_video_play namespace.
	 */
	private static String IBATIS_NS_PREFIX = "customer_video_play.";

	@Override
	public Long create(Map paramMap) {
		// This two-argument call resolves to the inherited generic overload, not to this method,
		// so it does not recurse.
		return create(IBATIS_NS_PREFIX,paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX,paramMap);
	}

	@Override
	public CustomerVideoPlay getById(Long id) {
		return getById(IBATIS_NS_PREFIX,id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX,paramMap);
	}

	@Override
	public List<CustomerVideoPlay> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX,paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		// The generic count goes through Integer.valueOf and is then unboxed to the int that the
		// interface declares.
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX,paramMap));
	}

    @Override
	public void delete(Map mParam) {
		super.delete(IBATIS_NS_PREFIX,mParam);
	}


    @Override
    public Map formatMap(CustomerVideoPlay cmsVideo){
        // A null model or a null field still produces all seven keys: id, siteId and typeId fall
        // back to 0, and the other four fall back to an empty string. For example, a play with
        // only videoId set maps to id 0, that videoId, siteId 0, typeId 0 and empty strings for
        // the rest.
        Map returnMap = new HashMap() ;

		if(cmsVideo!=null && cmsVideo.getId()!=null) {
			returnMap.put("id", cmsVideo.getId());
		}else{
			returnMap.put("id", 0);
		}

		if(cmsVideo!=null && cmsVideo.getVideoId()!=null) {
			returnMap.put("videoId", cmsVideo.getVideoId());
		}else{
			returnMap.put("videoId", "");
		}

		if(cmsVideo!=null && cmsVideo.getCustomerId()!=null) {
			returnMap.put("customerId", cmsVideo.getCustomerId());
		}else{
			returnMap.put("customerId", "");
		}

		if(cmsVideo!=null && cmsVideo.getCreateTime()!=null) {
			returnMap.put("createTime", cmsVideo.getCreateTime());
		}else{
			returnMap.put("createTime", "");
		}

		if(cmsVideo!=null && cmsVideo.getPlayTime()!=null) {
			returnMap.put("playTime", cmsVideo.getPlayTime());
		}else{
			returnMap.put("playTime", "");
		}

        if(cmsVideo!=null && cmsVideo.getSiteId()!=null) {
            returnMap.put("siteId", cmsVideo.getSiteId());
        }else{
            returnMap.put("siteId", 0);
        }

        if(cmsVideo!=null && cmsVideo.getTypeId()!=null) {
            returnMap.put("typeId", cmsVideo.getTypeId());
        }else{
            returnMap.put("typeId", 0);
        }

		return  returnMap;
    }

}
