/*
 * Handles ProductPrice rows through iBATIS by forwarding each interface method, together with the
 * "product_price." namespace prefix, to the inherited GenericDAOIbatisImpl method of the same
 * name.
 */
package com.daldaro.ws.business.product.dao.impl.ibatis;

import com.comm.model.ProductPrice;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.product.dao.ProductPriceDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * product_price 表的 ibatis dao 实现
 */
@Repository("productPriceDAO")
public class ProductPriceDAOImplIbatis extends GenericDAOIbatisImpl<ProductPrice> implements ProductPriceDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "product_price.";

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public ProductPrice getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	/**
	 * No default page size or page number is applied here.
	 */
	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<ProductPrice> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	/**
	 * Counting forwards its own filter map and is not derived from getList or getPageList.
	 */
	@Override
	public int getCount(Map paramMap) {
		return getCount(IBATIS_NS_PREFIX, paramMap);
	}
}
