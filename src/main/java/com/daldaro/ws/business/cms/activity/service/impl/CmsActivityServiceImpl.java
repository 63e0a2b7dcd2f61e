/*
 * Stores activity records and renders their static HTML pages. create and update write through the
 * activity DAO and return a BaseResponseObject converted to a map. update can then call
 * generatePage, which loads the activity, fetches site templates of type 7 and runs generateBySite
 * for each one. generateBySite gathers menus, news, ads, recommended companies, videos and cases
 * into one data map. It writes a file for each menu whose template matches, and for site 1 it runs
 * a remote build over SSH. The read methods delegate straight to the DAO without a transaction.
 */
package com.daldaro.ws.business.cms.activity.service.impl;

import com.daldaro.ws.business.ad.dao.AdPositionProfileDAO;
import com.daldaro.ws.business.ad.dao.AdProfileAttachmentDAO;
import com.daldaro.ws.business.cms.activity.dao.CmsActivityDAO;
import com.daldaro.ws.business.cms.activity.dao.CmsActivityMenuDAO;
import com.daldaro.ws.business.cms.activity.dao.CmsActivityMenuRecommendDAO;
import com.daldaro.ws.business.cms.activity.service.CmsActivityService;
import com.daldaro.ws.business.cms.column.dao.ColumnDAO;
import com.daldaro.ws.business.cms.news.dao.NewsDAO;
import com.daldaro.ws.business.cms.recommend.dao.RecommendDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.illness.dao.CaseAttachmentDAO;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;
import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.model.AdPositionProfile;
import com.comm.model.AdProfileAttachment;
import com.comm.model.CaseAttachment;
import com.comm.model.CaseBaseinfo;
import com.comm.model.CmsActivity;
import com.comm.model.CmsActivityMenu;
import com.comm.model.CmsActivityMenuRecommend;
import com.comm.model.CmsColumn;
import com.comm.model.CmsNews;
import com.comm.model.CmsRecommend;
import com.comm.model.CmsVideo;
import com.comm.model.CmsVideoAttachment;
import com.comm.model.CustomerAuth;
import com.comm.model.SiteTpl;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.SshUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method joins a transaction that rolls back on any Exception that escapes it; the
 * read methods below opt out with NOT_SUPPORTED.
 */
@Service("cmsActivityService")  
@Transactional(rollbackFor=Exception.class)
public class CmsActivityServiceImpl  implements CmsActivityService{
	/**
	 * Field-injected DAOs. The CRUD methods use only dao, while page generation uses all the
	 * others.
	 */
	@Autowired CmsActivityDAO dao;
	@Autowired CmsActivityMenuDAO menuDao;
	@Autowired CmsActivityMenuRecommendDAO menuRecommendDAO;
	@Autowired RecommendDAO recommendDAO;
	@Autowired SiteTplDAO siteTplDAO;
	@Autowired NewsDAO newsDAO;
	@Autowired ColumnDAO columnDAO;
	@Autowired AdPositionProfileDAO adPositionProfileDAO;
	@Autowired AdProfileAttachmentDAO adprofileAttachmentDAO;
	@Autowired CustomerAuthDAO customerAuthDao;
	@Autowired VideoDAO videoDAO;
	@Autowired CaseBaseinfoDAO caseBaseinfoDAO;
	@Autowired VideoAttachmentDAO videoAttachmentDAO;
	@Autowired CaseAttachmentDAO caseAttachmentDAO;
	
	/**
	 * Passed as typeId to getByConferenceMenuRecommend: listByNews uses type_column and listByAd
	 * uses type_ad.
	 */
	private static int type_column = 1;
	private static int type_ad     = 2;
	
	/**
	 * Narrows the news lookup in listByNews by recommendType; listByAd passes 0 instead, which
	 * leaves that filter out.
	 */
	private static int recommend_type_news   = 3;
	
