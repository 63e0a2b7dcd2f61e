/*
 * Spring service that reads and writes FellowshipMain records through FellowshipMainDAO and turns
 * them into static HTML pages. The read methods pass straight to the DAO. getMapList and
 * getMapById wrap rows built by getFormatData in a BaseResponseObject, which is then flattened to
 * a Map. update can call generatePage. That method fills one shared data map from several DAOs in
 * a fixed order: main record, fellowships, ads, menus, menu–recommend links, recommendations,
 * news. It then renders each menu's templates to files, and for templates of site 1 it also runs a
 * build command on a remote host over SSH.
 */
package com.daldaro.ws.business.fellowship.service.impl;

import com.daldaro.ws.business.ad.dao.AdPositionProfileDAO;
import com.daldaro.ws.business.ad.dao.AdProfileAttachmentDAO;
import com.daldaro.ws.business.cms.news.dao.NewsDAO;
import com.daldaro.ws.business.cms.recommend.dao.RecommendDAO;
import com.daldaro.ws.business.fellowship.dao.FellowshipAttachmentDAO;
import com.daldaro.ws.business.fellowship.dao.FellowshipDAO;
import com.daldaro.ws.business.fellowship.dao.FellowshipMainDAO;
import com.daldaro.ws.business.fellowship.dao.FellowshipMainMenuDAO;
import com.daldaro.ws.business.fellowship.dao.FellowshipMainMenuRecommendDAO;
import com.daldaro.ws.business.fellowship.service.FellowshipMainService;
import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;
import com.comm.model.AdPositionProfile;
import com.comm.model.AdProfileAttachment;
import com.comm.model.CmsNews;
import com.comm.model.CmsRecommend;
import com.comm.model.Fellowship;
import com.comm.model.FellowshipMain;
import com.comm.model.FellowshipMainMenu;
import com.comm.model.FellowshipMainMenuRecommend;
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

import org.apache.commons.lang3.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("fellowshipMainService")
@Transactional(rollbackFor = Exception.class)
public class FellowshipMainServiceImpl implements FellowshipMainService {
	// 根目录
	private static String page_path_root="/html";
		
	//fellowship文章页
	private String page_path_content_fellowship="/fellowship";
	
	// 生成HTML文件或图片的根路径
	@Value("${path.html.page}")
	private String path_html_page = "";
	
	// 专题展示页面的输出路径格式
	@Value("${page.path.mobile.topic}")
	private String page_path_mobile_topic = "";
	
	/**
	 * SSH connection settings come from configuration and are read only in generatePage, when a
	 * template belongs to site 1.
	 */
	@Value("${ssh.hostname}")
	private String ssh_hostname = "";
	
	@Value("${ssh.username}")
	private String ssh_username = "";
	
	@Value("${ssh.password}")
	private String ssh_password = "";
	
	@Autowired
	FellowshipMainDAO dao;
	
	@Autowired
	FellowshipAttachmentDAO fellowshipAttachmentDAO;
	
	@Autowired
	FellowshipMainMenuDAO fellowshipMainMenuDAO;
	
	@Autowired
	FellowshipMainMenuRecommendDAO fellowshipMainMenuRecommendDAO;
	
	@Autowired
	RecommendDAO recommendDAO;
	
	@Autowired
	NewsDAO newsDAO;
	
	@Autowired
	SiteTplDAO siteTplDAO; 
	
	@Autowired
	AdPositionProfileDAO adPositionProfileDAO;
	
	@Autowired
	AdProfileAttachmentDAO adProfileAttachmentDAO;
	
	@Autowired
	FellowshipDAO fellowshipDAO;
	
