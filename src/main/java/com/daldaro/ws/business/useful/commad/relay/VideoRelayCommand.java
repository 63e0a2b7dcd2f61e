/*
 * Records a reprint of a video and raises the reprint counts through one shared parameter map.
 * When refId names an existing video, its name and URL are copied in. The map is then stamped with
 * reprintTime and reprintType, adjusted by MapUtil.changeVisitSiteId and used to create the
 * reprint record. Routing keys for cms_video by video_id then go to UsefulDAO.updateNum, and the
 * RELAY op_id goes to the trends update.
 */
package com.daldaro.ws.business.useful.commad.relay;

import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.customer.reprint.dao.CustomerReprintDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.daldaro.ws.business.useful.dao.UsefulDAO;
import com.daldaro.ws.util.DateUtil;
import com.comm.model.CmsVideo;
import com.comm.model.CustomerTrends;
import com.comm.util.MapUtil;
import com.comm.util.ObjectUtils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("videoRelayCommand")
public class VideoRelayCommand implements Command {

    @Autowired
    VideoDAO videoDao;
    @Autowired
    CustomerReprintDAO relayDao;
    @Autowired
    UsefulDAO usefulDAO;
    @Autowired
    CustomerTrendsDAO customerTrendsDAO;

    @Override
    public void execute(Map mParam) {
        // A missing or empty refId gives 0 and skips the lookup; a non-numeric value throws
        // NumberFormatException.
        long refId = (ObjectUtils.isNullOrEmpty(mParam.get("refId"))) ? 0 : Long.valueOf(mParam.get("refId").toString());
        CmsVideo video = null;
        if (refId > 0) {
            video = videoDao.getById(refId);
            // When the video is not found, refName and refUrl are left unset and the reprint is
            // still created.
            if (!ObjectUtils.isNullOrEmpty(video)) {
                mParam.put("refName", video.getVideoName());
                mParam.put("refUrl", video.getVideoUrl());
            }
        }
        mParam.put("reprintTime", DateUtil.getCurrentTime());
        // reprintType copies usefulType; re-putting refCustomerId leaves an absent key mapped to
        // null.
        mParam.put("reprintType", mParam.get("usefulType"));
        mParam.put("refCustomerId", mParam.get("refCustomerId"));
        MapUtil.changeVisitSiteId(mParam);
        relayDao.create(mParam);
        //db增加转载
        mParam.put("up", 1);
        mParam.put("tableName", "cms_video");
        mParam.put("fieldName", "reprint_num");
        mParam.put("majorKey", "video_id");
        usefulDAO.updateNum(mParam);
        //转载量
        mParam.put("fieldName", "reprint_num");
        mParam.put("op_id", CustomerTrends.OptId.RELAY.getValue());
        customerTrendsDAO.updateNum(mParam);
    }

    @Override
    public void executeTrend(Map mParam) {
    }

}
