/*
 * Spring repository, registered as docSearchDAO, for document search indexing that delegates to
 * the inherited generic search DAO using the doc prefix. Documents enter the index through
 * doFileIndex, which passes the document fields and file parameters on with that prefix, while
 * createIndex returns null without calling the parent. Update, delete by id and delete by type
 * pass the prefix; deleteAll and query do not.
 */
package com.daldaro.ws.search.solr.dao.impl;

import com.daldaro.ws.search.solr.dao.DocSearchDAO;
import com.comm.util.generic.dao.impl.GenericSearchDAOImpl;

import java.util.List;
import java.util.Map;

import org.apache.solr.client.solrj.request.ContentStreamUpdateRequest;
import org.apache.solr.client.solrj.response.UpdateResponse;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.SolrInputDocument;
import org.springframework.stereotype.Repository;

@Repository("docSearchDAO")
public class DocSearchDAOImpl extends GenericSearchDAOImpl  implements DocSearchDAO {
	private static String SOLR_NS_PREFIX="doc";	
	//Disabled  create method,just use doFileIndex;
	@Override
	public UpdateResponse createIndex(List<SolrInputDocument> doc_list) {		
		return null;
	}
	
	@Override
	public UpdateResponse updateIndexList(List<SolrInputDocument> doc_list) {
		return super.updateIndexList(SOLR_NS_PREFIX,doc_list);
	}
	@Override
	public UpdateResponse deleteIndexById(String idValue) {
		return super.deleteIndexById(SOLR_NS_PREFIX,idValue);
	}
	
	@Override
	public UpdateResponse deleteAll(){
		return super.deleteAll();
	}	
	/**
	 * Calls the parent's deleteDocByIndexType rather than the deleteByIndexType used by the
	 * customer DAO, still passing the doc prefix.
	 */
	@Override
	public UpdateResponse deleteByIndexType(){
		return super.deleteDocByIndexType(SOLR_NS_PREFIX);
	}	
	@Override
	public SolrDocumentList query(Map paramMap) {
		return super.query(paramMap);
	}

	/**
	 * Returns the content-stream request built by the parent from the document field map and the
	 * file parameter map.
	 */
	@Override
	public ContentStreamUpdateRequest doFileIndex(Map<String,String> docParamMap,Map fileParamMap) {
		return super.doFileIndex(SOLR_NS_PREFIX,docParamMap,fileParamMap);
	}
}
