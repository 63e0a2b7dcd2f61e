/*
 * Service for RecommendResourceVideo records that offers create, update, delete, truncate and read
 * operations backed by its DAO, and also builds enriched listings. getMapList and getMapById fetch
 * videos, then getFormatData runs two batch queries: attachments by recommended video id, and
 * customer base info by referenced customer id. It then pairs each video with its matches in
 * memory. Each result element carries three formatted maps, with empty placeholder objects where
 * no match exists. Write methods return the BaseResponseObject itself, while the listing methods
 * convert it with MapUtil.transBean2Map.
 */
package com.daldaro.ws.business.recommend.resource.service.impl;

import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.recommend.resource.dao.RecommendResourceVideoDAO;
import com.daldaro.ws.business.recommend.resource.service.RecommendResourceVideoService;
import com.comm.model.CmsVideoAttachment;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.RecommendResourceVideo;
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

@Service("recommendResourceVideoService")
@Transactional(rollbackFor = Exception.class)
public class RecommendResourceVideoServiceImpl implements RecommendResourceVideoService {

    /**
     * Only getFormatData uses this, to fetch and format attachments for the listed videos.
     */
    @Autowired
    VideoAttachmentDAO videoAttachmentDAO;
    /**
     * Only getFormatData uses this, to fetch and format customer records for the listed videos.
     */
    @Autowired
    CustomerBaseinfoDAO customerBaseinfoDAO;

    @Autowired
    RecommendResourceVideoDAO dao;

    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Status stays false if dao.create throws, because the exception is caught, printed and
        // turned into a message instead of being rethrown.
        responseObject.setResponseStatus(false);
        try {
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
        } finally {
            responseObject.setResponseCode("");
        }

