/*
 * Manages customer accounts: registration with email and mobile uniqueness checks, password login
 * with a login log, a separate CAOS account path, and unbinding. The CAOS path checks CAOS
 * credentials and then reuses, creates or binds a local customer. Registration writes the customer
 * row first, then base info, statistics, a queue row and copied recommendation rows, all keyed by
 * one generated customerId that is also an input to password encoding. Nearly every method takes a
 * loose request Map, adds query keys such as firstResult and maxResult to it or to a fresh map and
 * calls DAOs, so callers' maps are often changed in place. Results travel as BaseResponseObject,
 * which several methods flatten with MapUtil.transBean2Map, and display methods join each customer
 * with auth, base info, logo, statistic, follow and prefer rows. The flows are chained:
 * updateCaosLogin drives createUniteByCaos, which calls create2, then createUserCaosBind, which
 * calls update.
 */
package com.daldaro.ws.business.customer.unite.service.impl;

import com.daldaro.ws.business.caos.dao.CaosCustomerBaseinfoDAO;
import com.daldaro.ws.business.cms.recommend.dao.RecommendDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAuthorDAO;
import com.daldaro.ws.business.comm.data.hospital.dao.CommDataHospitalAttachmentDAO;
import com.daldaro.ws.business.comm.data.hospital.dao.CommDataHospitalDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.comm.data.tag.dao.CommDataTagDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthAttachmentDAO;
import com.daldaro.ws.business.customer.auth.dao.CustomerAuthDAO;
import com.daldaro.ws.business.customer.follow.people.dao.CustomerFollowPeopleDAO;
import com.daldaro.ws.business.customer.follow.resource.dao.CustomerFollowResourceDAO;
import com.daldaro.ws.business.customer.notify.dao.CustomerNotifyConfigDAO;
import com.daldaro.ws.business.customer.occupation.dao.CustomerOccupationDAO;
import com.daldaro.ws.business.customer.prefer.dao.CustomerPreferDAO;
import com.daldaro.ws.business.customer.statistics.dao.CustomerStatisticDAO;
import com.daldaro.ws.business.customer.unite.dao.CustomerUniteDAO;
import com.daldaro.ws.business.customer.unite.service.CustomerUniteService;
import com.daldaro.ws.business.customerbaseinfo.dao.CustomerBaseinfoDAO;
import com.daldaro.ws.business.log.customer.dao.LogCustomerLoginDAO;
import com.daldaro.ws.business.log.op.dao.LogOpLocationDAO;
import com.daldaro.ws.business.queue.dao.QueueCustomerDAO;
import com.daldaro.ws.business.recommend.customer.dao.RecommendCustomerFirstDAO;
import com.daldaro.ws.util.AddressUtils;
import com.daldaro.ws.util.DateUtil;
import com.daldaro.ws.util.MD5PasswordEncoderUtil;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.model.CaosCustomerBaseinfo;
import com.comm.model.CmsRecommend;
import com.comm.model.CmsVideoAuthor;
import com.comm.model.CommDataHospital;
import com.comm.model.CommDataHospitalAttachment;
import com.comm.model.CommDataLogoUrl;
import com.comm.model.CommDataTag;
import com.comm.model.CustomerAuth;
import com.comm.model.CustomerBaseinfo;
import com.comm.model.CustomerFollowPeople;
import com.comm.model.CustomerOccupation;
import com.comm.model.CustomerPrefer;
import com.comm.model.CustomerStatistic;
import com.comm.model.CustomerUnite;
import com.comm.model.RecommendCustomerFirst;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.MapUtil;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * The class-level transaction rolls back on any exception that leaves a public method through the
 * Spring proxy, while the plain query methods opt out with NOT_SUPPORTED. Methods that catch their
 * own exceptions, such as update and createUserCaosBind, call setRollbackOnly so a caught failure
 * still undoes their writes.
 */
@Service("customerUniteService")
@Transactional(rollbackFor = Exception.class)
public class CustomerUniteServiceImpl implements CustomerUniteService {
	private static final Logger logger = Logger.getLogger(CustomerUniteServiceImpl.class);

	/**
	 * Fallback portrait address used by putMap when a customer has no logo of type 4 and spec 2;
	 * the injected property value replaces the empty initializer.
	 */
	@Value("${default.video.thumbnail.157}")
	private String default_video_thumbnail_157 = "";

	/**
	 * After registration and after each successful login path, updateNotifyConfig links the
	 * request's deviceToken and visitSiteId to the customer.
	 */
	@Autowired
	CustomerNotifyConfigDAO customerNotifyConfigDAO;

	@Autowired
	CustomerUniteDAO dao;///< 用户统一

	@Autowired
	CustomerBaseinfoDAO customerBaseinfoDAO;///< 用户基本信息

	@Autowired
	CaosCustomerBaseinfoDAO caosCustomerBaseinfoDAO;///< 用户CAOS基本信息

	@Autowired
	CustomerStatisticDAO customerStatisticDAO;///< 用户统计

	@Autowired
	LogCustomerLoginDAO logCustomerLoginDAO;///< 用户登录日志

	@Autowired
	QueueCustomerDAO queueCustomerDAO;///< 用户队列

	@Autowired
	CustomerFollowResourceDAO customerFollowResourceDAO;///< 用户收藏

	@Autowired
	CustomerAuthDAO customerAuthDAO;///< 用户认证

	@Autowired
	CustomerAuthAttachmentDAO customerAuthAttachmentDAO;///< 用户认证附件

	@Autowired
	RecommendCustomerFirstDAO recommendCustomerFirstDAO;///< 推荐

	@Autowired
	CommDataHospitalDAO commDataHospitalDAO;///< CommDataHospital

	@Autowired
	CommDataLogoUrlDAO commDataLogoUrlDAO;

	@Autowired
	CommDataTagDAO commDataTagDAO;

	@Autowired
	RecommendDAO recommendDAO;

	@Autowired
	CustomerOccupationDAO customerOccupationDAO;

	@Autowired
	CommDataHospitalAttachmentDAO commDataHospitalAttachmentDAO;

	@Autowired
	CustomerPreferDAO customerPreferDAO;

        @Autowired
	VideoAuthorDAO videoAuthorDAO;
        
        @Autowired
	CustomerFollowPeopleDAO customerFollowPeopleDAO;
        
        @Autowired
        LogOpLocationDAO logOpLocationDAO;

