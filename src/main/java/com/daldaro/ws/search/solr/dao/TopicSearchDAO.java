/*
 * Topic search DAO type; adds nothing beyond the inherited GenericSearchDAO contract.
 */
package com.daldaro.ws.search.solr.dao;

import com.comm.util.generic.dao.GenericSearchDAO;

public interface TopicSearchDAO extends GenericSearchDAO {
	
}
