/*
 * Saves news records through NewsDAO and can render a news item into static HTML pages. When
 * asked, update calls generatePage, which reloads the news and gathers SEO text, tags, the author
 * name and the column of its first recommendation into a data map. It then settles the URL and the
 * main, mobile, caos and caos/en storage paths, saving any it had to build. Each valid site
 * template for the news' tplPath is handed to SiteTplDAO.generateFile with the path picked by the
 * template's site id, while the read methods pass straight to the DAO.
 */
package com.daldaro.ws.business.cms.news.service.impl;

import com.daldaro.ws.business.cms.column.dao.ColumnDAO;
import com.daldaro.ws.business.cms.news.dao.NewsDAO;
import com.daldaro.ws.business.cms.news.dao.NewsTagDAO;
import com.daldaro.ws.business.cms.news.service.NewsService;
import com.daldaro.ws.business.cms.recommend.dao.RecommendDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.site.tpl.dao.SiteTplDAO;
import com.comm.model.CmsColumn;
import com.comm.model.CmsNews;
import com.comm.model.CmsNewsTag;
import com.comm.model.CmsRecommend;
import com.comm.model.CustomerAuth;
import com.comm.model.SiteTpl;
import com.comm.util.BaseResponseObject;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.util.page.Page;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("newsService")
@Transactional
public class NewsServiceImpl
  implements NewsService
{

  /**
   * Base directory on disk; each generated page is written at this prefix plus its storage path.
   * The value is injected from path.html.page, which replaces the empty initializer.
   */
  @Value("${path.html.page}")
  private String path_html_page = "";

  @Value("${page.path.mobile.video}")
  private String page_path_mobile_video = "";

  /**
   * Storage paths begin with page_path_root plus page_path_content_news, giving /html/news/, while
   * newsUrl starts with /news/ only, so the URL is the main storage path without its /html root.
   */
  private static String page_path_root = "/html";

  private static String page_path_content_news = "/news/";

  @Autowired
  SiteTplDAO siteTplDAO;

  @Autowired
  RecommendDAO recommendDAO;

  @Autowired
  ColumnDAO columnDAO;

  @Autowired
  CustomerAuthDAO customerAuthDAO;

  @Autowired
  NewsDAO dao;

  @Autowired
  NewsTagDAO newsTagDAO;

  public BaseResponseObject create(Map paramMap)
  {
    BaseResponseObject responseObject = new BaseResponseObject();
    responseObject.setResponseStatus(Boolean.valueOf(false));
    try {
      // The id comes from the clock in milliseconds and is put into the map before the insert, so
      // it can be returned as the pk without reading it back.
      Long newsId = Long.valueOf(System.currentTimeMillis());
      // Every new item gets tplPath 61; generatePage later selects site templates by this value.
      paramMap.put("tplPath", Integer.valueOf(61));
      paramMap.put("newsId", newsId);
      this.dao.create(paramMap);
      responseObject.setResponsePk(newsId);
      responseObject.setResponseStatus(Boolean.valueOf(true));
    }
    catch (Exception ex) {
      ex.printStackTrace();
      responseObject.setResponseMessage("create error");
    }
    finally {
      responseObject.setResponseCode("");
    }
    return responseObject;
  }

  public BaseResponseObject update(Map paramMap)
  {
    BaseResponseObject responseObject = new BaseResponseObject();
    responseObject.setResponseStatus(Boolean.valueOf(false));
    try
    {
      // The record is saved before page generation, so generatePage, which rereads the news by id,
      // sees the new values.
      this.dao.update(paramMap);

      // newsId is parsed from its string form, so either a Long or a numeric String works;
      // anything else throws after the save and yields "update error". Pages are generated only
      // for a positive id when the isGenerate key is present, whatever its value. generatePage
      // catches its own errors, so update still reports success if rendering fails.
      Long newsId = Long.valueOf(0L);
      if (paramMap.get("newsId") != null) {
        newsId = Long.valueOf(paramMap.get("newsId").toString());
      }
      if ((newsId.longValue() > 0L) && (paramMap.get("isGenerate") != null)) {
        System.out.println("isGenerate========");
        generatePage(newsId);
      }
      responseObject.setResponseStatus(Boolean.valueOf(true));
    }
    catch (Exception ex) {
      ex.printStackTrace();
      responseObject.setResponseMessage("update error");
    }
    finally {
      responseObject.setResponseCode("");
    }
    return responseObject;
  }

  public CmsNews getById(Long id)
  {
    return this.dao.getById(id);
  }

  public Page getPageList(Map paramMap)
  {
    return this.dao.getPageList(paramMap);
  }

  public List<CmsNews> getList(Map paramMap)
  {
    return this.dao.getList(paramMap);
  }

  public Integer getCount(Map paramMap)
  {
    return this.dao.getCount(paramMap);
  }

  /**
   * Makes two DAO calls with the same parameters: total holds the count and rows holds the
   * matching records.
   */
  public HashMap<String, Object> queryByUnReCommend(Map paramMap)
  {
    HashMap result = new HashMap();
    result.put("total", this.dao.queryByUnReCommendCount(paramMap));
    result.put("rows", this.dao.queryByUnReCommend(paramMap));
    return result;
  }

  /**
   * Renders one news item into one static HTML file per valid site template. A missing news item
   * or any error while gathering data, assigning paths or writing files is caught below and stops
   * the remaining work.
   */
  public boolean generatePage(Long newsId)
  {
    boolean returnBol = false;
    try {
      CmsNews news = getById(newsId);
      Map data = new HashMap();
      // Template data holds the SEO strings, the news itself, up to 20 valid tags and the author's
      // name.
      data.put("seoTitle", getSeoTitle(news));
      data.put("seoMetaDescription", getSeoMetaDescription(news));
      data.put("seoMetaKeyword", getSeoMetaKeyword(news));
      data.put("cms_news", news);
      data.put("cms_news_tag_list", addTags(news));
      data.put("cms_news_customer_name", addNewsCustomerName(news));
      // Looks up to 3000 valid recommendations that refer to this news; only the first is used,
      // and its owner column is exposed as cms_column. With none, cms_column is absent from the
      // data.
      Map recommendMap = new HashMap();
      recommendMap.put("isValid", Integer.valueOf(1));
      recommendMap.put("firstResult", Integer.valueOf(0));
      recommendMap.put("maxResult", Integer.valueOf(3000));
      recommendMap.put("refId", news.getNewsId());
      List cmsRecommend_list = this.recommendDAO.getList(recommendMap);
      if (!CollectionUtils.isEmpty(cmsRecommend_list)) {
        CmsRecommend cmsRecommend = (CmsRecommend)cmsRecommend_list.get(0);
        CmsColumn cmsColumn = this.columnDAO.getById(cmsRecommend.getOwnerColumnId());
        data.put("cms_column", cmsColumn);
      }

      String pageStoragePath = "";
      String wapStoragePath = "";
      String caosStoragePath = "";
      String caosEnStoragePath = "";
      String newsUrl = "";

      // A non-blank URL means the news was generated before. Its URL and main path are kept, and
      // each of the mobile, caos and caos/en paths is reused if set, or built and saved if null.
      if (StringUtils.isNotBlank(news.getNewsUrl())) {
        newsUrl = news.getNewsUrl();
        pageStoragePath = news.getPageStoragePath();
        if (news.getWapStoragePath() != null) {
          wapStoragePath = news.getWapStoragePath();
        }
        else {
          // Date segments come from the current day, not from the news, so a path is fixed the
          // first time it is built and reused afterwards.
          wapStoragePath = page_path_root + page_path_content_news + "m/" + DateTimeUtil.getCurrentYear() + "/" + DateTimeUtil.getCurrentMonth() + "/" + DateTimeUtil.getCurrentDay() + "/" + newsId + ".html";
          Map paramMap = new HashMap();
          paramMap.put("newsId", newsId);
          paramMap.put("newsUrl", newsUrl);
          paramMap.put("pageStoragePath", pageStoragePath);
          paramMap.put("wapStoragePath", wapStoragePath);
          // Saved straight through the DAO, so this write never triggers page generation.
          this.dao.update(paramMap);
        }
        if (news.getCaosStoragePath() != null)
          caosStoragePath = news.getCaosStoragePath();
        else {
          caosStoragePath = page_path_root + page_path_content_news + "caos/" + DateTimeUtil.getCurrentYear() + "/" + DateTimeUtil.getCurrentMonth() + "/" + DateTimeUtil.getCurrentDay() + "/" + newsId + ".html";
          Map paramMap = new HashMap();
          paramMap.put("newsId", newsId);
          paramMap.put("newsUrl", newsUrl);
          paramMap.put("pageStoragePath", pageStoragePath);
          paramMap.put("caosStoragePath", caosStoragePath);
          this.dao.update(paramMap);
        }
        if (news.getCaosEnStoragePath() != null)
          caosEnStoragePath = news.getCaosEnStoragePath();
        else {
          caosEnStoragePath = page_path_root + page_path_content_news + "caos/en/" + DateTimeUtil.getCurrentYear() + "/" + DateTimeUtil.getCurrentMonth() + "/" + DateTimeUtil.getCurrentDay() + "/" + newsId + ".html";

          Map paramMap = new HashMap();
          paramMap.put("newsId", newsId);
          paramMap.put("newsUrl", newsUrl);
          paramMap.put("pageStoragePath", pageStoragePath);
          paramMap.put("caosStoragePath", caosStoragePath);
          paramMap.put("caosEnStoragePath", caosEnStoragePath);
          // Unlike the two branches above, this goes through this class's update; the map has no
          // isGenerate key, so update saves the paths without calling generatePage again.
          update(paramMap);
        }
      } else {
        // On first generation, all five locations are built from the current date and the id. For
        // id 123 the URL is /news/<year>/<month>/<day>/123.html and the main path is the same with
        // /html in front; the other three insert m/, caos/ or caos/en/ after /html/news/.
        newsUrl = page_path_content_news + DateTimeUtil.getCurrentYear() + "/" + DateTimeUtil.getCurrentMonth() + "/" + DateTimeUtil.getCurrentDay() + "/" + newsId + ".html";

        pageStoragePath = page_path_root + page_path_content_news + DateTimeUtil.getCurrentYear() + "/" + DateTimeUtil.getCurrentMonth() + "/" + DateTimeUtil.getCurrentDay() + "/" + newsId + ".html";

        wapStoragePath = page_path_root + page_path_content_news + "m/" + DateTimeUtil.getCurrentYear() + "/" + DateTimeUtil.getCurrentMonth() + "/" + DateTimeUtil.getCurrentDay() + "/" + newsId + ".html";

        caosStoragePath = page_path_root + page_path_content_news + "caos/" + DateTimeUtil.getCurrentYear() + "/" + DateTimeUtil.getCurrentMonth() + "/" + DateTimeUtil.getCurrentDay() + "/" + newsId + ".html";

        caosEnStoragePath = page_path_root + page_path_content_news + "caos/en/" + DateTimeUtil.getCurrentYear() + "/" + DateTimeUtil.getCurrentMonth() + "/" + DateTimeUtil.getCurrentDay() + "/" + newsId + ".html";

        Map paramMap = new HashMap();
        paramMap.put("newsId", newsId);
        paramMap.put("newsUrl", newsUrl);
        paramMap.put("pageStoragePath", pageStoragePath);
        paramMap.put("wapStoragePath", wapStoragePath);
        paramMap.put("caosStoragePath", caosStoragePath);
        paramMap.put("caosEnStoragePath", caosEnStoragePath);
        update(paramMap);
      }
      // Fetches every valid template sharing the news' tplPath; a maxResult of Long.MAX_VALUE
      // lifts the limit.
      Map site_tpl_path = new HashMap();
      site_tpl_path.put("isValid", "1");
      site_tpl_path.put("tplPath", news.getTplPath());
      site_tpl_path.put("firstResult", Integer.valueOf(0));
      site_tpl_path.put("maxResult", Long.valueOf(9223372036854775807L));
      List siteTpl_list = this.siteTplDAO.getList(site_tpl_path);
      if (!CollectionUtils.isEmpty(siteTpl_list)) {
        Iterator iterator = siteTpl_list.iterator();
        while (iterator.hasNext()) {
          SiteTpl siteTpl = (SiteTpl)iterator.next();
          String htmlPath = this.path_html_page;
          String ftpDirectory = "";
          // A null site id throws here, and the outer catch ends the loop.
          int siteId = siteTpl.getSiteId().intValue() != 0 ? siteTpl.getSiteId().intValue() : 0;
          String pagePath = "";
          // pick the storage path that belongs to the template's site
          switch (siteId)
          {
          case 1:
            pagePath = pageStoragePath;
            break;
          case 2:
            pagePath = wapStoragePath;
            break;
          case 3:
            pagePath = caosStoragePath;
            break;

          // Site ids 1, 2, 3 and 7 map to the main, mobile, caos and caos/en paths; any other id
          // leaves pagePath empty.
          case 7:
            pagePath = caosEnStoragePath;
          }

          htmlPath = htmlPath + pagePath;
          System.out.println("htmlPath 2=" + htmlPath);
          // Takes the directory part of the page path, for example
          // /html/news/m/<year>/<month>/<day> for a mobile page. With an empty pagePath,
          // lastIndexOf gives -1, substring throws, and the outer catch skips the remaining
          // templates.
          ftpDirectory = pagePath.substring(0, pagePath.lastIndexOf("/"));
          this.siteTplDAO.generateFile(data, siteTpl, htmlPath, ftpDirectory);
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      returnBol = false;
    }
    return returnBol;
  }

  /**
   * Fetches at most the first 20 valid tags of the news, which reach templates as
   * cms_news_tag_list.
   */
  public List<CmsNewsTag> addTags(CmsNews news) {
    Map paramMap = new HashMap(3);
    paramMap.put("newsId", news.getNewsId());
    paramMap.put("isValid", Integer.valueOf(1));
    paramMap.put("firstResult", Integer.valueOf(0));
    paramMap.put("maxResult", Integer.valueOf(20));
    return this.newsTagDAO.getList(paramMap);
  }

  /**
   * Joins the news name with two fixed site labels, separated by commas.
   */
  public String getSeoTitle(CmsNews news) {
    return news.getNewsName() + "," + "示例站" + "," + "samplemed";
  }

  public String getSeoMetaKeyword(CmsNews video) {
    return "示例站,samplemed,资讯";
  }

  public String getSeoMetaDescription(CmsNews video) {
    return "示例站（samplemed.example）提供的";
  }

  /**
   * Returns the linked customer's last name followed by the first name with no separator. It
   * returns an empty string when there is no positive customer id or no matching record with a
   * positive id.
   */
  public String addNewsCustomerName(CmsNews news) {
    String returnStr = "";
    if ((news.getRefCustomerId() != null) && (news.getRefCustomerId().longValue() > 0L)) {
      CustomerAuth auth = this.customerAuthDAO.getById(news.getRefCustomerId());
      if ((auth != null) && (auth.getId().longValue() > 0L))
        returnStr = auth.getLastName() + auth.getFirstName();
      else
        returnStr = "";
    }
    else {
      returnStr = "";
    }
    return returnStr;
  }
}
