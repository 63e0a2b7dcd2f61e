/*
 * Adds one view to a case record: it reads the record by the map's refId, writes back its browse
 * count plus one, and leaves caseId and the new browseNum in the caller's map. executeTrend does
 * nothing.
 */
package com.daldaro.ws.business.follow.command.casebase;

import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.comm.model.CaseBaseinfo;
import com.comm.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 案例增加浏览量命令处理
 *
 */
@Service("caseBrowseCommand")
public class CaseBrowseCommand implements Command{

	@Autowired
	CaseBaseinfoDAO caseBaseinfoDao;
	@Override
	public void execute(Map mParam) {
		// refId may be any object whose toString parses as a long, such as 42 or "42".
		Long caseId = Long.valueOf(mParam.get("refId").toString());
		CaseBaseinfo doc = caseBaseinfoDao.getById(caseId);
		// If no record is found, neither the map nor the store changes.
		if (!ObjectUtils.isNullOrEmpty(doc)) {
			mParam.put("caseId", mParam.get("refId"));
			// The new count is built from the value just read, so 9 becomes 10.
			mParam.put("browseNum", doc.getBrowseNum()+1L);
			// Only the two keys that the update needs go into this separate map.
			Map updateParam = new HashMap();
			updateParam.put("caseId", mParam.get("caseId"));
			updateParam.put("browseNum", mParam.get("browseNum"));
			caseBaseinfoDao.update(updateParam);
		}
		
	}

	@Override
	public void executeTrend(Map mParam) {
		
	}

}
