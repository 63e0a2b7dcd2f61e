/*
 * Serves a user's fan records: create and update write through the fans DAO and report the outcome
 * in a BaseResponseObject, the plain getters pass straight through to it, and getMapList builds a
 * display list. getMapList counts new fans, fetches the fan rows, joins their ids into one
 * comma-separated string, and runs one batch query each for logo URLs, auth records, statistics
 * and base info. It also fetches the session user's own follow rows when a session id is given. It
 * then matches each fan against those lists in memory and builds one map per fan, filling gaps
 * with empty objects, before converting the response bean to a Map.
 */
package com.daldaro.ws.business.customer.follow.fans.service.impl;

import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.follow.fans.dao.CustomerFollowFansDAO;
import com.daldaro.ws.business.customer.follow.fans.service.CustomerFollowFansService;
import com.daldaro.ws.business.customer.follow.people.dao.CustomerFollowPeopleDAO;
import com.daldaro.ws.business.customer.statistics.dao.CustomerStatisticDAO;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerFollowFans;
import com.comm.model.CustomerFollowPeople;
import com.comm.model.CustomerStatistic;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Write methods run in a transaction that rolls back on any exception leaving the method, checked
 * ones included; the read methods below opt out with NOT_SUPPORTED.
 */
@Service("customerFollowFansService")
@Transactional(rollbackFor = { Exception.class })
public class CustomerFollowFansServiceImpl implements CustomerFollowFansService {

    @Autowired
    CustomerFollowFansDAO dao;

    // Follow rows of the session user; getMapList reads them to copy each fan's relationship
    // value.
    @Autowired
    CustomerFollowPeopleDAO peopleADO;

    // Logo URL rows, matched to fans by refId and formatted together with the fan's auth details.
    @Autowired
    CommDataLogoUrlDAO commDataLogoUrlDAO;

    @Autowired
    CustomerBaseinfoDAO customerBaseinfoDAO;

    @Autowired
    CustomerStatisticDAO customerStatisticDAO;

    @Autowired
    CustomerAuthDAO customerAuthDAO;

    @Override
    public BaseResponseObject create(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        // Status starts FALSE so that an exception before the DAO call returns leaves the response
        // marked as failed.
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // 改变站点
            MapUtil.changeVisitSiteId(paramMap);

            // The DAO's return value is handed back as the response key; status turns TRUE only
            // once the insert has returned without throwing.
            responseObject.setResponsePk(dao.create(paramMap));
            responseObject.setResponseStatus(Boolean.TRUE);
        }
        catch (Exception ex) {
            // The exception is swallowed here, so callers learn of failure only from the FALSE
            // status and the "create error" message, not from a thrown exception.
            ex.printStackTrace();
            responseObject.setResponseMessage("create error");
        }
        finally {
            // Runs on both paths, so the response code is the empty string whatever the outcome.
            responseObject.setResponseCode("");
        }

