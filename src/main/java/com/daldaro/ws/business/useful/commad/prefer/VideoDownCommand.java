/*
 * Withdraws a like on a video. The prefer record is updated from the map, and then the video
 * counter update runs with a down flag.
 */
package com.daldaro.ws.business.useful.commad.prefer;

import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.useful.commad.Command;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("videoDownCommand")
public class VideoDownCommand implements Command {

    @Autowired
    CustomerPreferDAO preferDao;
    @Autowired
    VideoDAO videoDao;
    @Override
    public void execute(Map paramMap) {
        preferDao.update(paramMap);
        // down and logFlag are put only after preferDao.update has run, so just updateUpNum
        // receives them; logFlag is the string "false", not a Boolean.
        paramMap.put("down", 1);
        paramMap.put("logFlag", "false");
        videoDao.updateUpNum(paramMap);
    }

    @Override
    public void executeTrend(Map mParam) {
    }

}
