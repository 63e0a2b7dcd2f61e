/*
 * Adds one view to a topic: it reads the topic by the map's refId, writes back its browse count
 * plus one, and leaves topicId and the new browseNum in the caller's map. executeTrend does
 * nothing.
 */
package com.daldaro.ws.business.follow.command.topic;

import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.comm.model.CmsTopic;
import com.comm.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 话题增加浏览量命令处理
 *
 */
@Service("topicBrowseCommand")
public class TopicBrowseCommand implements Command{

	@Autowired
	TopicDAO topicDao;
	@Override
	public void execute(Map mParam) {
		// refId must have a toString that parses as a long, such as 7 or "7".
		Long topicId = Long.valueOf(mParam.get("refId").toString());
		CmsTopic cmsTopic = topicDao.getById(topicId);
		// If the topic is not found, nothing is written and the map keeps its keys.
		if (!ObjectUtils.isNullOrEmpty(cmsTopic)) {
			mParam.put("topicId", mParam.get("refId"));
			// The new value is the stored count plus one, so 3 becomes 4.
			mParam.put("browseNum", cmsTopic.getBrowseNum()+1L);
			Map updateParam = new HashMap();
			updateParam.put("topicId", mParam.get("topicId"));
			updateParam.put("browseNum", mParam.get("browseNum"));
			topicDao.update(updateParam);
		}
		
	}

	@Override
	public void executeTrend(Map mParam) {
		
	}

}