        return responseObject;
    }

    @Override
    public BaseResponseObject update(Map paramMap) {
        BaseResponseObject responseObject = new BaseResponseObject();
        responseObject.setResponseStatus(Boolean.FALSE);
        try {
            // Same pattern as create, but no key is returned; a failing update gives status FALSE
            // with "update error".
            dao.update(paramMap);
            responseObject.setResponseStatus(Boolean.TRUE);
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

    // NOT_SUPPORTED runs the read outside any transaction and suspends one the caller may hold;
    // each of these reads passes straight through to the fans DAO.
    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public CustomerFollowFans getById(Long id) {
        return dao.getById(id);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Page getPageList(Map paramMap) {
        return dao.getPageList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<CustomerFollowFans> getList(Map paramMap) {
        return dao.getList(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Integer getCount(Map paramMap) {
        return dao.getCount(paramMap);
    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public Map getMapList(Map paramMap) {
        // The response starts as failed with an empty code and message; only the non-empty result
        // path below sets it to TRUE.
        BaseResponseObject responseObject = new BaseResponseObject(Boolean.FALSE, "", "");

        try {
            // 取得返回数据对象
            List<Map> respList = new ArrayList<Map>();

            String session_customer_id_string = StringTool.getMapString(paramMap, "sessionCustomerId");
            // An absent or empty sessionCustomerId leaves 0, which later skips the follow lookup;
            // a non-numeric value makes Long.valueOf throw, and the catch then returns a failed
            // response.
            Long sessionCustomerId = 0L;
            if (session_customer_id_string.length() > 0) {
                sessionCustomerId = Long.valueOf(session_customer_id_string);
            }

            String customer_id_string = StringTool.getMapString(paramMap, "customerId");
            Long customerId = 0L;
            if (customer_id_string.length() > 0) {
                customerId = Long.valueOf(customer_id_string);
            }

            String useFlag = StringTool.getMapString(paramMap, "useFlag"); // 使用场合
            String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag"); // 取得图片地址用的使用场合
            StringTool.getMapString(paramMap, "visitSiteId");

            // The filter is written into the caller's own map, so it applies to both the count and
            // the list query below and is still in paramMap after return.
            paramMap.put("isValid", "1");// 只搜索启用的
            // 新粉的人数
            int newFansNum = 0;
            // 总共粉的人数
            int totalFansNum = 0;

            // Counted while readFansTime is still in paramMap, so this is the new-fan count under
            // that filter; the key is removed before the list query so the list is not limited by
            // it.
            newFansNum = dao.getCount(paramMap);

            //删除获取读取粉丝时间
            paramMap.remove("readFansTime");
            List<CustomerFollowFans> follow_fans_list = dao.getList(paramMap);

            // 用户customer_id列表字符串，用来搜索其他表数据用
            StringBuffer customerIdList = new StringBuffer("");

            if (!CollectionUtils.isEmpty(follow_fans_list)) {

                // totalFansNum is the size of the fetched list, so it counts only the rows getList
                // returned for the remaining filters.
                totalFansNum = follow_fans_list.size();

                // Builds a comma-separated id string with no trailing comma: fan ids 5, 9 and 12
                // give "5,9,12". A null fan id is appended as the text "null".
                for (int i = 0; i < follow_fans_list.size(); i++) {

                    CustomerFollowFans fansItem = follow_fans_list.get(i);
                    customerIdList.append(fansItem.getFansCustomerId());

                    if (i < follow_fans_list.size() - 1) {
                        customerIdList.append(",");
                    }
                }

                System.out.println("customerIdList=" + customerIdList.toString());

                // 搜索用户数据
                Map data_logo_param = new HashMap();
                // Logo rows are filtered by refIdList and logoUseFlag, and isValid here is the
                // integer 1, unlike the string "1" put into paramMap above.
                data_logo_param.put("isValid", 1);
                data_logo_param.put("logoUseFlag", logoUseFlag);
                // 把查询出来的id整理成列表
                data_logo_param.put("refIdList", customerIdList.toString());
                data_logo_param.put("firstResult", 0);
                // firstResult 0 with maxResult Long.MAX_VALUE asks for every matching row in one
                // query, so each lookup table is queried once for all fans rather than once per
                // fan.
                data_logo_param.put("maxResult", Long.MAX_VALUE);
                List<CommDataLogoUrl> commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);

                // 搜索用户认证信息数据
                Map auth_param = new HashMap();
                auth_param.put("customerIdList", customerIdList.toString());
                auth_param.put("firstResult", 0);
                auth_param.put("maxResult", Long.MAX_VALUE);
                List<CustomerAuth> CustomerAuthList = customerAuthDAO.getList(auth_param);

                // 搜索用户统计信息数据
                Map Statistic_param = new HashMap();
                Statistic_param.put("customerIdList", customerIdList.toString());
                Statistic_param.put("firstResult", 0);
                Statistic_param.put("maxResult", Long.MAX_VALUE);
                List<CustomerStatistic> CustomerStatisticList = customerStatisticDAO.getList(Statistic_param);

                // 搜索用户基本信息数据
                Map baseinfo_param = new HashMap();
                baseinfo_param.put("customerIdList", customerIdList.toString());
                baseinfo_param.put("firstResult", 0);
                baseinfo_param.put("maxResult", Long.MAX_VALUE);
                List<CustomerBaseinfo> CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);

                // 搜索用户关注的信息
                System.out.println("sessionCustomerId=" + sessionCustomerId);
                List<CustomerFollowPeople> session_customerFollowPeopleList = null;
                // Without a session user the list stays null, so every fan falls through to the
                // default relationship of 1 below.
                if (sessionCustomerId > 0) {
                    Map session_user_follow_param = new HashMap();
                    session_user_follow_param.put("customerId", sessionCustomerId);
                    session_user_follow_param.put("isValid", 1);
                    session_user_follow_param.put("refIdList", customerIdList.toString());
                    session_user_follow_param.put("firstResult", 0);
                    session_user_follow_param.put("maxResult", Long.MAX_VALUE);
                    session_customerFollowPeopleList = peopleADO.getList(session_user_follow_param);
                }

                // 格式化取得的数据
                if (!CollectionUtils.isEmpty(follow_fans_list)) {
                    // For each fan, every lookup list is scanned in order and the first row whose
                    // id equals the fan's id wins, so cost grows with fans times rows. compareTo
                    // compares the Long ids by value rather than by reference.
                    for (CustomerFollowFans customerFollowFans : follow_fans_list) {

                        System.out.println("customerFollowFans.getFansCustomerId()=" + customerFollowFans.getFansCustomerId());

                        Map map = new HashMap();

                        // 1.自己过滤出自己关注列表
                        CustomerFollowFans ok_customerFollowFans = null;
                        if (!CollectionUtils.isEmpty(session_customerFollowPeopleList)) {
                            for (CustomerFollowPeople customerFollowPeople : session_customerFollowPeopleList) {
                                if (customerFollowPeople.getRefId() != null && customerFollowFans.getFansCustomerId() != null) {
                                    if (customerFollowPeople.getRefId().compareTo(customerFollowFans.getFansCustomerId()) == 0) {
                                        ok_customerFollowFans = customerFollowFans;
                                        // This changes the fan object inside follow_fans_list
                                        // itself, since ok_customerFollowFans is the same
                                        // reference and not a copy.
                                        ok_customerFollowFans.setRelationship(customerFollowPeople.getRelationship());
                                        map.put("customer_fans", ok_customerFollowFans);
                                        break;
                                    }
                                }
                            }
                        }
                        // 2.users过滤
                        if (!map.containsKey("customer_fans")) {
                            // Fans the session user does not follow, or every fan when there is no
                            // session user, get relationship 1.
                            ok_customerFollowFans = customerFollowFans;
                            ok_customerFollowFans.setRelationship(1);
                            map.put("customer_fans", ok_customerFollowFans);
                        }
                        // 添加用户认证信息
                        String medicalTitle = "";
                        Boolean isCustomerAuth = Boolean.FALSE;

                        CustomerAuth ok_CustomerAuth = null;
                        if (!CollectionUtils.isEmpty(CustomerAuthList)) {
                            System.out.println("CustomerAuthList=" + CustomerAuthList.size());
                            for (CustomerAuth CustomerAuth : CustomerAuthList) {
                                System.out.println("CustomerAuth.getCustomerId()=" + CustomerAuth.getCustomerId());
                                System.out.println("customerFollowFans.getFansCustomerId()=" + customerFollowFans.getFansCustomerId());
                                if (CustomerAuth.getCustomerId() != null && customerFollowFans.getFansCustomerId() != null) {
                                    if (CustomerAuth.getCustomerId().compareTo(customerFollowFans.getFansCustomerId()) == 0) {
                                        ok_CustomerAuth = CustomerAuth;
                                        map.put("customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
                                        break;
                                    }
                                }
                            }
                        }
                        // A fan with no auth row still gets a customer_auth entry formatted from
                        // an empty CustomerAuth, so every result map carries the same five keys.
                        if (!map.containsKey("customer_auth")) {
                            ok_CustomerAuth = new CustomerAuth();
                            map.put("customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
                        }

                        // 设定认证信息
                        if (ok_CustomerAuth != null && ok_CustomerAuth.getState() != null
                                && (ok_CustomerAuth.getState() == 1 || ok_CustomerAuth.getState() == 2)) {
                            isCustomerAuth = Boolean.TRUE;
                        }

                        // 设定职业信息
                        if (ok_CustomerAuth != null && ok_CustomerAuth.getMedicalTitle() != null) {
                            medicalTitle = ok_CustomerAuth.getMedicalTitle();
                        }

                        // 添加用户统计信息
                        CustomerStatistic ok_CustomerStatistic = null;
                        if (!CollectionUtils.isEmpty(CustomerStatisticList)) {
                            for (CustomerStatistic CustomerStatistic : CustomerStatisticList) {
                                if (CustomerStatistic.getCustomerId() != null && customerFollowFans.getFansCustomerId() != null) {
                                    if (CustomerStatistic.getCustomerId().compareTo(customerFollowFans.getFansCustomerId()) == 0) {
                                        ok_CustomerStatistic = CustomerStatistic;
                                        map.put("customer_statistic", customerStatisticDAO.formatMap(ok_CustomerStatistic));
                                        break;
                                    }
                                }
                            }
                        }
                        // As with auth, a fan without statistics gets a map formatted from an
                        // empty CustomerStatistic.
                        if (!map.containsKey("customer_statistic")) {
                            ok_CustomerStatistic = new CustomerStatistic();
                            map.put("customer_statistic", customerStatisticDAO.formatMap(ok_CustomerStatistic));
                        }

                        // 添加用户基本信息
                        CustomerBaseinfo ok_CustomerBaseinfo = null;
                        if (!CollectionUtils.isEmpty(CustomerBaseinfoList)) {
                            for (CustomerBaseinfo CustomerBaseinfo : CustomerBaseinfoList) {
                                if (CustomerBaseinfo.getCustomerId() != null && customerFollowFans.getFansCustomerId() != null) {
                                    if (CustomerBaseinfo.getCustomerId().compareTo(customerFollowFans.getFansCustomerId()) == 0) {
                                        ok_CustomerBaseinfo = CustomerBaseinfo;
                                        // Base info goes into the map as the raw object, whereas
                                        // the auth, statistic and logo rows pass through their
                                        // DAO's formatMap.
                                        map.put("customer_baseinfo", ok_CustomerBaseinfo);
                                        break;
                                    }
                                }
                            }
                        }
                        if (!map.containsKey("customer_baseinfo")) {
                            ok_CustomerBaseinfo = new CustomerBaseinfo();
                            map.put("customer_baseinfo", ok_CustomerBaseinfo);
                        }

                        // 添加图片数据
                        CommDataLogoUrl ok_dataLogoUrl = new CommDataLogoUrl();
                        if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
                            for (CommDataLogoUrl commDataLogoUrl : commDataLogoUrlList) {
                                if (commDataLogoUrl.getRefId() != null && customerFollowFans.getFansCustomerId() != null) {
                                    if (commDataLogoUrl.getRefId().compareTo(customerFollowFans.getFansCustomerId()) == 0) {
                                        ok_dataLogoUrl = commDataLogoUrl;
                                        map.put("customer_att", commDataLogoUrlDAO.formatMap(ok_dataLogoUrl, useFlag, logoUseFlag, medicalTitle,
                                                isCustomerAuth));
                                        break;
                                    }
                                }
                            }
                        }
                        if (!map.containsKey("customer_att")) {
                            map.put("customer_att", commDataLogoUrlDAO.formatMap(ok_dataLogoUrl, useFlag, logoUseFlag, medicalTitle,
                                    isCustomerAuth));
                        }

                        System.out.println("map2=" + map);

                        // 添加入返回结果列表
                        respList.add(map);
                    }
                }
            }

            HashMap responseData = new HashMap();
            // 设置返回值
            if (!CollectionUtils.isEmpty(respList)) {
                responseData.put("data_list", respList);
                responseData.put("new_num", newFansNum);
                responseData.put("total_num", totalFansNum);
                responseObject.setResponseData(responseData);
                responseObject.setResponseStatus(Boolean.TRUE);
            }
            else {
                responseObject.setResponseMessage("NO DATA");
                responseObject.setResponseStatus(Boolean.FALSE);
            }

        }
        catch (Exception ex) {
            // Any exception, including a non-numeric id string, leaves status FALSE with an empty
            // message, so the caller gets no further detail.
            responseObject.setResponseStatus(Boolean.FALSE);
            ex.printStackTrace();
        }

        // The bean is converted to a Map, which is why this method returns Map rather than
        // BaseResponseObject.
        return MapUtil.transBean2Map(responseObject);
    }

}
