/*
 * Service for case records. Writes go through the case DAO, then re-read the stored row to copy it
 * into a log table and, on request, render static HTML pages for each site template; update2 also
 * keeps the author's trend entry in sync. Reads run outside a transaction, and list reads
 * batch-load attachments, tags and author authentication for all cases at once. Write methods
 * catch every exception, mark the current transaction rollback-only and report failure in a
 * BaseResponseObject instead of throwing. Page rendering errors are caught inside generatePage and
 * do not roll back the write.
 */
package com.daldaro.ws.business.illness.service.impl;

import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.trends.dao.CustomerTrendsDAO;
import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.illness.dao.CaseSupplementDAO;
import com.daldaro.ws.business.illness.dao.CaseTagDAO;
import com.daldaro.ws.business.illness.service.CaseBaseinfoService;
import com.daldaro.ws.business.log.cms.caseinfo.dao.LogCaseBaseinfoDAO;
import com.daldaro.ws.business.log.op.dao.LogOpLocationDAO;
import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;
import com.daldaro.ws.search.solr.service.CaseSearchService;
import com.comm.constants.ServerConfig;
import com.comm.model.CaseAttachment;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CaseSupplement;
import com.comm.model.CaseTag;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerTrends;
import com.comm.model.SiteTpl;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.SshUtil;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 病例基础信息：增删改查、静态页生成、日志、动态与搜索
 */
@Service("caseBaseinfoService")
@Transactional(rollbackFor = Exception.class)
public class CaseBaseinfoServiceImpl implements CaseBaseinfoService {

	private static final Logger logger = Logger.getLogger(CaseBaseinfoServiceImpl.class);

	/** 动态类型、资源类型：病例 */
	private static final int TREND_TYPE_CASE = 7;

	/**
	 * Fixed prefixes for generated page paths. The www path is page_path_root +
	 * page_path_content_case + the date path, and the mobile path swaps in page_path_mobile_case.
	 */
	private static String page_path_root = "/html";
	private static String page_path_content_case = "/case";

	/**
	 * SSH connection settings, used only by SshUtil.execute in generatePage after a www page has
	 * been rendered.
	 */
	@Value("${ssh.hostname}")
	private String ssh_hostname = "";
	@Value("${ssh.username}")
	private String ssh_username = "";
	@Value("${ssh.password}")
	private String ssh_password = "";
	/**
	 * Local directory prefix placed in front of each page path to form the file path handed to
	 * siteTplDAO.generateFile.
	 */
	@Value("${path.html.page}")
	private String path_html_page = "";
	/**
	 * Path segment for the wap copy of a case page, placed between page_path_root and the date
	 * path.
	 */
	@Value("${page.path.mobile.case}")
	private String page_path_mobile_case = "";

	@Autowired
	CaseBaseinfoDAO dao;
	@Autowired
	CaseAttachmentDAO caseAttachmentDAO;
	@Autowired
	CaseTagDAO caseTagDAO;
	@Autowired
	CaseSupplementDAO caseSupplementDAO;
	@Autowired
	LogCaseBaseinfoDAO logCaseBaseinfoDAO;
	@Autowired
	LogOpLocationDAO logOpLocationDAO;
	@Autowired
	CustomerAuthDAO customerAuthDAO;
	@Autowired
	CustomerTrendsDAO customerTrendsDAO;
	@Autowired
	SiteTplDAO siteTplDAO;
	@Autowired
	CaseSearchService caseSearchService;