	/**
	 * Both prefixes build the page path for site 1, where a menu URL ending in about.html becomes
	 * /html/activity/about.html.
	 */
	private String page_path_root = "/html";
	private String page_path_content_activity = "/activity";
	/**
	 * The empty defaults are replaced by property injection; these credentials are used only for
	 * the remote command after site 1 pages are written.
	 */
	@Value("${ssh.hostname}")
	private String ssh_hostname="";
	@Value("${ssh.username}")
	private String ssh_username="";
	@Value("${ssh.password}")
	private String ssh_password="";
	/**
	 * Local prefix put in front of each page path before the file is generated.
	 */
	@Value("${path.html.page}")
	private String path_html_page="";
	
	/**
	 * Assigns a time-based id, writes it and a derived page URL into the caller's paramMap
	 * (mutating it), then inserts. The status starts false and becomes true only after the insert
	 * returns. On any exception the stack trace is printed and the false status is returned, with
	 * no primary key set.
	 */
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			Long activityId = DateTimeUtil.uniqueCurrentTimeMillis();
			// The URL is a fixed prefix plus the id and /activity_index.html, so an id of 42
			// yields a URL ending in /html/activity/42/activity_index.html.
			String activityUrl = new StringBuilder("http://www.portal.example/html/activity/").append(activityId.toString()).append("/activity_index.html").toString();
    		paramMap.put("activityId", activityId);
    		paramMap.put("activityUrl", activityUrl);
			dao.create(paramMap);
			responseObject.setResponsePk(activityId);
			responseObject.setResponseMessage("创建==活动信息==表成功");
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Updates the row first, then optionally regenerates pages. Because exceptions are caught
	 * here, a failure during generation leaves the status false even though the update has already
	 * run.
	 */
	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			dao.update(paramMap);
			responseObject.setResponseMessage("更新==活动信息==表成功");
			//******************生成html添加代码
			Long activityId = 0L;
			// Going through toString accepts either a String or a Number value; non-numeric text
			// throws NumberFormatException, which lands in the catch below.
			if(paramMap.get("activityId") != null){
				activityId = Long.valueOf(paramMap.get("activityId").toString());
			}
			
			String attUseFlag = StringTool.getMapString(paramMap, "attUseFlag");
			String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId") != "" ? StringTool.getMapString(paramMap, "visitSiteId") : "99";
			
			// Pages are generated only for a positive id, and for any non-null isGenerate value,
			// including "0" or false.
			if(activityId>0 && paramMap.get("isGenerate") != null){
				generatePage(activityId,visitSiteId,attUseFlag);
			}
			//******************生成html添加代码
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * Loads the activity and renders it once per site template of type 7, fetching up to 100
	 * templates. An empty template list returns at once. The loop sits inside the try, so an
	 * exception from one template stops the templates after it, and the exception is only printed.
	 */
	@Override
	public boolean generatePage(Long ctivityId, String visitSiteId, String attUseFlag) {
		boolean returnBol = false;
		try{
			CmsActivity ctivityObj = dao.getById(ctivityId);
			
			//******************生成html添加代码
			Map tpl_paramMap = new HashMap();
			tpl_paramMap.put("typeId", 7);
			tpl_paramMap.put("firstResult", 0);
			tpl_paramMap.put("maxResult", 100);
			List<SiteTpl> SiteTplList = siteTplDAO.getList(tpl_paramMap);
			if(!CollectionUtils.isEmpty(SiteTplList)){
				for(SiteTpl siteTpl : SiteTplList){
					generateBySite(siteTpl, ctivityObj,attUseFlag);
				}
			}else{
				return returnBol;
			}
			//******************生成html添加代码
		}catch(Exception ex){
			ex.printStackTrace();
			returnBol = false;
		}
		return returnBol;
	};

