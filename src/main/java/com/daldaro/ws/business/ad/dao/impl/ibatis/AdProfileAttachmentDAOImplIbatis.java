/*
 * Maps ad profile attachment persistence onto iBatis statements in the "ad_profile_attachment."
 * namespace, and flattens an attachment into a string-keyed map for responses. Each create,
 * update, read, page, list and count method only forwards its arguments, together with that
 * namespace prefix, to the matching GenericDAOIbatisImpl method. formatMap stands apart from the
 * queries and reads only the given object.
 */
package com.daldaro.ws.business.ad.dao.impl.ibatis;

import com.daldaro.ws.business.ad.dao.AdProfileAttachmentDAO;
import com.comm.model.AdProfileAttachment;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository("adProfileAttachmentDAO")
public class AdProfileAttachmentDAOImplIbatis extends GenericDAOIbatisImpl<AdProfileAttachment> implements
		AdProfileAttachmentDAO {

	private final static Logger logger = Logger.getLogger(AdProfileAttachmentDAOImplIbatis.class);
	/**
	 * Namespace prefix passed as the first argument of each delegated base-class call, so it
	 * selects which mapped statements these methods run.
	 */
	private static String IBATIS_NS_PREFIX = "ad_profile_attachment.";

	/**
	 * 新建保存
	 * bo:AdProfileAttachment AdProfileAttachment
	 *
	 * @param paramMap 字段值
	 *
	 */
	@Override
	public Long create(Map paramMap) {
		// Returns whatever id the base create yields for the new row.
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * 修改
	 * bo:AdProfileAttachment AdProfileAttachment
	 *
	 * @param paramMap 字段值
	 */
	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * 按主键ID读取
	 * bo:AdProfileAttachment AdProfileAttachment
	 *
	 * @param id
	 *
	 * @return AdProfileAttachment
	 */
	@Override
	public AdProfileAttachment getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * 按参数读取（带分页）
	 * bo:AdProfileAttachment AdProfileAttachment
	 *
	 * @param paramMap
	 *            读取条件
	 * @return Page
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * 按参数读取
	 * bo:AdProfileAttachment AdProfileAttachment
	 *
	 * @param paramMap
	 *            读取条件
	 * @return List
	 */
	@Override
	public List<AdProfileAttachment> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * 按参数统计数量
	 * bo:AdProfileAttachment AdProfileAttachment
	 *
	 * @param paramMap
	 *            读取条件
	 * @return int
	 */
	@Override
	public int getCount(Map paramMap) {
		// The base count result is converted through Integer.valueOf and then unboxed to the int
		// this interface declares.
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	/**
	 * Always returns all seven keys, even for a null attachment. A null object or a null field
	 * becomes "", so callers never see null values. For example, an attachment whose only non-null
	 * field is adAttName "x" gives {adAttName=x} and "" for the other six keys.
	 */
	@Override
	public Map formatMap(AdProfileAttachment adProfileAttachment) {
		Map returnMap = new HashMap();
		if (adProfileAttachment != null && adProfileAttachment.getAdAttName() != null) {
			returnMap.put("adAttName" , adProfileAttachment.getAdAttName());
		} else {
			returnMap.put("adAttName", "");
		}
		if (adProfileAttachment != null && adProfileAttachment.getAdNameUrl() != null) {
			returnMap.put("adNameUrl" , adProfileAttachment.getAdNameUrl());
		} else {
			returnMap.put("adNameUrl", "");
		}
		if (adProfileAttachment != null && adProfileAttachment.getAdAttAbstract() != null) {
			returnMap.put("adAttAbstract" , adProfileAttachment.getAdAttAbstract());
		} else {
			returnMap.put("adAttAbstract", "");
		}
		if (adProfileAttachment != null && adProfileAttachment.getAdAbstractUrl() != null) {
			returnMap.put("adAbstractUrl" , adProfileAttachment.getAdAbstractUrl());
		} else {
			returnMap.put("adAbstractUrl", "");
		}
		if (adProfileAttachment != null && adProfileAttachment.getAdAttUrl() != null) {
			// Only adAttUrl is prefixed with the fixed image-host address, so a stored value
			// "a/b.jpg" becomes that prefix followed by "a/b.jpg". The other URL fields are copied
			// as stored.
			returnMap.put("adAttUrl" , "http://images.example/"+adProfileAttachment.getAdAttUrl());
		} else {
			returnMap.put("adAttUrl", "");
		}
		if (adProfileAttachment != null && adProfileAttachment.getAdAdditionalUrl() != null) {
			returnMap.put("adAdditionalUrl" , adProfileAttachment.getAdAdditionalUrl());
		} else {
			returnMap.put("adAdditionalUrl", "");
		}
		if (adProfileAttachment != null && adProfileAttachment.getLinkUrl() != null) {
			returnMap.put("linkUrl" , adProfileAttachment.getLinkUrl());
		} else {
			returnMap.put("linkUrl", "");
		}
		
		return returnMap;
	}
}
