/*
 * Topic tags are managed through TopicTagDAO, with every operation passing the caller's parameter
 * map straight to the DAO. Map-returning methods wrap their outcome in a BaseResponseObject, then
 * flatten it with MapUtil.transBean2Map, so callers read status, message and data as map entries.
 * The class-level transaction rolls back on any Exception. The typed read methods opt out with
 * NOT_SUPPORTED.
 */
package com.daldaro.ws.business.cms.topic.service.impl;

import com.daldaro.ws.business.cms.topic.dao.TopicTagDAO;
import com.daldaro.ws.business.cms.topic.service.TopicTagService;
import com.comm.model.CmsTopicTag;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("topicTagService")
@Transactional(rollbackFor = Exception.class)
public class TopicTagServiceImpl implements TopicTagService {

    /**
     * The only data source; every method below delegates to it, and Spring injects it by type.
     */
    @Autowired
    TopicTagDAO dao;

    @Override
    public Map create(Map paramMap) {
        // Status starts false, so an exception caught below leaves the response as a failure with
        // no message.
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {

            // Runs on paramMap in place before the insert, so the DAO receives the map as changed
            // by this call.
            MapUtil.changeVisitSiteId(paramMap);
            dao.create(paramMap);
            responseObject.setResponseStatus(true);
            responseObject.setResponseMessage("创建成功");
        } catch (Exception ex) {
            responseObject.setResponseStatus(false);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map update(Map paramMap) {
        // Same pattern as create, except that the site id is not changed before the update.
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            dao.update(paramMap);

            responseObject.setResponseStatus(true);
            responseObject.setResponseMessage("更新话题成功");
        } catch (Exception ex) {
            responseObject.setResponseStatus(false);
            ex.printStackTrace();
        }

        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map getMapById(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
        try {
            // Writes paging keys into the caller's own map, limiting the query to one row starting
            // at offset 0.
            paramMap.put("firstResult", 0);
            paramMap.put("maxResult", 1);
            List<CmsTopicTag> peopleList = dao.getList(paramMap);
            CmsTopicTag cmsTopic = null;
            // When no row matches, an empty CmsTopicTag is returned with status true, so callers
            // cannot tell "not found" from success by status alone.
            if (CollectionUtils.isEmpty(peopleList) == false) {
                cmsTopic = peopleList.get(0);
            } else {
                cmsTopic = new CmsTopicTag();
            }
            Map responseData = new HashMap<>();
            responseData.put("bo_data", cmsTopic);
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            // Unlike the other write methods, the exception is neither printed nor given a
            // message.
            responseObject.setResponseStatus(false);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map delete(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            // Reports the same message text as update.
            dao.delete(paramMap);
            responseObject.setResponseStatus(true);
            responseObject.setResponseMessage("更新话题成功");
        } catch (Exception ex) {
            responseObject.setResponseStatus(false);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    /**
     * NOT_SUPPORTED suspends any surrounding transaction, so this read runs without one; the same
     * applies to the three reads that follow.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CmsTopicTag getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CmsTopicTag> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
        // Forces isValid to "1" in the caller's map, overwriting any value the caller set, so only
        // rows matching that flag are listed.
        paramMap.put("isValid", "1");
        Map responseData = new HashMap<>();
        // This call is outside any try, so a DAO exception propagates to the caller instead of
        // becoming a false status.
        List<CmsTopicTag> tag_list = dao.getList(paramMap);
        if (!CollectionUtils.isEmpty(tag_list)) {
            List<Map> respList = new ArrayList<>();
            // Each entity becomes its own map, so three tags yield a data_list of three maps.
            for (int i = 0; i < tag_list.size(); i++) {
                respList.add(MapUtil.transBean2Map(tag_list.get(i)));
            }
            responseData.put("data_list", respList);
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(true);
        } else {
            // An empty result is reported as a failure with "NO DATA" and no response data.
            responseObject.setResponseMessage("NO DATA");
            responseObject.setResponseStatus(false);
        }
        return MapUtil.transBean2Map(responseObject);
    }

}
