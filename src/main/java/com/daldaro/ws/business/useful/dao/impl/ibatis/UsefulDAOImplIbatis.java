/*
 * Implements the update by running the iBatis statement useful.update_num through the
 * SqlMapClientTemplate inherited from GenericDAOIbatisImpl, passing the caller's map as the
 * statement's parameter object.
 */
package com.daldaro.ws.business.useful.dao.impl.ibatis;

import com.daldaro.ws.business.useful.dao.UsefulDAO;
import com.comm.util.BaseForm;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;

import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**  
 * <p> UsefulDAOImplIbatis<p>
 * 有用 ibatis dao impl
 */
@Repository("usefulDAO")
public class UsefulDAOImplIbatis<T extends BaseForm> extends GenericDAOIbatisImpl implements UsefulDAO {

	private static final Logger logger = Logger.getLogger(UsefulDAOImplIbatis.class);
	/**
	 * Namespace prefix joined to each statement id, giving the full id useful.update_num.
	 */
	private static String IBATIS_NS_PREFIX = "useful."; 
	@Override
	public void updateNum(Map mParam) {
		// The row count from update is not returned, so callers cannot tell whether any row
		// changed.
		getSqlMapClientTemplate().update(IBATIS_NS_PREFIX+"update_num", mParam);	
	}
	
}
