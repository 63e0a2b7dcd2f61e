/*
 * Declares SMS operations: sending from a parameter map, checking a phone number string, updating
 * status asynchronously, and a query returning a Page.
 */
package com.daldaro.ws.common.sms.service;

import com.comm.mall.util.page.Page;
import com.comm.util.BaseResponseObject;

import java.util.Date;
import java.util.Map;

public abstract interface SmsService
{
  public abstract BaseResponseObject sendMessage(Map paramMap);

  public abstract boolean validPhoneNumber(String paramString);

  public abstract void asyncUpdateSmsStatus(Map<String, Object> paramMap);

  public abstract Page query(int paramInt1, int paramInt2, int paramInt3, Date paramDate1, Date paramDate2, String paramString);
}