	/**
	 * Builds one shared data map and renders it into a page for each top-level menu whose template
	 * matches siteTpl. Keys always set are conference, and, for a non-null activity, activityMenu
	 * and subMenuList. The template number selects which extra keys are added. tplPath must parse
	 * as an int, or NumberFormatException propagates to the caller.
	 */
	public void generateBySite(SiteTpl siteTpl,CmsActivity activityObj,String attUseFlag) {
		Map data = new HashMap();
    	data.put("conference", activityObj);
    	
		// A null activity (for example an unknown id in generatePage) leaves only a null
		// conference entry, and no file is written.
		if(activityObj != null){
			Map commMap = new HashMap();
			commMap.put("firstResult", 0);
			// Long.MAX_VALUE as maxResult makes the page size effectively unbounded; only valid
			// first-level menus of this activity are fetched.
			commMap.put("maxResult", Long.MAX_VALUE);
			commMap.put("isValid", 1);
			commMap.put("treeLevel", 1);
			commMap.put("activityId", activityObj.getActivityId());   
			List<CmsActivityMenu> activityMenuList = menuDao.getList(commMap);
			data.put("activityMenu", activityMenuList);
			
			List<Map> subMenuList = new ArrayList<Map>();
			// One map is reused for every menu. Each iteration overwrites the same four keys, so
			// no filter from the previous menu remains.
			Map conferenceMenu_paramMap = new HashMap();
    		if(!CollectionUtils.isEmpty(activityMenuList)){
    			for(CmsActivityMenu activityMenu : activityMenuList){
    				// Each subMenuList entry has the shape {parent_menu: {id, name}, sub_menu:
    				// second-level menus whose parentId is this menu}.
    				Map return_menu = new HashMap();
        			Map parent_menu   = new HashMap();
        			parent_menu.put("id", activityMenu.getId());
        			parent_menu.put("name", activityMenu.getActivityMenuName());
        			
        			conferenceMenu_paramMap.put("firstResult", 0);
        			conferenceMenu_paramMap.put("maxResult", Long.MAX_VALUE);
        			conferenceMenu_paramMap.put("treeLevel", 2);
        			conferenceMenu_paramMap.put("parentId", activityMenu.getId());   
        			List<CmsActivityMenu> sub_activityMenuList = menuDao.getList(conferenceMenu_paramMap);
        			
        			return_menu.put("parent_menu", parent_menu);
        			return_menu.put("sub_menu", sub_activityMenuList);
        			
    				subMenuList.add(return_menu);
    			}
    		}
    		data.put("subMenuList", subMenuList);
    		
    		List<CmsActivityMenu> cmsActivityMenu_tpl_list = null;
    		List<AdProfileAttachment> adProfileAttachmentList = null;
    		Map pamasMap = new HashMap();
    		List<Map> activityDetialList = new ArrayList<Map>();
    		
    		// Template values other than 86 to 89 add no extra keys, but pages are still written
    		// below for matching menus.
    		switch(Integer.parseInt(siteTpl.getTplPath())){
    		case 86:
    			// getByTpl keeps only menus for this template, site and activity. Index 0 makes
    			// news come from the first news entry of the first matching menu, and ads from the
    			// first matching menu.
    			cmsActivityMenu_tpl_list = getByTpl(activityMenuList, siteTpl.getTplPath(), siteTpl.getSiteId(), activityObj.getActivityId());
        		data.put("cms_news_list", listByNews(cmsActivityMenu_tpl_list, 0));
        		adProfileAttachmentList = listByAd(cmsActivityMenu_tpl_list, 0);
				data.put("adPosition", adProfileAttachmentList);
				
				break;
    		// Besides news and ads, this template lists valid columns of channel 119 with column
    		// type 1, each with its recommended customers.
    		case 87:
    			cmsActivityMenu_tpl_list = getByTpl(activityMenuList, siteTpl.getTplPath(), siteTpl.getSiteId(), activityObj.getActivityId());
        		data.put("cms_news_list", listByNews(cmsActivityMenu_tpl_list, 0));
        		adProfileAttachmentList = listByAd(cmsActivityMenu_tpl_list, 0);
				data.put("adPosition", adProfileAttachmentList);
				
				pamasMap.put("firstResult", 0);
	    		pamasMap.put("maxResult", Long.MAX_VALUE);
	    		pamasMap.put("isValid", 1);
	    		pamasMap.put("ownerChannelId", 119);
	    		pamasMap.put("columnType", 1);
				List<CmsColumn> columnList = columnDAO.getList(pamasMap);
				
				data.put("columnList", columnList);
				
				if(!CollectionUtils.isEmpty(columnList)){
					for(CmsColumn obj : columnList){
						Map parent_menu = new HashMap();
						parent_menu.put("id", obj.getId());
						parent_menu.put("columnName", obj.getColumnName());
						
						//公司
						pamasMap = new HashMap();
						pamasMap.put("firstResult", 0);
			    		pamasMap.put("maxResult", Long.MAX_VALUE);
			    		pamasMap.put("isValid", 1);
			    		pamasMap.put("ownerChannelId", 119);
			    		pamasMap.put("ownerColumnId", obj.getId());
			    		pamasMap.put("recommendType", 1);
						List<CmsRecommend> recommendCustomerList = recommendDAO.getList(pamasMap);
						if(!CollectionUtils.isEmpty(recommendCustomerList)){
							for(CmsRecommend cmsobj : recommendCustomerList){
								pamasMap = new HashMap();
								pamasMap.put("isValid", 1);
								pamasMap.put("customerId", cmsobj.getRefId());
								List<CustomerAuth> authList = customerAuthDao.getList(pamasMap);
								if(!CollectionUtils.isEmpty(authList)){
									// recommendUrl is reused to carry the company name from the
									// customer's first valid auth record into the template.
									cmsobj.setRecommendUrl(authList.get(0).getCompany());
								}
							}
						}
						parent_menu.put("recommendCustomerList", recommendCustomerList);
						activityDetialList.add(parent_menu);
					}
					// activityDetial is set only when columns exist; otherwise the template gets
					// no such key.
					data.put("activityDetial", activityDetialList);
				}
				break;
    		// For each matching menu and each of its menu-recommend entries with typeId 1, a video
    		// block (id 2) and a case block (id 7) are built. A block is appended only when its
    		// recommendation list is non-empty, even if none of the referenced rows are found.
    		case 88:
    			cmsActivityMenu_tpl_list = getByTpl(activityMenuList, siteTpl.getTplPath(), siteTpl.getSiteId(), activityObj.getActivityId());
        		data.put("cms_news_list", listByNews(cmsActivityMenu_tpl_list, 0));
        		adProfileAttachmentList = listByAd(cmsActivityMenu_tpl_list, 0);
				data.put("adPosition", adProfileAttachmentList);
				if(!CollectionUtils.isEmpty(cmsActivityMenu_tpl_list)){
					for(CmsActivityMenu obj : cmsActivityMenu_tpl_list){
						pamasMap = new HashMap();
						pamasMap.put("firstResult", 0);
			    		pamasMap.put("maxResult", Long.MAX_VALUE);
			    		pamasMap.put("isValid", 1);
			    		pamasMap.put("activityId", obj.getActivityId());
			    		pamasMap.put("activityMenuId", obj.getActivityMenuId());
			    		pamasMap.put("typeId", 1);
			    		
						List<CmsActivityMenuRecommend> MenuRecommendList = menuRecommendDAO.getList(pamasMap);
						if(!CollectionUtils.isEmpty(MenuRecommendList)){
							for(CmsActivityMenuRecommend RecommendObj : MenuRecommendList){
								
									Map parent_menu = new HashMap();
									
									// clear() empties whichever map pamasMap last pointed to, so
									// the video query carries only the keys set next.
									pamasMap.clear();
									pamasMap.put("firstResult", 0);
					    			pamasMap.put("maxResult", Long.MAX_VALUE);
					    			pamasMap.put("isValid", 1);
					    			pamasMap.put("sortOrder", 2);
					    			pamasMap.put("recommendType", 2);
					    			pamasMap.put("ownerColumnId", RecommendObj.getRecommendId());
					    			pamasMap.put("ownerChannelId", 119);
									
									List<CmsRecommend> recommendVideoList = recommendDAO.getList(pamasMap);
									List<CmsVideo> reVideoList = new ArrayList<>();
									if(!CollectionUtils.isEmpty(recommendVideoList)){
										for(CmsRecommend cmsObj : recommendVideoList){
											//取视频相关信息
											pamasMap = new HashMap();
											pamasMap.put("isValid", 1);
											pamasMap.put("videoId", cmsObj.getRefId());
											// Only valid videos matching the recommendation's
											// refId are collected; a missing video adds nothing to
											// reVideoList.
											List<CmsVideo> videoList = videoDAO.getList(pamasMap);
											
											if(!CollectionUtils.isEmpty(videoList)){
												for(CmsVideo cmsVideo : videoList){
													//重新获取作者
													pamasMap = new HashMap();
													pamasMap.put("isValid", 1);
													pamasMap.put("customerId", cmsVideo.getRefCustomerId());
													List<CustomerAuth> authList = customerAuthDao.getList(pamasMap);
													
													//视频logo
													pamasMap = new HashMap();
													pamasMap.put("isValid", 1);
													pamasMap.put("videoId",  cmsVideo.getVideoId());
													pamasMap.put("useFlag",  attUseFlag);
													List<CmsVideoAttachment> videoAttList = videoAttachmentDAO.getList(pamasMap);
													if(!CollectionUtils.isEmpty(authList)){
														// The author is last name then first name with no
														// separator; String.valueOf turns a null last name
														// into the text null.
														cmsVideo.setVideoAuthor(new StringBuilder(String.valueOf(authList.get(0).getLastName())).append(authList.get(0).getFirstName()).toString());
													}
													if(!CollectionUtils.isEmpty(videoAttList)){
														// The first valid attachment with the caller's
														// attUseFlag becomes the video logo.
														cmsVideo.setVideoLogoUrl(videoAttList.get(0).getVideoAttUrl());
													}
												
													reVideoList.add(cmsVideo);
												}
											}
										}
									}
									
									// The block id and column name are fixed, so every video block
									// for every menu entry looks the same apart from its list.
									parent_menu.put("id", 2);
									parent_menu.put("columnName", "视频");
									parent_menu.put("recommendVideoList", reVideoList);
									
									if(!CollectionUtils.isEmpty(recommendVideoList)){
										activityDetialList.add(parent_menu);
									};
									
									//取病例
									pamasMap = new HashMap();
									parent_menu = new HashMap();
									
									pamasMap.put("firstResult", 0);
					    			pamasMap.put("maxResult", Long.MAX_VALUE);
					    			pamasMap.put("isValid", 1);
					    			pamasMap.put("sortOrder", 2);
					    			pamasMap.put("recommendType", 7);
					    			pamasMap.put("ownerColumnId", RecommendObj.getRecommendId());
					    			pamasMap.put("ownerChannelId", 119);
									
									List<CmsRecommend> recommendCaseList = recommendDAO.getList(pamasMap);
									List<CaseBaseinfo> CaseBaseinfoList = new ArrayList<>();
									if(!CollectionUtils.isEmpty(recommendCaseList)){
										for(CmsRecommend cmsObj : recommendCaseList){
											//取相关信息
											pamasMap = new HashMap();
											pamasMap.put("isValid", 1);
											pamasMap.put("caseId", cmsObj.getRefId());
											List<CaseBaseinfo> caseList = caseBaseinfoDAO.getList(pamasMap);
											
											if(!CollectionUtils.isEmpty(caseList)){
												for(CaseBaseinfo caseObj : caseList){
													//重新获取作者
													pamasMap = new HashMap();
													pamasMap.put("isValid", 1);
													pamasMap.put("customerId", caseObj.getRefCustomerId());
													List<CustomerAuth> authList = customerAuthDao.getList(pamasMap);
													
													//病例首个附件
													pamasMap = new HashMap();
													pamasMap.put("isValid", 1);
													pamasMap.put("caseId",  caseObj.getCaseId());
													pamasMap.put("attUseFlag",  attUseFlag);
													pamasMap.put("orderBySortIdAsc",  "1");
													pamasMap.put("firstResult",  0);
													// Ordering by sort id ascending with maxResult 1
													// fetches at most the lowest-sorted attachment.
													pamasMap.put("maxResult",  1);
													List<CaseAttachment> caseAttList = caseAttachmentDAO.getList(pamasMap);
													if(!CollectionUtils.isEmpty(authList)){
														// discussion is reused to carry the author name and
														// reason to carry the first attachment URL into the
														// template.
														caseObj.setDiscussion(new StringBuilder(String.valueOf(authList.get(0).getLastName())).append(authList.get(0).getFirstName()).toString());
													}
													if(!CollectionUtils.isEmpty(caseAttList)){
														caseObj.setReason(caseAttList.get(0).getCaseAttUrl());
													}
													
													CaseBaseinfoList.add(caseObj);
												}
											}
										}
									}
									
									parent_menu.put("id", 7);
									parent_menu.put("columnName", "病例");
									parent_menu.put("recommendCaseList", CaseBaseinfoList);
									
									if(!CollectionUtils.isEmpty(recommendCaseList)){
										activityDetialList.add(parent_menu);
									};
							}
						}
						
					}
					// Set whenever matching menus exist, even if no block was added, so the
					// template may get an empty list.
					data.put("activityDetial", activityDetialList);
				}
    			break;
    		// This template adds only the news list.
    		case 89:
    			
    			cmsActivityMenu_tpl_list = getByTpl(activityMenuList, siteTpl.getTplPath(), siteTpl.getSiteId(), activityObj.getActivityId());
        		data.put("cms_news_list", listByNews(cmsActivityMenu_tpl_list, 0));
        		break;
    		}
			
			//按菜单生成静态页面
			if(!CollectionUtils.isEmpty(activityMenuList)){
				for(CmsActivityMenu obj : activityMenuList){
					// Matching here is by exact text, while getByTpl compares the template numbers
					// after parsing.
					if(obj.getTplPath().compareTo(siteTpl.getTplPath())==0){
						String htmlPath = path_html_page;
						String ftpDirectory="";
						System.out.println("siteTpl.id="+siteTpl.getId());
						int siteId = siteTpl.getSiteId() != 0 ? siteTpl.getSiteId(): 0;
						String pagePath=obj.getActivityMenuUrl();
						// Only site 1 rewrites the path to /html/activity/ plus the last segment
						// of the menu URL; other sites use the menu URL unchanged.
						switch (siteTpl.getSiteId()) {
						case 1:
							pagePath=new StringBuilder(String.valueOf(page_path_root)).append(page_path_content_activity).append("/").append(pagePath.substring(pagePath.lastIndexOf("/")+1, pagePath.length())).toString();//网站
							break;
						default:
							break;
						}
						System.out.println(new StringBuilder("htmlPath 1=").append(htmlPath).toString());
						// For example, a prefix of /opt/page and a path of
						// /html/activity/about.html give /opt/page/html/activity/about.html.
						htmlPath=new StringBuilder(String.valueOf(htmlPath)).append(pagePath).toString();
						System.out.println(new StringBuilder("htmlPath 2=").append(htmlPath).toString());
						// The directory is everything before the last slash, such as
						// /html/activity; a path with no slash makes substring throw.
						ftpDirectory = pagePath.substring(0, pagePath.lastIndexOf("/"));
						siteTplDAO.generateFile(data, siteTpl, htmlPath,ftpDirectory);
						// replace changes the path only if it contains /opt/page/; otherwise both
						// derived paths equal htmlPath.
						if(siteId == 1){
							String pcPagesPath = htmlPath.replace("/opt/page/", "/data/pc_pages/");
							String staticResourcePath = htmlPath.replace("/opt/page/", "/data/static-resource/");
							// Each path is single-quoted by shellQuote, so spaces or quotes in it
							// stay inside one shell argument.
							String sshCommand = new StringBuilder("cd /data/;gulp INWHtml --env ").append(shellQuote(pcPagesPath)).append(";chown www.www ").append(shellQuote(staticResourcePath)).toString();
							System.out.println(new StringBuilder("=======a=").append(pcPagesPath).toString());
							System.out.println(new StringBuilder("=======sshCommand=").append(sshCommand).toString());
							// An exception here propagates out of generateBySite, so later menus
							// and templates are skipped and generatePage only prints it.
							SshUtil.execute(ssh_hostname,ssh_username, ssh_password, sshCommand);
						}
					}
				}
			}
    		
		}
    	
	}
	
