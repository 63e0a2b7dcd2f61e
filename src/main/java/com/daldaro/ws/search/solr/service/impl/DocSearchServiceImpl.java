/*
 * Builds and maintains a Solr index of CMS documents and serves search hits back as database rows.
 * create reads valid document rows through docDAO, turns them into SolrInputDocuments with
 * getSolrDataList, and for each row also indexes file content through putFileIndex. That content
 * is either a PDF attachment downloaded to /opt/ or one PDF per "topic_ads" element of the stored
 * page. update rebuilds one document, the delete methods pass straight to docSearchDAO, and
 * getMapList runs the Solr query and then reloads the matching rows in hit order. Every public
 * method returns a BaseResponseObject converted to a Map, and its status stays false whenever an
 * exception is caught.
 */
package com.daldaro.ws.search.solr.service.impl;

import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocContentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.doc.dao.DocTagDAO;
import com.daldaro.ws.business.cms.property.service.CmsResourcePropertyService;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.search.solr.dao.DocSearchDAO;
import com.daldaro.ws.search.solr.service.DocSearchService;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.model.CmsDoc;
import com.comm.model.CmsDocAttachment;
import com.comm.model.CmsDocTag;
import com.comm.model.CustomerAuth;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.file.FileUtil;
import com.comm.util.file.PdfUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.SolrInputDocument;
import org.compass.core.util.CollectionUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("docSearchService")
public class DocSearchServiceImpl implements DocSearchService {

	@Autowired
	DocTagDAO docTagDAO;

	@Autowired
	CmsResourcePropertyService cmsResourcePropertyService;

	@Autowired
	CustomerAuthDAO customerAuthDAO;

	@Autowired
	DocDAO docDAO;

	@Autowired
	DocSearchDAO docSearchDAO;

	@Autowired
	DocAttachmentDAO docAttachmentDAO;

	@Autowired
	DocContentDAO docContentDAO;

	/**
	 * Prefix joined with a document's page storage path to build the page URL that create fetches
	 * with Jsoup.
	 */
	@Value("${page.site.url}") String pageSiteUrl;

