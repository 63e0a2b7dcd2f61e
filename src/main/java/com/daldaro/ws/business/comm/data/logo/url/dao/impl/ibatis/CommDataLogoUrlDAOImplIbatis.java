/*
 * Stores and reads logo URL records through iBATIS, and turns stored image paths into full display
 * URLs. The plain data methods pass IBATIS_NS_PREFIX and the caller's map to the generic base
 * class. getList first rewrites the query keys from useFlag and logoUseFlag. When isSearch is set,
 * it loads the matching CustomerAuth rows and rewrites each record's logoUrl through urlFormat.
 * urlFormat asks sceneFormat for a size flag when none is given, and falls back to getDefaultLogo
 * when the path is empty. formatMap chooses between urlFormat and getLogoUrl. Spring sets the
 * fields by injection, and the methods here only read them.
 */
package com.daldaro.ws.business.comm.data.logo.url.dao.impl.ibatis;

import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CustomerAuth;
import com.comm.util.generic.dao.impl.GenericDAOIbatisImpl;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;

@Repository("commDataLogoUrlDAO")
public class CommDataLogoUrlDAOImplIbatis extends GenericDAOIbatisImpl<CommDataLogoUrl>
  implements CommDataLogoUrlDAO
{
  private static final Logger logger = Logger.getLogger(CommDataLogoUrlDAOImplIbatis.class);

  /**
   * These are the title-specific defaults that getDefaultLogo returns. No code here reassigns
   * them.
   */
  private static String DEFAULT_IMG_01 = "http://img00.portrait-cdn.example/default-user/doctor01.jpg";
  private static String DEFAULT_IMG_02 = "http://img00.portrait-cdn.example/default-user/doctor02.jpg";
  private static String DEFAULT_IMG_03 = "http://img00.portrait-cdn.example/default-user/doctor03.jpg";
  private static String DEFAULT_IMG_04 = "http://img00.portrait-cdn.example/default-user/doctor04.jpg";

  /**
   * Spring injects this from the named property, so the empty initializer lasts only until
   * injection. getLogoUrl returns it for useFlag 2.
   */
  @Value("${img.customer.portrait.35.35.path}")
  private String img_customer_portrait_35_35_path = "";

  /**
   * getLogoUrl returns this for useFlag 3 and for any number other than 1 and 2.
   */
  @Value("${img.customer.portrait.50.50.path}")
  private String img_customer_portrait_50_50_path = "";
  /**
   * Unlike the two fields above, this one is not set from a property. getLogoUrl returns it for
   * useFlag 1.
   */
  private String img_customer_portrait_190_190_path = "http://img00.portrait-cdn.example/default/customer/190_190.jpg";

  /**
   * Only getList uses this, to fetch the medical title and auth status for each returned record's
   * refId.
   */
  @Resource
  CustomerAuthDAO customerAuthDAO;

  /**
   * This is passed as the first argument to every GenericDAOIbatisImpl call made in this class.
   */
  private static String IBATIS_NS_PREFIX = "comm_data_logo_url.";

  @Override
  public Long create(Map paramMap)
  {
    return create(IBATIS_NS_PREFIX, paramMap);
  }

  @Override
  public void delete(Map paramMap)
  {
    delete(IBATIS_NS_PREFIX, paramMap);
  }

  @Override
  public void update(Map paramMap)
  {
    update(IBATIS_NS_PREFIX, paramMap);
  }

  @Override
  public CommDataLogoUrl getById(Long id)
  {
    return getById(IBATIS_NS_PREFIX, id);
  }

  @Override
  public Page getPageList(Map paramMap)
  {
    return getPageList(IBATIS_NS_PREFIX, paramMap);
  }

  @Override
  public List<CommDataLogoUrl> getList(Map paramMap)
  {
    // These values are read before the map is changed. The else branch therefore writes back the
    // caller's own logoSpec and logoType, as getMapString returned them.
    String useFlag = StringTool.getMapString(paramMap, "useFlag");
    String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
    String logoSpec = StringTool.getMapString(paramMap, "logoSpec");
    String logoType = StringTool.getMapString(paramMap, "logoType");
    String isSearch = StringTool.getMapString(paramMap, "isSearch");
    // A present useFlag must be numeric, or Integer.valueOf throws out of getList. For example,
    // useFlag 3 sets logoSpec 3 and logoType 4. Flags 5 and 6 set only logoType and leave any
    // logoSpec the caller supplied. Any number outside 1 to 6 acts like 4.
    if (useFlag.length() > 0)
    {
      // map the use flag to a logo spec and type
      switch (Integer.valueOf(useFlag).intValue())
      {
      case 1:
        paramMap.put("logoSpec", Integer.valueOf(1));
        paramMap.put("logoType", Integer.valueOf(4));
        break;
      case 2:
        paramMap.put("logoSpec", Integer.valueOf(2));
        paramMap.put("logoType", Integer.valueOf(4));
        break;
      case 3:
        paramMap.put("logoSpec", Integer.valueOf(3));
        paramMap.put("logoType", Integer.valueOf(4));
        break;
      case 4:
        paramMap.put("logoSpec", Integer.valueOf(4));
        paramMap.put("logoType", Integer.valueOf(4));
        break;
      case 5:
        paramMap.put("logoType", Integer.valueOf(8));
        break;
      case 6:
        paramMap.put("logoType", Integer.valueOf(9));
        break;
      default:
        paramMap.put("logoSpec", Integer.valueOf(4));
        paramMap.put("logoType", Integer.valueOf(4));
      }

    }
    else
    {
      paramMap.put("logoSpec", logoSpec);
      paramMap.put("logoType", logoType);
    }
    // A non-empty logoUseFlag overrides whichever branch ran above: logoType becomes 10 and
    // logoSpec is removed. The caller's map is changed in place.
    if (!(StringUtils.isEmpty(logoUseFlag)))
    {
      paramMap.put("logoType", Integer.valueOf(10));
      paramMap.remove("logoSpec");
    }

    List<CommDataLogoUrl> returnList = getList(IBATIS_NS_PREFIX, paramMap);
    StringBuffer customerIdList = new StringBuffer("");
    // Rewriting happens only when isSearch is non-empty; otherwise the records keep their stored
    // logoUrl.
    if ((StringUtils.isNotEmpty(isSearch)) && (!(CollectionUtils.isEmpty(returnList))))
    {
      for (CommDataLogoUrl commDataLogoUrl : returnList)
      {
        customerIdList.append(commDataLogoUrl.getRefId());
        customerIdList.append(",");
      }
      // The joined ids, such as 12,15 followed by a trailing comma, pass through
      // StringTool.splitTail before being used as customerIdList.
      customerIdList = StringTool.splitTail(customerIdList);
      Map customer_map = new HashMap();
      if (customerIdList.toString().length() > 0)
      {
        customer_map.put("customerIdList", customerIdList.toString());
        customer_map.put("firstResult", Integer.valueOf(0));
        customer_map.put("maxResult", Long.valueOf(9223372036854775807L));
        // One query covers the refIds of all records, rather than one query per record.
        List<CustomerAuth> customerAuthList = this.customerAuthDAO.getList(customer_map);
        if (!(CollectionUtils.isEmpty(returnList)))
        {
          for (CommDataLogoUrl commDataLogoUrl : returnList)
          {
            // A record with no matching auth row keeps an empty title and a false flag. urlFormat
            // uses these only when the stored url is empty.
            String medicalTitle = "";
            Boolean isCustomerAuth = Boolean.valueOf(false);
            for (CustomerAuth customerAuth : customerAuthList)
            {
              // The loop has no break, so if several auth rows share the customer id, the title
              // from the last one is kept.
              if (commDataLogoUrl.getRefId().compareTo(customerAuth.getCustomerId()) != 0)
                continue;
              medicalTitle = customerAuth.getMedicalTitle();
              isCustomerAuth = Boolean.valueOf(true);
            }
            // siteId and scene are passed empty, so urlFormat defaults both to 1. With an empty
            // logoUseFlag this gives flag 11 from sceneFormat, which keeps the path and prepends
            // the image host only if the path has no http.
            commDataLogoUrl.setLogoUrl(urlFormat(commDataLogoUrl.getLogoUrl(), logoUseFlag, "", "", medicalTitle, isCustomerAuth));
          }

        }
      }
    }
    return returnList;
  }

  @Override
  public int getCount(Map paramMap)
  {
    return Integer.valueOf(getCount(IBATIS_NS_PREFIX, paramMap)).intValue();
  }

  @Override
  public Map formatMap(CommDataLogoUrl commDataLogoUrl, String useFlag, String logoUseFlag, String medicalTitle, Boolean isCustomerAuth)
  {
    Map returnMap = new HashMap();
    String logoUrl = "";
    // A non-empty logoUseFlag wins and goes through urlFormat. Otherwise a non-empty useFlag goes
    // through getLogoUrl. A null record with logoUseFlag set leaves logoUrl empty, so the fallback
    // below applies.
    if ((logoUseFlag != null) && (logoUseFlag.length() > 0))
    {
      if (commDataLogoUrl != null)
      {
        logoUrl = urlFormat(commDataLogoUrl.getLogoUrl(), logoUseFlag, "", "", medicalTitle, isCustomerAuth);
      }
    }
    else if ((useFlag != null) && (useFlag.length() > 0))
    {
      logoUrl = getLogoUrl(commDataLogoUrl, useFlag);
    }
    // Whenever logoUrl is still empty, a non-empty title picks its default through getDefaultLogo;
    // otherwise the generic 190 by 190 image is used.
    if (logoUrl.length() == 0)
    {
      if ((medicalTitle != null) && (medicalTitle.length() > 0))
        logoUrl = getDefaultLogo(medicalTitle, isCustomerAuth);
      else
        logoUrl = "http://img00.portrait-cdn.example/default/customer/190_190.jpg";
    }
    returnMap.put("logoUrl", logoUrl);
    return returnMap;
  }

  /**
   * Any stored path containing http anywhere is returned as is. Other paths get the image host
   * prepended, so /a/b.jpg becomes that host followed by /a/b.jpg. A blank useFlag counts as 0. A
   * non-numeric useFlag throws inside the try, the trace is printed, and an empty string is
   * returned.
   */
  public String getLogoUrl(CommDataLogoUrl commDataLogoUrl, String useFlag)
  {
    String returnString = "";
    try
    {
      if ((useFlag == null) || (useFlag.trim().length() == 0))
        useFlag = "0";
      if ((commDataLogoUrl != null) && (commDataLogoUrl.getLogoUrl() != null) && (commDataLogoUrl.getLogoUrl().trim().length() > 0))
      {
        if (commDataLogoUrl.getLogoUrl().indexOf("http") > -1)
          returnString = commDataLogoUrl.getLogoUrl();
        else
          returnString = new StringBuilder().append("http://img01.portrait-cdn.example").append(commDataLogoUrl.getLogoUrl()).toString();
      }
      else if (useFlag != null)
      {
        // This branch runs only when the record or its path is missing. Flag 1 gives the fixed 190
        // pixel path, 2 the 35 pixel property, and 3 or any other number the 50 pixel property.
        switch (Integer.valueOf(useFlag).intValue())
        {
        case 1:
          returnString = this.img_customer_portrait_190_190_path;
          break;
        case 2:
          returnString = this.img_customer_portrait_35_35_path;
          break;
        case 3:
          returnString = this.img_customer_portrait_50_50_path;
          break;
        default:
          returnString = this.img_customer_portrait_50_50_path;
        }
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return returnString;
  }

  @Override
  public String urlFormat(String url, String logoUseFlag, String siteId, String scene, String medicalTitle, Boolean isCustomerAuth) {
    String checkUrl = url;

    // Only urls that are empty or lack http are rewritten; any url containing http is returned
    // unchanged at the end.
    if ((StringUtils.isEmpty(checkUrl)) || (checkUrl.indexOf("http") <= -1))
    {
      String returnUrl = "";
      if (!(StringUtils.isEmpty(url)))
      {
        String headerUrl = "http://img05.portrait-cdn.example/";
        // The url must contain a dot, because path and suffix split at the last one: a/b.jpg gives
        // a/b and .jpg.
        String path = url.substring(0, url.lastIndexOf("."));
        String file_suffix = url.substring(url.lastIndexOf("."), url.length());
        if (StringUtils.isEmpty(siteId))
          siteId = "1";
        if (StringUtils.isEmpty(scene))
          scene = "1";
        if (StringUtils.isEmpty(logoUseFlag))
          logoUseFlag = "0";
        // A zero flag, whether given or defaulted from blank, defers to sceneFormat, so site and
        // scene decide the size.
        if (logoUseFlag.compareTo("0") == 0)
          logoUseFlag = sceneFormat(siteId, scene);

        // For example, a/b.jpg with flag 3 becomes a/b_c_p_100_100.jpg, and then headerUrl is
        // prepended. Flags 0, 1 and 7 to 11, which sceneFormat may return, keep the path
        // unchanged. A non-numeric flag throws out of urlFormat.
        switch (Integer.valueOf(logoUseFlag).intValue())
        {
        case 1:
          returnUrl = url;
          break;
        case 2:
          returnUrl = new StringBuilder().append(path).append("_c").append(file_suffix).toString();
          break;
        case 3:
          returnUrl = new StringBuilder().append(path).append("_c_p_100_100").append(file_suffix).toString();
          break;
        case 4:
          returnUrl = new StringBuilder().append(path).append("_c_p_150_150").append(file_suffix).toString();
          break;
        case 5:
          returnUrl = new StringBuilder().append(path).append("_c_p_300_300").append(file_suffix).toString();
          break;
        default:
          returnUrl = url;
        }
        if (returnUrl.indexOf("http") < 0)
          returnUrl = new StringBuilder().append(headerUrl).append(returnUrl).toString();
      }
      else if (returnUrl.length() == 0)
      {
        returnUrl = getDefaultLogo(medicalTitle, isCustomerAuth);
      }
      return returnUrl;
    }

    return checkUrl;
  }

  /**
   * Maps a site and scene to a size flag for urlFormat. Sites 1, 2 and 5 give 11, 7 and 8 for
   * scenes 1 to 3. Scene 4 gives 9 on site 1 and 10 on sites 2 and 5, and every other combination
   * gives 0. siteId must always parse as an integer, while scene is parsed only for sites 1, 2 and
   * 5.
   */
  public String sceneFormat(String siteId, String scene) {
    String useFlag = "0";
    switch (Integer.valueOf(siteId).intValue())
    {
    case 1:
      switch (Integer.valueOf(scene).intValue())
      {
      case 1:
        useFlag = "11";
        break;
      case 2:
        useFlag = "7";
        break;
      case 3:
        useFlag = "8";
        break;
      case 4:
        useFlag = "9";
        break;
      default:
        useFlag = "0";
      }
      break;
    case 2:
      switch (Integer.valueOf(scene).intValue())
      {
      case 1:
        useFlag = "11";
        break;
      case 2:
        useFlag = "7";
        break;
      case 3:
        useFlag = "8";
        break;
      case 4:
        useFlag = "10";
        break;
      default:
        useFlag = "0";
      }
      break;
    case 3:
      useFlag = "0";
      break;
    case 4:
      useFlag = "0";
      break;
    case 5:
      switch (Integer.valueOf(scene).intValue())
      {
      case 1:
        useFlag = "11";
        break;
      case 2:
        useFlag = "7";
        break;
      case 3:
        useFlag = "8";
        break;
      case 4:
        useFlag = "10";
        break;
      default:
        useFlag = "0";
      }
      break;
    case 6:
      useFlag = "0";
      break;
    case 7:
      useFlag = "0";
      break;
    default:
      useFlag = "0";
    }
    return useFlag;
  }

  /**
   * Returns the generic 190 by 190 image unless the title contains one of the four rank texts, in
   * which case it returns the matching DEFAULT_IMG constant.
   */
  @Override
  public String getDefaultLogo(String medicalTitle, Boolean isCustomerAuth)
  {
    String returnString = "http://img00.portrait-cdn.example/default/customer/190_190.jpg";
    if ((medicalTitle != null) && (medicalTitle.length() > 0))
    {
      // The checks run in order and the first match wins. The fourth text is contained in the
      // third, so the third is tested first, and a title holding the third never reaches the
      // fourth check.
      if (medicalTitle.indexOf("住院医师") > -1)
        returnString = DEFAULT_IMG_01;
      else if (medicalTitle.indexOf("主治医师") > -1)
        returnString = DEFAULT_IMG_02;
      else if (medicalTitle.indexOf("副主任医师") > -1)
        returnString = DEFAULT_IMG_03;
      else if (medicalTitle.indexOf("主任医师") > -1)
        returnString = DEFAULT_IMG_04;
    }
    return returnString;
  }
}
