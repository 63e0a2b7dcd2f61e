/*
 * Fetches the video before the current one by passing the caller's whole map to the DAO as the
 * query. On a hit it stores that video under "model" in the same map; executeTrend is empty.
 */
package com.daldaro.ws.business.follow.command.video;

import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.comm.model.CmsVideo;
import com.comm.util.ObjectUtils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 上一页
 *
 */
@Service("videoPrePageCommand")
public class VideoPrePageCommand implements Command {

	@Autowired
	VideoDAO videoDao;
	@Override
	public void execute(Map mParam) {
		CmsVideo doc = videoDao.getPreVideo(mParam);
		// With no earlier video, "model" is left untouched.
		if (!ObjectUtils.isNullOrEmpty(doc)) {
			mParam.put("model", doc);
		}
	}

	@Override
	public void executeTrend(Map mParam) {

	}

}