        // Returned as the object itself, not turned into a map as the listing methods do.
        return responseObject;
    }


    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            dao.update(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("update error");
        } finally {
            responseObject.setResponseCode("");
        }

        return responseObject;
    }

    @Override
    public BaseResponseObject delete(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            dao.delete(paramMap);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("delete error");
        } finally {
            responseObject.setResponseCode("");
        }

        return responseObject;
    }

    /**
     * Reads run with NOT_SUPPORTED propagation, outside any surrounding transaction.
     */
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public RecommendResourceVideo getById(Long id) {
        return dao.getById(id);
    }


    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }


    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<RecommendResourceVideo> getList(Map paramMap) {
        return dao.getList(paramMap);
    }


    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    @Override
    public BaseResponseObject truncate() {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(false);
        try {
            dao.truncate();
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
        } finally {
            responseObject.setResponseCode("");
        }
        return responseObject;
    }

    /**
     * There is no try block here, so DAO exceptions reach the caller. The caller's paramMap gains
     * isValid, set to the string 1.
     */
    @Override
    public Map getMapList(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
        paramMap.put("isValid", "1");
        String useFlag = StringTool.getMapString(paramMap, "useFlag");
        List<RecommendResourceVideo> video_list = dao.getList(paramMap);

        Map responseData = new HashMap();
        List<Map> respList = getFormatData(video_list, useFlag);
        // An empty listing still reports status true, with the message NO DATA and no data_list
        // key.
        if (!CollectionUtils.isEmpty(respList)) {
            responseData.put("data_list", respList);
        } else {
            responseObject.setResponseMessage("NO DATA");
        }
        responseObject.setResponseData(responseData);
        responseObject.setResponseStatus(true);
        return MapUtil.transBean2Map(responseObject);
    }


    /**
     * Results follow the order of video_list. The lookup cost grows with videos times attachments
     * plus videos times customers, because each video scans both fetched lists.
     */
    public List<Map> getFormatData(List<RecommendResourceVideo> video_list, String useFlag) {
        List<Map> respList = new ArrayList<Map>();

        // Comma-joined id lists for the two batch queries. For example, videos with refCustomerId
        // 7 and 9 and recommendVideoId 11 and 12 give 7,9 and 11,12. A comma follows every element
        // except the last.
        StringBuffer customerIdList = new StringBuffer("");
        StringBuffer recommendVideoIdList = new StringBuffer("");

        // A null or empty video_list skips both queries and returns an empty list.
        if (!CollectionUtils.isEmpty(video_list)) {
            for (int i = 0; i < video_list.size(); i++) {
                RecommendResourceVideo cmsVideo = video_list.get(i);
                customerIdList.append(cmsVideo.getRefCustomerId());
                recommendVideoIdList.append(cmsVideo.getRecommendVideoId());
                if (i < video_list.size() - 1) {
                    customerIdList.append(",");
                    recommendVideoIdList.append(",");
                }
            }

            Map attachment_param = new HashMap();
            attachment_param.put("videoIdList", recommendVideoIdList.toString());
            attachment_param.put("useFlag", useFlag);
            attachment_param.put("isValid", 1);
            attachment_param.put("firstResult", 0);
            // A window of Integer.MAX_VALUE asks for every matching attachment, not a page of
            // them.
            attachment_param.put("maxResult", Integer.MAX_VALUE);
            List<CmsVideoAttachment> videoAttachment_list = videoAttachmentDAO.getList(attachment_param);

            Map baseinfo_param = new HashMap();
            baseinfo_param.put("customerIdList", customerIdList.toString());

            baseinfo_param.put("firstResult", 0);
            // The window size equals the number of videos. Repeated customer ids in the joined
            // list make it at least the number of distinct customers.
            baseinfo_param.put("maxResult", video_list.size());
            List<CustomerBaseinfo> CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);

            if (!CollectionUtils.isEmpty(video_list)) {
                for (RecommendResourceVideo cmsVideo : video_list) {
                    Map map = new HashMap();
                    // The video itself is formatted by dao.formatMap with the caller's useFlag.
                    map.put("recommend_resource_video", dao.formatMap(cmsVideo, useFlag));

                    boolean isExist = false;
                    CmsVideoAttachment ok_cmsVideoAttachment = null;
                    // Takes the first attachment whose videoId compares equal to the video's
                    // recommendVideoId. compareTo is called on both ids, so they are expected to
                    // be non-null. With no match, or no attachments at all, an empty
                    // CmsVideoAttachment is formatted, so the key is always present.
                    if (!CollectionUtils.isEmpty(videoAttachment_list)) {
                        for (CmsVideoAttachment cmsVideoAttachment : videoAttachment_list) {
                            if (cmsVideoAttachment.getVideoId().compareTo(cmsVideo.getRecommendVideoId()) == 0) {
                                isExist = true;
                                ok_cmsVideoAttachment = cmsVideoAttachment;
                                break;
                            }
                        }
                        if (!isExist) ok_cmsVideoAttachment = new CmsVideoAttachment();
                    } else {
                        ok_cmsVideoAttachment = new CmsVideoAttachment();
                    }
                    map.put("cms_video_attachment", videoAttachmentDAO.formatMap(ok_cmsVideoAttachment, useFlag));


                    isExist = false;
                    CustomerBaseinfo ok_CustomerBaseinfo = null;
                    // The same first-match search runs for customers, comparing customerId with
                    // refCustomerId and falling back to an empty CustomerBaseinfo. This formatMap
                    // takes no useFlag.
                    if (!CollectionUtils.isEmpty(CustomerBaseinfoList)) {
                        for (CustomerBaseinfo CustomerBaseinfo : CustomerBaseinfoList) {
                            if (CustomerBaseinfo.getCustomerId().compareTo(cmsVideo.getRefCustomerId()) == 0) {
                                isExist = true;
                                ok_CustomerBaseinfo = CustomerBaseinfo;
                                break;
                            }
                        }
                        if (!isExist) ok_CustomerBaseinfo = new CustomerBaseinfo();
                    } else {
                        ok_CustomerBaseinfo = new CustomerBaseinfo();
                    }
                    map.put("cms_video_customer", customerBaseinfoDAO.formatMap(ok_CustomerBaseinfo));
                    // Writes each assembled map to standard output.
                    System.out.println("map" + map);

                    respList.add(map);
                }
            }
        }


        return respList;
    }

    @Override
    public Map getMapById(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
        try {
            // Forces isValid to the integer 1 and a window of one row from offset 0, overwriting
            // values in the caller's own map, so the DAO is asked for a single video to enrich.
            paramMap.put("isValid", 1);
            paramMap.put("firstResult", 0);
            paramMap.put("maxResult", 1);
            String useFlag = StringTool.getMapString(paramMap, "useFlag");
            List<RecommendResourceVideo> video_list = dao.getList(paramMap);

            Map responseData = new HashMap();
            List<Map> respList = getFormatData(video_list, useFlag);
            if (!CollectionUtils.isEmpty(respList)) {
                responseData.put("data_list", respList);
            } else {
                responseObject.setResponseMessage("NO DATA");
            }
            responseObject.setResponseData(responseData);
            responseObject.setResponseStatus(true);
        } catch (Exception ex) {
            // Exceptions, including those from the enrichment queries, are printed and swallowed.
            // The response then keeps its constructor values and carries no data.
            ex.printStackTrace();
        }
        return MapUtil.transBean2Map(responseObject);
    }
}
