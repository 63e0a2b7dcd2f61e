/*
 * Adds one play to a video: it reads the video by the map's refId and writes back its play count
 * plus one along with logFlag "false". It puts videoId, playNum, logFlag and browseNum into the
 * caller's map; executeTrend does nothing.
 */
package com.daldaro.ws.business.follow.command.doc;

import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.comm.model.CmsVideo;
import com.comm.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 视频增加浏览量命令处理
 *
 */
@Service("videoBrowseCommand")
public class VideoBrowseCommand implements Command{

	@Autowired
	VideoDAO videoDao;
	
	@Override
	public void execute(Map mParam) {
		Long docId = Long.valueOf(mParam.get("refId").toString());
		CmsVideo video = videoDao.getById(docId);
		// A missing video means no write and no change to the map.
		if (!ObjectUtils.isNullOrEmpty(video)) {
			mParam.put("videoId", mParam.get("refId"));
			// The count comes from the value read, so 20 plays become 21.
			mParam.put("playNum", video.getPlayNum()+1L);
			mParam.put("logFlag", "false");
			Map updateParam = new HashMap();
			updateParam.put("videoId", mParam.get("videoId"));
			updateParam.put("playNum", mParam.get("playNum"));
			updateParam.put("logFlag", mParam.get("logFlag"));
			videoDao.update(updateParam);
			// browseNum receives the same new play count and is set after the update has run.
			mParam.put("browseNum",video.getPlayNum() + 1L);
		}
	}

	@Override
	public void executeTrend(Map mParam) {
		
	}

}
