/*
 * Backs the Spring bean "customerSocialDAO" for CustomerSocial records, delete included, by
 * sending each call to the GenericDAOIbatisImpl overload of the same name with "customer_social."
 * as the namespace prefix. Writes, deletes and queries alike use the map parameter as is.
 */
package com.daldaro.ws.business.customer.social.dao.impl.ibatis;

import com.comm.model.CustomerSocial;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.social.dao.CustomerSocialDAO;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * customer_social 表的 ibatis dao 实现
 */
@Repository("customerSocialDAO")
public class CustomerSocialDAOImplIbatis extends GenericDAOIbatisImpl<CustomerSocial> implements CustomerSocialDAO {
	/** ibatis命名空间前缀 */
	private static String IBATIS_NS_PREFIX = "customer_social.";

	@Override
	public Long create(Map map) {
		return create(IBATIS_NS_PREFIX, map);
	}

	/**
	 * Returns nothing, and only the map selects what is deleted.
	 */
	@Override
	public void delete(Map map) {
		delete(IBATIS_NS_PREFIX, map);
	}

	@Override
	public void update(Map map) {
		update(IBATIS_NS_PREFIX, map);
	}

	/**
	 * idCustomerSocial is only a parameter name; its value goes unchanged to the inherited
	 * getById.
	 */
	@Override
	public CustomerSocial getById(Long idCustomerSocial) {
		return getById(IBATIS_NS_PREFIX, idCustomerSocial);
	}

	@Override
	public Page getPageList(Map map) {
		return getPageList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public List<CustomerSocial> getList(Map map) {
		return getList(IBATIS_NS_PREFIX, map);
	}

	@Override
	public int getCount(Map map) {
		return getCount(IBATIS_NS_PREFIX, map);
	}
}
