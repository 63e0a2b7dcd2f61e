/*
 * Declares storage and URL-building operations for logo URL records. It covers map-driven create,
 * update, delete, lookup, count and paging, plus helpers that turn a stored logo path, a size
 * flag, a medical title and an auth flag into a display URL or a default image.
 */
package com.daldaro.ws.business.comm.data.logo.url.dao;

import com.comm.model.CommDataLogoUrl;
import com.comm.util.page.Page;

import java.util.List;
import java.util.Map;

public abstract interface CommDataLogoUrlDAO
{
  public abstract Long create(Map paramMap);

  public abstract void update(Map paramMap);

  public abstract CommDataLogoUrl getById(Long id);

  public abstract Page getPageList(Map paramMap);

  public abstract List<CommDataLogoUrl> getList(Map paramMap);

  public abstract int getCount(Map paramMap);

  public abstract void delete(Map paramMap);

  public abstract String urlFormat(String url, String logoUseFlag, String siteId, String scene, String medicalTitle, Boolean isCustomerAuth);

  public abstract Map formatMap(CommDataLogoUrl commDataLogoUrl, String useFlag, String logoUseFlag, String medicalTitle, Boolean isCustomerAuth);

  public abstract String getDefaultLogo(String medicalTitle, Boolean isCustomerAuth);
}
