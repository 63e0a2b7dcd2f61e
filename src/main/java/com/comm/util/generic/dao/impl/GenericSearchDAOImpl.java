/*
 * Wraps one Solr core that indexes several kinds of records, told apart by a type field. Plain
 * documents go through createIndex, which tags each one with indexType and commits. Files go
 * through doFileIndex, which stores their fields lowercased under attr_ names. updateIndexList
 * turns updates of such file documents into Solr atomic set updates on those names, then hands
 * them to createIndex. Query maps become a SolrQuery in toSolrQuery, and docField renames fields
 * when the file-index names are wanted; any Solr failure comes back as a RuntimeException.
 */
package com.comm.util.generic.dao.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.impl.HttpSolrServer;
import org.apache.solr.client.solrj.request.AbstractUpdateRequest;
import org.apache.solr.client.solrj.request.ContentStreamUpdateRequest;
import org.apache.solr.client.solrj.response.UpdateResponse;
import org.apache.solr.client.solrj.util.ClientUtils;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.SolrInputDocument;
import org.springframework.beans.factory.annotation.Value;

/**
 * Solr 索引的通用 DAO。所有类型共用一个 core，以字段 indexType 区分；
 * 文件索引经 /update/extract 写入，字段名小写并加前缀 attr_(类型字段为 attr_indextype)。
 * Solr 地址取自设置 solr.server.url。
 */
public class GenericSearchDAOImpl<T, PK> {

	private static final Logger logger = Logger.getLogger(GenericSearchDAOImpl.class);

	/** 索引类型字段 */
	private static final String INDEX_TYPE = "indexType";
	/** 文件索引字段前缀 */
	private static final String DOC_PREFIX = "attr_";

	/**
	 * It is assigned only in setSolrServerUrl, which Spring calls with the injected URL; until
	 * then it is null and every call fails.
	 */
	private HttpSolrServer solrServer;

	/**
	 * Solr core 的地址(如 http://127.0.0.1:8983/solr/collection1)
	 * 
	 * @param solrServerUrl
	 */
	@Value("${solr.server.url}")
	public void setSolrServerUrl(String solrServerUrl) {
		this.solrServer = new HttpSolrServer(solrServerUrl);
	}

	/**
	 * 创建索引：每个文档加上索引类型后提交(updateIndexList 改过的文件索引文档已带 attr_indextype)
	 * 
	 * @param indexType 索引类型
	 * @param docList
	 * @return 提交结果；没有文档时为 null
	 */
	public UpdateResponse createIndex(String indexType, List<SolrInputDocument> docList) {
		// Nothing is sent to Solr for a null or empty list, and the caller gets null instead of a
		// response.
		if (docList == null || docList.isEmpty()) {
			return null;
		}
		try {
			for (SolrInputDocument doc : docList) {
				// docField turns indexType into attr_indextype, which only documents rewritten by
				// updateIndexList carry; they keep that atomic value and get no plain indexType
				// field.
				if (!doc.containsKey(docField(INDEX_TYPE))) {
					doc.setField(INDEX_TYPE, indexType);
				}
			}
			solrServer.add(docList);
			// The commit follows the add at once, so the documents are searchable when this
			// returns; errors from either call are wrapped with the type in the message.
			return solrServer.commit();
		} catch (Exception e) {
			throw new RuntimeException("solr add " + indexType + " failed", e);
		}
	}

	/**
	 * 更新索引：同 id 的文档被替换；文件索引(doFileIndex)的文档只改其 attr_ 字段，文本与类型留着
	 * 
	 * @param indexType
	 * @param docList
	 * @return
	 */
	public UpdateResponse updateIndexList(String indexType, List<SolrInputDocument> docList) {
		// A null list is walked as empty and then passed on to createIndex, which returns null for
		// it.
		for (SolrInputDocument doc : docList == null ? new ArrayList<SolrInputDocument>() : docList) {
			// One query per document checks whether it already exists as a file document of this
			// type; escaping makes characters such as a colon in the id match literally.
			SolrQuery fileIndex = new SolrQuery("id:" + ClientUtils.escapeQueryChars(String.valueOf(doc.getFieldValue("id"))));
			fileIndex.addFilterQuery(docField(INDEX_TYPE) + ":" + ClientUtils.escapeQueryChars(indexType));
			if (select(fileIndex).getNumFound() > 0) {
				// The loop walks a copy of the names because fields are removed and added inside
				// it. For example, {id: 7, Title: "A"} becomes {id: 7, attr_title: {set: "A"}}, a
				// Solr atomic update that changes only that field on the stored document.
				for (String name : new ArrayList<String>(doc.getFieldNames())) {
					if (!"id".equals(name)) {
						Object value = doc.getFieldValue(name);
						doc.removeField(name);
						doc.setField(docField(name), Collections.singletonMap("set", value));
					}
				}
				// Setting attr_indextype here is also what makes createIndex skip adding the plain
				// indexType field.
				doc.setField(docField(INDEX_TYPE), Collections.singletonMap("set", indexType));
			}
		}
		return createIndex(indexType, docList);
	}