	/**
	 * Indexes valid documents. The status becomes true only if the whole run, including the final
	 * createIndex, finishes without an exception.
	 */
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);

		try {
			String isBatch = StringTool.getMapString(paramMap, "isBatch");
			String docId = StringTool.getMapString(paramMap, "docId");
			// 读取文档数据
			Map doc_paramMap = new HashMap();
			doc_paramMap.put("firstResult", 0);

			// isBatch wins over docId: when both are given, docId is ignored and up to 1000 rows
			// are read. When neither is given, no docId and no maxResult are put in the query map.
			if (isBatch.length() > 0) {
				doc_paramMap.put("maxResult", 1000);
			} else if (docId.length() > 0) {
				doc_paramMap.put("docId", docId);
				doc_paramMap.put("maxResult", 1);
			}

			// 只要是有效的
			doc_paramMap.put("isValid", 1);
			System.out.println("doc_paramMap=" + doc_paramMap);
			List<CmsDoc> CmsDoc_list = docDAO.getList(doc_paramMap);
			// The Solr documents are built for all rows up front and written only after the
			// per-row file indexing below.
			List<SolrInputDocument> doc_list = getSolrDataList(CmsDoc_list);

			// 执行创建
			if (!CollectionUtils.isEmpty(doc_list)) {
				// Loops over the CmsDoc rows rather than the Solr documents. It runs only when
				// getSolrDataList returned a non-empty list, which happens only when rows were
				// found.
				for (CmsDoc CmsDoc : CmsDoc_list) {

					// 去写文件索引
					Map fileParamMap = new HashMap();
					fileParamMap.put("id", CmsDoc.getDocId());

					// 写面板数据数据
					Map docParamMap = new HashMap();
					// docParamMap is the metadata sent with each file to doFileIndex. Null or
					// blank string fields become "" so every key is always present.
					docParamMap.put("id", CmsDoc.getDocId().toString());

					if (CmsDoc.getDocName() != null && CmsDoc.getDocName().length() > 0) {
						docParamMap.put("docName", CmsDoc.getDocName());
					} else {
						docParamMap.put("docName", "");
					}

					if (CmsDoc.getDocAuthor() != null && CmsDoc.getDocAuthor().length() > 0) {
						docParamMap.put("docAuthor", CmsDoc.getDocAuthor());
					} else {
						docParamMap.put("docAuthor", "");
					}

					if (CmsDoc.getDocAbstract() != null && CmsDoc.getDocAbstract().length() > 0) {
						docParamMap.put("docAbstract", CmsDoc.getDocAbstract());
					} else {
						docParamMap.put("docAbstract", "");
					}

					if (CmsDoc.getDocSource() != null && CmsDoc.getDocSource().length() > 0) {
						docParamMap.put("docSource", CmsDoc.getDocSource());
					} else {
						docParamMap.put("docSource", "");
					}

					// docType falls back to 0 when it is null or not positive.
					if (CmsDoc.getDocType() != null && CmsDoc.getDocType() > 0) {
						docParamMap.put("docType", CmsDoc.getDocType());
					} else {
						docParamMap.put("docType", 0);
					}

					if (CmsDoc.getCreateTime() != null && CmsDoc.getCreateTime().length() > 0) {
						docParamMap.put("createTime", CmsDoc.getCreateTime());
					} else {
						docParamMap.put("createTime", "");
					}

					if (CmsDoc.getPublishTime() != null && CmsDoc.getPublishTime().length() > 0) {
						docParamMap.put("publishTime", CmsDoc.getPublishTime());
					} else {
						docParamMap.put("publishTime", "");
					}

					if (CmsDoc.getDocTranslator() != null && CmsDoc.getDocTranslator().length() > 0) {
						docParamMap.put("docTranslator", CmsDoc.getDocTranslator());
					} else {
						docParamMap.put("docTranslator", "");
					}

					if (CmsDoc.getDocPress() != null && CmsDoc.getDocPress().length() > 0) {
						docParamMap.put("docPress", CmsDoc.getDocPress());
					} else {
						docParamMap.put("docPress", "");
					}

					// Unlike the other string fields, an empty publication code falls back to the
					// integer 0, not "".
					if (CmsDoc.getDocPublicationCode() != null && CmsDoc.getDocPublicationCode().length() > 0) {
						docParamMap.put("docPublicationCode", CmsDoc.getDocPublicationCode());
					} else {
						docParamMap.put("docPublicationCode", 0);
					}

					if (CmsDoc.getDocJournalCode() != null && CmsDoc.getDocJournalCode().length() > 0) {
						docParamMap.put("docJournalCode", CmsDoc.getDocJournalCode());
					} else {
						docParamMap.put("docJournalCode", "");
					}

					if (CmsDoc.getDocJournalMonth() != null && CmsDoc.getDocJournalMonth().length() > 0) {
						docParamMap.put("docJournalMonth", CmsDoc.getDocJournalMonth());
					} else {
						docParamMap.put("docJournalMonth", "");
					}

					if (CmsDoc.getDocJournalYear() != null && CmsDoc.getDocJournalYear().length() > 0) {
						docParamMap.put("docJournalYear", CmsDoc.getDocJournalYear());
					} else {
						docParamMap.put("docJournalYear", "");
					}

					// A non-positive or null customer id stores 0 and an empty name. A positive id
					// adds refCustomerName only when the customer row exists with both names.
					if (CmsDoc.getRefCustomerId() != null && CmsDoc.getRefCustomerId() > 0) {
						docParamMap.put("refCustomerId", CmsDoc.getRefCustomerId());

						// 读取参照用户id
						CustomerAuth CustomerAuth = customerAuthDAO.getById(CmsDoc.getRefCustomerId());
						if (CustomerAuth != null && CustomerAuth.getFirstName() != null
								&& CustomerAuth.getLastName() != null) {
							// The name is last name then first name with no separator, e.g. last
							// "Li" and first "Ming" give "LiMing".
							docParamMap.put("refCustomerName",
									new StringBuilder(CustomerAuth.getLastName()).append(CustomerAuth.getFirstName())
											.toString());
						}
					} else {
						docParamMap.put("refCustomerId", 0);
						docParamMap.put("refCustomerName", "");
					}

					System.out.println("Service    docParamMap=" + docParamMap);

					String tplPath = CmsDoc.getTplPath();
					System.out.println("tplPath=" + tplPath);
					Long timeId;
					String local_file_name;
					// Template paths "31" and "32" index the document's first valid, in-use
					// attachment whose format is pdf. Any other template falls through to the
					// stored page, if it has one.
					if ("31".equalsIgnoreCase(tplPath) || "32".equalsIgnoreCase(tplPath)) {
						Map pdf_param = new HashMap();
						pdf_param.put("firstResult", 0);
						pdf_param.put("maxResult", 1);
						pdf_param.put("isValid", 1); // 有效
						// 使用中
						pdf_param.put("useFlag", 1);
						pdf_param.put("docId", CmsDoc.getDocId());
						pdf_param.put("docAttFormat", "pdf");
						List<CmsDocAttachment> cmsDocAttachment_list = docAttachmentDAO.getList(pdf_param);
						if (!CollectionUtils.isEmpty(cmsDocAttachment_list)) {

							CmsDocAttachment CmsDocAttachment = cmsDocAttachment_list.get(0);
							String pdf_url = CmsDocAttachment.getDocAttUrl();
							System.out.println("pdf_url=" + pdf_url);

							// file_name is the URL text after the last "/", e.g. ".../files/a.pdf"
							// gives "a.pdf". The local path below is built the same way, so
							// putFileIndex looks for /opt/a.pdf and skips indexing if no such file
							// exists.
							String file_name = pdf_url.substring(pdf_url.lastIndexOf("/") + 1);
							System.out.println("file_name=" + file_name);

							String res2 = FileUtil.downloadFromUrl(pdf_url, "/opt/");
							System.out.println("res=" + res2);

							local_file_name = new StringBuilder("/opt/").append(file_name).toString();
							System.out.println("local_file_name=" + local_file_name);
							putFileIndex(fileParamMap, docParamMap, local_file_name);
						}
					} else if (StringUtils.isNotEmpty(CmsDoc.getPageStoragePath())) {

						// 去读取页面内容，转PDF，去写索引文件
						String url = new StringBuilder(pageSiteUrl)
								.append(CmsDoc.getPageStoragePath()).toString();

						System.out.println("doc url=" + url);

						// A fetch failure or a timeout after 5000 ms throws to the outer catch,
						// which stops the loop over the remaining rows and also skips createIndex.
						Document doc = Jsoup.connect(url).timeout(5000).get();
						Elements datas = doc.getElementsByClass("topic_ads");
						System.out.println("doc size=" + datas.size());
						// Each "topic_ads" element becomes its own PDF named from a unique
						// millisecond value. Every file is indexed with the same docParamMap and
						// the same document id, and each call overwrites file_name in the shared
						// fileParamMap.
						for (Element data : datas) {
							timeId = DateTimeUtil.uniqueCurrentTimeMillis();
							local_file_name = new StringBuilder("/opt/").append(timeId).append(".pdf").toString();
							System.out.println("local_file_name=" + local_file_name);
							PdfUtil.writePdf(local_file_name, data.html());

							// 去写文件
							putFileIndex(fileParamMap, docParamMap, local_file_name);
						}
					}
				}
			}

			// Called with null when no rows matched, because getSolrDataList returns null for an
			// empty list.
			docSearchDAO.createIndex(doc_list);
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);

	}

	/**
	 * Sends the file to doFileIndex only if the path is an existing regular file, setting
	 * contentType and file_name on the caller's map. Exceptions are printed and swallowed, so one
	 * bad file does not end create's loop.
	 */
	private void putFileIndex(Map fileParamMap, Map docParamMap, String local_file_name) {
		try {
			File local_file = new File(local_file_name);
			System.out.println("local_file =" + local_file.isFile());
			if (local_file.isFile()) {
				System.out.println("local_file exist");
				fileParamMap.put("contentType", "application/pdf");
				fileParamMap.put("file_name", local_file_name);
				System.out.println("docParamMap=" + docParamMap);
				System.out.println("fileParamMap=" + fileParamMap);
				docSearchDAO.doFileIndex(docParamMap, fileParamMap);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Rebuilds the index entry for one docId through updateIndexList. Unlike create, it does not
	 * filter on isValid. An empty docId leaves the status false and does not touch the index.
	 */
	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);

		try {
			String docId = StringTool.getMapString(paramMap, "docId");

			// 读取文档数据
			if (docId.length() > 0) {
				Map<String, Object> auth_paramMap = new HashMap<String, Object>();
				auth_paramMap.put("docId", docId);
				auth_paramMap.put("firstResult", 0);
				auth_paramMap.put("maxResult", 1);
				List<CmsDoc> CustomerAuth_list = docDAO.getList(auth_paramMap);
				List<SolrInputDocument> doc_list = getSolrDataList(CustomerAuth_list);
				// 执行一次性更新
				docSearchDAO.updateIndexList(doc_list);
				responseObject.setResponseStatus(true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);

	}

	/**
	 * Each delete method passes straight to docSearchDAO and reports true only if the call does
	 * not throw.
	 */
	@Override
	public Map deleteByIndexType() {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);

		try {
			docSearchDAO.deleteByIndexType();
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);

	}

	@Override
	public Map deleteAll() {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);

		try {
			docSearchDAO.deleteAll();
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);

	}

	@Override
	public Map deleteById(String idValue) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);

		try {
			docSearchDAO.deleteIndexById(idValue);
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);

	}

	@Override
	public Map getMapList(Map paramMap) {
		// Starts as a failure with empty message fields, so any path that does not find matching
		// rows reports false.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
			SolrDocumentList list = docSearchDAO.getDocList(paramMap);
			Integer counts = 0;
			if (list != null) {
				// counts is Solr's numFound, the total hit count across all pages, not the size of
				// this page.
				if (list.getNumFound() > 0) {
					counts = (int) list.getNumFound();
				}
			}

			List results = new ArrayList();
			StringBuffer cmsDocIdList = new StringBuffer("");
			List<CmsDoc> cmsDocList = null;
			List<Map> response_data_list = null;
			if (!CollectionUtils.isEmpty(list)) {
				for (SolrDocument solrDocument : list) {
					String docId = (String) solrDocument.getFieldValue("id");
					// Builds a comma list of hit ids: hits 12 and 15 give "12,15,", and splitTail
					// below trims it to "12,15".
					cmsDocIdList.append(docId);
					cmsDocIdList.append(",");
				}

				// 去掉最后一位，
				cmsDocIdList = StringTool.splitTail(cmsDocIdList);

				// 读取cms_doc表的数据
				Map auth_param_map = new HashMap();
				auth_param_map.put("docIdList", cmsDocIdList.toString());
				auth_param_map.put("isValid", 1);
				// 限定数据
				auth_param_map.put("firstResult", 0);
				// No row limit, so every hit on this page can find its database row.
				auth_param_map.put("maxResult", Long.MAX_VALUE);

				cmsDocList = docDAO.getList(auth_param_map);

				// 读取附件数据
				Map logo_param_map = new HashMap();
				Integer logoUseFlag = 0;

				// visitSiteId 1, 2, 5 or 6 gives logoUseFlag 4, and any other number gives 0. An
				// empty id adds no logoUseFlag key. A non-numeric id makes parseInt throw, which
				// ends in the catch with status false.
				if (!StringUtils.isEmpty(visitSiteId)) {
					// 按来源站点确定logo使用标志
					switch (Integer.parseInt(visitSiteId)) {
					case 1:
						logoUseFlag = 4;
						break;
					case 2:
						logoUseFlag = 4;
						break;
					case 5:
						logoUseFlag = 4;
						break;
					case 6:
						logoUseFlag = 4;
						break;
					default:
						break;
					}

					logo_param_map.put("logoUseFlag", logoUseFlag);

				}

				logo_param_map.put("docIdList", cmsDocIdList.toString());
				logo_param_map.put("isValid", 1);

				// 限定数据
				logo_param_map.put("firstResult", 0);
				logo_param_map.put("maxResult", Long.MAX_VALUE);
				List<CmsDocAttachment> att_list = docAttachmentDAO.getList(logo_param_map);

				if (!CollectionUtils.isEmpty(cmsDocList)) {
					response_data_list = new ArrayList();
					// The outer loop over Solr hits keeps Solr's ranking order. Hits without a
					// matching valid database row are dropped. The nested scan costs hits times
					// rows comparisons.
					for (SolrDocument solrDocument : list) {
						String docId = (String) solrDocument.getFieldValue("id");
						for (CmsDoc cmsDoc : cmsDocList) {
							if (cmsDoc != null && docId != null && docId.equals(cmsDoc.getDocId().toString())) {
								Map data_map = docDAO.formatSolrMap(cmsDoc);
								response_data_list.add(data_map);

							}
						}
					}
				}

			}

			// The status is true only if at least one hit matched a row. Otherwise the message is
			// "NO DATA", even when numFound was positive. page_no and page_size echo the request's
			// paging values from Page.of.
			if (!CollectionUtils.isEmpty(response_data_list)) {

				Map responseData = new HashMap();
				responseData.put("data_list", response_data_list);
				responseData.put("total_count", counts);
				responseData.put("page_no", Page.of(paramMap).getPageIndex());
				responseData.put("page_size", Page.of(paramMap).getPageSize());

				responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(true);
			} else {
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(false);
			}
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
			ex.printStackTrace();
		}

		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Returns null for a null or empty list. Otherwise it fetches tags and resource properties for
	 * all rows in two bulk queries, then matches them to each row in memory to build one Solr
	 * document per row, in input order.
	 */
	private List<SolrInputDocument> getSolrDataList(List<CmsDoc> CmsDoc_list) {
		List<SolrInputDocument> doc_list = null;
		StringBuffer docIdList = new StringBuffer("");
		StringBuffer customerIdList = new StringBuffer("");

		if (CmsDoc_list != null && CmsDoc_list.size() > 0) {
			System.out.println("CmsDoc_list=" + CmsDoc_list.size());
			// 获取文档id和用户id列表
			for (int i = 0; i < CmsDoc_list.size(); i++) {
				CmsDoc cmsDoc = CmsDoc_list.get(i);
				// The last id gets no trailing comma, e.g. ids 3 and 7 give "3,7".
				if (i != CmsDoc_list.size() - 1) {
					docIdList.append(cmsDoc.getDocId() + ",");
					customerIdList.append(cmsDoc.getRefCustomerId() + ",");
				} else {
					docIdList.append(cmsDoc.getDocId());
					customerIdList.append(cmsDoc.getRefCustomerId());
				}
			}

			// 获取CmsDocTag数据
			Map docTagMap = new HashMap();
			docTagMap.put("firstResult", 0);
			docTagMap.put("maxResult", Long.MAX_VALUE);
			docTagMap.put("docIdList", docIdList);
			docTagMap.put("isValid", 1);

			List<CmsDocTag> doc_tag_list = docTagDAO.getList(docTagMap);

			// 获取资源属性名称数据
			Map map = new HashMap();
			map.put("resourceIdList", docIdList);
			// resourceType 1 selects properties attached to documents, keyed by the same id list.
			map.put("resourceType", 1);
			map.put("isValid", 1);
			Map resourcePropertyMap = cmsResourcePropertyService.getResourcePropertyList(map);
			Map nameMaps = (Map) resourcePropertyMap.get("responseData");
			List<Map> nameList = null;
			// If the property service returns no responseData, nameList stays null and no property
			// names are added.
			if (nameMaps != null) {
				nameList = (List<Map>) nameMaps.get("data_list");
			}

			doc_list = new ArrayList<SolrInputDocument>();
			for (CmsDoc cmsDoc : CmsDoc_list) {
				StringBuffer tagNameList = new StringBuffer("");
				StringBuffer propertyNameList = new StringBuffer("");

				SolrInputDocument doc = new SolrInputDocument();
				doc.addField("id", cmsDoc.getDocId());
				doc.addField("docId", cmsDoc.getDocId());
				doc.addField("customerId", cmsDoc.getRefCustomerId());

				if (cmsDoc.getDocName() != null) {
					doc.addField("docName", cmsDoc.getDocName());
				} else {
					doc.addField("docName", "");
				}

				doc.addField("createTime", cmsDoc.getCreateTime());
				doc.addField("publishTime", cmsDoc.getPublishTime());

				// 整合tag数据
				// tag 关联列表
				if (!CollectionUtils.isEmpty(doc_tag_list)) {
					for (CmsDocTag cmsDocTag : doc_tag_list) {
						// Tags are matched by comparing ids. A tag with a null id or an empty name
						// is skipped.
						if (cmsDocTag.getDocId() != null && cmsDoc.getDocId() != null
								&& cmsDoc.getDocId().compareTo(cmsDocTag.getDocId()) == 0) {

							if (StringUtils.isNotEmpty(cmsDocTag.getTagName())) {
								tagNameList.append(cmsDocTag.getTagName());
								tagNameList.append(",");
							}
						}
					}
				}

				if (!CollectionUtils.isEmpty(nameList)) {
					for (Map propertyMap : nameList) {
						// The id is compared as text ignoring case, and a property entry counts
						// only when its propertyNameList is non-empty.
						if (propertyMap.get("resourceId") != null && cmsDoc.getDocId().toString()
								.equalsIgnoreCase(propertyMap.get("resourceId").toString())
								&& propertyMap.get("propertyNameList") != null
								&& StringUtils.isNotEmpty(propertyMap.get("propertyNameList").toString())) {
							propertyNameList.append(propertyMap.get("propertyNameList"));
							propertyNameList.append(",");
						}
					}
				}

				// 设置TAG
				// 先删除重复项，再放到搜索项中
				doc.addField("tagContent",
						StringTool.removeDuplicate(propertyNameList.toString() + tagNameList.toString()));
				doc_list.add(doc);
			}

		}
		return doc_list;
	}

}
