/*
 * Spring service that creates, updates and queries customer vote options, and builds a formatted
 * list that joins each option to its referenced customer's auth and logo records. Writes run
 * inside the class-level transaction and report success or failure through a BaseResponseObject
 * instead of throwing. Read methods suspend any surrounding transaction. getMapList fixes the
 * query filters, loads the options through the DAO, and passes them to getFormatData. That method
 * runs one batch query for auth records and one for logo records, keyed by a comma-joined customer
 * id list, then matches each option to them in memory.
 */
package com.daldaro.ws.business.customer.vote.service.impl;

import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.vote.dao.CustomerVoteOptionsDAO;
import com.daldaro.ws.business.customer.vote.service.CustomerVoteOptionsService;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerVoteOptions;
import com.comm.util.BaseResponseObject;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("customerVoteOptionsService")
@Transactional(rollbackFor = Exception.class)
public class CustomerVoteOptionsServiceImpl implements CustomerVoteOptionsService {

	@Autowired
	CustomerVoteOptionsDAO dao;
	@Autowired
	CustomerAuthDAO customerAuthDAO;
	@Autowired
	CommDataLogoUrlDAO commDataLogoUrlDAO;
	

	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		// Status starts false and only becomes true after the DAO call returns, so any exception
		// leaves it false.
		responseObject.setResponseStatus(Boolean.FALSE);
		// update visitSiteId
		MapUtil.changeVisitSiteId(paramMap);
		// Exceptions are caught and printed here, so callers learn of failure only from
		// responseStatus and the message. The finally block clears the response code on both
		// paths.
		try {
			// The key returned by the DAO is passed back to the caller as responsePk.
			Long pk = dao.create(paramMap);
			responseObject.setResponsePk(pk);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception e) {
			e.printStackTrace();
			responseObject.setResponseMessage("create error");
		} finally {
			// 设置错误信息
			responseObject.setResponseCode("");
		}

		return responseObject;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		// Same pattern as create: the status stays false until the DAO update returns, and a
		// failure sets "update error".
		try {
			dao.update(paramMap);
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception e) {
			e.printStackTrace();
			responseObject.setResponseMessage("update error");
		} finally {
			// 设置错误信息
			responseObject.setResponseCode("");
		}