	/**
	 * create: 创建一条用户信息
	 *
	 * 检查email和mobile是否已存在, 存在则失败;
	 * 否则加密密码, 创建用户、用户基本信息、统计信息和队列记录
	 *
	 * @param paramMap 请求参数
	 * @return BaseResponseObject
	 */
	@Override
	public synchronized BaseResponseObject create(Map paramMap) {
		// The response starts as a failure with empty code and message, and only a completed
		// insert sets status true, so each early return below reports failure. synchronized makes
		// calls to this method on this bean instance run one at a time.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			// Needs a map with a non-null email or mobile and a non-null passwd or password, else
			// 9X0003. Only null is tested here, so an empty string passes and is then handled by
			// the isNotEmpty checks below.
			if (paramMap == null || ((paramMap.get("email") == null && paramMap.get("mobile") == null) || 
				(paramMap.get("passwd") == null && paramMap.get("password") == null))) {
				responseObject.setResponseCode("9X0003");
				responseObject.setResponseMessage("用户名或密码为空！");
				return responseObject;
			}

			Long customerId = 0L;

			String deviceToken = StringTool.getMapString(paramMap, "deviceToken");
			String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
			// Absent keys become empty strings, and an empty email or mobile skips its uniqueness
			// check entirely.
			String email = ((paramMap.get("email") != null) ? paramMap.get("email").toString() : "");
			String mobile = ((paramMap.get("mobile") != null) ? paramMap.get("mobile").toString() : "");
			String nickname = ((paramMap.get("nickname") != null) ? paramMap.get("nickname").toString() : "");
			String registIp = ((paramMap.get("registIp") != null) ? paramMap.get("registIp").toString() : "");
			String registSource = ((paramMap.get("registSource") != null) ? paramMap.get("registSource").toString()
				: "");

			// Runs on paramMap before it is handed to dao.create, so whatever it adjusts reaches
			// the customer insert.
			MapUtil.changeVisitSiteId(paramMap);

			List<CustomerUnite> uniteList = null;
			CustomerUnite unite = null;

			// 检查邮箱是否存在
			if (StringUtils.isNotEmpty(email)) {
				// Looks for at most one existing customer with exactly this email, and any hit
				// returns 9X0001. A miss stamps uniteTimeEmail into paramMap and sets code 9X0004,
				// which is the gate for the insert below.
				Map paramEmail = new HashMap();
				paramEmail.put("emailEqual", email);
				paramEmail.put("firstResult", 0);
				paramEmail.put("maxResult", 1);
				uniteList = getList(paramEmail);
				if (!CollectionUtils.isEmpty(uniteList)) {
					responseObject.setResponseCode("9X0001");
					responseObject.setResponseMessage("邮箱已经存在!");
					return responseObject;
				} else {
					///< 时间
					paramMap.put("uniteTimeEmail", DateUtil.getCurrentTime());
					responseObject.setResponseCode("9X0004");
				}
			}
			System.out.println("11111");
			// 检查手机号码是否存在
			if (StringUtils.isNotEmpty(mobile)) {
				// The mobile lookup uses the key mobile, not mobileEqual as the login paths do, so
				// how it matches depends on the DAO query for that key.
				Map paramMobile = new HashMap();
				paramMobile.put("mobile", mobile);
				paramMobile.put("firstResult", 0);
				paramMobile.put("maxResult", 1);
				uniteList = getList(paramMobile);
				if (uniteList != null && uniteList.size() > 0) {
					responseObject.setResponseCode("9X0001");
					responseObject.setResponseMessage("手机号码已经存在!");
					return responseObject;
				} else {
					///< 时间
					paramMap.put("uniteTimeMobile", DateUtil.getCurrentTime());
					responseObject.setResponseCode("9X0004");
				}
			}

			// 创建
			if ("9X0004".equals(responseObject.getResponseCode())) {
				// Reached only if at least one non-empty identifier passed its check. With email
				// and mobile both sent as empty strings the code stays empty, nothing is written,
				// and the response is a failure with no message. The generated customerId keys
				// every row written afterwards and is an input to password encoding.
				customerId = DateTimeUtil.uniqueCurrentTimeMillis();
				paramMap.put("customerId", customerId);
				// Callers may send the password as passwd or password; passwd wins when both
				// exist.
				if (paramMap.get("passwd") == null) {
					paramMap.put("passwd", paramMap.get("password"));
				}
				// A non-blank password is encoded with the new customerId as second argument, so
				// the id must exist first. The plain value is kept in initPasswd and the encoded
				// one in passwd, and a blank value such as three spaces removes passwd so the
				// insert carries no password.
				if (paramMap.get("passwd") != null && StringUtils.isNotBlank(String.valueOf(paramMap.get("passwd")))) {
					String passwd = MD5PasswordEncoderUtil.encode(String.valueOf(paramMap.get("passwd")),
						customerId.toString());
					paramMap.put("initPasswd", paramMap.get("passwd"));
					paramMap.put("passwd", passwd);
				} else {
					paramMap.remove("passwd");
				}

				// 创建用户
				dao.create(paramMap);
				// dao.create received the whole request map, so extra request keys reach the
				// insert as well. The pk reported is the generated customerId, not the insert's
				// return value.
				responseObject.setResponsePk(customerId);
				responseObject.setResponseStatus(true);
			}

			if (responseObject.getResponseStatus() == true) {
				customerId = responseObject.getResponsePk();
				@SuppressWarnings("unused")
				AddressUtils addressUtils = new AddressUtils();
				// Base info keeps the nickname, registration IP and source. registAddress comes
				// from an AddressUtils lookup of the IP and stays empty when no IP was sent.
				Map baseInfo = new HashMap();
				baseInfo.put("customerId", customerId);
        	    baseInfo.put("nickname", nickname);
				baseInfo.put("registIp", registIp);
				baseInfo.put(
					"registAddress",
					StringUtils.isNotEmpty(registIp) ? AddressUtils.getInstance().getAddress(registIp, "UTF-8") : "");
				baseInfo.put("registSource", registSource);
				MapUtil.changeVisitSiteId(baseInfo, paramMap);
				customerBaseinfoDAO.create(baseInfo);

				// 创建统计信息
				Map statistics = new HashMap();
				// The statistics row is created with only customerId set.
				statistics.put("customerId", customerId);
				customerStatisticDAO.create(statistics);

				// 队列记录
				Map queueMap = new HashMap();
				// Every registration path in this class writes this same queue row for the new
				// customer, with queueType 1 and opState 0.
				queueMap.put("customerId", customerId);
				queueMap.put("queueType", "1");
				queueMap.put("opState", "0");
				queueCustomerDAO.create(queueMap);

				Map responseData = new HashMap();
				// Reads the stored customer back, so the response carries persisted values such as
				// the encoded passwd rather than the request map.
				unite = getById(customerId);
				responseData.put("customerUnite", unite);

				responseObject.setResponseStatus(true);
				responseObject.setResponseData(responseData);
				responseObject.setResponseCode("success");
				responseObject.setResponseMessage("注册成功！");

				// Up to 10 RecommendCustomerFirst rows listed under the fixed customerId
				// 1397586886832 are copied to the new customer. Each copy gets the new customerId,
				// id 0, isValid 1 and relationship 1 before being inserted as a map.
				Map recommendMap = new HashMap();
				recommendMap.put("customerId", 1397586886832L);
				recommendMap.put("firstResult", 0);
				recommendMap.put("maxResult", 10);
				List<RecommendCustomerFirst> list = recommendCustomerFirstDAO.getList(recommendMap);
				for (int i = 0; i < list.size(); i++) {
					RecommendCustomerFirst recommendCustomerFirst = list.get(i);
					recommendCustomerFirst.setCustomerId(customerId);
					recommendCustomerFirst.setId(0l);
					recommendCustomerFirst.setIsValid(1);
					recommendCustomerFirst.setRelationship(1);
					recommendCustomerFirstDAO.create(ConvertUtil.objToHashMap(recommendCustomerFirst));
				}

				customerNotifyConfigDAO.updateNotifyConfig(deviceToken, customerId, visitSiteId);
			}
		} catch (Exception ex) {
			// Exceptions are logged and turned into status false without rethrowing, so the caller
			// never sees the exception itself.
			responseObject.setResponseStatus(false);
			logger.error("注册失败:" + ex.getMessage());
		}
		return responseObject;
	}

	/**
	 * update: 根据customerId修改用户信息, 传入real_passwd时同步修改绑定的CAOS账号密码
	 *
	 * @param paramMap
	 * @return BaseResponseObject
	 */
	@Override
	public BaseResponseObject update(Map paramMap) {
		// Applies the map to the customer row and, when real_passwd is present, gives the bound
		// CAOS account the same password. Status true means both steps finished without an
		// exception.
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);

		try {
			// The map is passed whole, so every key the DAO update recognises is written for the
			// customerId the map carries.
			dao.update(paramMap);
			// update2 puts the plain password under real_passwd before replacing passwd with its
			// encoded form; that plain value is re-encoded for the CAOS row below. A missing
			// customerId throws here and ends in the rollback path.
			if (paramMap.get("real_passwd") != null) {
				Long customerId = Long.valueOf(paramMap.get("customerId").toString());
				CustomerUnite customerUnite = dao.getById(customerId);
				// A missing customer, or an id of zero or less, skips the CAOS sync without
				// failing the update.
				if (customerUnite == null || customerUnite.getId() <= 0) {
					// do nothing
				} else {
					// 查找绑定的CAOS账号
					Map caos_customer_param_map = new HashMap();
					// Finds the first valid CAOS row whose refCustomerId points at this customer;
					// with no bound row nothing more happens.
					caos_customer_param_map.put("refCustomerId", customerUnite.getCustomerId());
					caos_customer_param_map.put("firstResult", 0);
					caos_customer_param_map.put("maxResult", 1);
					caos_customer_param_map.put("isValid", 1);
					List<CaosCustomerBaseinfo> list = caosCustomerBaseinfoDAO.getList(caos_customer_param_map);
					if (!CollectionUtils.isEmpty(list)) {
						CaosCustomerBaseinfo caosCustomerBaseinfo = list.get(0);
						String passwd = String.valueOf(paramMap.get("real_passwd"));
						Map update_caos_param = new HashMap();
						// The CAOS password is encoded with the CAOS row's own customerId,
						// matching how updateCaosLogin recomputes it. The plain value is stored as
						// initPasswd, which updateCaosLogin also accepts.
						update_caos_param.put("customerId", caosCustomerBaseinfo.getCustomerId());
						update_caos_param.put("initPasswd", passwd);
						update_caos_param.put("passwd",
							MD5PasswordEncoderUtil.encode(passwd, caosCustomerBaseinfo.getCustomerId().toString()));
						caosCustomerBaseinfoDAO.update(update_caos_param);
					}
				}
			}

			responseObject.setResponseStatus(Boolean.TRUE);
			responseObject.setResponseCode("");
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			responseObject.setResponseCode("");
			responseObject.setResponseMessage("修改失败");
			ex.printStackTrace();
			// The exception is caught here and never reaches the transaction interceptor, so
			// marking the transaction rollback-only is what undoes the partial update. Callers
			// such as update2 and createUserCaosBind see status false.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return responseObject;
	}

	/**
	 * getById: 根据id, 获取一个用户信息
	 *
	 * @param id
	 * @return CustomerUnite
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public CustomerUnite getById(Long id) {
		// Through the Spring proxy these query methods run with any current transaction suspended;
		// each one just delegates to the DAO.
		return dao.getById(id);
	}

	/**
	 * getPageList: 根据条件，获取一页的用户信息
	 *
	 * @param paramMap
	 * @return Page
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	/**
	 * getList: 根据条件，获取一个用户列表
	 *
	 * @param paramMap
	 * @return List<CustomerUnite>
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<CustomerUnite> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	/**
	 * getCount: 根据条件，获取用户数量
	 *
	 * @param paramMap
	 * @return Integer
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	/**
	 * Any string containing an at sign counts as an email, so "a@" is accepted with no further
	 * format check. A null account throws.
	 */
	private boolean isEmail(String account) {
		Boolean retBol = false;
		if (account.indexOf("@") > -1) {
			retBol = true;
		}
		return retBol;
	}

	/**
	 * True only for exactly 11 digits: "13800000000" passes, "+8613800000000" fails the digit test
	 * and "1380000000" fails the length test.
	 */
	private boolean isMobile(String account) {
		Boolean retBol = false;
		if (StringUtils.isNumeric(account)) {
			if (account.trim().length() == 11) {
				retBol = true;
			}
		}
		return retBol;
	}

	/**
	 * 验证用户是否合法
	 */
	@Override
	public CustomerUnite getValidCustomer(Map paramMap) {
		// Paging keys the caller sent are forced to page 1 and size 10. Otherwise the map is used
		// as given, so validity rests on the filters the caller supplied, and the first match or
		// null is returned.
		if (paramMap.get("page") != null) {
			paramMap.remove("page");
			paramMap.put("page", "1");
		}

		if (paramMap.get("pageSize") != null) {
			paramMap.remove("pageSize");
			paramMap.put("pageSize", "10");
		}

		List<CustomerUnite> list = dao.getList(paramMap);
		if (!CollectionUtils.isEmpty(list)) {
			return list.get(0);
		}

		return null;
	}

	/**
	 * getByCustomerId: 根据CUSTOMER_ID，获取用户表的具体信息
	 *
	 * @param paramMap
	 * @return CustomerUnite
	 */
	@Override
	public CustomerUnite getByCustomerId(Map paramMap) {
		// Overwrites firstResult and maxResult in the caller's map to limit the query to one row.
		// Every other key in the map still filters, so the lookup is not limited to customerId.
		paramMap.put("firstResult", "0");
		paramMap.put("maxResult", "1");
		List<CustomerUnite> list = dao.getList(paramMap);
		if (!CollectionUtils.isEmpty(list)) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * getByEmail: 根据EMAIL，获取用户表的具体信息
	 *
	 * @param paramMap
	 * @return CustomerUnite
	 */
	@Override
	public CustomerUnite getByEmail(Map paramMap) {
		return dao.getByEmail(paramMap);
	}

	/**
	 * getByParam: 根据任意关键字，获取用户表的具体信息
	 *
	 * @param paramMap
	 * @return CustomerUnite
	 */
	@Override
	public CustomerUnite getByParam(Map paramMap) {
		CustomerUnite unite = null;
		// No paging keys are added, so the DAO may return every match; only the first is used.
		List<CustomerUnite> list = dao.getList(paramMap);
		if (list != null && list.size() > 0) {
			unite = (CustomerUnite) list.get(0);
			return unite;
		}
		return null;
	}

	/**
	 * getRecentUniteList: 根据条件获取用户列表
	 *
	 * @param paramMap
	 * @return List<HashMap>
	 */
	@Override
	public List<HashMap> getRecentUniteList(Map paramMap) {
		return dao.getRecentUniteList(paramMap);
	}

	/**
	 * getPageListAuth: 根据条件，获取一页的用户信息
	 *
	 * @param paramMap
	 * @return Page
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageListAuth(Map paramMap) {
		return dao.getPageListAuth(paramMap);
	}

	/**
	 * updateCheckLogin: 验证登录名和密码是否合法
	 *
	 * @param paramMap
	 * @return BaseResponseObject
	 */
	@Override
	public BaseResponseObject updateCheckLogin(Map paramMap) {
		// Looks up one valid customer by email or mobile, recomputes the password hash with that
		// customer's id and compares it with the stored passwd. On a match it returns the
		// customer, writes a login log and updates the notify config; otherwise it returns
		// ERROR_PASSWD or NO_USER.
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			// passwd is required, and a missing key throws inside the try, giving the generic
			// error response with an empty code.
			String real_passwd = paramMap.get("passwd").toString();
			String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
			Map emailMap = new HashMap();
			emailMap.put("firstResult", 0);
			emailMap.put("maxResult", 1);

			// Email takes precedence when both are sent. A mobile login also requires
			// isCheckMobile 1, so only a checked mobile number matches.
			if (paramMap.get("email") != null) {
				emailMap.put("emailEqual", paramMap.get("email").toString());
			} else if (paramMap.get("mobile") != null) {
				emailMap.put("mobileEqual", paramMap.get("mobile").toString());
				emailMap.put("isCheckMobile", 1);
			}
			emailMap.put("isValid", 1);
			List<CustomerUnite> list = dao.getList(emailMap);
			if (!CollectionUtils.isEmpty(list)) {
				CustomerUnite customerUnite = list.get(0);
				// The stored hash was made with the customerId at registration, so the same id is
				// used here: a customer created with id 100 and password p matches only encode(p,
				// "100").
				String passwd = MD5PasswordEncoderUtil.encode(real_passwd, customerUnite.getCustomerId().toString());

				System.out.println("customerUnite.getCustomerId()=" + customerUnite.getCustomerId());

				if (passwd.equals(customerUnite.getPasswd())) {
					Map responseData = new HashMap();
					responseData.put("customerUnite", customerUnite);
					responseObject.setResponseData(responseData);
					responseObject.setResponseStatus(Boolean.TRUE);
					responseObject.setResponsePk(customerUnite.getCustomerId());
					// The login log records loginType 1. Optional opIp, opAddress, opSource and
					// opDesc default to empty strings, and siteId is added only when visitSiteId
					// is non-empty.
					Map logMap = new HashMap();
					logMap.put("customerId", customerUnite.getCustomerId());
					logMap.put("loginType", "1");
					logMap.put("opIp", paramMap.get("opIp") != null ? paramMap.get("opIp").toString() : "");
					logMap.put("opAddress", paramMap.get("opAddress") != null ? paramMap.get("opAddress").toString()
						: "");
					logMap.put("opSource", paramMap.get("opSource") != null ? paramMap.get("opSource").toString() : "");
					logMap.put("opDesc", paramMap.get("opDesc") != null ? paramMap.get("opDesc").toString() : "");
					if (!StringUtils.isEmpty(visitSiteId)) {
						logMap.put("siteId", visitSiteId);
					}
					logCustomerLoginDAO.create(logMap);
					String deviceToken = StringTool.getMapString(paramMap, "deviceToken");
					customerNotifyConfigDAO.updateNotifyConfig(deviceToken, customerUnite.getCustomerId(), visitSiteId);
				} else {
					responseObject.setResponseCode("ERROR_PASSWD");
					responseObject.setResponseMessage("密码不正确");
				}
			} else {
				responseObject.setResponseCode("NO_USER");
				responseObject.setResponseMessage("用户不存在");
			}
		} catch (Exception ex) {
			// Any exception leaves status false with an empty code, distinct from the NO_USER and
			// ERROR_PASSWD outcomes.
			responseObject.setResponseCode("");
			responseObject.setResponseMessage("未知错误");
			ex.printStackTrace();
		}
		return responseObject;
	}

	/**
	 * updateRegist: 校验邮箱和手机号码, 生成customerId并加密密码, 不写入用户表
	 */
	@Override
	public synchronized BaseResponseObject updateRegist(Map paramMap) throws Exception {
		// Runs the same validation and duplicate checks as create but makes no insert into the
		// customer table. It leaves the generated customerId, the encoded passwd and the unite
		// time stamps in paramMap, and the id in responsePk, for the caller.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			if (paramMap == null || ((paramMap.get("email") == null && paramMap.get("mobile") == null) || 
				(paramMap.get("passwd") == null && paramMap.get("password") == null))) {
				responseObject.setResponseCode("9X0003");
				responseObject.setResponseMessage("用户名或密码为空！");
				return responseObject;
			}

			Long customerId = 0L;
			String email = ((paramMap.get("email") != null) ? paramMap.get("email").toString() : "");
			String mobile = ((paramMap.get("mobile") != null) ? paramMap.get("mobile").toString() : "");
			String nickname = ((paramMap.get("nickname") != null) ? paramMap.get("nickname").toString() : "");
			String registIp = ((paramMap.get("registIp") != null) ? paramMap.get("registIp").toString() : "");
			String registAddress = ((paramMap.get("registAddress") != null) ? paramMap.get("registAddress").toString()
				: "");
			String registSource = ((paramMap.get("registSource") != null) ? paramMap.get("registSource").toString()
				: "");
			// password is preferred; only when it is empty is passwd read and written back under
			// passwd, because the encoding step below reads paramMap's passwd key.
			String password = (paramMap.get("password") != null) ? paramMap.get("password").toString() : "";
			if (StringUtils.isEmpty(password)) {
				password = (paramMap.get("passwd") != null) ? paramMap.get("passwd").toString() : "";
				paramMap.put("passwd", password);
			}

			List<CustomerUnite> uniteList = null;
			CustomerUnite unite = null;

			// 检查邮箱是否存在
			if (StringUtils.isNotEmpty(email)) {
				Map paramEmail = new HashMap();
				paramEmail.put("emailEqual", email);
				paramEmail.put("firstResult", 0);
				paramEmail.put("maxResult", 1);
				uniteList = getList(paramEmail);
				if (!CollectionUtils.isEmpty(uniteList)) {
					responseObject.setResponseCode("9X0001");
					responseObject.setResponseMessage("邮箱已经存在!");
					return responseObject;
				} else {
					///< 时间
					paramMap.put("uniteTimeEmail", DateUtil.getCurrentTime());
					responseObject.setResponseCode("9X0004");
				}
			}

			// 检查手机号码是否存在
			if (StringUtils.isNotEmpty(mobile)) {
				Map paramMobile = new HashMap();
				paramMobile.put("mobile", mobile);
				paramMobile.put("firstResult", 0);
				paramMobile.put("maxResult", 1);
				uniteList = getList(paramMobile);
				if (uniteList != null && uniteList.size() > 0) {
					responseObject.setResponseCode("9X0001");
					responseObject.setResponseMessage("手机号码已经存在!");
					return responseObject;
				} else {
					///< 时间
					paramMap.put("uniteTimeMobile", DateUtil.getCurrentTime());
					responseObject.setResponseCode("9X0004");
				}
			}

			// 生成customerId并加密密码
			if ("9X0004".equals(responseObject.getResponseCode())) {
				// customerId is generated only when a passed uniqueness check has set the 9X0004
				// gate.
				customerId = DateTimeUtil.uniqueCurrentTimeMillis();
				paramMap.put("customerId", customerId); // 注册ID
				// Unlike create, no initPasswd is kept: passwd is replaced by its encoding or
				// removed when blank.
				if (paramMap.get("passwd") != null && StringUtils.isNotBlank(String.valueOf(paramMap.get("passwd")))) {
					String passwd = MD5PasswordEncoderUtil.encode(String.valueOf(paramMap.get("passwd")),
						customerId.toString());
					paramMap.put("passwd", passwd);
				} else {
					paramMap.remove("passwd");
				}

				responseObject.setResponsePk(customerId);
			}

			if (responseObject.getResponseStatus() == true) {
				customerId = responseObject.getResponsePk();
				@SuppressWarnings("unused")
				AddressUtils addressUtils = new AddressUtils();
				Map baseInfo = new HashMap();
				baseInfo.put("customerId", customerId);
        	    baseInfo.put("nickname", nickname);
				baseInfo.put("registIp", registIp);
				baseInfo.put(
					"registAddress",
					StringUtils.isNotEmpty(registIp) ? AddressUtils.getInstance().getAddress(registIp, "UTF-8") : "");
				baseInfo.put("registSource", registSource);
				MapUtil.changeVisitSiteId(baseInfo, paramMap);
				customerBaseinfoDAO.create(baseInfo);

				// 创建统计信息
				Map statistics = new HashMap();
				statistics.put("customerId", customerId);
				customerStatisticDAO.create(statistics);

				// 队列记录
				Map queueMap = new HashMap();
				queueMap.put("customerId", customerId);
				queueMap.put("queueType", "1");
				queueMap.put("opState", "0");
				queueCustomerDAO.create(queueMap);

				Map responseData = new HashMap();
				unite = getById(customerId);
				responseData.put("customerUnite", unite);

				responseObject.setResponseStatus(true);
				responseObject.setResponseData(responseData);
				responseObject.setResponseCode("success");
				responseObject.setResponseMessage("注册成功！");
			}
		} catch (Exception ex) {
			// The exception is rethrown as a new Exception carrying only the message, so the
			// class-level rollbackFor applies when this runs through the proxy; the original stack
			// trace is printed here first.
			responseObject.setResponseStatus(false);
			logger.error("注册失败:" + ex.getMessage());
			ex.printStackTrace();
			throw new Exception(ex.getMessage());
		}
		return responseObject;
	}

	/**
	 * updateCaosLogin: 验证CAOS登录名和密码是否合法, 未绑定时创建用户并绑定
	 *
	 * @param paramMap
	 * @return BaseResponseObject
	 */
	@Override
	public synchronized BaseResponseObject updateCaosLogin(Map paramMap) {
		// Verifies credentials against the CAOS account table, then branches on its refCustomerId.
		// A bound account returns its local customer. An unbound one either creates and binds a
		// new local customer or, if a local customer already matches the account, reports 0A1004
		// and leaves binding to the caller.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			String account = StringTool.getMapString(paramMap, "account");
			String email = StringTool.getMapString(paramMap, "email");
			String deviceToken = StringTool.getMapString(paramMap, "deviceToken");
			String visitSiteId = StringTool.getMapString(paramMap, "visitSiteId");
			// Needs a non-empty email or account plus a non-null password or passwd, else 9X0003.
			if (paramMap == null || ((StringUtils.isEmpty(email) && StringUtils.isEmpty(account)) || 
				(paramMap.get("passwd") == null && paramMap.get("password") == null))) {
				responseObject.setResponseCode("9X0003");
				responseObject.setResponseMessage("用户名或密码为空！");
				return responseObject;
			}

			StringTool.isMobile(account);
			StringTool.isEmail(account);

			Long caosCustomerId = null; // 标记CAOS查询到的customerId
			Long refCustomerId = null; // 标记是不是已绑定的customerId
			CustomerUnite unite = null; // 标记查询到的用户

			if (StringUtils.isEmpty(account) && StringUtils.isNotEmpty(email)) {
				account = email; // 未传account时使用email
				// account falls back to email and is written back into paramMap, because
				// createUniteByCaos reads account from that map.
				paramMap.put("account", account);
			}

			// 优先取password，否则取passwd
			String password = ((paramMap.get("password") != null) ? paramMap.get("password").toString() : "");
			if (StringUtils.isEmpty(password)) {
				password = ((paramMap.get("passwd") != null) ? paramMap.get("passwd").toString() : "");
			}

			CaosCustomerBaseinfo caosInfo = null;

			// 检查邮箱或手机号码是否存在
			Map paramEmail = new HashMap();
			// The same paramEmail map, holding account and isValid 1, is reused later for the
			// local customer lookup, so both tables are searched with identical filters.
			paramEmail.put("account", account);
			paramEmail.put("isValid", 1);
			caosInfo = caosCustomerBaseinfoDAO.getByParam(paramEmail);

			// 验证用户名密码
			if (caosInfo == null) {
				// An unknown CAOS account ends with the same failure message as a wrong password,
				// since only the success code passes the check below.
				responseObject.setResponseCode("9X0004");
			} else {

				// Either form is accepted: the request password encoded with the CAOS customerId
				// equal to the stored passwd, or the plain password equal to initPasswd. With
				// initPasswd abc and request abc, login passes even if passwd no longer matches; a
				// failure sets 0B0002.
				String passordMD5 = MD5PasswordEncoderUtil.encode(password,
					caosInfo.getCustomerId().toString());
				String initPasswd = caosInfo.getInitPasswd();
				String passwd = caosInfo.getPasswd();

				// 加密密码或初始密码匹配即通过
				if (!passordMD5.equals(passwd) && !password.equals(initPasswd)) {
					responseObject.setResponseCode("0B0002");
				} else {
					responseObject.setResponseCode("success");
					responseObject.setResponseStatus(true);
				}
			}

			// 验证用户名密码是否合法
			if (!"success".equals(responseObject.getResponseCode())) {
				responseObject.setResponseMessage("用户名或密码错误!");
				return responseObject;
			} else {
				// caosInfo is non-null here, because only a found account can reach the success
				// code.
				refCustomerId = caosInfo.getRefCustomerId();
				caosCustomerId = caosInfo.getCustomerId();
			}

			// 根据是否已绑定用户决定后续流程
			if (refCustomerId != null && refCustomerId > 0) {
				// A positive refCustomerId means the CAOS account is already bound to a local
				// customer; null, zero or a negative value means it is not.
				responseObject.setResponseCode("0A1001"); // 存在有效绑定信息
			} else {
				responseObject.setResponseCode("0A1002"); // 存在需绑定的
			}
			System.out.println("==========dev=====ResponseCode====" + responseObject.getResponseCode());

			if ("0A1001".equals(responseObject.getResponseCode())) { // 存在有效绑定信息
				// The bound customer is loaded by refCustomerId. If that row is gone, the result
				// is 0A1003 with status false.
				Map paramCustomerId = new HashMap();
				paramCustomerId.put("customerId", refCustomerId);
				unite = getByCustomerId(paramCustomerId);
				if (unite != null) {
					Map responseData = new HashMap();
					responseData.put("customerUnite", unite);
					responseData.put("caosCustomerBaseinfo", caosInfo);
					responseObject.setResponseData(responseData);
					responseObject.setResponseCode("success");
					responseObject.setResponseStatus(true);

					customerNotifyConfigDAO.updateNotifyConfig(deviceToken, unite.getCustomerId(), visitSiteId);
				} else {
					// 在用户表中没找到
					responseObject.setResponseMessage("该CAOS账号在医汇网站上出现异常！");
					responseObject.setResponseCode("0A1003");
				}
			} else if ("0A1002".equals(responseObject.getResponseCode())) { // 存在需绑定的
				// 不存在同账号用户则创建并绑定，否则返回未绑定
				unite = getByParam(paramEmail);
				System.out.println("=========dev====121212===paramEmail=" + paramEmail + "====" + unite);
				// No local customer matches the account, so a new one is built from the CAOS data
				// and then bound to it.
				if (unite == null) {
					// 创建unite,并获得customerId
					unite = createUniteByCaos(paramMap, caosInfo);
					if (unite != null) {
						// 进行绑定
						responseObject = createUserCaosBind(caosInfo, unite.getCustomerId());
						// The bind result replaces responseObject, so its code and status become
						// the final result: 0A1005 and true on success. The data map is attached
						// either way, and unite is re-read only when the bind succeeded.
						Map responseData = new HashMap();
						if (responseObject.getResponseStatus()) {
							// 返回创建的用户信息
							Map paramCustomerId = new HashMap();
							paramCustomerId.put("customerId", unite.getCustomerId());
							unite = getByCustomerId(paramCustomerId);
						}
						responseData.put("customerUnite", unite);
						responseData.put("caosCustomerBaseinfo", caosInfo);
						responseData.put("caosFlag", "1"); // 标记caos
						responseObject.setResponseData(responseData);

						customerNotifyConfigDAO.updateNotifyConfig(deviceToken, unite.getCustomerId(), visitSiteId);
					} else {
						// 创建失败
						responseObject.setResponseMessage("医汇账号创建失败");
						responseObject.setResponseCode("exception");
					}
				} else {
					Map responseData = new HashMap();
					responseData.put("caosCustomerBaseinfo", caosInfo);

					responseObject.setResponseData(responseData);
					responseObject.setResponseMessage("caso用户验证成功，且存在同样医汇账号，但是并未绑定");
					// A local customer already uses this account but is not bound to it. Status is
					// true, only the CAOS record is returned, and no binding is made.
					responseObject.setResponseCode("0A1004");
					responseObject.setResponseStatus(true);
				}
			}
		} catch (Exception ex) {
			// Exceptions, including those rethrown by createUniteByCaos, end as status false;
			// nothing is rethrown or marked for rollback here.
			responseObject.setResponseStatus(false);
			logger.error("caos登录失败:" + ex.getMessage());
			ex.printStackTrace();
		}
		return responseObject;
	}

	/**
	 * createUniteByCaos: 根据caos信息创建新用户
	 *
	 * @param customerUnite 请求参数
	 * @param customerInfoCaos CAOS用户信息
	 * @return CustomerUnite 创建的用户, 失败为null
	 */
	public CustomerUnite createUniteByCaos(Map customerUnite, CaosCustomerBaseinfo customerInfoCaos) throws Exception {
		// Builds a local customer from a CAOS record by filling the request map and calling
		// create2, then enriches its base info from CAOS fields. Returns the stored customer, or
		// null when input is missing, neither email nor mobile can be set, or create2 reports
		// failure; any exception is rethrown with a prefix. The local responseObject only tracks
		// progress and is never returned.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		CustomerUnite unite = null;
		String account = StringTool.getMapString(customerUnite, "account");
		String email = StringTool.getMapString(customerUnite, "email");
		String mobile = StringTool.getMapString(customerUnite, "mobile");
		try {
			// Null is returned without touching the database when the map is null, when account,
			// email and mobile are all empty, or when no CAOS record is given.
			if (customerUnite == null
				|| ((StringUtils.isEmpty(account) && StringUtils.isEmpty(email) && StringUtils.isEmpty(mobile)) || customerInfoCaos == null))
				return null;

			// StringTool decides whether the account is a mobile number or an email, which selects
			// the field it fills below.
			boolean isMobile = StringTool.isMobile(account);
			boolean isEmail = StringTool.isEmail(account);

			String ip = ((customerUnite.get("ip") != null) ? customerUnite.get("ip").toString() : "");

			String firstName = ((customerInfoCaos.getFirstName() != null) ? customerInfoCaos.getFirstName().toString()
				: "");
			String lastName = ((customerInfoCaos.getLastName() != null) ? customerInfoCaos.getLastName().toString() : "");
			String nickname = "";
			// The nickname is lastName followed by firstName, with missing parts as empty strings:
			// lastName A and firstName B give AB.
			nickname = lastName + firstName;
			customerUnite.put("nickname", nickname);
			// The CAOS initPasswd, a plain value, becomes passwd, and create2 encodes it with the
			// new local customerId, so the local account accepts the same plain password. A null
			// initPasswd makes create2 fail its required-field check.
			customerUnite.put("passwd", customerInfoCaos.getInitPasswd());

			/**
			 * 账号来源跟客户输入保持一致
			 */
			if (isEmail && StringUtils.isNotEmpty(account) && StringUtils.isEmpty(email)) {
				// The account fills email only when the request had no email. The CAOS email-check
				// state is copied, and checkEmailTime is stamped when that state is 1; the mobile
				// block below does the same for mobile.
				customerUnite.put("email", account);
				customerUnite.put("isCheckEmail", customerInfoCaos.getIsCheckEmail());
				if (customerInfoCaos.getIsCheckEmail() == 1) {
					customerUnite.put("checkEmailTime", DateUtil.getCurrentTime());
				}
			}
			if (isMobile && StringUtils.isNotEmpty(account) && StringUtils.isEmpty(mobile)) {
				customerUnite.put("mobile", account);
				customerUnite.put("isCheckMobile", customerInfoCaos.getIsCheckMobile());
				if (customerInfoCaos.getIsCheckMobile() == 1) {
					customerUnite.put("checkMobileTime", DateUtil.getCurrentTime());
				}
			}

			// Keys are tested for null, so an email or mobile key already present in the request
			// counts even when the account was not copied.
			if (customerUnite.get("mobile") == null && customerUnite.get("email") == null) {
				responseObject.setResponseMessage("邮箱或手机号为空！");
			} else {
				// Role 6 is the same value createUserCaosBind writes when binding.
				customerUnite.put("customerRole", 6);
				System.out.println("-----------resp_:");
				// create2 runs directly on this instance and returns a flattened map, so status
				// and pk are read back from their string forms. A null map keeps status false, and
				// no customer is returned.
				Map resp = create2(customerUnite);
				System.out.println("-----------resp__:" + resp);

				// 主要是获取id，和判断是否创建成功
				if (resp != null) {
					responseObject.setResponseStatus(Boolean.valueOf(resp.get("responseStatus").toString()));
					responseObject.setResponsePk(Long.valueOf(resp.get("responsePk").toString()));
				} else {
					responseObject.setResponseStatus(false);
				}
			}
			// 0B0004 marks a successful create, and both status and code are checked before the
			// customer is loaded.
			if (responseObject.getResponseStatus()) {
				responseObject.setResponseCode("0B0004");
			}

			// 获取id成功，就去找customerUnite
			if (responseObject.getResponseStatus() && "0B0004".equals(responseObject.getResponseCode())) {
				Long customerId = responseObject.getResponsePk();
				Map paramCustomerId = new HashMap();
				paramCustomerId.put("customerId", customerId);
				unite = getByCustomerId(paramCustomerId);
				logger.info("-------customerId:-" + customerId);
				if (unite != null) {
					// 用CAOS资料更新用户基本信息
					Map baseInfo = new HashMap();
					// Base info is updated rather than created because create2 already inserted
					// it. CAOS location and sex plus the request's ip are added, and registAddress
					// is looked up from that ip.
					baseInfo.put("customerId", customerId);
        	    	baseInfo.put("nickname", unite.getNickname());
					baseInfo.put("countryId", customerInfoCaos.getCountryId()); // 国家Id
					baseInfo.put("country", customerInfoCaos.getCountry()); // 国家
					baseInfo.put("provinceId", customerInfoCaos.getProvinceId()); // 省ID
					baseInfo.put("province", customerInfoCaos.getProvince()); // 省
					baseInfo.put("cityId", customerInfoCaos.getCityId()); // 城市Id
					baseInfo.put("districtId", customerInfoCaos.getDistrictId()); // 区Id
					baseInfo.put("district", customerInfoCaos.getDistrict()); // 区
					baseInfo.put("sexId", customerInfoCaos.getSexId()); // 性别
					baseInfo.put("registIp", ip); // 注册IP
					baseInfo.put("registAddress", AddressUtils.getInstance().getAddress(ip, "utf-8")); // 注册地址
					baseInfo.put("registSource", customerUnite.get("registSource")); // 注册来源

					// Expertise is stored as id and name joined by an underscore, and only when
					// both are present: id 3 with name Cardiology becomes 3_Cardiology.
					if (customerInfoCaos.getAreasExpertiseId() != null
						&& StringUtils.isNotEmpty(customerInfoCaos.getAreasExpertise())) {
						baseInfo.put(
							"areasExpertise",
							customerInfoCaos.getAreasExpertiseId().toString() + "_"
								+ customerInfoCaos.getAreasExpertise());
					}

					customerBaseinfoDAO.update(baseInfo);
				}
			}
		} catch (Exception ex) {
			// The rethrow lets updateCaosLogin's catch report the failure.
			responseObject.setResponseMessage("create error");
			throw new Exception("根据caos创建用户失败：" + ex.getMessage());
		}
		return unite;
	}

	/**
	 * createUserCaosBind: 将CAOS账号绑定到指定用户
	 *
	 * @param customerInfoCaos CAOS用户信息
	 * @param customerId 用户ID
	 * @return BaseResponseObject
	 */
	@Override
	public BaseResponseObject createUserCaosBind(CaosCustomerBaseinfo customerInfoCaos, Long customerId)
		throws Exception {
		// Binds a CAOS record to a local customer in five writes: the CAOS refCustomerId, the
		// local bind fields via update, base info, an auth row and its attachments. Success is
		// 0A1005 with status true; 0A0001 and 0A1006 return before any write.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			// Both the customer id and the CAOS record id must be positive.
			if (customerId == null || customerId <= 0 || customerInfoCaos == null || customerInfoCaos.getId() <= 0) {
				responseObject.setResponseMessage("数据不完整");
				responseObject.setResponseCode("0A0001");
				return responseObject;
			}

			logger.info("-createUserCaosBind--------customerID:" + customerId);

			// 已绑定则不允许重复绑定
			Long refCustomerId = customerInfoCaos.getRefCustomerId();
			// A CAOS account already pointing at a customer cannot be bound again, which returns
			// 0A1006 with status false.
			if (refCustomerId != null && refCustomerId > 0) {
				responseObject.setResponseCode("0A1006");
				responseObject.setResponseMessage("已存在绑定信息，不能重复绑定！");
			} else {
				// 1、caos：进行绑定：更新refCustomerId_customerInfoCaos
				Map<String, Object> caosMap = new HashMap();
				// The CAOS row is keyed by its own customerId and receives the local id as
				// refCustomerId; updateCaosLogin reads it on the next login to find the bound
				// customer.
				caosMap.put("customerId", customerInfoCaos.getCustomerId());
				caosMap.put("refCustomerId", customerId);
				caosCustomerBaseinfoDAO.update(caosMap);

				// 2、customer_unite：更新昵称及CAOS绑定字段
				Map<String, Object> uniteMap = new HashMap();
				// The nickname is lastName plus firstName, as in createUniteByCaos.
				String firstName = ((customerInfoCaos.getFirstName() != null) ? customerInfoCaos
					.getFirstName().toString() : "");
				String lastName = ((customerInfoCaos.getLastName() != null) ? customerInfoCaos
					.getLastName().toString() : "");
				String nickname = "";
				nickname = lastName + firstName;
				uniteMap.put("nickname", nickname);
				uniteMap.put("customerId", customerId);
				uniteMap.put("uniteIdCaos", 5);
				uniteMap.put("uniteFlagCaos", 1);
				uniteMap.put("customerRole", 6);
				// uniteNameCaos stores the CAOS email, or its mobile when email is empty.
				// updateCancelUserCaosBind later uses it to find the CAOS row again and treats an
				// empty value as unbound.
				uniteMap.put("uniteNameCaos", StringUtils.isNotEmpty(customerInfoCaos.getEmail()) ? customerInfoCaos
					.getEmail() : customerInfoCaos.getMobile());
				uniteMap.put("uniteTimeCaos", DateUtil.getCurrentTime());
				// update has already marked the transaction rollback-only on failure; throwing
				// skips the remaining steps and lands in the catch below.
				if (!update(uniteMap).getResponseStatus()) {
					throw new Exception("customer_unite update failed");
				}

				// 3、customer_baseinfo:更新customer_unite的字段...:

				customerBaseinfoDAO.update(uniteMap);

				// 4、customer_auth：不存在则创建，否则只更新状态
				Map<String, Object> authInfo = new HashMap();
				// The auth row is built from CAOS data with state 1 and certificatesId 1.
				// Expertise and medical title use the id_name form when both parts exist;
				// otherwise medicalTitle holds just the name.
				authInfo.put("customerId", customerId); // 注册ID
				authInfo.put("state", "1"); // 认证状态
				authInfo.put("certificatesId", 1); // 证件类型
				if (customerInfoCaos.getAreasExpertiseId() != null
					&& StringUtils.isNotEmpty(customerInfoCaos.getAreasExpertise())) {
					authInfo.put(
						"areasExpertise",
						customerInfoCaos.getAreasExpertiseId().toString() + "_"
							+ customerInfoCaos.getAreasExpertise());
				}
				if (customerInfoCaos.getMedicalTitleId() != null
					&& StringUtils.isNotEmpty(customerInfoCaos.getMedicalTitle())) {
					authInfo.put(
						"medicalTitle",
						customerInfoCaos.getMedicalTitleId().toString() + "_"
							+ customerInfoCaos.getMedicalTitle());
				} else {
					authInfo.put("medicalTitle", customerInfoCaos.getMedicalTitle());
				}
				authInfo.put("medicalTitleId", customerInfoCaos.getMedicalTitleId());

				// The CAOS idCard goes into certificatesCode, and the CAOS certificatesCode into
				// qualificationCode.
				authInfo.put("certificatesCode", customerInfoCaos.getIdCard());
				authInfo.put("qualificationCode", customerInfoCaos.getCertificatesCode());
				authInfo.put("company", customerInfoCaos.getCompany());
				authInfo.put("firstName", customerInfoCaos.getFirstName());
				authInfo.put("lastName", customerInfoCaos.getLastName());
				// The auth row is looked up by the customer id, and a null row or a null or
				// non-positive customerId counts as absent.
				CustomerAuth customerAuth = customerAuthDAO.getById(customerId);
				if (customerAuth == null || customerAuth.getCustomerId() == null
					|| customerAuth.getCustomerId() <= 0) {
					// Attachments are written only when the auth insert returned a positive id.
					Long authId = customerAuthDAO.create(authInfo);
					if (authId != null && authId > 0) {
						// 5、customer_auth_attachment:创建证件附件
						if (StringUtils.isNotEmpty(customerInfoCaos.getCertificatesCode())) {
							// 医生执业证
							Map cerMap = new HashMap();
							// One attachment per available document: the CAOS certificate code
							// typed by the CAOS certificatesId, and below it the idCard with type
							// 1.
							cerMap.put("customerId", customerId);
							cerMap.put("attType", customerInfoCaos.getCertificatesId());
							cerMap.put("attCode", customerInfoCaos.getCertificatesCode());
							customerAuthAttachmentDAO.create(cerMap);
						}
						if (StringUtils.isNotEmpty(customerInfoCaos.getIdCard())) {
							Map cerMap = new HashMap();
							cerMap.put("customerId", customerId);
							cerMap.put("attType", 1);
							cerMap.put("attCode", customerInfoCaos.getIdCard());
							customerAuthAttachmentDAO.create(cerMap);
						}
					}
				} else {
					// An existing auth row keeps its data and is only set to state 1, and only
					// when its state is something else.
					Map customerAuthMap = new HashMap();
					customerAuthMap.put("customerId", customerId);
					customerAuthMap.put("state", 1);
					if (customerAuth.getState() != 1) { // 状态不为1时更新
						customerAuthDAO.update(customerAuthMap);
					}
				}

				responseObject.setResponseCode("0A1005");
				responseObject.setResponseStatus(true);
			}
		} catch (Exception e) {
			// The failure is logged, the transaction marked rollback-only, and status false
			// returned rather than thrown, so updateCaosLogin continues with this response.
			e.printStackTrace();
			responseObject.setResponseStatus(false);
			logger.error("用户CAOS绑定异常：" + e.getMessage());
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return responseObject;
	}

	/**
	 * updateCancelUserCaosBind: 验证密码后解除用户与CAOS账号的绑定
	 *
	 * @param customerId 用户ID
	 * @param passwd 密码
	 * @return BaseResponseObject
	 */
	@Override
	public BaseResponseObject updateCancelUserCaosBind(String customerId, String passwd) {
		// Unbinds after checking the customer's password: clears the local CAOS fields, then
		// resets the CAOS row's refCustomerId. Outcomes are success, 0A1002 when not bound, fail
		// for a wrong password, 0A0001 for a missing id, and exception on errors.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			if (StringUtils.isEmpty(customerId)) {
				responseObject.setResponseMessage("数据不完整");
				responseObject.setResponseCode("0A0001");
				return responseObject;
			}

			// 查询绑定信息
			Map paramMap = new HashMap();
			// Only valid customers are considered, so a frozen one reports as not bound.
			paramMap.put("customerId", customerId);
			paramMap.put("isValid", 1);
			CustomerUnite unite = getByCustomerId(paramMap);
			// The customer counts as bound only when uniteNameCaos is non-empty. The password
			// matches if it equals the stored passwd either as given or after encoding with the
			// customerId string passed in.
			if (unite == null || StringUtils.isEmpty(unite.getUniteNameCaos())) {
				// 用户未绑定caos
				responseObject.setResponseCode("0A1002");
				responseObject.setResponseMessage("账户未绑定！");
			} else {
				// 验证密码
				String md5Passwd = MD5PasswordEncoderUtil.encode(passwd, customerId);
				// 明文或加密密码一致即可解绑
				if (passwd.equals(unite.getPasswd()) || md5Passwd.equals(unite.getPasswd())) {
					// 2、customer_unite：清除CAOS绑定字段
					Map<String, Object> uniteMap = new HashMap();
					// Local fields are cleared first through update, which marks rollback on
					// failure; the exception thrown then skips the CAOS side.
					uniteMap.put("customerId", customerId);
					uniteMap.put("uniteIdCaos", "0");
					uniteMap.put("uniteFlagCaos", "0");
					uniteMap.put("uniteNameCaos", "");
					if (!update(uniteMap).getResponseStatus()) {
						throw new Exception("customer_unite update failed");
					}

					// 1、caos：进行解除绑定：更新refCustomerId_customerInfoCaos
					Map<String, Object> caosMap = new HashMap();
					// The CAOS row is found by account equal to the stored uniteNameCaos, the
					// email or mobile saved at bind time. If none is found, the local side stays
					// cleared and the result is still success.
					caosMap.put("account", unite.getUniteNameCaos());
					CaosCustomerBaseinfo caosUser = caosCustomerBaseinfoDAO.getByParam(caosMap);
					if (caosUser != null) {
						caosMap.put("customerId", caosUser.getCustomerId());
						// caosMap still holds the account key when passed to update, together with
						// the CAOS customerId and refCustomerId 0.
						caosMap.put("refCustomerId", "0");
						caosCustomerBaseinfoDAO.update(caosMap);
					}

					responseObject.setResponseCode("success");
					responseObject.setResponseStatus(true);
				} else {
					responseObject.setResponseMessage("密码错误");
					responseObject.setResponseCode("fail");
					responseObject.setResponseStatus(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			responseObject.setResponseCode("exception");
			responseObject.setResponseStatus(false);
			logger.error("用户CAOS绑定异常：" + e.getMessage());
		}
		return responseObject;
	}

	/**
	 * getByAccount:
	 *
	 * 根据用户名(手机号码或邮箱)查询有效用户, 存在就返回用户数据, 否则返回空
	 *
	 * @param paramMap
	 * @return CustomerUnite对象[包括隐私信息]
	 */
	@Override
	public CustomerUnite getByAccount(Map paramMap) {
		// Returns the first valid customer matching the account, or null for an empty account or
		// no match. Accounts of any shape still reach the query through the account key.
		String account = (paramMap.get("account") != null) ? paramMap.get("account").toString() : "";
		List<CustomerUnite> uniteList = null;
		CustomerUnite unite = null;

		if (StringUtils.isNotEmpty(account)) {
			// 检查账号类型, 手机号码还是邮箱
			Map paramEmail = new HashMap();
			// The account's shape adds emailEqual when it contains an at sign and mobileEqual when
			// it is 11 digits; no string can be both, since an all-digit string has no at sign.
			Boolean isEmail = isEmail(account);
			Boolean isMobile = isMobile(account);
			if (isEmail) {
				paramEmail.put("emailEqual", account);
			}
			if (isMobile) {
				paramEmail.put("mobileEqual", account);
			}
			paramEmail.put("account", account);

			paramEmail.put("isValid", 1);
			paramEmail.put("firstResult", 0);
			paramEmail.put("maxResult", 1);

			uniteList = getList(paramEmail);
			if (!CollectionUtils.isEmpty(uniteList)) {
				unite = uniteList.get(0);
			}
		}
		return unite;
	}

	/**
	 * checkExist:
	 *
	 * 根据用户名(手机号码或邮箱)查询用户是否存在以及用户状态
	 *
	 * @param paramMap
	 * @return BaseResponseObject: 用户存在且有效时包含customerUnite
	 */
	@Override
	public BaseResponseObject checkExist(Map paramMap) {
		// 根据邮箱和手机查询用户，以及查询到的用户状态
		BaseResponseObject responseObject = new BaseResponseObject();
		// Unlike getByAccount there is no isValid filter, so frozen accounts are found and
		// reported. An empty account returns the response as constructed, with nothing set.
		String account = (paramMap.get("account") != null) ? paramMap.get("account").toString() : "";
		if (StringUtils.isNotEmpty(account)) {

			// 检查账号类型, 手机号码还是邮箱
			Map paramEmail = new HashMap();
			Boolean isEmail = isEmail(account);
			Boolean isMobile = isMobile(account);
			if (isEmail) {
				paramEmail.put("emailEqual", account);
			}
			if (isMobile) {
				paramEmail.put("mobileEqual", account);
			}
			paramEmail.put("account", account);
			paramEmail.put("firstResult", 0);
			paramEmail.put("maxResult", 1);

			List<CustomerUnite> uniteList = getList(paramEmail);
			if (!CollectionUtils.isEmpty(uniteList)) {
				responseObject.setResponseStatus(true);
				CustomerUnite customerUnite = uniteList.get(0);

				// isValid 0 gives 0B0008. isValid 1 gives 0B0005 for an email-shaped account or
				// 0B0006 for a mobile-shaped one, with the customer in the data. Any other value
				// leaves only status true, and an account of neither shape gets no code.
				switch (customerUnite.getIsValid()) {
					case 0:
						responseObject.setResponseCode("0B0008");
						responseObject.setResponseMessage("冻结帐号");
						break;
					case 1:
						if (isEmail) {
							responseObject.setResponseCode("0B0005");
							responseObject.setResponseMessage("邮箱已存在");
						}
						if (isMobile) {
							responseObject.setResponseCode("0B0006");
							responseObject.setResponseMessage("手机号码已存在");
						}
						Map responseData = new HashMap();
						responseData.put("customerUnite", customerUnite);
						responseObject.setResponseData(responseData);
						break;
				}
			} else {
				// No match gives status false, with 0B0009 or 0B0010 chosen by the account's
				// shape.
				responseObject.setResponseStatus(false);
				if (isEmail) {
					responseObject.setResponseCode("0B0009");
					responseObject.setResponseMessage("邮箱不存在");
				}
				if (isMobile) {
					responseObject.setResponseCode("0B0010");
					responseObject.setResponseMessage("手机号码不存在");
				}
			}
		}
		return responseObject;
	}

	// cms_recommend
	@Override
	public List<Map> getCustomerListByColumnRecommend(Long columnId) {
		// Returns null when the column has no recommendations or the query throws, and an empty
		// list when none of them has a positive refId.
		List<Map> cms_customer_map_list = null;
		try {
			Map recommendParam = new HashMap();
			recommendParam.put("ownerColumnId", columnId);
			recommendParam.put("sortOrder", 2);
			recommendParam.put("isValid", 1);
			recommendParam.put("firstResult", 0);
			recommendParam.put("maxResult", 20);
			// Fetches up to 20 valid recommendations of the column, with sortOrder 2 passed to the
			// query.
			List<CmsRecommend> cmsRecommend_list = recommendDAO.getList(recommendParam);
			if (!CollectionUtils.isEmpty(cmsRecommend_list)) {
				cms_customer_map_list = new ArrayList<Map>();
				Map customerMap = null;
				for (CmsRecommend cmsRecommend : cmsRecommend_list) {
					Long customerId = cmsRecommend.getRefId();
					// refId is the customer id, and each positive one becomes a putMap card.
					if (customerId > 0) {
						// put Map
						customerMap = putMap(customerId);

						// customerIndexPage
						if (columnId.compareTo(104L) == 0) {
							// Columns 104 and 112 add a customerIndexPage link for the customer,
							// and the 112 link carries an extra video statistics parameter. Other
							// columns get no link.
							customerMap.put("customerIndexPage",
								"http://www.medhub.example/call/customer/home/input/?customerId=" + customerId);
						} else if (columnId.compareTo(112L) == 0) {
							customerMap
								.put("customerIndexPage",
									"http://www.medhub.example/call/customer/home/input/?statisticsType=video&customerId="
										+ customerId);
						}

						cms_customer_map_list.add(customerMap);
					}
				}
				return cms_customer_map_list;
			}
		} catch (Exception ex) {
			// An exception inside the loop returns the list built up to that point, since it was
			// already assigned.
			ex.printStackTrace();
		}
		return cms_customer_map_list;
	}

	@Override
	public List<Map> getCustomerListByVideoAuthor(Long videoId) {
		// Returns card maps for up to 50 valid authors of the video, ordered through
		// orderByTypeAsc. Returns null when there are no authors or an error occurs before the
		// list exists.
		List<Map> cms_customer_map_list = null;
		try {
			Map recommendParam = new HashMap();
			recommendParam.put("videoId", videoId);
			recommendParam.put("orderByTypeAsc", 1);
			recommendParam.put("isValid", 1);
			recommendParam.put("firstResult", 0);
			recommendParam.put("maxResult", 50);
			List<CmsVideoAuthor> video_author_list = videoAuthorDAO.getList(recommendParam);
			if (!CollectionUtils.isEmpty(video_author_list)) {
				cms_customer_map_list = new ArrayList<Map>();
				Map customerMap = null;
				for (CmsVideoAuthor cmsRecommend : video_author_list) {
					// A null refCustomerId is treated as 0, and that author is skipped.
					Long customerId = (cmsRecommend.getRefCustomerId() != null) ? cmsRecommend.getRefCustomerId()
						.longValue() : 0;
					if (customerId > 0) {
						// put Map
						customerMap = putMap(customerId);

						// authorType is the only author-specific key added to the card.
						customerMap.put("authorType", cmsRecommend.getAuthorType());

						cms_customer_map_list.add(customerMap);
					}
				}
				return cms_customer_map_list;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cms_customer_map_list;
	}

	/**
	 * Builds one customer card from the auth row, a portrait address, the first occupation and the
	 * base-info recommend text. When the auth company names a known hospital, it also adds that
	 * hospital's first attachment picture. Every part is a separate DAO call, so listing n
	 * customers runs several queries per customer.
	 */
	private Map putMap(Long customerId) {
		Map customerMap = new HashMap();
		CustomerAuth customerAuth = customerAuthDAO.getById(customerId);
		customerMap.put("customerAuth", customerAuth);

		// customerPortraitUrl
		List<CommDataLogoUrl> video_list = getLogoUrlInfo(customerId);
		// Without a logo of type 4 and spec 2 the configured default thumbnail is used; otherwise
		// the first logo's stored path is appended to the image host.
		if (CollectionUtils.isEmpty(video_list)) {
			customerMap.put("customerPortraitUrl", default_video_thumbnail_157);
		} else {
			customerMap.put("customerPortraitUrl", "http://img01.medhub.example/" + video_list.get(0).getLogoUrl());
		}
		
		// Only the first of up to 20 occupation rows is kept; with none, the key is absent.
		List<CustomerOccupation> occup_list = getOccupationInfo(customerId);

		if (!CollectionUtils.isEmpty(occup_list)) {
			customerMap.put("customer_occupation", occup_list.get(0));
		}

		List<CustomerBaseinfo> baseinfo_list = getBaseinfo(customerId);
		if (!CollectionUtils.isEmpty(baseinfo_list)) {
			customerMap.put("recommend",baseinfo_list.get(0).getRecommend());
		}

		Map paMap = new HashMap();
		paMap.put("firstResult", "0");
		paMap.put("maxResult", "1");
		paMap.put("isValid", "1");
		// The hospital is matched by hospitalNameForWeb equal to the auth company, and only the
		// first match and its first valid attachment are used.
		if (customerAuth != null && customerAuth.getCompany() != null) {

			paMap.put("hospitalNameForWeb", customerAuth.getCompany());
			List<CommDataHospital> commDataHospitalList = commDataHospitalDAO.getList(paMap);

			if (!CollectionUtils.isEmpty(commDataHospitalList)) {
				CommDataHospital commDataHospital = commDataHospitalList.get(0);
				Map paAttMap = new HashMap();
				paAttMap.put("firstResult", "0");
				paAttMap.put("maxResult", "1");
				paAttMap.put("isValid", "1");
				paAttMap.put("hospitalId", commDataHospital.getId());
				List<CommDataHospitalAttachment> commDataHospitalAttachmentList = commDataHospitalAttachmentDAO
					.getList(paAttMap);
				if (!CollectionUtils.isEmpty(commDataHospitalAttachmentList)) {
				    logger.error("commDataHospitalAttachmentList="+commDataHospitalAttachmentList.size());
					
					// The stored attachment URL loses its first 11 characters before the image
					// host is prefixed. A stored value of 15 characters keeps its last 4, and one
					// shorter than 11 throws.
					customerMap.put(
						"commDataHospitalAttachmentPic",
						"http://img01.medhub.example/"
							+ commDataHospitalAttachmentList.get(0).getHospitalAttUrl().substring(11));
				}
			}

		}

		return customerMap;
	}

	/**
	 * Fetches up to 20 valid logos of type 4 and spec 2 whose refId is the customer; putMap uses
	 * the first.
	 */
	private List<CommDataLogoUrl> getLogoUrlInfo(Long customerId) {

		Map logoUrlParam = new HashMap();
		logoUrlParam.put("refId", customerId);
		logoUrlParam.put("logoType", 4);
		logoUrlParam.put("logoSpec", 2);
		logoUrlParam.put("isValid", 1);
		logoUrlParam.put("firstResult", 0);
		logoUrlParam.put("maxResult", 20);
		List<CommDataLogoUrl> video_list = commDataLogoUrlDAO.getList(logoUrlParam);

		return video_list;
	}

	/**
	 * Runs the same query with logo type 10 and no spec filter; getInviteWeixin uses it for the
	 * invitation logo.
	 */
	private List<CommDataLogoUrl> getLogoUrlInfo2(Long customerId) {

		Map logoUrlParam = new HashMap();
		logoUrlParam.put("refId", customerId);
		logoUrlParam.put("logoType", 10);
		logoUrlParam.put("isValid", 1);
		logoUrlParam.put("firstResult", 0);
		logoUrlParam.put("maxResult", 20);
		List<CommDataLogoUrl> video_list = commDataLogoUrlDAO.getList(logoUrlParam);

		return video_list;
	}

	/**
	 * Fetches up to 20 occupation rows for the customer; putMap keeps only the first.
	 */
	private List<CustomerOccupation> getOccupationInfo(Long customerId) {
		// 获取customerOccupation
		Map occupParamMap = new HashMap();
		occupParamMap.put("customerId", customerId);
		occupParamMap.put("firstResult", 0);
		occupParamMap.put("maxResult", 20);
		List<CustomerOccupation> occup_list = customerOccupationDAO.getList(occupParamMap);
		
		
		
		return occup_list;
	}

	/**
	 * Fetches up to 20 base-info rows for the customer; putMap reads only the first row's
	 * recommend text.
	 */
	private List<CustomerBaseinfo> getBaseinfo(Long customerId) {
		// 推荐语
		Map baseinfoParamMap = new HashMap();
		baseinfoParamMap.put("customerId", customerId);
		baseinfoParamMap.put("firstResult", 0);
		baseinfoParamMap.put("maxResult", 20);
		List<CustomerBaseinfo> baseinfo_list = customerBaseinfoDAO.getList(baseinfoParamMap);
		
		return baseinfo_list;
	}

	/**
	 * getMapList: 根据条件，查询用户列表
	 *
	 * @param paramMap
	 * @return Map
	 */
	@Override
	public Map getMapList(Map paramMap) {
		// Lists customers by the request filters and formats each with getFormatData. The
		// flattened response's data_list holds the customer maps, or status is false with NO DATA
		// when nothing matches.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
            String sortType = StringTool.getMapString(paramMap, "sortType");
            String tagId = StringTool.getMapString(paramMap, "tagId");
            // A tagId is resolved to its tag name, which joins the filters as tagName; an unknown
            // id throws, and the result is status false.
            if (!StringUtils.isEmpty(tagId)) {
            	 CommDataTag commDataTag = commDataTagDAO.getById(Long.valueOf(tagId));
            	 paramMap.put("tagName",commDataTag.getTagName().toString());
			}
            String sessionCustomerId = StringTool.getMapString(paramMap, "sessionCustomerId");
            // Only valid customers are listed, whatever the caller sent for isValid.
            paramMap.put("isValid","1");
			List<CustomerUnite> customer_unite_list = null;
			// sortType 2 switches to the DAO's statistics query; any other value uses the plain
			// list query.
			if ("2".equals(sortType)) {
				customer_unite_list = dao.getStaticsList(paramMap);
			} else {
				customer_unite_list = dao.getList(paramMap);
			}

			List<Map> respList = getFormatData(customer_unite_list, logoUseFlag, sessionCustomerId, paramMap);

			HashMap responseData = new HashMap();
			if (!CollectionUtils.isEmpty(respList)) {
				responseData.put("data_list", respList);
				responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(true);
			} else {
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseStatus(false);
		}

		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * getMapById: 根据条件，获取一个用户的详情信息
	 *
	 * @param paramMap
	 * @return Map
	 */
	@Override
	public Map getMapById(Map paramMap) {
		// Returns at most one formatted customer, chosen by the caller's filters or by account.
		// Exceptions give status false without logging.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			StringTool.getMapString(paramMap, "customerId");
			String logoUseFlag = StringTool.getMapString(paramMap, "logoUseFlag");
			StringTool.getMapString(paramMap, "passwd");
			// 传入account时按手机号码或邮箱查询
			String account = StringTool.getMapString(paramMap, "account");
			// With an account, its shape adds emailEqual or mobileEqual and restricts the lookup
			// to valid customers; without one, the other filters alone choose the row.
			if (account.length() > 0) {
				Boolean isMobile = isMobile(account);
				Boolean isEmail = isEmail(account);
				if (isMobile) {
					paramMap.put("mobileEqual", account);
				}
				if (isEmail) {
					paramMap.put("emailEqual", account);
				}
				paramMap.put("isValid", 1);
				paramMap.put("firstResult", 0);
				paramMap.put("maxResult", 1);
			}

			// Paging is forced to one row in both cases.
			paramMap.put("firstResult", 0);
			paramMap.put("maxResult", 1);
			List<CustomerUnite> customer_unite_list = dao.getList(paramMap);
			String sessionCustomerId = StringTool.getMapString(paramMap, "sessionCustomerId");
			List<Map> respList = getFormatData(customer_unite_list, logoUseFlag, sessionCustomerId, paramMap);

			HashMap responseData = new HashMap();
			if (!CollectionUtils.isEmpty(respList)) {
				responseData.put("data_list", respList);
				responseObject.setResponseData(responseData);
				responseObject.setResponseStatus(true);
			} else {
				responseObject.setResponseMessage("NO DATA");
				responseObject.setResponseStatus(false);
			}
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
		}

		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * update2: 根据CustomerId, 修改一个用户信息
	 *
	 * { "customerId":"1405655737139", "isValid":"1", .... }
	 *
	 * @param paramMap
	 * @return Map
	 */
	@Override
	public Map update2(Map paramMap) {
		// Edits a customer from one flat request. Each non-empty profile field gets its own
		// targeted DAO update, then the whole map goes through update, and the re-read customer is
		// returned. A field sent as an empty string is skipped, so it cannot be cleared here.
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);

		try {
			String customerId = StringTool.getMapString(paramMap, "customerId");

			// Sex goes to base info with both sexId and sex, and only when sexId is sent.
			String sexId = StringTool.getMapString(paramMap, "sexId");
			if (sexId.length() > 0) {
				Map edit_param_map = new HashMap();
				edit_param_map.put("customerId", customerId);
				edit_param_map.put("sexId", sexId);
				edit_param_map.put("sex", StringTool.getMapString(paramMap, "sex"));
				customerBaseinfoDAO.update(edit_param_map);
			}

			String birthday = StringTool.getMapString(paramMap, "birthday");
			if (birthday.length() > 0) {
				Map edit_param_map = new HashMap();
				edit_param_map.put("customerId", customerId);
				edit_param_map.put("birthday", birthday);
				customerBaseinfoDAO.update(edit_param_map);
			}

			String areasExpertise = StringTool.getMapString(paramMap, "areasExpertise");
			// Expertise is written to both the auth row and base info. Medical title and company
			// go only to auth, and signature and summary only to base info.
			if (areasExpertise.length() > 0) {
				Map edit_param_map = new HashMap();
				edit_param_map.put("customerId", customerId);
				edit_param_map.put("areasExpertise", areasExpertise);
				customerAuthDAO.update(edit_param_map);
				customerBaseinfoDAO.update(edit_param_map);
			}

			String medicalTitle = StringTool.getMapString(paramMap, "medicalTitle");
			if (medicalTitle.length() > 0) {
				Map edit_param_map = new HashMap();
				edit_param_map.put("customerId", customerId);
				edit_param_map.put("medicalTitle", medicalTitle);
				customerAuthDAO.update(edit_param_map);
			}

			String company = StringTool.getMapString(paramMap, "company");
			if (company.length() > 0) {
				Map edit_param_map = new HashMap();
				edit_param_map.put("customerId", customerId);
				edit_param_map.put("company", company);
				customerAuthDAO.update(edit_param_map);
			}

			String signature = StringTool.getMapString(paramMap, "signature");
			if (signature.length() > 0) {
				Map edit_param_map = new HashMap();
				edit_param_map.put("customerId", customerId);
				edit_param_map.put("signature", signature);
				customerBaseinfoDAO.update(edit_param_map);
			}

			String summary = StringTool.getMapString(paramMap, "summary");
			if (summary.length() > 0) {
				Map edit_param_map = new HashMap();
				edit_param_map.put("customerId", customerId);
				edit_param_map.put("summary", summary);
				customerBaseinfoDAO.update(edit_param_map);
			}

			// A plain password is kept under real_passwd so update can sync the CAOS account, and
			// passwd is replaced by its encoding with customerId. An empty password removes the
			// key, so the stored password stays unchanged.
			String passwd = (paramMap.get("passwd") != null) ? String.valueOf(paramMap.get("passwd")) : "";
			if (StringUtils.isNotEmpty(passwd)) {
				paramMap.put("real_passwd", String.valueOf(paramMap.get("passwd")));
				String sec_passwd = MD5PasswordEncoderUtil.encode(passwd, paramMap.get("customerId")
					.toString());
				paramMap.put("passwd", sec_passwd);
			} else {
				paramMap.remove("passwd");
			}
			// The full map, including the profile fields already written, is passed to update. If
			// update fails, the map with status false is returned, and update has marked the
			// current transaction rollback-only.
			if (!update(paramMap).getResponseStatus()) {
				return MapUtil.transBean2Map(responseObject);
			}

			Map updateData = new HashMap();
			// The customer is re-read so the response shows the stored values after all updates.
			CustomerUnite unite = dao.getById(Long.valueOf(customerId));
			updateData.put("customerUnite", unite);
			responseObject.setResponseData(updateData);
			responseObject.setResponseStatus(Boolean.TRUE);
			responseObject.setResponseMessage("修改成功");
		} catch (Exception ex) {
			responseObject.setResponseStatus(Boolean.FALSE);
			ex.printStackTrace();
		}

		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * create2: 创建一条用户信息
	 *
	 * 检查email和mobile是否已存在, 存在则失败;
	 * 否则加密密码, 创建用户、操作日志、用户基本信息、统计信息和队列记录
	 *
	 * @param paramMap 请求参数
	 * @return Map
	 */
	@Override
	public synchronized Map create2(Map paramMap) {
		// Registration variant returning a flattened map; createUniteByCaos relies on its
		// responseStatus and responsePk keys. Unlike create, it requires the passwd key itself,
		// logs an op-location row and stores no nickname in base info. It also skips the
		// recommendation copy when there are no rows to copy.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			synchronized (this) {
				Boolean isCreate = true;
				String email = StringTool.getMapString(paramMap, "email");
				String mobile = StringTool.getMapString(paramMap, "mobile");
				StringTool.getMapString(paramMap, "passwd");
				MapUtil.changeVisitSiteId(paramMap);
				// A validation failure sets 9X0003 and blocks creation through isCreate instead of
				// returning early.
				if (paramMap == null || ((paramMap.get("email") == null && paramMap.get("mobile") == null) || paramMap
					.get("passwd") == null)) {
					responseObject.setResponseCode("9X0003");
					responseObject.setResponseMessage("用户名或密码为空！");
					isCreate = false;
				}

				Long customerId = 0L;
				List<CustomerUnite> uniteList = null;
				CustomerUnite unite = null;

				// 检查邮箱是否存在
				if (isCreate && email.length() > 0) {
					// Same exact-email check as create. A duplicate sets 9X0001 and isCreate
					// false, so the mobile check is skipped as well.
					Map paramEmail = new HashMap();
					paramEmail.put("emailEqual", email);
					paramEmail.put("firstResult", 0);
					paramEmail.put("maxResult", 1);
					uniteList = getList(paramEmail);
					if (!CollectionUtils.isEmpty(uniteList)) {
						isCreate = false;
						responseObject.setResponseCode("9X0001");
						responseObject.setResponseMessage("邮箱已经存在!");
					} else {
						///< 时间
						paramMap.put("uniteTimeEmail", DateUtil.getCurrentTime());
						responseObject.setResponseCode("9X0004");
					}
				}

				// 检查手机号码是否存在
				if (isCreate && mobile.length() > 0) {
					Map paramMobile = new HashMap();
					paramMobile.put("mobile", mobile);
					paramMobile.put("firstResult", 0);
					paramMobile.put("maxResult", 1);
					uniteList = getList(paramMobile);
					if (uniteList != null && uniteList.size() > 0) {
						responseObject.setResponseCode("9X0001");
						responseObject.setResponseMessage("手机号码已经存在!");
						isCreate = false;
					} else {
						///< 时间
						paramMap.put("uniteTimeMobile", DateUtil.getCurrentTime());
						responseObject.setResponseCode("9X0004");
					}
				}

				// 创建
				if (isCreate) {
					// Creation depends on isCreate alone, not on the 9X0004 code, so it proceeds
					// whenever validation and any uniqueness checks that ran have passed.
					customerId = DateTimeUtil.uniqueCurrentTimeMillis();
					paramMap.put("customerId", customerId);
					if (paramMap.get("passwd") != null && StringUtils.isNotBlank(String.valueOf(paramMap.get("passwd")))) {
						String db_passwd = MD5PasswordEncoderUtil.encode(String.valueOf(paramMap.get("passwd")),
							customerId.toString());
						paramMap.put("initPasswd", paramMap.get("passwd"));
						paramMap.put("passwd", db_passwd);
					} else {
						paramMap.remove("passwd");
					}

					// 创建用户
					Long id = dao.create(paramMap);
					// The insert's returned id is kept for the op-location log, while the response
					// pk is still the generated customerId.
					responseObject.setResponsePk(customerId);
					responseObject.setResponseStatus(true);
					
					//注册人员信息 日志
					if (id != null && id >= 0 && paramMap.containsKey("opIp") && paramMap.containsKey("visitSiteId")) {
		                // The request map itself becomes the op-location row, written only when
		                // the insert returned an id of zero or more and both opIp and visitSiteId
		                // keys were sent. opTableId is the new row's id, any id key is removed
		                // first, and the caller's map is changed in place.
		                paramMap.put("opDesc","注册医汇会员");
		                paramMap.put("opTable","customer_unite");
		                paramMap.put("opTableId",id);
		                paramMap.remove("id");
		                logOpLocationDAO.create(paramMap);
	                }
					
				}

				if (responseObject.getResponseStatus() == true) {
					customerId = responseObject.getResponsePk();
					@SuppressWarnings("unused")
					AddressUtils addressUtils = new AddressUtils();
					Map baseInfo = new HashMap();
					baseInfo.put("customerId", customerId);
					// registIp and registSource come from the request, and no registAddress or
					// nickname is set on this path.
					String registIp = StringTool.getMapString(paramMap, "registIp");
					baseInfo.put("registIp", registIp);
					baseInfo.put("registSource", StringTool.getMapString(paramMap, "registSource"));
					MapUtil.changeVisitSiteId(baseInfo, paramMap);
					customerBaseinfoDAO.create(baseInfo);

					// 创建统计信息
					Map statistics = new HashMap();
					statistics.put("customerId", customerId);
					customerStatisticDAO.create(statistics);

					// 队列记录
					Map queueMap = new HashMap();
					queueMap.put("customerId", customerId);
					queueMap.put("queueType", "1");
					queueMap.put("opState", "0");
					queueCustomerDAO.create(queueMap);

					Map responseData = new HashMap();
					unite = getById(customerId);
					responseData.put("customerUnite", unite);

					responseObject.setResponseStatus(true);
					responseObject.setResponseData(responseData);
					responseObject.setResponseCode("success");
					responseObject.setResponseMessage("注册成功！");

					// Copies up to 10 recommendation rows as create does, guarded against an empty
					// result.
					Map recommendMap = new HashMap();
					recommendMap.put("customerId", 1397586886832L);
					recommendMap.put("firstResult", 0);
					recommendMap.put("maxResult", 10);
					
					List<RecommendCustomerFirst> list = recommendCustomerFirstDAO.getList(recommendMap);
					if (!CollectionUtils.isEmpty(list)) {
						for (int i = 0; i < list.size(); i++) {
							RecommendCustomerFirst recommendCustomerFirst = list.get(i);
							recommendCustomerFirst.setCustomerId(customerId);
							recommendCustomerFirst.setId(0l);
							recommendCustomerFirst.setIsValid(1);
							recommendCustomerFirst.setRelationship(1);
							recommendCustomerFirstDAO
								.create(ConvertUtil.objToHashMap(recommendCustomerFirst));
						}
					}
				}
			}
		} catch (Exception ex) {
			responseObject.setResponseStatus(false);
			ex.printStackTrace();
		}

		System.out.println("unite create" + "====MapUtil.transBean2Map(responseObject)=======" +

			MapUtil.transBean2Map(responseObject));
		// The flattened response is rebuilt for the return, and callers read responseStatus,
		// responsePk and responseData from it.
		return MapUtil.transBean2Map(responseObject);
	}

	/**
	 * Turns a customer list into one map per customer, batch-loading related rows with the ids
	 * joined by commas: ids 11, 22 and 33 give "11,22,33". Returns null for a null or empty list.
	 */
	public List<Map> getFormatData(List<CustomerUnite> customer_unite_list, String logoUseFlag,
		String sessionCustomerId, Map paramMap) {
		StringTool.getMapString(paramMap, "visitSiteId");
		List<Map> respList = null;

		// 信息块判断, 默认可以全展示
		String isCUnite = StringTool.getMapString(paramMap, "isCUnite");
		String isCBase = StringTool.getMapString(paramMap, "isCBase");
		String isCAuth = StringTool.getMapString(paramMap, "isCAuth");
		String isCAttr = StringTool.getMapString(paramMap, "isCAttr");
		String isCStatistics = StringTool.getMapString(paramMap, "isCStatistics");
		String isCFPeople = StringTool.getMapString(paramMap, "isCFPeople");
		// The prefer section is switched by the isCFResource key.
		String isPrefer = StringTool.getMapString(paramMap, "isCFResource");

		// A section is left out only when its flag is the string 0, so an absent flag shows it.
		if (!CollectionUtils.isEmpty(customer_unite_list)) {
			respList = new ArrayList();
			StringBuffer customerIdList = new StringBuffer("");
			for (int i = 0; i < customer_unite_list.size(); i++) {
				CustomerUnite customerUnite = customer_unite_list.get(i);
				customerIdList.append(customerUnite.getCustomerId());

				if (i < (customer_unite_list.size() - 1)) {
					customerIdList.append(",");
				}
			}

			// 获取头像
			List<CommDataLogoUrl> commDataLogoUrlList = null;

			// 获取认证信息
			List<CustomerAuth> CustomerAuthList = null;

			// 获取个人基本信息
			List<CustomerBaseinfo> CustomerBaseinfoList = null;

			// 获取统计信息
			List<CustomerStatistic> CustomerStatisticList = null;

			// 获取人员关注
			List<CustomerFollowPeople> CustomerFollowPeopleList = null;

			// 获取预约信息
			List<CustomerPrefer> CustomerPreferList = null;

			if (customerIdList.length() > 0) {
				// logoUseFlag defaults to 4 and is also passed to formatMap below. Logos are
				// fetched with Long.MAX_VALUE as the row limit.
				Map data_logo_param = new HashMap();
				if (StringUtils.isEmpty(logoUseFlag)) {
					logoUseFlag = "4";
				}
				data_logo_param.put("isValid", 1);
				data_logo_param.put("isSearch", 1);
				data_logo_param.put("logoUseFlag", logoUseFlag);
				data_logo_param.put("refIdList", customerIdList.toString());
				data_logo_param.put("firstResult", 0);
				data_logo_param.put("maxResult", Long.MAX_VALUE);
				commDataLogoUrlList = commDataLogoUrlDAO.getList(data_logo_param);

				Map auth_param = new HashMap();
				auth_param.put("customerIdList", customerIdList.toString());
				auth_param.put("firstResult", 0);
				// Auth, base info and statistics are each limited to the list size.
				auth_param.put("maxResult", customer_unite_list.size());
				CustomerAuthList = customerAuthDAO.getList(auth_param);

				Map baseinfo_param = new HashMap();
				baseinfo_param.put("customerIdList", customerIdList.toString());
				baseinfo_param.put("firstResult", 0);
				baseinfo_param.put("maxResult", customer_unite_list.size());
				CustomerBaseinfoList = customerBaseinfoDAO.getList(baseinfo_param);

				Map statistic_param = new HashMap();
				statistic_param.put("customerIdList", customerIdList.toString());
				statistic_param.put("firstResult", 0);
				statistic_param.put("maxResult", customer_unite_list.size());
				CustomerStatisticList = customerStatisticDAO.getList(statistic_param);
				
				
				// Follow and prefer rows describe the session customer's relation to each listed
				// customer, keyed by sessionCustomerId and refIdList. They are loaded only when a
				// session customer is given.
				if (sessionCustomerId.length() > 0) {
					Map FollowPeople_param = new HashMap();
					FollowPeople_param.put("customerId", sessionCustomerId);
					FollowPeople_param.put("refIdList", customerIdList.toString());
					FollowPeople_param.put("isValid", 1);
					FollowPeople_param.put("firstResult", 0);
					FollowPeople_param.put("maxResult", customer_unite_list.size());
					CustomerFollowPeopleList = customerFollowPeopleDAO.getList(FollowPeople_param);
					
					Map prefer_param = new HashMap();
					prefer_param.put("customerId", sessionCustomerId);
					prefer_param.put("refIdList", customerIdList.toString());
					prefer_param.put("isValid", 1);
					prefer_param.put("firstResult", 0);
					prefer_param.put("maxResult", customer_unite_list.size());
					CustomerPreferList = customerPreferDAO.getList(prefer_param);
				}
			}

			if (!CollectionUtils.isEmpty(customer_unite_list)) {
				for (CustomerUnite customerUnite : customer_unite_list) {
					Map map = new HashMap();
					// Each related row is found by a linear scan of its batch list on customerId
					// or refId, and the first match wins.
					if (!"0".equals(isCUnite)) {
						map.put("customer_unite", dao.formatMap(customerUnite));
					}

					// 认证信息
					boolean isExist = false;
					CustomerAuth ok_CustomerAuth = null;
					if (!CollectionUtils.isEmpty(CustomerAuthList)) {
						for (CustomerAuth customerAuthItem : CustomerAuthList) {
							if (customerAuthItem.getCustomerId().compareTo(customerUnite.getCustomerId()) == 0) {
								isExist = true;
								ok_CustomerAuth = customerAuthItem;
								break;
							}
						}

						// A customer without an auth row gets an empty CustomerAuth, so the maps
						// share the same keys.
						if (!isExist) {
							ok_CustomerAuth = new CustomerAuth();
						}
					} else {
						ok_CustomerAuth = new CustomerAuth();
					}
					if (!"0".equals(isCAuth)) {
						map.put("customer_auth", customerAuthDAO.formatMap(ok_CustomerAuth));
					}

					String medicalTitle = "";
					if (ok_CustomerAuth != null && ok_CustomerAuth.getMedicalTitle() != null) {
						medicalTitle = ok_CustomerAuth.getMedicalTitle();
					}

					// State 1 or 2 counts as authenticated, and this flag and the medical title
					// are passed to the logo formatter.
					Boolean isCustomerAuth = false;
					if (ok_CustomerAuth != null && ok_CustomerAuth.getState() != null
						&& (ok_CustomerAuth.getState() == 1 || ok_CustomerAuth.getState() == 2)) {
						isCustomerAuth = true;
					}

					// 个人基本信息
					isExist = false;
					CustomerBaseinfo ok_CustomerBaseinfo = null;
					if (!CollectionUtils.isEmpty(CustomerBaseinfoList)) {
						for (CustomerBaseinfo customerBaseinfoItem : CustomerBaseinfoList) {
							if (customerBaseinfoItem.getCustomerId().compareTo(customerUnite.getCustomerId()) == 0) {
								isExist = true;
								ok_CustomerBaseinfo = customerBaseinfoItem;
								break;
							}
						}

						if (!isExist) {
							ok_CustomerBaseinfo = new CustomerBaseinfo();
						}
					} else {
						ok_CustomerBaseinfo = new CustomerBaseinfo();
					}
					if (!"0".equals(isCBase)) {
						map.put("customer_baseinfo", ok_CustomerBaseinfo);
					}

					// get CommDataLogoUrlFormatMap
					isExist = false;
					CommDataLogoUrl ok_CommDataLogoUrl = null;
					String logoUrl = "";
					if (!CollectionUtils.isEmpty(commDataLogoUrlList)) {
						for (CommDataLogoUrl commDataLogoUrlItem : commDataLogoUrlList) {
							if (commDataLogoUrlItem.getRefId().compareTo(customerUnite.getCustomerId()) == 0) {
								isExist = true;
								ok_CommDataLogoUrl = commDataLogoUrlItem;
								break;
							}
						}

						// A missing logo becomes an entry with an empty URL.
						if (!isExist) {
							ok_CommDataLogoUrl = new CommDataLogoUrl();
							ok_CommDataLogoUrl.setLogoUrl("");
						}
					} else {
						ok_CommDataLogoUrl = new CommDataLogoUrl();
						ok_CommDataLogoUrl.setLogoUrl("");
					}
					if (!"0".equals(isCAttr)) {
						map.put(
							"customer_att",
							commDataLogoUrlDAO.formatMap(ok_CommDataLogoUrl, "", logoUseFlag, medicalTitle,
								isCustomerAuth));
					}

					// get getCustomerStatisticFormatMap
					isExist = false;
					// Statistics default to an empty object when no row matches.
					CustomerStatistic ok_CustomerStatistic = new CustomerStatistic();
					if (!CollectionUtils.isEmpty(CustomerStatisticList)) {
						for (CustomerStatistic customerStatistic : CustomerStatisticList) {
							if (customerStatistic.getCustomerId().compareTo(customerUnite.getCustomerId()) == 0) {
								isExist = true;
								ok_CustomerStatistic = customerStatistic;
								break;
							}
						}
					}
					if (!"0".equals(isCStatistics)) {
						map.put("customer_statistic", customerStatisticDAO.formatMap(ok_CustomerStatistic));
					}
					
					//邀请预约
					isExist = false;
					CustomerPrefer ok_CustomerPrefer = null;
					if (!CollectionUtils.isEmpty(CustomerPreferList)) {
						for (CustomerPrefer customerPrefer : CustomerPreferList) {
							if (customerPrefer.getRefId().compareTo(customerUnite.getCustomerId()) == 0) {
								isExist = true;
								ok_CustomerPrefer = customerPrefer;
								break;
							}
						}
						
						// Without a matching prefer row, an entry with isValid 0 is shown; every
						// customer gets this entry when no session customer was given.
						if (!isExist) {
							ok_CustomerPrefer = new CustomerPrefer();
							ok_CustomerPrefer.setIsValid(0);
							
						}
					}else {
						ok_CustomerPrefer = new CustomerPrefer();
						ok_CustomerPrefer.setIsValid(0);
					}
					
					if (!"0".equals(isPrefer)) {
						map.put("customer_prefer", ok_CustomerPrefer);
	                }
					

					// 关注
					isExist = false;
					CustomerFollowPeople ok_CustomerFollowPeople = null;
					if (!CollectionUtils.isEmpty(CustomerFollowPeopleList)) {
						for (CustomerFollowPeople customerFollowPeopleItem : CustomerFollowPeopleList) {
							if (customerFollowPeopleItem.getRefId().compareTo(customerUnite.getCustomerId()) == 0) {
								isExist = true;
								ok_CustomerFollowPeople = customerFollowPeopleItem;
								break;
							}
						}

						if (!isExist) {
							ok_CustomerFollowPeople = new CustomerFollowPeople();
							ok_CustomerFollowPeople.setRelationship(1);
						}
					} else {
						ok_CustomerFollowPeople = new CustomerFollowPeople();
						ok_CustomerFollowPeople.setRelationship(1);
					}
					if (!"0".equals(isCFPeople)) {
						map.put("customer_follow_people", ok_CustomerFollowPeople);
					}
					
					// Each customer with an id gets an H5 page address carrying that id as cid.
					if (customerUnite.getCustomerId() != null) {
						map.put("customer_h5_page_url", "http://m.medhub.example/allin/personal/app/#/index?cid=" + customerUnite.getCustomerId());
					}
					
					

					respList.add(map);
				}
			}
		}
		return respList;
	}

	@Override
	public Map getInviteSms(Map jsonStringToHashMap) {
		// Returns a fixed invitation SMS text and ignores the request map.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		HashMap responseData = new HashMap();
		responseData
		.put("sms_content",
			"我发现一个专业的医生社区【医汇】。有海量的手术视频、会议回放，还可以讨论病例呢！一起来看看吧。请戳m.medhub.example");

		responseObject.setResponseData(responseData);
		responseObject.setResponseStatus(true);
		return MapUtil.transBean2Map(responseObject);
	}

	@Override
	public Map getInviteWeixin(Map paramMap) {

		// customerId must parse as a long; a missing or non-numeric value throws out of this
		// method, since nothing here catches it.
		String customerName = StringTool.getMapString(paramMap, "customerName");
		String customerId = StringTool.getMapString(paramMap, "customerId");
		CustomerAuth customerAuth = customerAuthDAO.getById(Long.valueOf(customerId));
		List<CommDataLogoUrl> logo_list = getLogoUrlInfo2(Long.valueOf(customerId));

		// The auth name, lastName followed by firstName, replaces the request's customerName only
		// when both parts exist.
		if (customerAuth != null && customerAuth.getLastName() != null && customerAuth.getFirstName() != null) {
			customerName = customerAuth.getLastName() + customerAuth.getFirstName();
		}
		String logo_url = "";
		if (!CollectionUtils.isEmpty(logo_list)) {
			// The logo is the first type-10 entry appended to the image host, or empty when there
			// is none.
			logo_url = "http://img05.medhub.example/" + logo_list.get(0).getLogoUrl();
		}

		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		HashMap responseData = new HashMap();
		// The title puts the name in square brackets before the fixed invite text; the content and
		// link are fixed values.
		responseData.put("weixin_title", "[" + customerName + "]" + "邀您加入");
		responseData.put("weixin_content", "医汇网是专业的医生互动社区，更汇集海量手术视频、病例讨论、会议回放哦～");
		responseData.put("weixin_url",
		"http://m.medhub.example/");

		responseData.put("weixin_logo", logo_url);

		responseObject.setResponseData(responseData);
		responseObject.setResponseStatus(true);
		return MapUtil.transBean2Map(responseObject);
	}

}
