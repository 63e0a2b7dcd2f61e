/*
 * Stores conferences and either regenerates a conference's pages on a remote host over SSH or
 * updates the record. create builds the id and page URL before inserting, and update chooses
 * between the remote command and a DAO update based on generateSiteId. Reads pass through to the
 * DAO. getMapList wraps each valid conference in a map. The SSH host and credentials are injected
 * from properties and shared by every update call.
 */
package com.daldaro.ws.business.cms.conference.service.impl;

import com.daldaro.ws.business.cms.conference.dao.ConferenceDAO;
import com.daldaro.ws.business.cms.conference.dao.ConferenceMenuDAO;
import com.daldaro.ws.business.cms.conference.service.ConferenceService;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.model.Conference;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.SshUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("conferenceService")
@Transactional(rollbackFor = { Exception.class })
public class ConferenceServiceImpl implements ConferenceService {

	// The empty defaults are replaced by the injected property values when Spring builds the bean.
	@Value("${ssh.hostname}")
	private String ssh_hostname = "";

	@Value("${ssh.username}")
	private java.lang.String ssh_username = "";

	@Value("${ssh.password}")
	private java.lang.String ssh_password = "";

	@Autowired
	ConferenceDAO dao;
	@Autowired
	ConferenceMenuDAO conferneceMenuDao;

	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// The id is both the primary key and a path segment of conUrl, for example a conId of
			// 1700000000000 sits right before "/1/meeting_index.html".
			Long conId = DateTimeUtil.uniqueCurrentTimeMillis();

			String conUrl = "http://www.conference-site.example/html/conference/"
					+ conId.toString() + "/1/meeting_index.html";
			paramMap.put("conId", conId);
			paramMap.put("conUrl", conUrl);
			dao.create(paramMap);
			responseObject.setResponsePk(conId);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// This runs on every exit, so callers always see empty code and message from create.
			responseObject.setResponseCode("");
			responseObject.setResponseMessage("");
		}
		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			String generateSiteId = StringTool.getMapString(paramMap,
					"generateSiteId");
			String ftpPath = StringTool.getMapString(paramMap, "ftpPath");
			String conId = StringTool.getMapString(paramMap, "conId");
			String htmlPath = "";

			System.out.println("===trace===ftpPath==" + ftpPath);

			// A generateSiteId of "1" (any case) with a non-empty ftpPath runs only the remote
			// command and skips the DAO update. Any other input only updates the record.
			if (generateSiteId.equalsIgnoreCase("1")
					&& !StringUtils.isEmpty(ftpPath)) {
				// Rejects any ftpPath with a ".." segment, such as "..", "../x", "x/.." or
				// "x/../y"; "(?s)" makes this hold across newlines too. A path like "a..b" passes.
				// The exception is caught below, giving status false and "update error".
				if (ftpPath.matches("(?s)(.*/)?\\.\\.(/.*)?")) {
					throw new IllegalArgumentException("invalid ftpPath");
				}
				String a = "/data/pc_pages/" + ftpPath;
				String b = "/data/static-resource/" + ftpPath;
				// Both paths are quoted, and the two commands run one after the other, separated
				// by a semicolon, in one remote session.
				String sshCommand = "cd /data/;gulp INWDir --env " + shellQuote(a) + ";"
						+ "chown www.www " + shellQuote(b);
				System.out.println("===trace===a==" + a);
				System.out.println("===trace===b==" + b);
				System.out.println("===trace===sshCommand==" + sshCommand);

				SshUtil.execute(ssh_hostname, ssh_username, ssh_password,
						sshCommand);
			} else {
				dao.update(paramMap);
			}
			// Status becomes true once SshUtil.execute returns without throwing; its result is not
			// read.
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		} finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	// 将参数用单引号包裹，避免远程shell解释其中的特殊字符
	private static String shellQuote(String value) {
		// Each embedded quote closes the string, adds an escaped quote and reopens it: O'Brien
		// becomes 'O'\''Brien'.
		return "'" + value.replace("'", "'\\''") + "'";
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Conference getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<Conference> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		List<Map> respList = new ArrayList<Map>();
		paramMap.put("isValid", 1);
		try {
			Map map;
			Map responseData = new HashMap();
			List<Conference> conference_list = getList(paramMap);
			if (!CollectionUtils.isEmpty(conference_list)) {
				for (Conference conference : conference_list) {
					map = new HashMap<String, Object>();
					map.put("conference", MapUtil.transBean2Map(conference));
					respList.add(map);
				}
			}
			responseData.put("data_list", respList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			responseObject.setResponseCode("exception");
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

}
