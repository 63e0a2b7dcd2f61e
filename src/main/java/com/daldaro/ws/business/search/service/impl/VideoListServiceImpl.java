/*
 * Prepares a search condition map for the video DAO and hands it over, without a transaction.
 * getPageList rewrites comma-separated tags, sources and types into lists in the same map before
 * paging, so callers see the changed map afterwards. getList forces an unbounded range, and
 * getCount passes the map through unchanged.
 */
package com.daldaro.ws.business.search.service.impl;

import com.daldaro.ws.business.search.dao.VideoListDAO;
import com.daldaro.ws.business.search.service.VideoListService;
import com.comm.model.SearchModel;
import com.comm.util.ObjectUtils;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;
import com.comm.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("videoListService")
@Transactional(rollbackFor = { Exception.class })
public class VideoListServiceImpl implements VideoListService {

	@Autowired
	VideoListDAO dao;

	/**
	 * 获得当前页
	 * 
	 * @param pCondition
	 * @return
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map pCondition) {
		try {
			// Any exception below, such as a non-numeric tag, stops the remaining rewrites, and
			// the map goes to the DAO in whatever state it reached.
			String tagStr = StringTool.getMapString(pCondition, "tags");
			if (StringUtils.isNotEmpty(tagStr)) {
				String[] tags = pCondition.get("tags").toString().split(",");
				List<Integer> tagList = new ArrayList<Integer>();
				for (String tag : tags) {
					if (StringUtils.isNotBlank(tag)) {
						tagList.add(Integer.valueOf(tag));
					}
				}
				// The string under "tags" is replaced by integers, with blank pieces skipped:
				// "3,,5" becomes [3, 5].
				pCondition.put("tags", tagList);
			}
			String sourceStr = StringTool.getMapString(pCondition, "sourceStr");
			if (StringUtils.isNotEmpty(sourceStr)) {
				String[] sources = pCondition.get("sourceStr").toString().split(",");
				List<String> sourceList = new ArrayList<String>();
				for (String source : sources) {
					if (StringUtils.isNotBlank(source)) {
						sourceList.add(source);
					}
				}
				// The list is stored under "sources", while the raw "sourceStr" entry stays in the
				// map.
				pCondition.put("sources", sourceList);
			}
			/*************  type 处理  *****************/
			String typeStr = StringTool.getMapString(pCondition, "types");
			if (StringUtils.isNotEmpty(typeStr)) {
				String[] types = pCondition.get("types").toString().split(",");
				List<Integer> vTypeList = new ArrayList<Integer>();
				List<Integer> dTypeList = new ArrayList<Integer>();
				for (String type : types) {
					if (StringUtils.isNotBlank(type)) {
						// A token with "v_" goes to the video list and one with "d_" to the
						// document list; for "v_2,d_7" each list gets one number, and tokens with
						// neither marker are dropped.
						if (type.contains("v_")) {
							int typeValue = StringUtil.getNumbers(type);
							vTypeList.add(typeValue);
						} else if (type.contains("d_")) {
							int typeValue = StringUtil.getNumbers(type);
							dTypeList.add(typeValue);
						}
					}
				}
				pCondition.put("vTypes", vTypeList);
				pCondition.put("dTypes", dTypeList);

				// When mediaType is "all" but only one family of types was chosen, the other
				// family's key is removed.
				if (pCondition.get("mediaType").equals("all")) {
					if (ObjectUtils.isNullOrEmpty(vTypeList) && !ObjectUtils.isNullOrEmpty(dTypeList)) {
						pCondition.remove("video");
					}
					if (!ObjectUtils.isNullOrEmpty(vTypeList) && ObjectUtils.isNullOrEmpty(dTypeList)) {
						pCondition.remove("doc");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dao.getPageList(pCondition);
	}

	/**
	 * 按查询条件获得视频列表
	 * 
	 * 
	 * @param pCondition
	 * @return
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<SearchModel> getList(Map pCondition) {
		// Any paging values the caller set are overwritten, so the DAO returns every matching row.
		pCondition.put("firstResult", 0);
		pCondition.put("maxResult", Integer.MAX_VALUE);
		return dao.getList(pCondition);
	}

	/**
	 * 按查询条件获得视频列表个数
	 * 
	 * @param pCondition
	 * @return
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map pCondition) {
		// Unlike getPageList, the condition is passed on without converting tags, sources or
		// types.
		return dao.getCount(pCondition);
	}

}