	/**
	 * Wraps the value in single quotes and turns each embedded quote into '\'' so the shell reads
	 * it literally; a'b becomes 'a'\''b', and null becomes 'null'.
	 */
	private static String shellQuote(String value){
		return new StringBuilder("'").append(String.valueOf(value).replace("'", "'\\''")).append("'").toString();
	}
	
	/**
	 * Returns a new list of the menus whose template number, site and activity all equal the given
	 * ones, keeping their order. For example, template "86", site 1 and activity 42 keep only
	 * menus with exactly those values. A menu with a null site or a non-numeric template makes
	 * this throw. An empty or null input gives an empty list.
	 */
	private List<CmsActivityMenu> getByTpl(List<CmsActivityMenu> activityMenuList,String src_tplPath,Integer src_siteId,Long src_conferenceId){
		List<CmsActivityMenu> list = new ArrayList<CmsActivityMenu>();
		if(!CollectionUtils.isEmpty(activityMenuList)){
			for(CmsActivityMenu activityMenu : activityMenuList){
				Long tplPath = Long.parseLong(activityMenu.getTplPath().toString());
				Integer temSiteId = activityMenu.getSiteId();
				if(tplPath.compareTo(Long.parseLong(src_tplPath))==0 && src_siteId.intValue() == temSiteId.intValue() &&  src_conferenceId.compareTo(activityMenu.getActivityId())==0){
					list.add(activityMenu);
				}
			}
		}else{
			return list;
		}
		return list;
	}
	
