/*
 * Adds one view to a document: it looks the document up by the map's refId, stores its browse
 * count plus one, and writes docId and the new browseNum back into the caller's map. executeTrend
 * is empty.
 */
package com.daldaro.ws.business.follow.command.doc;

import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.comm.model.CmsDoc;
import com.comm.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文件增加浏览量命令处理
 *
 */
@Service("docBrowseCommand")
public class DocBrowseCommand implements Command{

	@Autowired
	DocDAO docDao;
	@Override
	public void execute(Map mParam) {
		Long docId = Long.valueOf(mParam.get("refId").toString());
		CmsDoc doc = docDao.getById(docId);
		// A missing document leaves both the store and the map unchanged.
		if (!ObjectUtils.isNullOrEmpty(doc)) {
			mParam.put("docId", mParam.get("refId"));
			// The count is derived from the value just read, so 9 views become 10.
			mParam.put("browseNum", doc.getBrowseNum()+1L);
			Map updateParam = new HashMap();
			updateParam.put("docId", mParam.get("docId"));
			updateParam.put("browseNum", mParam.get("browseNum"));
			docDao.update(updateParam);
		}
		
	}

	@Override
	public void executeTrend(Map mParam) {
		
	}

}
