/*
 * Handles play entries that link a customer to a video by delegating storage to
 * CustomerVideoPlayDAO and reporting outcomes through a BaseResponseObject whose status starts
 * false. The status becomes true only after the DAO calls finish without throwing. The
 * map-returning variants first look up rows by customerId and videoId within a
 * firstResult/maxResult window, then decide whether to create, update or delete. They flatten the
 * response bean with MapUtil before returning it. getMapById passes the rows it finds through
 * getFormatData, which pairs each row with its CmsVideo, fetched from VideoDAO in a single batch.
 */
package com.daldaro.ws.business.customer.video.service.impl;

import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.customer.video.dao.CustomerVideoPlayDAO;
import com.daldaro.ws.business.customer.video.service.CustomerVideoPlayService;
import com.comm.model.CmsVideo;
import com.comm.model.CustomerVideoPlay;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered as the bean customerVideoPlayService; rollbackFor = Exception.class extends Spring's
 * default rollback, which covers only unchecked exceptions, to checked exceptions that leave a
 * method.
 */
@Service("customerVideoPlayService")
@Transactional(rollbackFor = Exception.class)
public class CustomerVideoPlayServiceImpl implements CustomerVideoPlayService {

    /**
     * Owns the play rows; videoDAO below supplies the CmsVideo rows that getFormatData joins to
     * them.
     */
    @Autowired
    CustomerVideoPlayDAO dao;
    @Autowired
    VideoDAO videoDAO;

   
    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Failure is the default, so the catch path can return without touching the status.
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // The key the DAO returns for the new row is handed back to the caller as responsePk.
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(Boolean.TRUE);
         } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
            return responseObject;
        } finally {
            // The finally block also runs on the early return inside the catch, so the response
            // code is set to empty on both outcomes.
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

  
    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
             dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("update error");
            return responseObject;
        } finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

  
    /**
     * NOT_SUPPORTED suspends any surrounding transaction, so this read and the three below it run
     * outside one when called through the Spring proxy.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CustomerVideoPlay getById(Long id) {
        return dao.getById(id);
    }

  
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

  
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CustomerVideoPlay> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

  
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

   
    @Override
    public void delete(Map mParam) {
        // With no catch here, a DAO exception reaches the caller and, under rollbackFor, rolls the
        // transaction back.
        dao.delete(mParam);
    }

    @Override
    public Map delete2(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // Overwrites the paging window in the caller's own map, so getList returns every row
            // that matches the caller's filters.
            paramMap.put("firstResult", 0);
            paramMap.put("maxResult", Long.MAX_VALUE);
            List<CustomerVideoPlay> list = dao.getList(paramMap);
            if (!CollectionUtils.isEmpty(list)) {
                Map delete_param = new HashMap();
                for (CustomerVideoPlay customerCollection : list) {
                    // The single parameter map is reused; each pass replaces its id, so each
                    // delete targets only the current row.
                    delete_param.put("id", customerCollection.getId());
                    dao.delete(delete_param);
                }
            }
            responseObject.setResponseStatus(Boolean.TRUE);

        } catch (Exception ex) {
            // The exception is not rethrown; the caller learns of the failure only through the
            // status being false.
            responseObject.setResponseStatus(Boolean.FALSE);
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map update2(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            Map exist_paramMap = new HashMap();
            // Fetches at most one row for this customer and video pair.
            exist_paramMap.put("customerId", StringTool.getMapString(paramMap, "customerId"));
            exist_paramMap.put("videoId", StringTool.getMapString(paramMap, "videoId"));
            exist_paramMap.put("firstResult", 0);
            exist_paramMap.put("maxResult", 1);
            List<CustomerVideoPlay> list = dao.getList(exist_paramMap);

            if (!CollectionUtils.isEmpty(list)) {
                for (CustomerVideoPlay CustomerVideoPlay : list) {
                    Map<String, String> update_params = new HashMap();
                    // The lookup map is reused as the update parameters: it gains the found row's
                    // id, plus playTime and siteId from the request, alongside the customerId and
                    // videoId already in it.
                    exist_paramMap.put("id", CustomerVideoPlay.getId());
                    exist_paramMap.put("playTime", StringTool.getMapString(paramMap, "playTime"));
                    exist_paramMap.put("siteId", StringTool.getMapString(paramMap, "siteId"));
                    dao.update(exist_paramMap);
                }
            }
            responseObject.setResponseStatus(Boolean.TRUE);
            responseObject.setResponseMessage("成功");
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map create2(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // Looks for an existing valid row (isValid 1) for this customer and video before
            // writing anything.
            String videoId = StringTool.getMapString(paramMap, "videoId");
            String customerId = StringTool.getMapString(paramMap, "customerId");
            Map exist_map = new HashMap();
            exist_map.put("customerId", customerId);
            exist_map.put("videoId", videoId);
            exist_map.put("isValid", 1);
            exist_map.put("firstResult", 0);
            exist_map.put("maxResult", 1);
            // this.getList is a self-call, so it bypasses the Spring proxy and its NOT_SUPPORTED
            // setting does not apply.
            List<CustomerVideoPlay> list = this.getList(exist_map);
            // This branch makes repeat calls behave as an upsert: a second call with customerId 5
            // and videoId 9 updates the row that the first call inserted, by putting that row's id
            // into the request map and passing the whole map to dao.update.
            if (CollectionUtils.isEmpty(list)) {
                Long id = dao.create(paramMap);
                responseObject.setResponsePk(id);
                responseObject.setResponseStatus(Boolean.TRUE);
                // Only the insert path sets a message; the update path leaves it unset.
                responseObject.setResponseMessage("收藏成功");
            } else {
                CustomerVideoPlay customerCollection = list.get(0);
                paramMap.put("id", customerCollection.getId());
                dao.update(paramMap);
                responseObject.setResponseStatus(Boolean.TRUE);
            }

        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }

    @Override
    public Map getMapById(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
        try {
            String videoId = StringTool.getMapString(paramMap, "videoId");
            String customerId = StringTool.getMapString(paramMap, "customerId");
            // These puts modify the caller's map; the paging values here are strings, not the
            // numbers used elsewhere, and at most one valid row is requested.
            paramMap.put("isValid", "1");
            paramMap.put("firstResult", "0");
            paramMap.put("maxResult", "1");
            List<CustomerVideoPlay> customer_collection_list = dao.getList(paramMap);
            HashMap responseData = new HashMap();
            // For an empty result, getFormatData returns an empty list, which leads to the NO DATA
            // branches.
            List<Map> respList = getFormatData(customer_collection_list);
            if (!CollectionUtils.isEmpty(respList)) {
                responseData.put("data_list", respList);
                responseObject.setResponseStatus(Boolean.TRUE);
            } else {
                responseObject.setResponseStatus(Boolean.FALSE);
                responseObject.setResponseMessage("NO DATA");
            }
            // Only this block attaches responseData, so data_list reaches the caller from here.
            if (!CollectionUtils.isEmpty(respList)) {
                responseData.put("data_list", respList);
                responseObject.setResponseData(responseData);
                responseObject.setResponseStatus(Boolean.TRUE);
            } else {
                responseObject.setResponseMessage("NO DATA");
                responseObject.setResponseStatus(Boolean.FALSE);
            }
        } catch (Exception ex) {
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }



    /**
     * Collects the rows' ids into comma-separated strings and fetches the matching valid videos in
     * one VideoDAO query. Each play row is then paired with its video by videoId, and each output
     * map holds both under customer_video_play and cms_video.
     */
    public List<Map> getFormatData(List<CustomerVideoPlay> video_list) {
        List<Map> respList = new ArrayList();
        StringBuffer videoIdList = new StringBuffer("");
        StringBuffer customerIdList = new StringBuffer("");
         if (!CollectionUtils.isEmpty(video_list)) {
            for (int i = 0; i < video_list.size(); i++) {
                CustomerVideoPlay cmsVideo = video_list.get(i);
                 videoIdList.append(cmsVideo.getVideoId());
                customerIdList.append(cmsVideo.getCustomerId());
                // A comma goes only between items; for example, video ids 3, 7 and 9 give "3,7,9".
                if (i < (video_list.size() - 1)) {
                    videoIdList.append(",");
                    customerIdList.append(",");
                }
            }

            //查询相关视频信息
            Map tag_param = new HashMap();
            tag_param.put("videoIdList", videoIdList.toString());
            tag_param.put("isValid", 1);
            tag_param.put("firstResult", 0);
            // The window equals the number of play rows, which leaves room for one video per row.
            tag_param.put("maxResult", video_list.size());
            List<CmsVideo> videoTag_list = videoDAO.getList(tag_param); 
            // 组装数据
            if (!CollectionUtils.isEmpty(video_list)) {
                for (CustomerVideoPlay customerVideoPlay : video_list) {
                     Map map = new HashMap();
                    map.put("customer_video_play", dao.formatMap(customerVideoPlay));
                    boolean isExist = Boolean.FALSE;
                    CmsVideo ok_cmsVideo = null;
                    if (!CollectionUtils.isEmpty(videoTag_list)) {
                        for (CmsVideo cmsVideo : videoTag_list) {
                            // compareTo == 0 compares the ids by value; the first video that
                            // matches is taken.
                            if (customerVideoPlay.getVideoId().compareTo(cmsVideo.getVideoId()) == 0) {
                                isExist = Boolean.TRUE;
                                ok_cmsVideo = cmsVideo;
                                break;
                            }
                        }
                        // A row with no matching video is paired with an empty CmsVideo, so every
                        // output map still carries a cms_video entry.
                        if (!isExist) {
                            ok_cmsVideo = new CmsVideo();
                        }
                    }
                    else {
                        ok_cmsVideo = new CmsVideo();
                  
                    }
                    map.put("cms_video", videoDAO.formatMap(ok_cmsVideo));
                    System.out.println("map" + map);
                    respList.add(map);
                }
                // The output follows the order of video_list, not the order in which the video
                // query returned its rows.
                return respList;
            } else {
                return respList;
            }
        } else {
            return respList;
        }
    }
}