	/**
	 * Uses the first matching menu regardless of i; i picks which of its news entries (sorted)
	 * supplies the column. Returns null when there are no menus, no entries, i is out of range or
	 * no recommendations exist. Otherwise it returns up to 20 news rows, each renamed to the
	 * recommendation's refName.
	 */
	private List<CmsNews> listByNews(List<CmsActivityMenu> ConferenceMenu_tpl_list,int i){
		List<CmsNews> cms_news_list = null;
		if(!CollectionUtils.isEmpty(ConferenceMenu_tpl_list)){
			CmsActivityMenu cmsActivityMenu = ConferenceMenu_tpl_list.get(0);
			List<CmsActivityMenuRecommend> cmsActivityMenu_Recommend_list = getByConferenceMenuRecommend(cmsActivityMenu.getActivityId(),cmsActivityMenu.getActivityMenuId(), type_column, recommend_type_news);
			
			if(!CollectionUtils.isEmpty(cmsActivityMenu_Recommend_list) && i < cmsActivityMenu_Recommend_list.size()){
				CmsActivityMenuRecommend cmsActivityMenuRecommend = cmsActivityMenu_Recommend_list.get(i);
				Map recommendParam = new HashMap();
				recommendParam.put("ownerColumnId", cmsActivityMenuRecommend.getRecommendId());
				recommendParam.put("sortOrder", 2);
				recommendParam.put("isValid", 1);
				recommendParam.put("firstResult", 0);
				recommendParam.put("maxResult", 20);
				List<CmsRecommend> cmsRecommend_list = recommendDAO.getList(recommendParam);
				if(!CollectionUtils.isEmpty(cmsRecommend_list)){
					cms_news_list = new ArrayList<CmsNews>();
					for(CmsRecommend cmsRecommend : cmsRecommend_list){
						CmsNews cmsNews = newsDAO.getById(cmsRecommend.getRefId());
						cmsNews.setNewsName(cmsRecommend.getRefName());
						cms_news_list.add(cmsNews);
					}
				}else{
					return cms_news_list;
				}
			}
		}
		return cms_news_list;
	}
	
