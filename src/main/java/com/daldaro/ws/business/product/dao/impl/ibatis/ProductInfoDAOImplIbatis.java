/*
 * Exposes ProductInfo create, update, lookup, paging, listing and counting by delegating each to
 * GenericDAOIbatisImpl with the "product_info." prefix. The class keeps no state besides that
 * static prefix.
 */
package com.daldaro.ws.business.product.dao.impl.ibatis;

import com.comm.model.ProductInfo;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.product.dao.ProductInfoDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * product_info 表的 ibatis dao 实现
 */
@Repository("productInfoDAO")
public class ProductInfoDAOImplIbatis extends GenericDAOIbatisImpl<ProductInfo> implements ProductInfoDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "product_info.";

	/**
	 * The new record's key, as returned by the base create, is passed back to the caller
	 * unchanged.
	 */
	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public ProductInfo getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<ProductInfo> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