	/**
	 * 按 id 删除索引(id 是整个 core 的唯一键)
	 * 
	 * @param indexType
	 * @param idValue
	 * @return
	 */
	public UpdateResponse deleteIndexById(String indexType, String idValue) {
		try {
			logger.info("solr delete " + indexType + " id=" + idValue);
			// indexType is used only in the log line and the error text; the delete goes by id
			// alone.
			solrServer.deleteById(idValue);
			return solrServer.commit();
		} catch (Exception e) {
			throw new RuntimeException("solr delete " + indexType + " " + idValue + " failed", e);
		}
	}

	/** 删除全部索引 */
	public UpdateResponse deleteAll() {
		return deleteByQuery("*:*");
	}

	/** 删除某类型的全部索引 */
	public UpdateResponse deleteByIndexType(String indexType) {
		// This matches only the plain indexType field; deleteDocByIndexType matches attr_indextype
		// instead.
		return deleteByQuery(INDEX_TYPE + ":" + ClientUtils.escapeQueryChars(indexType));
	}

	/** 删除某类型的全部文件索引 */
	public UpdateResponse deleteDocByIndexType(String indexType) {
		return deleteByQuery(docField(INDEX_TYPE) + ":" + ClientUtils.escapeQueryChars(indexType));
	}

	private UpdateResponse deleteByQuery(String query) {
		try {
			solrServer.deleteByQuery(query);
			return solrServer.commit();
		} catch (Exception e) {
			throw new RuntimeException("solr delete " + query + " failed", e);
		}
	}

	/**
	 * 查询(参数见 {@link #toSolrQuery(Map, boolean)})
	 * 
	 * @param paramMap
	 * @return
	 */
	public SolrDocumentList query(Map paramMap) {
		return select(toSolrQuery(paramMap, false));
	}

	/**
	 * 查询文件索引：字段名换成文件索引的名字
	 * 
	 * @param paramMap
	 * @return
	 */
	public SolrDocumentList getDocList(Map paramMap) {
		// This is the same as query, but the names in eqMap, likeMap and orderMap pass through
		// docField, so title becomes attr_title.
		return select(toSolrQuery(paramMap, true));
	}

	private SolrDocumentList select(SolrQuery query) {
		try {
			return solrServer.query(query).getResults();
		} catch (Exception e) {
			throw new RuntimeException("solr query " + query + " failed", e);
		}
	}

	/**
	 * 为文件建索引(经 /update/extract)
	 * 
	 * @param indexType
	 * @param docParamMap 文档字段(含 id)
	 * @param fileParamMap file_name 与 contentType
	 * @return 已提交的请求
	 */
	public ContentStreamUpdateRequest doFileIndex(String indexType, Map<String, String> docParamMap,
			Map fileParamMap) {
		ContentStreamUpdateRequest request = new ContentStreamUpdateRequest("/update/extract");
		try {
			// file_name is a local path that the client reads and sends as the request body;
			// contentType is sent as its MIME type.
			request.addFile(new File(fileParamMap.get("file_name").toString()),
					fileParamMap.get("contentType").toString());
			// 调用方的值不全是 String
			Map fields = docParamMap;
			// Each field is sent as literal.<name>, which sets that value on the extracted
			// document; String.valueOf turns non-String values into text and null into "null".
			for (Object key : fields.keySet()) {
				request.setParam("literal." + key, String.valueOf(fields.get(key)));
			}
			request.setParam("literal." + INDEX_TYPE, indexType);
			// lowernames lowercases field names, uprefix adds attr_ to names the schema does not
			// know, and fmap.content stores the extracted body as attr_content.
			request.setParam("lowernames", "true");
			request.setParam("uprefix", DOC_PREFIX);
			request.setParam("fmap.content", DOC_PREFIX + "content");
			// The request carries its own commit and waits for flush and searcher, so no separate
			// commit call follows.
			request.setAction(AbstractUpdateRequest.ACTION.COMMIT, true, true);
			solrServer.request(request);
			return request;
		} catch (Exception e) {
			throw new RuntimeException("solr extract " + fileParamMap.get("file_name") + " failed", e);
		}
	}