	/**
	 * i picks the menu, and the first ad entry's recommendId is used as the ad position id.
	 * Returns null when no menu or entry exists, whereas getAdContent returns an empty list when
	 * the position has no profile.
	 */
	private List<AdProfileAttachment> listByAd(List<CmsActivityMenu> ConferenceMenu_tpl_list,int i){
		List<AdProfileAttachment> AdProfileAttachment_list = null;
		if(!CollectionUtils.isEmpty(ConferenceMenu_tpl_list) && i < ConferenceMenu_tpl_list.size()){
			CmsActivityMenu ConferenceMenu = ConferenceMenu_tpl_list.get(i);
			List<CmsActivityMenuRecommend> conferenceMenu_Recommend_list = getByConferenceMenuRecommend(ConferenceMenu.getActivityId(),ConferenceMenu.getActivityMenuId(), type_ad, 0);
			
			if(!CollectionUtils.isEmpty(conferenceMenu_Recommend_list)){
				CmsActivityMenuRecommend ConferenceMenuRecommend = conferenceMenu_Recommend_list.get(0);
				AdProfileAttachment_list = getAdContent(ConferenceMenuRecommend.getRecommendId());
			}
		}
		return AdProfileAttachment_list;
	}
	
	/**
	 * Takes the first valid profile at the position (up to 100 are fetched, but only the first is
	 * used) and returns up to 100 valid attachments of that profile.
	 */
	private List<AdProfileAttachment> getAdContent(Long positionId){
		List<AdProfileAttachment> returnList = new ArrayList<AdProfileAttachment>();
		
		//通过位置编码找到广告内容
		Map adPositionProfileMap = new HashMap();
		adPositionProfileMap.put("isValid", 1);
		adPositionProfileMap.put("firstResult", 0);
		adPositionProfileMap.put("maxResult", 100);
		adPositionProfileMap.put("ownerPositionId", positionId);
		List<AdPositionProfile> adPositionProfileList = adPositionProfileDAO.getList(adPositionProfileMap);
		
		if(!CollectionUtils.isEmpty(adPositionProfileList)){
			AdPositionProfile adPositionProfile = adPositionProfileList.get(0);
			
			//通过广告内容取附件
			Map adProfileAttachmentMap = new HashMap();
			adProfileAttachmentMap.put("isValid", 1);
			adProfileAttachmentMap.put("firstResult", 0);
			adProfileAttachmentMap.put("maxResult", 100);
			adProfileAttachmentMap.put("ownerProfileId", adPositionProfile.getAdProfileId());
			returnList = adprofileAttachmentDAO.getList(adProfileAttachmentMap);
		}			
		return returnList;
	}
	