	/**
	 * Order matters here. The row is inserted before createLog because the log copies the row
	 * re-read by caseId, and pages are rendered last so that generatePage can find the row. The
	 * caseId from DateTimeUtil.uniqueCurrentTimeMillis is returned as responsePk. Any failure
	 * leaves the status FALSE, and the response code ends up as an empty string in every case.
	 */
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			Long caseId = DateTimeUtil.uniqueCurrentTimeMillis();
			paramMap.put("caseId", caseId);
			MapUtil.changeVisitSiteId(paramMap);
			dao.create(paramMap);
			responseObject.setResponsePk(caseId);
			createLog(caseId, "发布病例", paramMap);
			generatePages(caseId, paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			logger.error("create case", ex);
			// Rollback must be marked by hand because the exception is swallowed here, so the
			// class-level rollbackFor rule never sees it.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		} finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	/**
	 * 按 caseId 更新；logFlag 为 "false" 时(计数类更新)不记日志
	 */
	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// A missing or non-numeric caseId makes Long.valueOf throw; for example "" gives a
			// NumberFormatException. It is caught below, so nothing is written and the result is
			// FALSE.
			Long caseId = Long.valueOf(StringTool.getMapString(paramMap, "caseId"));
			dao.update(paramMap);
			if (!"false".equals(StringTool.getMapString(paramMap, "logFlag"))) {
				createLog(caseId, "修改病例", paramMap);
			}
			// Pages render only when the map carries isGenerate. Counter updates coming from
			// updateNum do not carry it, so they neither log nor render.
			generatePages(caseId, paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			logger.error("update case", ex);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		} finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	/**
	 * The read methods run with NOT_SUPPORTED, which suspends any surrounding transaction, and
	 * return the DAO result unchanged.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CaseBaseinfo getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CaseBaseinfo> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	/**
	 * 新建病例：caseId 取当前毫秒数，记日志，按需生成静态页，带 opIp 时记操作地点
	 */
	@Override
	public Map create2(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			Long caseId = DateTimeUtil.uniqueCurrentTimeMillis();
			paramMap.put("caseId", caseId);
			MapUtil.changeVisitSiteId(paramMap);
			// The Long returned by dao.create, not caseId, is what is later recorded as opTableId.
			Long id = dao.create(paramMap);
			responseObject.setResponsePk(caseId);
			createLog(caseId, "发布病例", paramMap);
			generatePages(caseId, paramMap);

			// The location entry reuses the caller's map, so every key the caller sent, plus
			// opDesc, opTable and opTableId, reaches logOpLocationDAO.create. It is written
			// whenever the key opIp exists, even if its value is null.
			if (paramMap.containsKey("opIp")) {
				paramMap.put("opDesc", "发布病例");
				paramMap.put("opTable", "case_baseinfo");
				paramMap.put("opTableId", id);
				logOpLocationDAO.create(paramMap);
			}
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			logger.error("create case", ex);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		// The response is converted to a Map so callers read its fields by name.
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * 按 caseId 删除病例，删除前记日志
	 */
	@Override
	public Map delete(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// An empty caseId skips everything and returns FALSE without marking rollback. The log
			// is written before the delete because createLog needs the row the delete removes.
			// Only caseId goes into the delete map, so other caller keys cannot widen the delete.
			String caseId = StringTool.getMapString(paramMap, "caseId");
			if (caseId.length() > 0) {
				createLog(Long.valueOf(caseId), "删除病例", paramMap);
				Map delete_paramMap = new HashMap();
				delete_paramMap.put("caseId", caseId);
				dao.delete(delete_paramMap);
				responseObject.setResponseStatus(Boolean.TRUE);
			}
		} catch (Exception ex) {
			logger.error("delete case", ex);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * 按 caseId 更新病例：记日志，按需生成静态页，维护作者的病例动态
	 */
	@Override
	public Map update2(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			Long caseId = Long.valueOf(StringTool.getMapString(paramMap, "caseId"));
			dao.update(paramMap);
			createLog(caseId, "修改病例", paramMap);
			generatePages(caseId, paramMap);
			// The row is re-read after the update so that updateTrends sees the new isValid; a
			// case switched to invalid turns its trend entries invalid as well.
			updateTrends(dao.getById(caseId), paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			logger.error("update case", ex);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * 有效病例列表(传 customerId 时为该作者的)，每条带附件、标签与作者认证信息
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		// customerId is copied to refCustomerId, the key the case query filters authors by.
		// isValid is then forced to 1, overriding any value the caller sent.
		String customerId = StringTool.getMapString(paramMap, "customerId");
		if (customerId.length() > 0) {
			paramMap.put("refCustomerId", customerId);
		}
		String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
		paramMap.put("isValid", 1);
		List<CaseBaseinfo> case_list = dao.getList(paramMap);
		List<Map> respList = getFormatData(case_list, attUseFlag);
		// An empty result gives status FALSE with the message NO DATA.
		if (!CollectionUtils.isEmpty(respList)) {
			Map responseData = new HashMap();
			responseData.put("data_list", respList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		} else {
			responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * 病例明细：同列表的一条，另带病例副表
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");
		try {
			// The case query is capped at one row, so a filter that matches several cases returns
			// only the first in the query's order.
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", 1);
			String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
			List<CaseBaseinfo> case_list = dao.getList(paramMap);
			List<Map> respList = getFormatData(case_list, attUseFlag);

			Map responseData = new HashMap();
			if (!CollectionUtils.isEmpty(respList)) {
				Map supplement_param = new HashMap();
				supplement_param.put("caseId", case_list.get(0).getCaseId());
				supplement_param.put("isValid", 1);
				supplement_param.put("firstResult", 0);
				supplement_param.put("maxResult", 1);
				// The supplement is also capped at one valid row. When there is none, an empty map
				// is attached, so case_supplement is present in every found result.
				List<CaseSupplement> supplement_list = caseSupplementDAO.getList(supplement_param);
				Map supplement = new HashMap();
				if (!CollectionUtils.isEmpty(supplement_list)) {
					supplement = MapUtil.transBean2Map(supplement_list.get(0));
				}
				respList.get(0).put("case_supplement", supplement);
				responseData.put("data_list", respList);
			} else {
				responseObject.setResponseMessage("NO DATA");
			}
			responseObject.setResponseData(responseData);
			// Status is TRUE whether or not a case was found; it stays FALSE only when an
			// exception is caught. No rollback is marked here.
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			logger.error("case detail", ex);
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * 生成病例静态页：按病例模板(tplPath)与站点(visitSiteId 为空或 10 时所有站点)，
	 * www 站(1)用 pageStoragePath，wap 站(2)用 webStoragePath；首次生成时定下页面路径与发布时间
	 *
	 * @param attUseFlag 附件图片规格(见 CaseAttachmentDAO.urlFormat)
	 */
	@Override
	public boolean generatePage(Long caseId, String visitSiteId, String attUseFlag) {
		boolean returnBol = false;
		try {
			CaseBaseinfo caseBaseinfo = getById(caseId);
			// Without a record or a tplPath there is no template to render, so the method returns
			// false before any write.
			if (caseBaseinfo == null || StringUtils.isEmpty(caseBaseinfo.getTplPath())) {
				return false;
			}
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("case_tag_list", getCaseTag(caseBaseinfo));
			data.put("case_attachment_list", getCaseAttachment(caseBaseinfo, attUseFlag));
			data.put("case_supplement", getCaseSupplement(caseBaseinfo));
			// Cases with no positive refCustomerId are rendered with the authentication of
			// ServerConfig.ALLIN_CUSTOME_ID.
			Long customerId = (caseBaseinfo.getRefCustomerId() != null && caseBaseinfo.getRefCustomerId() > 0)
					? caseBaseinfo.getRefCustomerId() : ServerConfig.ALLIN_CUSTOME_ID;
			data.put("customer_auth", customerAuthDAO.formatMap(customerAuthDAO.getById(customerId)));

			String pageStoragePath = "";
			String webStoragePath = "";
			// A non-blank caseUrl means the paths were fixed earlier, so the stored paths are
			// reused and the files are rewritten at the same place. Otherwise the paths are built
			// now from the current date and saved, so later renders keep the same URL.
			if (StringUtils.isNotBlank(caseBaseinfo.getCaseUrl())) {
				pageStoragePath = caseBaseinfo.getPageStoragePath();
				webStoragePath = caseBaseinfo.getWebStoragePath();
			} else {
				// Example: caseId 123 gives datePath /<year>/<month>/<day>/123.html, caseUrl
				// /case/<year>/<month>/<day>/123.html and pageStoragePath
				// /html/case/<year>/<month>/<day>/123.html. The exact digits come from
				// DateTimeUtil.
				String datePath = "/" + DateTimeUtil.getCurrentYear() + "/" + DateTimeUtil.getCurrentMonth() + "/"
						+ DateTimeUtil.getCurrentDay() + "/" + caseId + ".html";
				String caseUrl = page_path_content_case + datePath;
				pageStoragePath = page_path_root + page_path_content_case + datePath;
				webStoragePath = page_path_root + page_path_mobile_case + datePath;
				caseBaseinfo.setCaseUrl(caseUrl);
				caseBaseinfo.setPageStoragePath(pageStoragePath);
				caseBaseinfo.setWebStoragePath(webStoragePath);

				Map paramMap = new HashMap();
				paramMap.put("caseId", caseId);
				paramMap.put("caseUrl", caseUrl);
				paramMap.put("pageStoragePath", pageStoragePath);
				paramMap.put("webStoragePath", webStoragePath);
				// publishTime is set only while it is still empty, so the first render of a case
				// decides it.
				if (StringUtils.isEmpty(caseBaseinfo.getPublishTime())) {
					String publishTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
					paramMap.put("publishTime", publishTime);
					caseBaseinfo.setPublishTime(publishTime);
				}
				// This update goes straight to the DAO, so it writes no log and triggers no
				// further rendering.
				dao.update(paramMap);
			}
			data.put("case_baseinfo", caseBaseinfo);

			Map site_tpl_path = new HashMap();
			site_tpl_path.put("isValid", "1");
			site_tpl_path.put("tplPath", caseBaseinfo.getTplPath());
			site_tpl_path.put("firstResult", 0);
			site_tpl_path.put("maxResult", Long.MAX_VALUE);
			// A visitSiteId such as "1" adds siteId 1 to the template query. Empty or "10" leaves
			// siteId out, so templates of every site with this tplPath are returned.
			if (!StringUtils.isEmpty(visitSiteId) && visitSiteId.compareTo("10") != 0) {
				site_tpl_path.put("siteId", visitSiteId);
			}
			List<SiteTpl> siteTpl_list = siteTplDAO.getList(site_tpl_path);
			// When no valid template matches, the method returns false, although the paths may
			// already have been saved above.
			if (CollectionUtils.isEmpty(siteTpl_list)) {
				return false;
			}
			for (SiteTpl siteTpl : siteTpl_list) {
				int siteId = siteTpl.getSiteId().intValue();
				String pagePath;
				// Only site ids 1 and 2 have a page path; templates of any other site are skipped.
				switch (siteId) {
				case 1:
					pagePath = pageStoragePath;
					break;
				case 2:
					pagePath = webStoragePath;
					break;
				default:
					continue;
				}
				String htmlPath = path_html_page + pagePath;
				// ftpDirectory is the directory part of the page path; for example,
				// /html/case/y/m/d/123.html gives /html/case/y/m/d.
				String ftpDirectory = pagePath.substring(0, pagePath.lastIndexOf("/"));
				siteTplDAO.generateFile(data, siteTpl, htmlPath, ftpDirectory);
				if (siteId == 1) {
					// For the www page, the /opt/page/ segment of the local path is rewritten to
					// the two directories the remote command works on. If path_html_page lacks
					// that segment, both paths equal htmlPath.
					String pcPath = htmlPath.replace("/opt/page/", "/data/pc_pages/");
					String staticPath = htmlPath.replace("/opt/page/", "/data/static-resource/");
					// Both paths are wrapped by shellQuote so that each stays one shell word
					// inside the command string.
					String sshCommand = "cd /data/;gulp INWHtml --env " + shellQuote(pcPath) + ";chown www.www "
							+ shellQuote(staticPath);
					SshUtil.execute(ssh_hostname, ssh_username, ssh_password, sshCommand);
				}
			}
			returnBol = true;
		} catch (Exception ex) {
			// Any failure, including one in the remote command, is logged with the caseId and
			// returned as false. Files already written for earlier templates remain.
			logger.error("generate case page " + caseId, ex);
			returnBol = false;
		}
		return returnBol;
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public int getSearchCount(Map paramMap) {
		return dao.getSearchCount(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getSearchPageList(Map paramMap) {
		return dao.getSearchPageList(paramMap);
	}

	/**
	 * 计数加减：refId 为 caseId，propertyKey 为计数字段，type 为 plus 或 minus
	 */
	@Override
	public void updateNum(Map paramMap) {
		// Nothing happens unless refId and propertyKey are both non-empty and the case exists. An
		// unknown propertyKey still calls update, with only caseId and logFlag.
		String propertyKey = StringTool.getMapString(paramMap, "propertyKey");
		String type = StringTool.getMapString(paramMap, "type");
		String refId = StringTool.getMapString(paramMap, "refId");
		if (StringUtils.isNotEmpty(refId) && StringUtils.isNotEmpty(propertyKey)) {
			CaseBaseinfo caseObj = this.getById(Long.valueOf(refId));
			if (caseObj != null) {
				Map pMap = new HashMap();
				pMap.put("logFlag", "false");
				pMap.put("caseId", caseObj.getCaseId());
				// Counters step through getNum; for example, browseNum 5 becomes 6 with type plus
				// and 4 with minus. A null counter becomes 1 whatever the type.
				if ("browseNum".equals(propertyKey)) {// 浏览量
					pMap.put("browseNum", caseObj.getBrowseNum() == null ? 1L : getNum(type, caseObj.getBrowseNum()));
				} else if ("collectionNum".equals(propertyKey)) {// 收藏量
					pMap.put("collectionNum",
							caseObj.getCollectionNum() == null ? 1L : getNum(type, caseObj.getCollectionNum()));
				} else if ("reviewNum".equals(propertyKey)) {// 评论量
					pMap.put("reviewNum", caseObj.getReviewNum() == null ? 1L : getNum(type, caseObj.getReviewNum()));
				} else if ("preferUpNum".equals(propertyKey)) {// 点赞量
					pMap.put("preferUpNum",
							caseObj.getPreferUpNum() == null ? 1L : getNum(type, caseObj.getPreferUpNum()));
				} else if ("reprintNum".equals(propertyKey)) {// 转载量
					pMap.put("reprintNum", caseObj.getReprintNum() == null ? 1L : getNum(type, caseObj.getReprintNum()));
				}
				// This goes through update with logFlag "false", so no log row is written, and
				// because isGenerate is absent no page is rendered.
				this.update(pMap);
			}
		}
	}

	/**
	 * Solr 搜索病例：keyword 匹配病例名、作者、正文、副表与标签，按发布时间降序，page/pageSize 分页
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getSearchPageListBySolr(Map paramMap) {
		String keyword = StringTool.getMapString(paramMap, "keyword");
		// Example: page 3 with pageSize 10 gives firstResult 20 and maxResult 10. Without pageSize
		// both are 0, and a non-numeric value throws NumberFormatException.
		int pageIndex = paramMap.get("page") == null ? 1 : Integer.parseInt(paramMap.get("page").toString());
		int pageSize = paramMap.get("pageSize") == null ? 0 : Integer.parseInt(paramMap.get("pageSize").toString());
		paramMap.put("firstResult", pageIndex * pageSize - pageSize);
		paramMap.put("maxResult", pageSize);

		Map sortMap = new HashMap();
		sortMap.put("publishTime", 2);
		paramMap.put("orderMap", sortMap);

		// 字段同 CaseSearchServiceImpl 建的索引
		Map caseMap = new HashMap();
		caseMap.put("caseName", keyword);
		caseMap.put("trueName", keyword);
		caseMap.put("contentFirst", keyword);
		caseMap.put("contentSecond", keyword);
		caseMap.put("tagContent", keyword);
		caseMap.put("indexType", "case");
		paramMap.put("likeMap", caseMap);

		Map case_map_list = caseSearchService.getMapList(paramMap);
		List<Map> resourceListMap = new ArrayList<Map>();
		int totalCount = 0;
		// total_count and data_list are read only when the search returns a non-empty
		// responseData; otherwise the result is an empty page with total 0.
		if (!CollectionUtils.isEmpty(case_map_list)) {
			Map responseData = (Map) case_map_list.get("responseData");
			if (!CollectionUtils.isEmpty(responseData)) {
				totalCount = (Integer) responseData.get("total_count");
				resourceListMap = (List<Map>) responseData.get("data_list");
			}
		}
		return new Page(resourceListMap, totalCount, pageSize, pageIndex);
	}

	/**
	 * Any type other than plus or minus returns num unchanged. num must be non-null, which
	 * updateNum checks before calling.
	 */
	private Long getNum(String type, Long num) {
		Long n = num;
		if ("plus".equals(type)) {
			n = n + 1;
		} else if ("minus".equals(type)) {
			n = n - 1;
		}
		return n;
	}

	/**
	 * isGenerate 时生成静态页：未给 generateSiteId 时生成 www(1) 与 wap(2) 站，否则按 visitSiteId(缺省 10)
	 */
	private void generatePages(Long caseId, Map paramMap) {
		// Only presence matters: any non-null isGenerate value, even "false", triggers rendering.
		if (paramMap.get("isGenerate") == null) {
			return;
		}
		String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
		String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
		if (visitSiteId.length() == 0) {
			visitSiteId = "10";
		}
		String generateSiteId = StringTool.getMapString(paramMap, "generateSiteId");
		// The boolean results of generatePage are not checked, so a failed render leaves the write
		// in place and shows up only in the error log.
		if (generateSiteId.length() == 0) {
			generatePage(caseId, "1", attUseFlag);
			generatePage(caseId, "2", attUseFlag);
		} else {
			generatePage(caseId, visitSiteId, attUseFlag);
		}
	}

	/**
	 * 病例日志(log_case_baseinfo)：当前的病例记录加操作信息(opUsr、opIp、opAddress、visitSiteId)
	 */
	private void createLog(Long caseId, String opDesc, Map paramMap) {
		// This reads the stored row, so callers must call it after an insert and before a delete.
		// A missing row writes no log.
		CaseBaseinfo caseBaseinfo = dao.getById(caseId);
		if (caseBaseinfo == null) {
			return;
		}
		Map logMap = MapUtil.transBean2Map(caseBaseinfo);
		// The case's id is dropped so that it is not passed into the log insert; every other case
		// field is copied as it is.
		logMap.remove("id");
		logMap.put("opDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		logMap.put("opUsr", StringTool.getMapString(paramMap, "opUsr"));
		logMap.put("opIp", StringTool.getMapString(paramMap, "opIp"));
		logMap.put("opAddress", StringTool.getMapString(paramMap, "opAddress"));
		String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
		// opSiteId is set only when visitSiteId is non-empty, while opUsr, opIp and opAddress are
		// written even when empty.
		if (visitSiteId.length() > 0) {
			logMap.put("opSiteId", visitSiteId);
		}
		logMap.put("opDesc", opDesc);
		logCaseBaseinfoDAO.create(logMap);
	}

	/**
	 * 作者的病例动态(trendType 7)：已有的随病例的 isValid 更新；没有且病例有效时新建
	 */
	private void updateTrends(CaseBaseinfo caseBaseinfo, Map paramMap) {
		if (caseBaseinfo == null) {
			return;
		}
		// Same author fallback as in generatePage: a case with no positive refCustomerId uses
		// ServerConfig.ALLIN_CUSTOME_ID.
		Long customerId = (caseBaseinfo.getRefCustomerId() != null && caseBaseinfo.getRefCustomerId() > 0)
				? caseBaseinfo.getRefCustomerId() : ServerConfig.ALLIN_CUSTOME_ID;
		String resourceId = caseBaseinfo.getCaseId().toString();
		Map trends_param_map = new HashMap();
		trends_param_map.put("customerId", customerId);
		trends_param_map.put("trendType", TREND_TYPE_CASE);
		trends_param_map.put("resourceId", resourceId);
		trends_param_map.put("opId", "0");
		trends_param_map.put("firstResult", 0);
		trends_param_map.put("maxResult", Long.MAX_VALUE);
		// Existing entries are found by author, TREND_TYPE_CASE, the caseId as resourceId and opId
		// "0". Each match, however many there are, gets the case's current isValid.
		List<CustomerTrends> trendsList = customerTrendsDAO.getList(trends_param_map);
		if (!CollectionUtils.isEmpty(trendsList)) {
			for (CustomerTrends trends : trendsList) {
				Map update_map = new HashMap();
				update_map.put("id", trends.getId());
				update_map.put("isValid", caseBaseinfo.getIsValid());
				customerTrendsDAO.update(update_map);
			}
		} else if (Integer.valueOf(1).equals(caseBaseinfo.getIsValid())) {
			String caseName = caseBaseinfo.getCaseName();
			// Names longer than 500 characters are cut to their first 499; for example, 600
			// characters become 499.
			if (caseName != null && caseName.length() > 500) {
				caseName = caseName.substring(0, 499);
			}
			trends_param_map = new HashMap();
			// The new map is first filled by MapUtil.changeVisitSiteId from the caller's map; the
			// puts below then overwrite any keys with the same name.
			MapUtil.changeVisitSiteId(trends_param_map, paramMap);
			trends_param_map.put("customerId", customerId);
			trends_param_map.put("trendType", TREND_TYPE_CASE);
			trends_param_map.put("trendName", "发布了病例");
			trends_param_map.put("trendContent", caseBaseinfo.getMainNarrate());
			trends_param_map.put("opId", "0");
			trends_param_map.put("resourceId", resourceId);
			trends_param_map.put("resourceName", caseName);
			trends_param_map.put("headerId", resourceId);
			trends_param_map.put("headerName", caseName);
			// Both URLs point at the www page path, which is unset for a case whose pages were
			// never generated.
			trends_param_map.put("resourceUrl", caseBaseinfo.getPageStoragePath());
			trends_param_map.put("headerUrl", caseBaseinfo.getPageStoragePath());
			trends_param_map.put("resourceType", TREND_TYPE_CASE);
			customerTrendsDAO.create(trends_param_map);
		}
	}

	/**
	 * 列表格式化：每条病例为 case_baseinfo、case_attachment(附件列表)、case_tag(标签列表)、customer_auth(作者认证)
	 */
	private List<Map> getFormatData(List<CaseBaseinfo> case_list, String attUseFlag) {
		List<Map> respList = new ArrayList<Map>();
		if (CollectionUtils.isEmpty(case_list)) {
			return respList;
		}
		// Ids are joined with commas before StringTool.splitTail; for example, cases 11 and 12
		// give "11,12,". Cases without a refCustomerId add nothing to the author list.
		StringBuffer caseIdList = new StringBuffer("");
		StringBuffer customerIdList = new StringBuffer("");
		for (CaseBaseinfo caseBaseinfo : case_list) {
			caseIdList.append(caseBaseinfo.getCaseId()).append(",");
			if (caseBaseinfo.getRefCustomerId() != null) {
				customerIdList.append(caseBaseinfo.getRefCustomerId()).append(",");
			}
		}
		caseIdList = StringTool.splitTail(caseIdList);
		customerIdList = StringTool.splitTail(customerIdList);

		// One query each for attachments, tags and authentication covers the whole list, instead
		// of one query per case.
		Map att_param = new HashMap();
		att_param.put("caseIdList", caseIdList.toString());
		att_param.put("attUseFlag", attUseFlag);
		att_param.put("isValid", 1);
		att_param.put("orderBySortIdAsc", "1");
		att_param.put("firstResult", 0);
		att_param.put("maxResult", Long.MAX_VALUE);
		List<CaseAttachment> att_list = caseAttachmentDAO.getList(att_param);

		Map tag_param = new HashMap();
		tag_param.put("caseIdList", caseIdList.toString());
		tag_param.put("isValid", 1);
		tag_param.put("firstResult", 0);
		tag_param.put("maxResult", Long.MAX_VALUE);
		List<CaseTag> tag_list = caseTagDAO.getList(tag_param);

		List<CustomerAuth> auth_list = null;
		// When no case has an author, the authentication query is skipped and every entry gets
		// formatMap of null.
		if (customerIdList.length() > 0) {
			Map auth_param = new HashMap();
			auth_param.put("customerIdList", customerIdList.toString());
			auth_param.put("firstResult", 0);
			auth_param.put("maxResult", Long.MAX_VALUE);
			auth_list = customerAuthDAO.getList(auth_param);
		}

		// Results are matched back to each case by caseId or customerId in nested loops, so
		// attachments keep the query's sortId order within each case. Only the first
		// authentication found for an author is used.
		for (CaseBaseinfo caseBaseinfo : case_list) {
			Map map = new HashMap();
			map.put("case_baseinfo", dao.formatMap(caseBaseinfo));

			List<Map> attMaps = new ArrayList<Map>();
			if (!CollectionUtils.isEmpty(att_list)) {
				for (CaseAttachment caseAttachment : att_list) {
					if (caseBaseinfo.getCaseId().equals(caseAttachment.getCaseId())) {
						attMaps.add(caseAttachmentDAO.formatMap(caseAttachment, attUseFlag));
					}
				}
			}
			map.put("case_attachment", attMaps);

			List<Map> tagMaps = new ArrayList<Map>();
			if (!CollectionUtils.isEmpty(tag_list)) {
				for (CaseTag caseTag : tag_list) {
					if (caseBaseinfo.getCaseId().equals(caseTag.getCaseId())) {
						tagMaps.add(caseTagDAO.formatMap(caseTag));
					}
				}
			}
			map.put("case_tag", tagMaps);

			CustomerAuth ok_CustomerAuth = null;
			if (!CollectionUtils.isEmpty(auth_list)) {
				for (CustomerAuth customerAuth : auth_list) {
					if (customerAuth.getCustomerId().equals(caseBaseinfo.getRefCustomerId())) {
						ok_CustomerAuth = customerAuth;
						break;
					}
				}
			}
			map.put("customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
			respList.add(map);
		}
		return respList;
	}

	/**
	 * Returns the valid tags of one case, effectively unpaged because the limit is Long.MAX_VALUE.
	 */
	private List<CaseTag> getCaseTag(CaseBaseinfo caseBaseinfo) {
		Map paramMap = new HashMap();
		paramMap.put("caseId", caseBaseinfo.getCaseId());
		paramMap.put("isValid", 1);
		paramMap.put("firstResult", 0);
		paramMap.put("maxResult", Long.MAX_VALUE);
		return caseTagDAO.getList(paramMap);
	}

	/**
	 * Returns the valid attachments of one case in ascending sortId order; attUseFlag is passed to
	 * the query as given.
	 */
	private List<CaseAttachment> getCaseAttachment(CaseBaseinfo caseBaseinfo, String attUseFlag) {
		Map paramMap = new HashMap();
		paramMap.put("caseId", caseBaseinfo.getCaseId());
		paramMap.put("attUseFlag", attUseFlag);
		paramMap.put("isValid", 1);
		paramMap.put("orderBySortIdAsc", "1");
		paramMap.put("firstResult", 0);
		paramMap.put("maxResult", Long.MAX_VALUE);
		return caseAttachmentDAO.getList(paramMap);
	}

	/**
	 * Returns the first valid supplement, or null when there is none.
	 */
	private CaseSupplement getCaseSupplement(CaseBaseinfo caseBaseinfo) {
		Map paramMap = new HashMap();
		paramMap.put("caseId", caseBaseinfo.getCaseId());
		paramMap.put("isValid", 1);
		paramMap.put("firstResult", 0);
		paramMap.put("maxResult", 1);
		List<CaseSupplement> list = caseSupplementDAO.getList(paramMap);
		return CollectionUtils.isEmpty(list) ? null : list.get(0);
	}

	/**
	 * Wraps a value in single quotes and turns each embedded ' into '\'' so the shell reads it as
	 * one literal word; for example, a'b becomes 'a'\''b'.
	 */
	private static String shellQuote(String value) {
		return "'" + value.replace("'", "'\\''") + "'";
	}
}