		return responseObject;
	}

	/**
	 * NOT_SUPPORTED on this and the other read methods suspends any caller transaction, so these
	 * reads run outside it.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerVoteOptions getById(Long id) {
		return dao.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerVoteOptions> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	@Override
	public Map getMapList(Map paramMap) {
		BaseResponseObject res = new BaseResponseObject(Boolean.FALSE, "", "");
		try {
			StringTool.getMapString(paramMap, "refId");
			// 固定参数
			paramMap.put("isValid", "1");
			paramMap.put("sortType", "1");
			System.out.println("========paramMap=" + paramMap);
			List<CustomerVoteOptions> customer_prefer_list = this.dao
					.getList(paramMap);
			Map response_data_map = new HashMap();
			List<Map> respList = getFormatData(customer_prefer_list);

			// An empty result is reported as status false with "NO DATA" and no data map. A
			// non-empty one puts the formatted rows under "data_list".
			if (!CollectionUtils.isEmpty(respList)) {
				response_data_map.put("data_list", respList);
				res.setResponseData(response_data_map);
				res.setResponseStatus(Boolean.TRUE);
			} else {
				res.setResponseMessage("NO DATA");
				res.setResponseStatus(Boolean.FALSE);
			}
		} catch (Exception e) {
			// On failure the status is false and no data is attached.
			res.setResponseStatus(Boolean.FALSE);
			e.printStackTrace();
		}

		// The bean is converted to a Map before returning.
		return MapUtil.transBean2Map(res);
	}

	/**
	 * Returns one map per option with the keys customer_vote_options, customer_auth and
	 * customer_logo; an empty or null input gives an empty list.
	 */
	public List<Map> getFormatData(List<CustomerVoteOptions> doc_list) {
		List<Map> respList = new ArrayList<Map>();

		try {

			StringBuffer docIdList = new StringBuffer("");
			StringBuffer customerIdList = new StringBuffer("");
			if (!CollectionUtils.isEmpty(doc_list)) {
				// Builds comma-joined id lists. Options with a null or empty refCustomerId are
				// left out of customerIdList, so refCustomerIds 10, null, 12 give "10,12".
				for (int i = 0; i < doc_list.size(); i++) {
					CustomerVoteOptions cmsDoc = doc_list.get(i);
					docIdList.append(cmsDoc.getId());
					if(cmsDoc.getRefCustomerId() != null && !StringUtils.isEmpty(cmsDoc.getRefCustomerId().toString())){
						customerIdList.append(cmsDoc.getRefCustomerId());
						if (i < (doc_list.size() - 1)) {
							customerIdList.append(",");
						}
					}
					if (i < (doc_list.size() - 1)) {
						docIdList.append(",");
					}
				}

				// 获取认证信息
				Map auth_param = new HashMap();
				auth_param.put("customerIdList", customerIdList.toString());
				auth_param.put("firstResult", 0);
				// The auth query is capped at one row per option.
				auth_param.put("maxResult", doc_list.size());
				List<CustomerAuth> CustomerauthList = customerAuthDAO
						.getList(auth_param);

				Map customer_attachment_param = new HashMap();
				customer_attachment_param.put("isValid", 1);
				customer_attachment_param.put("useFlag", "1");
				customer_attachment_param.put("refIdList", customerIdList.toString());
				customer_attachment_param.put("firstResult", 0);
				// Long.MAX_VALUE lifts the row cap so every matching logo row is returned.
				customer_attachment_param.put("maxResult", Long.MAX_VALUE);
				List<CommDataLogoUrl> CommDataLogoUrlList = commDataLogoUrlDAO
						.getList(customer_attachment_param);

				if (!CollectionUtils.isEmpty(doc_list)) {
					for (CustomerVoteOptions customer_vote_options : doc_list) {
						Map map = new HashMap();
						map.put(
								"customer_vote_options",
								this.dao.formatMap(customer_vote_options));
						
						boolean isExist = Boolean.FALSE;
						// An empty CustomerAuth is used when no record matches, so formatMap
						// always receives an object.
						CustomerAuth ok_CustomerAuth = new CustomerAuth();
						// 弹出认证记录
						if (!CollectionUtils.isEmpty(CustomerauthList)) {
							// Linear search per option: the first auth row whose customerId equals
							// the option's refCustomerId wins, and options with a null
							// refCustomerId never match.
							for (CustomerAuth CustomerAuth : CustomerauthList) {
								if (customer_vote_options.getRefCustomerId() != null && CustomerAuth.getCustomerId().compareTo(
										customer_vote_options.getRefCustomerId()) == 0) {
									isExist = Boolean.TRUE;
									ok_CustomerAuth = CustomerAuth;
									break;
								}
							}
						}

						map.put("customer_auth", this.customerAuthDAO
								.formatMap(ok_CustomerAuth));
						
						String medicalTitle = "";
						if(ok_CustomerAuth != null && ok_CustomerAuth.getMedicalTitle() != null){
							medicalTitle = ok_CustomerAuth.getMedicalTitle();
						}

						// Only auth state 1 or 2 marks the customer as authenticated.
						Boolean isCustomerAuth = Boolean.FALSE;
						if (ok_CustomerAuth != null
								&& ok_CustomerAuth.getState() != null
								&& (ok_CustomerAuth.getState() == 1 || ok_CustomerAuth
										.getState() == 2)) {
							isCustomerAuth = Boolean.TRUE;
						}
												
						
						isExist = Boolean.FALSE;
						// An empty logo record is the default when no row's refId matches
						// refCustomerId.
						CommDataLogoUrl ok_CommDataLogoUrl = new CommDataLogoUrl();
						// 弹出头像记录
						if (!CollectionUtils.isEmpty(CommDataLogoUrlList)) {
							for (CommDataLogoUrl commDataLogoUrl : CommDataLogoUrlList) {
								if (customer_vote_options.getRefCustomerId() != null && commDataLogoUrl.getRefId().compareTo(
										customer_vote_options.getRefCustomerId()) == 0) {
									isExist = Boolean.TRUE;
									ok_CommDataLogoUrl = commDataLogoUrl;
									break;
								}
							}
						}
																								
						// The logo map also carries the matched auth's medical title and the
						// authenticated flag worked out above.
						map.put("customer_logo", this.commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl, "1", "", medicalTitle, isCustomerAuth));
						System.out.println("map" + map);
						respList.add(map);
					}
				}

			}
		} catch (Exception ex) {
			// Any exception ends formatting and returns the entries added so far rather than an
			// error.
			ex.printStackTrace();
		}
		return respList;
	}

}