	/**
	 * Fetches valid menu-recommend entries for one menu, ordered by sort with no size limit.
	 * recommendType is filtered only when it is positive, so 0 returns entries of every recommend
	 * type.
	 */
	private List<CmsActivityMenuRecommend> getByConferenceMenuRecommend(Long activityId,Long activityMenuId,int typeId,int recommendType){
		Map cmsActivityMenuRecommend_Param = new HashMap();
		cmsActivityMenuRecommend_Param.put("activityId", activityId);
		cmsActivityMenuRecommend_Param.put("activityMenuId", activityMenuId);
		cmsActivityMenuRecommend_Param.put("typeId", typeId);
		cmsActivityMenuRecommend_Param.put("orderBySort", 1);
		if(recommendType>0){
			cmsActivityMenuRecommend_Param.put("recommendType", recommendType);
		}
		cmsActivityMenuRecommend_Param.put("isValid", 1);
		cmsActivityMenuRecommend_Param.put("firstResult", 0);
		cmsActivityMenuRecommend_Param.put("maxResult", Long.MAX_VALUE);
		List<CmsActivityMenuRecommend> list = menuRecommendDAO.getList(cmsActivityMenuRecommend_Param);
		return list;
	}
	
	/**
	 * NOT_SUPPORTED suspends any caller transaction, so these reads run outside it.
	 */
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public CmsActivity getById(Long id) {
			return dao.getById(id);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public List<CmsActivity> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	/**
	 * Converts each activity to a map. The status becomes true only when at least one row exists,
	 * and only then is a "list" entry added. On success or an empty result the data is a map,
	 * possibly empty. Because this method has no NOT_SUPPORTED, it joins the class-level
	 * transaction.
	 */
	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		try{
			List<Map> respList = new ArrayList<Map>();
			List <CmsActivity> list = null;
			list = dao.getList(paramMap);
			if(!CollectionUtils.isEmpty(list)){
				for(CmsActivity bo :list){
					respList.add(MapUtil.transBean2Map(bo));
				}
			}
			HashMap response = new HashMap();
			if(!CollectionUtils.isEmpty(respList)){
				response.put("list",respList);
				responseObject.setResponseStatus(Boolean.TRUE);
			}else{
				
				responseObject.setResponseStatus(Boolean.FALSE);
			}
			responseObject.setResponseData(response);
		}catch(Exception ex){
			ex.printStackTrace();
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		return MapUtil.transBean2Map(responseObject);
	}



}
