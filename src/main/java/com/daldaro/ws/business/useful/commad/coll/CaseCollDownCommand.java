/*
 * Reverses a case collection in three DAO steps: the collection record is marked invalid, the
 * case's collection count is adjusted, then the matching trend count is adjusted. One map is
 * passed to every call and gains keys along the way, so the caller's map is changed in place and
 * each later call also sees the keys added earlier.
 */
package com.daldaro.ws.business.useful.commad.coll;

import com.daldaro.ws.business.customer.collection.dao.CustomerCollectionDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.useful.commad.Command;
import com.daldaro.ws.business.useful.dao.UsefulDAO;
import com.comm.model.CustomerTrends;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("caseCollDownCommand")
public class CaseCollDownCommand implements Command {
	@Autowired
	CaseBaseinfoDAO caseDao;
	@Autowired
	CustomerCollectionDAO collDao;
	@Autowired
	UsefulDAO usefulDAO;
	@Autowired
	CustomerTrendsDAO customerTrendsDAO;

	@Override
	public void execute(Map mParam) {
		// isValid 0 is written through collDao.update; which record changes depends on the keys
		// the caller already put in mParam.
		mParam.put("isValid", 0);
		collDao.update(mParam);
		// up is -1 here, where DocCollCommand passes 1 after creating a collection.
		mParam.put("up", -1);
		// 更新对应的表的收藏数
		mParam.put("tableName", "case_baseinfo");
		mParam.put("fieldName", "collection_num");
		mParam.put("majorKey", "case_id");
		usefulDAO.updateNum(mParam);
		mParam.put("fieldName", "collection_num");
		// 更新动态的表中的内容
		mParam.put("op_id", CustomerTrends.OptId.COLLECTION.getValue());
		customerTrendsDAO.updateNum(mParam);
	}

	/**
	 * Does nothing; only execute changes data.
	 */
	@Override
	public void executeTrend(Map mParam) {

	}

}
