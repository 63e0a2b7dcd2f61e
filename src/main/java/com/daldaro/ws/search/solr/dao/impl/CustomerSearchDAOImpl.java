/*
 * Spring repository, registered as customerSearchDAO, that serves customer search indexing by
 * delegating each operation to the inherited generic search DAO. Index creation, list updates,
 * delete by id and delete by type pass the fixed customer prefix to the parent, while deleteAll
 * and query pass no prefix and forward their arguments unchanged.
 */
package com.daldaro.ws.search.solr.dao.impl;

import com.daldaro.ws.search.solr.dao.CustomerSearchDAO;
import com.comm.util.generic.dao.impl.GenericSearchDAOImpl;

import java.util.List;
import java.util.Map;

import org.apache.solr.client.solrj.request.ContentStreamUpdateRequest;
import org.apache.solr.client.solrj.response.UpdateResponse;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.SolrInputDocument;
import org.springframework.stereotype.Repository;

@Repository("customerSearchDAO")
public class CustomerSearchDAOImpl extends GenericSearchDAOImpl  implements CustomerSearchDAO {
	/**
	 * Namespace prefix handed to every inherited call here that takes one; it is static and not
	 * final, so reassigning it would change it for all calls.
	 */
	private static String SOLR_NS_PREFIX="customer";
	
	@Override
	public UpdateResponse createIndex(List<SolrInputDocument> doc_list) {		
		return super.createIndex(SOLR_NS_PREFIX, doc_list);
	}
	
	@Override
	public UpdateResponse updateIndexList(List<SolrInputDocument> doc_list) {
		return super.updateIndexList(SOLR_NS_PREFIX,doc_list);
	}

	@Override
	public UpdateResponse deleteIndexById(String idValue) {
		return super.deleteIndexById(SOLR_NS_PREFIX,idValue);
	}
	
	/**
	 * Forwards to the parent with no prefix, unlike the other delete methods in this class.
	 */
	@Override
	public UpdateResponse deleteAll(){
		return super.deleteAll();
	}	
	@Override
	public UpdateResponse deleteByIndexType(){
		return super.deleteByIndexType(SOLR_NS_PREFIX);
	}	
	@Override
	public SolrDocumentList query(Map paramMap) {
		return super.query(paramMap);
	}

	@Override
	public ContentStreamUpdateRequest doFileIndex(Map<String,String> paramMap,Map fileParam) {
		//TODO:Not Implemented !
		return null;
	}
}
