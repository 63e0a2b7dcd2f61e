/*
 * Stores site templates through the generic iBatis base class, passing the "site_tpl." prefix on
 * every call. generateFile fills the template at the template's file path with the given data,
 * writes the result to htmlPath using the China locale, then chooses an injected FTP uploader by
 * the template's site id to send htmlPath to ftpDirectory.
 */
package com.daldaro.ws.business.site.tpl.dao.impl.ibatis;

import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;
import com.daldaro.ws.common.ftp.dao.AllinPageFtpDAO;
import com.daldaro.ws.common.ftp.dao.AllinWapOldPageFtpDAO;
import com.daldaro.ws.common.ftp.dao.AllinWapPageFtpDAO;
import com.daldaro.ws.common.ftp.dao.CaosSitePageFtpDAO;
import com.daldaro.ws.common.ftp.dao.CaosWapPageFtpDAO;
import com.comm.model.SiteTpl;
import com.comm.util.freemarker.FreeMarkerUtil;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("siteTplDAO")
public class SiteTplDAOImplIbatis extends GenericDAOIbatisImpl<SiteTpl> implements SiteTplDAO {
	private static final Logger logger = Logger.getLogger(SiteTplDAOImplIbatis.class);
	/**
	 * Namespace prefix handed to each inherited call below to select the template statements.
	 */
	private static String IBATIS_NS_PREFIX = "site_tpl.";
	@Autowired
	CaosSitePageFtpDAO caosSitePageFtpDAO;
	@Autowired
	CaosWapPageFtpDAO caosWapPageFtpDAO;
	@Autowired
	AllinPageFtpDAO allinPageFtpDAO;
	@Autowired
	AllinWapPageFtpDAO allinWapPageFtpDAO;
	@Autowired
	AllinWapOldPageFtpDAO allinWapOldPageFtpDAO;

	@Override
	public Long create(Map paramMap) {
		return create(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public void update(Map paramMap) {
		update(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public SiteTpl getById(Long id) {
		return getById(IBATIS_NS_PREFIX, id);
	}

	@Override
	public Page getPageList(Map paramMap) {
		return getPageList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public List<SiteTpl> getList(Map paramMap) {
		return getList(IBATIS_NS_PREFIX, paramMap);
	}

	@Override
	public int getCount(Map paramMap) {
		// The base-class count goes through Integer.valueOf and is unboxed to the int return.
		return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap));
	}

	@Override
	public void generateFile(Map data, SiteTpl siteTpl, String htmlPath, String ftpDirectory) {
		System.out.println("uuuuuuuu" + data);
		System.out.println("siteTpl.getFilePath()=" + siteTpl.getFilePath());
		System.out.println("htmlPath=" + htmlPath);
		// Rendering is skipped when the template has no file path or htmlPath is null or blank,
		// but the upload below still runs with the same htmlPath.
		if (null != siteTpl.getFilePath() && null != htmlPath && htmlPath.trim().length() > 0) {
			FreeMarkerUtil.crateHtmlPage(Locale.CHINA, siteTpl.getFilePath(), data, htmlPath);
		}
		// Only site ids 1 to 5 and 7 have a case here; ids 2 and 5 both use the old WAP uploader,
		// 3 and 7 both use the CAOS site uploader, and any other id uploads nothing.
		switch (siteTpl.getSiteId()) {
		case 1:
			allinPageFtpDAO.uploadPageByFtp(htmlPath, ftpDirectory);
			break;
		case 2:
			allinWapOldPageFtpDAO.uploadPageByFtp(htmlPath, ftpDirectory);
			break;
		case 3:
			caosSitePageFtpDAO.uploadPageByFtp(htmlPath, ftpDirectory);
			break;
		case 4:
			caosWapPageFtpDAO.uploadPageByFtp(htmlPath, ftpDirectory);
			break;
		case 5:
			allinWapOldPageFtpDAO.uploadPageByFtp(htmlPath, ftpDirectory);
			break;
		case 7:
			caosSitePageFtpDAO.uploadPageByFtp(htmlPath, ftpDirectory);
			break;
		}

	}
}
