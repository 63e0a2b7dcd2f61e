package com.comm.util.generic.dao;

import java.util.List;
import java.util.Map;

import org.apache.solr.client.solrj.request.ContentStreamUpdateRequest;
import org.apache.solr.client.solrj.response.UpdateResponse;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.SolrInputDocument;

/**
 * 搜索索引(Solr)的通用 DAO：每个实现对应一种索引类型
 */
public interface GenericSearchDAO {

	/** 创建索引 */
	UpdateResponse createIndex(List<SolrInputDocument> doc_list);

	/** 更新索引(同 id 的文档被替换) */
	UpdateResponse updateIndexList(List<SolrInputDocument> doc_list);

	/** 按 id 删除索引 */
	UpdateResponse deleteIndexById(String idValue);

	/** 删除全部索引 */
	UpdateResponse deleteAll();

	/** 删除本类型的全部索引 */
	UpdateResponse deleteByIndexType();

	/**
	 * 查询：eqMap/likeMap 的字段条件，orderMap 排序(1 升序, 2 降序)，
	 * firstResult/maxResult 分页
	 */
	SolrDocumentList query(Map paramMap);

	/**
	 * 为文件建索引：docParamMap 为文档字段，fileParamMap 给出 file_name 与 contentType
	 */
	ContentStreamUpdateRequest doFileIndex(Map<String, String> docParamMap, Map fileParamMap);

	/** 查询文件索引(参数同 query) */
	SolrDocumentList getDocList(Map paramMap);
}
