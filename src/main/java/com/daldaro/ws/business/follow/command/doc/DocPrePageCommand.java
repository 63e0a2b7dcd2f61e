/*
 * Fetches the document before the current one by passing the caller's whole map to the DAO as the
 * query. On a hit it stores that document under "model" in the same map; executeTrend is empty.
 */
package com.daldaro.ws.business.follow.command.doc;

import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.comm.model.CmsDoc;
import com.comm.util.ObjectUtils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 上一页
 *
 */
@Service("docPrePageCommand")
public class DocPrePageCommand implements Command {

	@Autowired
	DocDAO docDao;
	@Override
	public void execute(Map mParam) {
		CmsDoc doc = docDao.getPreDoc(mParam);
		// With no earlier document, "model" stays as it was.
		if (!ObjectUtils.isNullOrEmpty(doc)) {
			mParam.put("model", doc);
		}
	}

	@Override
	public void executeTrend(Map mParam) {

	}

}