	/**
	 * 查询参数转成 Solr 查询：eqMap(字段等于值)与 likeMap(字段包含值)的条件以 OR 相连，
	 * 空值不计，都没有时查全部；其中的索引类型字段作为过滤条件；
	 * orderMap 的值 2 为降序，其余升序；firstResult/maxResult 为起始行与行数。
	 * 
	 * @param paramMap
	 * @param docFields 是否换成文件索引的字段名
	 * @return
	 */
	static SolrQuery toSolrQuery(Map paramMap, boolean docFields) {
		SolrQuery query = new SolrQuery();
		List<String> clauses = new ArrayList<String>();
		addClauses(query, clauses, (Map) paramMap.get("eqMap"), false, docFields);
		addClauses(query, clauses, (Map) paramMap.get("likeMap"), true, docFields);
		// Clauses are joined with OR, so any one matching condition is enough. For example, eqMap
		// {title: "a b"} with likeMap {summary: "x"} gives title:a\ b OR summary:*x*; with no
		// clauses the query is *:*.
		query.setQuery(clauses.isEmpty() ? "*:*" : StringUtils.join(clauses, " OR "));
		Map orderMap = (Map) paramMap.get("orderMap");
		if (orderMap != null) {
			for (Object key : orderMap.keySet()) {
				String field = docFields ? docField(key.toString()) : key.toString();
				// Sorts are added in the map's key order, and the value 2, as a number or as text,
				// means descending. For example, {time: 2, name: 1} sorts by time descending, then
				// by name ascending.
				query.addSort(field, "2".equals(String.valueOf(orderMap.get(key))) ? SolrQuery.ORDER.desc
						: SolrQuery.ORDER.asc);
			}
		}
		if (paramMap.get("firstResult") != null) {
			// Values are parsed from their text, so "20" and 20 both work, and non-integer text
			// throws NumberFormatException; firstResult 20 with maxResult 10 returns rows 21 to
			// 30.
			query.setStart(Integer.valueOf(paramMap.get("firstResult").toString()));
		}
		if (paramMap.get("maxResult") != null) {
			query.setRows(Integer.valueOf(paramMap.get("maxResult").toString()));
		}
		return query;
	}

	private static void addClauses(SolrQuery query, List<String> clauses, Map fieldMap, boolean like,
			boolean docFields) {
		if (fieldMap == null) {
			return;
		}
		for (Object key : fieldMap.keySet()) {
			Object value = fieldMap.get(key);
			// A null or empty value adds no condition.
			if (value == null || value.toString().length() == 0) {
				continue;
			}
			String field = docFields ? docField(key.toString()) : key.toString();
			String term = ClientUtils.escapeQueryChars(value.toString());
			// Any field whose name ends with indextype, in any case, becomes a filter query
			// instead of an OR clause, so the type always narrows the result; with docFields this
			// also matches attr_indextype.
			if (field.toLowerCase().endsWith(INDEX_TYPE.toLowerCase())) {
				query.addFilterQuery(field + ":" + term);
			} else {
				// likeMap values are wrapped in wildcards, so x matches any term that contains x.
				clauses.add(field + ":" + (like ? "*" + term + "*" : term));
			}
		}
	}

	/** 文件索引里的字段名：id 不变，其余小写并加前缀 attr_(已有前缀的不变) */
	static String docField(String field) {
		// For example, id stays id, attr_content stays attr_content, and Title becomes attr_title.
		if ("id".equals(field) || field.startsWith(DOC_PREFIX)) {
			return field;
		}
		return DOC_PREFIX + field.toLowerCase();
	}
}