	/**
	 * NOT_SUPPORTED suspends any surrounding transaction, so these lookups run without one.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public FellowshipMain getById(Long id) {
		return dao.getById(id);
	}    

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap){
		return dao.getPageList(paramMap);
	}
	
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<FellowshipMain> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	/**
	 * The caller's map is changed in place (isValid is forced to "1"), so the filter also stays on
	 * the map after the call. The response has status TRUE and a data_list when at least one row
	 * matches, and otherwise status FALSE with message "NO DATA".
	 */
	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE,"","");
		String useFlag = StringTool.getMapString(paramMap, "useFlag");
		
		paramMap.put("isValid", "1");
		List<FellowshipMain> fellowshipMain_list = dao.getList(paramMap);
		Map responseData = new HashMap();
		List<Map> respList =getFormatData(fellowshipMain_list,useFlag);
          if(!CollectionUtils.isEmpty(respList)){
        	  responseData.put("data_list", respList);
        	  responseObject.setResponseData(responseData);
        	  responseObject.setResponseStatus(Boolean.TRUE);
          }else{
        	  responseObject.setResponseMessage("NO DATA");
        	  responseObject.setResponseStatus(Boolean.FALSE);
          }
		return MapUtil.transBean2Map(responseObject);
	}

	
	@Override
	public Map create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		
		try{
			// The new primary key is the current epoch time in milliseconds. It is put into
			// paramMap so the DAO inserts it, and it is also returned as responsePk.
			Long fellowshipMainId=	System.currentTimeMillis();
			paramMap.put("fellowshipMainId", fellowshipMainId);
			dao.create(paramMap);
			responseObject.setResponsePk(fellowshipMainId);
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex){
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		
		return MapUtil.transBean2Map(responseObject);
	}
	

	@Override
	public Map update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		
		try{
			String isGenerate = StringTool.getMapString(paramMap, "isGenerate");
			String fellowshipMainId = StringTool.getMapString(paramMap, "fellowshipMainId");
			dao.update(paramMap);
			// A page is regenerated only when both the id and isGenerate are non-empty, and any
			// non-empty isGenerate value counts. If generation fails, the response reports FALSE
			// even though dao.update has already run.
			if(!StringUtils.isEmpty(fellowshipMainId)&&!StringUtils.isEmpty(isGenerate)){
				if(!generatePage(Long.valueOf(fellowshipMainId))){
					return MapUtil.transBean2Map(responseObject);
				}
			}
			responseObject.setResponseStatus(Boolean.TRUE);
		}catch(Exception ex){
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}
		
		return MapUtil.transBean2Map(responseObject);
	}



	/**
	 * Returns true only when the main record exists and every step finishes without an exception.
	 * Any exception is caught and gives false, and so does a missing record or one with an id of 0
	 * or less.
	 */
	public boolean generatePage(Long fellowshipMainId){

		// 生成返回的状态
		boolean returnBol = false;
		try {
			// 首先，先生成用于传递的参数集合
			Map<String, Object> data = new HashMap<String, Object>();
			// 1.先获取Fellowship Main数据
			FellowshipMain fellowshipMain = this.getById(fellowshipMainId);
			// 将Fellowship Main数据转换为可传递数据
			if (null != fellowshipMain && fellowshipMain.getId() > 0L) {
				// 将fellowship main放入参数集合中
				data.put("fellowship_main", dao.formatMap(fellowshipMain));
				//获取fellowship数据
				Map fellowship_paramMap = new HashMap();
				// Long.MAX_VALUE as maxResult asks the DAO for every matching row. The same paging
				// pair is used in the queries below.
				fellowship_paramMap.put("fellowshipMainId", fellowshipMainId);
				fellowship_paramMap.put("sortType", 1);
				fellowship_paramMap.put("firstResult", 0);
				fellowship_paramMap.put("maxResult", Long.MAX_VALUE);
				List<Fellowship> fellowship_list = fellowshipDAO.getList(fellowship_paramMap);
				if(!CollectionUtils.isEmpty(fellowship_list)){
					com.comm.model.Fellowship fellowship;
					List<Map> cms_fellowship_map_list =new ArrayList<Map>();
					for(int i=0;i<fellowship_list.size();i++){
						fellowship =fellowship_list.get(i);
						Map fellowshipMap = new HashMap();
						
						fellowshipMap.put("fellowship", fellowshipDAO.formatMap(fellowship));
						cms_fellowship_map_list.add(fellowshipMap);
					}
					data.put("cms_fellowship_map_list", cms_fellowship_map_list);
				}
				// If getAdPositionId() returns null, the unboxing throws here. The catch below
				// handles it and the method returns false.
				List<AdProfileAttachment> AdProfileAttachment_list =getAdContent(fellowshipMain.getAdPositionId().longValue());
				data.put("ad_data_list_fellowship",AdProfileAttachment_list);
				//获取main menu 树结构
				Map fellowshipMenu = new HashMap();
				fellowshipMenu.put("fellowshipMainId", fellowshipMainId);
				fellowshipMenu.put("sortType", 1);
				fellowshipMenu.put("isValid", 1);
				fellowshipMenu.put("firstResult", 0);
				fellowshipMenu.put("maxResult", Long.MAX_VALUE);
				List<FellowshipMainMenu> mainmenu_list = fellowshipMainMenuDAO.getList(fellowshipMenu);
				if(!CollectionUtils.isEmpty(mainmenu_list)){
					FellowshipMainMenu fellowshipMainMenu;
					List<Map> cms_mainmenu_map_list =new ArrayList<Map>();
					for(int i=0;i<mainmenu_list.size();i++){
						fellowshipMainMenu =mainmenu_list.get(i);
						Map mainmenuMap = new HashMap();
						
						mainmenuMap.put("fellowship_main_menu", fellowshipMainMenuDAO.formatMap(fellowshipMainMenu));
						cms_mainmenu_map_list.add(mainmenuMap);
					}
					data.put("cms_mainmenu_map_list", cms_mainmenu_map_list);
				}
				//获取导航栏和推荐id
				Map menurecommd_paramMap = new HashMap();
				menurecommd_paramMap.put("fellowshipMainId", fellowshipMainId);
				menurecommd_paramMap.put("isValid", 1);
				menurecommd_paramMap.put("firstResult", 0);
				menurecommd_paramMap.put("maxResult", Long.MAX_VALUE);
				List<FellowshipMainMenuRecommend> fellow_menu = fellowshipMainMenuRecommendDAO.getList(menurecommd_paramMap);
				// Builds a comma-joined list of recommend ids for the next query. For example,
				// links with recommend ids 5 and 7 give "5,7". With no links it stays empty.
				StringBuffer menuIdlist = new StringBuffer("");
				if(!CollectionUtils.isEmpty(fellow_menu)){
					FellowshipMainMenuRecommend menuRecommend;
					List<Map> cms_fellow_menu_map_list =new ArrayList<Map>();
					for(int i=0;i<fellow_menu.size();i++){
						menuRecommend =fellow_menu.get(i);
						Map fellow_menuMap = new HashMap();
						
						fellow_menuMap.put("fellowship_main_menu_recommend", fellowshipMainMenuRecommendDAO.formatMap(menuRecommend));
						cms_fellow_menu_map_list.add(fellow_menuMap);
						menuIdlist.append(menuRecommend.getRecommendId());
						if(i<fellow_menu.size()-1){
							menuIdlist.append(",");
						}
					}
					data.put("cms_fellow_menu_map_list", cms_fellow_menu_map_list);
				}
				//获取文章id
				Map cmsrecommd_paramMap = new HashMap();
				// The StringBuffer object itself, not a String, is passed as the filter value.
				cmsrecommd_paramMap.put("ownerColumnIdList", menuIdlist);
				cmsrecommd_paramMap.put("recommendType", 3);
				cmsrecommd_paramMap.put("isValid", 1);
				cmsrecommd_paramMap.put("firstResult", 0);
				cmsrecommd_paramMap.put("maxResult", Long.MAX_VALUE);
				List<CmsRecommend> cmsrecommd_list = recommendDAO.getList(cmsrecommd_paramMap);
				StringBuffer refIdlist = new StringBuffer("");
				if(!CollectionUtils.isEmpty(cmsrecommd_list)){
					CmsRecommend cmsRecommend;
					List<Map> cms_recommd_map_list =new ArrayList<Map>();
					for(int i=0;i<cmsrecommd_list.size();i++){
						cmsRecommend =cmsrecommd_list.get(i);
						Map cmsRecommend_Map = new HashMap();
						
						cmsRecommend_Map.put("cms_recommend", recommendDAO.formatMap(cmsRecommend));
						// Collects the ids of the referenced news items the same way, for example
						// "99,100", and these become the news filter.
						refIdlist.append(cmsRecommend.getRefId());
						if(i<cmsrecommd_list.size()-1){
							refIdlist.append(",");
						}
						cms_recommd_map_list.add(cmsRecommend_Map);
					}
					data.put("cms_recommd_map_list", cms_recommd_map_list);
				}
				
				//根据文章id和menu id获取文章
				Map cms_news_paramMap = new HashMap();
				cms_news_paramMap.put("newsIdList", refIdlist);
				cms_news_paramMap.put("isValid", 1);
				cms_news_paramMap.put("firstResult", 0);
				cms_news_paramMap.put("maxResult", Long.MAX_VALUE);
				List<CmsNews> cmsNews_list = newsDAO.getList(cms_news_paramMap);
				if(!CollectionUtils.isEmpty(cmsNews_list)){
					CmsNews  cmsNews;
					List<Map> cms_news_map_list =new ArrayList<Map>();
					for(int i=0;i<cmsNews_list.size();i++){
						cmsNews  =cmsNews_list.get(i);
						Map cmsNews_Map = new HashMap();
						
						cmsNews_Map.put("cms_news", newsDAO.formatMap(cmsNews));
						
						cms_news_map_list.add(cmsNews_Map);
					}
					data.put("cms_news_map_list", cms_news_map_list);
				}
				//把menu和news关联起来
				if(!CollectionUtils.isEmpty(mainmenu_list)){
					for(int i=0;i<mainmenu_list.size();i++){
						List<Map> cms_news_menu_list =new ArrayList<Map>();
						FellowshipMainMenu mainmenu = mainmenu_list.get(i);
						Map menu_news_Map = new HashMap();
						Long menu_id = mainmenu.getId();
						String tplPath = mainmenu.getTplPath();
						Long recommend_id = 0l; 
						Long ref_id = 0l; 
						if(!CollectionUtils.isEmpty(fellow_menu)){
							for(int j=0;j<fellow_menu.size();j++){
								FellowshipMainMenuRecommend menurecommend = fellow_menu.get(j);
								// The loop does not break, so a later match overwrites an earlier
								// one and the last matching row wins. The same holds for the two
								// loops below.
								if(menurecommend!=null&&menurecommend.getMenuId().compareTo(menu_id)==0){
									recommend_id = menurecommend.getRecommendId();
								}
							}
						}
						if(!CollectionUtils.isEmpty(cmsrecommd_list)){
							for(int j=0;j<cmsrecommd_list.size();j++){
								CmsRecommend cmsRecommend = cmsrecommd_list.get(j);
								if(cmsRecommend!=null&&cmsRecommend.getOwnerColumnId().compareTo(recommend_id)==0){
									ref_id = cmsRecommend.getRefId();
								}
							}
						}
						if(!CollectionUtils.isEmpty(cmsNews_list)){
							for(int j=0;j<cmsNews_list.size();j++){
								CmsNews  cmsNews = cmsNews_list.get(j);
								if(cmsNews!=null&&cmsNews.getNewsId().compareTo(ref_id)==0){
									menu_news_Map.put("menu_id_news",newsDAO.formatMap(cmsNews));
								}
							}
						}
						cms_news_menu_list.add(menu_news_Map);
						// This key is replaced on each pass, so the templates rendered for this
						// menu see a one-entry list that holds only this menu's news.
						data.put("cms_news_menu_list",cms_news_menu_list);
						//获取模板
						Map site_tpl_path = new HashMap();
						site_tpl_path.put("isValid", "1");
						site_tpl_path.put("tplPath", tplPath);
						site_tpl_path.put("firstResult", 0);
						site_tpl_path.put("maxResult", Long.MAX_VALUE);
						List<SiteTpl> siteTpl_list = siteTplDAO.getList(site_tpl_path);
						if(!CollectionUtils.isEmpty(siteTpl_list)){
							SiteTpl siteTpl;
							String menuUrlAllin = "";
							// A fixed host prefix is removed so the menu URL becomes a relative
							// output path. Menus whose URL is empty after this are skipped with no
							// output.
							if(!StringUtils.isEmpty(mainmenu.getMenuUrlAllin()))
								menuUrlAllin = mainmenu.getMenuUrlAllin().replace("http://www.portal.example", "");
							if(StringUtils.isEmpty(menuUrlAllin))
								continue;
							for(int j=0;j<siteTpl_list.size();j++){
								siteTpl = siteTpl_list.get(j);
								System.out.println("============siteTpl="+siteTpl.getId());
								String htmlPath = "";
								
								// 模板的目录路径
								String ftpDirectory = ""; 
								
								// Output file is the configured page root plus the relative path.
								// For example, root "/pages" and "/a/b/index.html" give
								// "/pages/a/b/index.html", and ftpDirectory becomes "/a/b". A path
								// with no "/" gives an empty directory.
								htmlPath = path_html_page + htmlPath + menuUrlAllin;
								System.out.println("htmlPath 2="+htmlPath);
								// FTP的相对路径
								
								ftpDirectory = menuUrlAllin.lastIndexOf("/") >= 0 ? menuUrlAllin.substring(0,menuUrlAllin.lastIndexOf("/")) : "";
								// Renders the template with the full shared data map to htmlPath.
								siteTplDAO.generateFile(data, siteTpl, htmlPath,ftpDirectory);
								//站点ID为1的页面需在远程主机上构建
								if (null != siteTpl && null != siteTpl.getSiteId()
										&& siteTpl.getSiteId().compareTo(Integer.valueOf(1)) == 0) {
									// Both paths come from htmlPath by swapping its page-root
									// segment. If htmlPath does not contain that segment, the
									// string is left unchanged.
									String pcPagePath = htmlPath.replace("/opt/page/", "/data/pc_pages/");
									String staticResourcePath = htmlPath.replace("/opt/page/", "/data/static-resource/");
									// The remote command changes directory, runs a gulp task on
									// the page path, then changes ownership of the static-resource
									// path. Both paths go through shellQuote.
									String sshCommand = "cd /data/;gulp INWHtml --env "+shellQuote(pcPagePath)+";chown www.www "+shellQuote(staticResourcePath);
									// 通过SSH执行构建命令
									SshUtil.execute(ssh_hostname, ssh_username, ssh_password, sshCommand);
								}
								
							}
						}

					}
				
				}
				
				// This is reached only when the record exists and nothing above threw.
				returnBol = true;
			}else{
				// Only this branch leaves returnBol false without an exception.
				data.put("fellowship_main", "");
			}

		}catch (Exception ex) {
			ex.printStackTrace();
			returnBol = false;
		}

	return returnBol;
	}

	// 为shell参数加单引号，防止路径中的特殊字符被解释
	private static String shellQuote(String value) {
		// Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
		// quote, reopen). For example, a'b becomes 'a'\''b'. A null value throws.
		return "'" + value.replace("'", "'\\''") + "'";
	}


	/**
	 * Looks up with the caller's own criteria, but limits the result to the first valid row
	 * (firstResult 0, maxResult 1), so data_list holds at most one entry. Like getMapList, it
	 * writes these keys into the caller's map.
	 */
	@Override
	public Map getMapById(Map paramMap) {
		BaseResponseObject responseObject =new BaseResponseObject(Boolean.FALSE,"","");
		paramMap.put("isValid", 1);
		paramMap.put("firstResult", 0);
		paramMap.put("maxResult", 1);
		String useFlag = StringTool.getMapString(paramMap, "useFlag");
		
		List<FellowshipMain> fellowshipMain_list = dao.getList(paramMap);
		Map responseData = new HashMap();
		List<Map> respList =getFormatData(fellowshipMain_list,useFlag);
		
		if(!CollectionUtils.isEmpty(respList)){
			responseData.put("data_list", respList);
			responseObject.setResponseData(responseData);
			responseObject.setResponseStatus(Boolean.TRUE);
		}else{
			responseObject.setResponseMessage("NO DATA");
			responseObject.setResponseStatus(Boolean.FALSE);
		}
		
		return MapUtil.transBean2Map(responseObject);
	}
	
	/**
	 * Wraps each record as a single-entry map under "fellowshipMain" after dao.formatMap. A null
	 * or empty input gives an empty list, which the callers report as "NO DATA".
	 */
	public List<Map> getFormatData(List<FellowshipMain> fellowshipMain_list,String useFlag) {
		List<Map> respList = new ArrayList<Map>();
		StringBuffer photoUrl = new StringBuffer("");
		if(!CollectionUtils.isEmpty(fellowshipMain_list)){
			for(FellowshipMain fellowshipMain : fellowshipMain_list){
				Map map= new HashMap();
		
				map.put("fellowshipMain",dao.formatMap(fellowshipMain));
		
				respList.add(map);
				
			}		
		return respList;}
		return respList;
	}

	
	
	/**
	 * Finds the ads for a position in two steps and returns an empty list when the position has no
	 * valid profile.
	 */
	private List<AdProfileAttachment> getAdContent(Long positionId){
		List<AdProfileAttachment> returnList = new ArrayList<AdProfileAttachment>();
		
		/**
		 * 1 - 首先，需要根据positionID定位到广告的列表信息
		 */
		Map adPositionProfileMap = new HashMap();
		adPositionProfileMap.put("isValid", 1);
		adPositionProfileMap.put("firstResult", 0);
		adPositionProfileMap.put("maxResult", 100);
		adPositionProfileMap.put("ownerPositionId",positionId);
		List<AdPositionProfile> adPositionProfileList = adPositionProfileDAO.getList(adPositionProfileMap);
		if(!CollectionUtils.isEmpty(adPositionProfileList)){
			// Only the first of up to 100 profiles is used, so which ads appear depends on the
			// order the DAO returns them in.
			AdPositionProfile adPositionProfile = adPositionProfileList.get(0);
			/**
			 *  2 - 通过上面定位的信息，能知道该位置有多少广告，然后获取这些广告的具体信息
			 */
			Map adProfileAttachmentMap = new HashMap();
			adProfileAttachmentMap.put("isValid", 1);
			adProfileAttachmentMap.put("firstResult", 0);
			adProfileAttachmentMap.put("maxResult", 100);
			// Up to 100 valid attachments of that ad profile are returned.
			adProfileAttachmentMap.put("ownerProfileId",adPositionProfile.getAdProfileId());
			returnList = adProfileAttachmentDAO.getList(adProfileAttachmentMap);
			
		}
		return returnList;
	}
	
}
