/*
 * Creates, pays, re-routes and cancels orders, writing each order as a set of DAO records: the
 * order row, one line-item row, an optional invoice row, a payment row and a state-log row. create
 * validates the flat request map (validOrderParams, then validOrder per item), may cancel one
 * pending contract order, then calls createOrder once per &-separated item, and all items share
 * one main order id. A failure while creating an item marks the class-level transaction
 * rollback-only, so earlier inserts are undone. update either applies a system payment or changes
 * status and payment mode for every order under a main order id. Read methods run outside any
 * transaction, and updateCancel moves orders from status 0 to status 3.
 */
package com.daldaro.ws.business.orderform.service.impl;

import com.daldaro.ws.business.caos.dao.CaosCustomerBaseinfoDAO;
import com.daldaro.ws.business.cms.conference.dao.ConferenceRegisterDAO;
import com.daldaro.ws.business.comm.data.region.dao.CommDataRegionDAO;
import com.daldaro.ws.business.orderform.dao.OrderInvDAO;
import com.daldaro.ws.business.orderform.dao.OrderformDAO;
import com.daldaro.ws.business.orderform.dao.OrderformPaymentDAO;
import com.daldaro.ws.business.orderform.dao.OrderformPaymentDetailDAO;
import com.daldaro.ws.business.orderform.dao.OrderformStateDAO;
import com.daldaro.ws.business.orderform.dao.OrderformSubDAO;
import com.daldaro.ws.business.orderform.enums.ProductOrderType;
import com.daldaro.ws.business.orderform.service.OrderformService;
import com.daldaro.ws.business.product.dao.ProductInfoDAO;
import com.daldaro.ws.util.DateUtil;
import com.comm.util.datetime.DateTimeUtil;
import com.comm.model.CaosCustomerBaseinfo;
import com.comm.model.CommDataRegion;
import com.comm.model.Orderform;
import com.comm.model.OrderformPayment;
import com.comm.model.ProductInfo;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;
import com.comm.util.string.StringTool;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.compass.core.util.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 业务层接口实现
 *
 */
@Service("orderformService")
@Transactional(rollbackFor = Exception.class)
public class OrderformServiceImpl implements OrderformService {

	@Autowired
	OrderformDAO orderformDAO;
	@Autowired
	OrderformSubDAO orderformSubDAO;
	@Autowired
	OrderInvDAO orderInvDAO;
	@Autowired
	OrderformStateDAO orderformStateDAO;
	@Autowired
	OrderformPaymentDAO orderformPaymentDAO;
	@Autowired
	OrderformPaymentDetailDAO orderformPaymentDetailDAO;
	@Autowired
	CommDataRegionDAO commDataRegionDAO;
	@Autowired
	ProductInfoDAO productInfoDAO;
	@Autowired
	CaosCustomerBaseinfoDAO caosCustomerBaseinfoDAO;
	@Autowired
	ConferenceRegisterDAO conferenceRegisterDAO;

	/**
	 * Number of days after creation written as an order's validTime in createOrder; a change
	 * affects only orders created afterwards.
	 */
	private final int order_valid_day = 20;

	/**
	 * Checks whether the customer may place another order of this type by scanning existing orders
	 * with the same customerId, userType and orderType. Only types "1" and "2" are checked; any
	 * other type passes with code "success". Callers read getResponseStatus and, for type "1",
	 * getResponseCode and getResponsePk. Any exception, such as a null order status, yields code
	 * "exception" and status false.
	 */
	public BaseResponseObject validOrder(String orderType, String userType, String customerId){
		BaseResponseObject responseObject;

		responseObject = new BaseResponseObject(true, "success", "");

		try{
			// The code 9X0003 makes both type checks below skip, since each runs only while the
			// code is "success"; the status is not changed here.
			if(StringUtils.isEmpty(orderType)||StringUtils.isEmpty(userType)||StringUtils.isEmpty(customerId)){
				responseObject.setResponseCode("9X0003");
				responseObject.setResponseMessage("数据不完整");

			}else{
				responseObject.setResponseCode("success");
			}

			Map paramMap = new HashMap();

			if("success".equals(responseObject.getResponseCode())){

				// For type "2", one valid order in status 0, 1 or 2 is enough to reject with
				// 0F0011; the loop stops at the first match.
				if("2".equals(orderType)){
					paramMap.put("customerId", customerId);
					paramMap.put("userType", userType);
					paramMap.put("orderType", orderType);

					List<Orderform> list = orderformDAO.getList(paramMap);
					if(list!=null){
						for (Orderform orderform : list) {
							if(orderform.getIsValid()==1 && ("0".equals(orderform.getOrderStatus().toString())
									||"1".equals(orderform.getOrderStatus().toString())
									||"2".equals(orderform.getOrderStatus().toString())
									)
									){
								responseObject.setResponseStatus(false);
								responseObject.setResponseCode("0F0011");
								responseObject.setResponseMessage("订单" + "已经存在，不能重复提交！order:"
									+ orderform.getOrderId()
									+ "--"
									+ orderform.getOrderStatus());
								break;
							}
						}

					}
				}
			}

			if("success".equals(responseObject.getResponseCode())){
				// For type "1", a valid order in status 0 gives 0F0012 and records its id as the
				// response pk, but the scan goes on; a valid order in status 1 gives 0F0010 and
				// returns at once. So with orders in status 0 and then 1, the result is 0F0010; if
				// only status-0 orders exist, the pk is that of the last one scanned.
				if("1".equals(orderType)){//1 sign contract
					paramMap.put("customerId", customerId);
					paramMap.put("userType", userType);
					paramMap.put("orderType", orderType);
					List<Orderform> list = orderformDAO.getList(paramMap);
					// A null list means there are no orders to compare, so the success response is
					// returned unchanged.
					if(list == null){
						return responseObject;
					}

					for(Orderform orderform : list){
						if(orderform.getIsValid() == 1 && "0".equals(orderform.getOrderStatus().toString())){
							responseObject.setResponseStatus(false);
							responseObject.setResponseCode("0F0012");
							responseObject.setResponsePk(orderform.getOrderId());
							responseObject.setResponseMessage("订单" + "已经存在，不能重复提交！order:"
									+ orderform.getOrderId()
									+ "--"
									+ orderform.getOrderStatus());
						}else if(orderform.getIsValid() == 1 && "1".equals(orderform.getOrderStatus().toString())){
							responseObject.setResponseStatus(false);
							responseObject.setResponseCode("0F0010");
							responseObject.setResponseMessage("订单" + "已经存在，不能重复提交！order:"
									+ orderform.getOrderId()
									+ "--"
									+ orderform.getOrderStatus());

							return responseObject;
						}
					}

				}
			}
		}catch (Exception e) {
			responseObject.setResponseCode("exception");
			responseObject.setResponseStatus(false);
			e.printStackTrace();
		}

		return responseObject;
	}

	/**
	 * Checks the flat request map before anything is written. productIds, customerIds and
	 * inv.isInvoice are &-joined lists with one entry per item; productIds entries look like
	 * id-quantity and customerIds entries like customerId-userType, as create later splits them. A
	 * null map returns the initial response untouched.
	 */
	public BaseResponseObject validOrderParams(Map params){
		BaseResponseObject responseObject = new BaseResponseObject(true, "success", "");

		try {
			if(params!=null){
				String productIds = params.get("productIds")!=null?params.get("productIds").toString():"";
				String customerIds = params.get("customerIds")!=null?params.get("customerIds").toString():"";
				String isInvoice = params.get("inv.isInvoice")!=null?params.get("inv.isInvoice").toString():"";
				String siteId = params.get("order.siteId")!=null?params.get("order.siteId").toString():"";
				String paymentMode = params.get("order.paymentMode")!=null?params.get("order.paymentMode").toString():"";
				String paymentDetail = params.get("order.paymentDetail")!=null?params.get("order.paymentDetail").toString():"";
				String consignee = params.get("order.consignee")!=null?params.get("order.consignee").toString():"";
				String receiveTel = params.get("order.receiveTel")!=null?params.get("order.receiveTel").toString():"";

				// All seven fields must be non-empty; a missing one sets 9X0003 and status false,
				// and the later steps are skipped because each runs only while the code is
				// "success".
				if(StringUtils.isEmpty(productIds)||StringUtils.isEmpty(customerIds)
					||StringUtils.isEmpty(paymentMode)||StringUtils.isEmpty(paymentDetail)||StringUtils.isEmpty(consignee)
					||StringUtils.isEmpty(isInvoice)||StringUtils.isEmpty(siteId)){

					responseObject.setResponseCode("9X0003");
					responseObject.setResponseMessage("订单数据不完整");
					responseObject.setResponseStatus(false);

				}else{
					responseObject.setResponseCode("success");
				}

				if("success".equals(responseObject.getResponseCode())){
					String productIdArr[] = productIds.split("&");
					String customerIdArr[] = customerIds.split("&");
					String isInvoiceArr[] = isInvoice.split("&");

					// The three lists must have the same number of entries, because create indexes
					// them with the same i; e.g. productIds "5-1&6-2" with customerIds "100-1"
					// fails here since 2 differs from 1.
					if(productIdArr.length ==customerIdArr.length
							&&productIdArr.length==isInvoiceArr.length){
						responseObject.setResponseCode("success");
					}else{
						responseObject.setResponseCode("fail");
						responseObject.setResponseMessage("参数数量或长度不一致");
						responseObject.setResponseStatus(false);
					}

					if("success".equals(responseObject.getResponseCode())){
						for(int i=0;i<productIdArr.length;i++){
							String productO = productIdArr[i];
							String customerU = customerIdArr[i];
							// An indexOf result of 0 or -1 rejects an entry: "12-3" passes, while
							// "12" (no dash) and "-3" (dash first, empty id) fail. The loop keeps
							// going after a failure, but the result stays the same fail code.
							if(productO.indexOf("-")<=0||customerU.indexOf("-")<=0){
								responseObject.setResponseCode("fail");
								responseObject.setResponseMessage("参数格式不正确");
								responseObject.setResponseStatus(false);
							}
						}
					}

					if("success".equals(responseObject.getResponseCode())){
						// Only items whose invoice flag is "1" need invoice fields; the first
						// failing item's response replaces the whole result and stops the loop.
						for(int i=0;i<isInvoiceArr.length;i++){
							String ivInvoice = isInvoiceArr[i];

							if("1".equals(ivInvoice)){
								responseObject = validInvParams(params,i);
								if(!responseObject.getResponseStatus()){
									break;
								}
							}
						}
					}
				}
			}

		} catch (Exception e) {
			responseObject.setResponseCode("exception");
			responseObject.setResponseStatus(false);
			e.printStackTrace();
		}

		return responseObject;
	}

	/**
	 * Checks that the invoice title and content for the item at position index are present,
	 * reading that position out of the &-joined inv.invTitle and inv.invContent values through
	 * StringTool.arrValue. A missing key counts as empty and fails with 9X0003.
	 */
	public BaseResponseObject validInvParams(Map params,int index){
		BaseResponseObject responseObject = new BaseResponseObject(true, "success", "");

		try {
			if(params!=null){
				String invTitle = params.get("inv.invTitle")!=null?StringTool.arrValue(params.get("inv.invTitle").toString(), "&", index):"";
				String invContent = params.get("inv.invContent")!=null?StringTool.arrValue(params.get("inv.invContent").toString(), "&", index):"";

				if(StringUtils.isEmpty(invTitle)||StringUtils.isEmpty(invContent)){
					responseObject.setResponseCode("9X0003");
					responseObject.setResponseMessage("发票数据不完整");
					responseObject.setResponseStatus(false);
				}else{
					responseObject.setResponseCode("success");
				}
			}
		} catch (Exception e) {
			responseObject.setResponseCode("exception");
			responseObject.setResponseStatus(false);
			e.printStackTrace();
		}

		return responseObject;
	}

	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false,
				"", "");

		try {
			// All later splitting and indexing relies on the equal counts and dash format checked
			// here.
			responseObject = validOrderParams(paramMap);
			if (!responseObject.getResponseStatus()) {
				return responseObject;
			}

			String productIds[] = paramMap.get("productIds").toString().split(
					"&"); //描述的是产品ID与产品数量的混合体
			String customerIds[] = paramMap.get("customerIds").toString()
					.split("&"); //描述的是客户编号与类型的混合体
			String isInvoices[] = paramMap.get("inv.isInvoice").toString()
					.split("&"); 

			// A millisecond timestamp followed by three digits from Math.random, e.g. "0.4821..."
			// gives substring(2, 5) "482". While the clock reading has 13 digits this yields the
			// 16-character id that updateCancel expects for main_order_id.
			String mainOrderId = String.valueOf(System.currentTimeMillis())
					+ String.valueOf(Math.random()).substring(2, 5);

			Map result = new HashMap();

			// These carry the special case below out of the validation loop; validCreate turns
			// false on the first item that fails.
			boolean isCancelCaosOrder = false;
			Long cancleCaosOrderId = null;
			boolean validCreate = true;
			for (int i = 0; i < productIds.length; i++) {

				String productId = productIds[i].split("-")[0];

				String customerId = customerIds[i].split("-")[0];
				String userType = customerIds[i].split("-")[1];
				// ProductOrderType maps the product id to the order type that validOrder checks.
				String orderType = ProductOrderType.getOrderType(productId);

				responseObject = validOrder(orderType, userType, customerId);

				// Special case: a two-item request whose type-"1" item is blocked only by an
				// existing status-0 order (0F0012). That old order's id is kept for cancelling and
				// the item counts as valid; any other failure stops the pass and the failing
				// response is returned at the end.
				if (productIds.length == 2 && !responseObject.getResponseStatus()
						&& "1".equals(orderType)
						&& "0F0012".equals(responseObject.getResponseCode())) {//存在填单浏览1，且提交的是2个商品
					isCancelCaosOrder = true;
					cancleCaosOrderId = responseObject.getResponsePk();
					continue;
				} else if (!responseObject.getResponseStatus()) {

					validCreate = false;
					break;
				}
			}

			// The earlier pending order is cancelled through updateCancel with order_id, moving it
			// from status 0 to status 3 within the current transaction.
			if (isCancelCaosOrder && cancleCaosOrderId != null) {
				Map cancelMap = new HashMap();
				cancelMap.put("orderId", cancleCaosOrderId);
				cancelMap.put("orderIdProperty", "order_id");
				updateCancel(cancelMap);
			}

			// If validation failed, the response from validOrder falls through to the final return
			// and no order is created.
			if (validCreate) {

				for (int i = 0; i < productIds.length; i++) {

					
					String productId = productIds[i].split("-")[0];//每个产品的ID号
					String productNumber = productIds[i].split("-")[1];//每个产品的数量

					String customerId = customerIds[i].split("-")[0];
					String userType = customerIds[i].split("-")[1];
					String isInvoice = isInvoices[i];
					String orderType = ProductOrderType.getOrderType(productId);

					// Per-item values are written back into the shared map under order.* keys so
					// that getOrderMap copies them into the order record; each iteration
					// overwrites the previous item's values.
					paramMap.put("order.orderType", orderType);
					paramMap.put("order.customerId", customerId);
					paramMap.put("order.userType", userType);
					paramMap.put("order.isInvoice", isInvoice);
					paramMap.put("order.orderName", ProductOrderType.getOrderName(productId));//获取产品对应的订单名称

					//创建订单
					responseObject = createOrder(paramMap, Long
							.valueOf(productId), Integer.valueOf(productNumber),
							Long.valueOf(mainOrderId), i);

					if (responseObject.getResponseStatus()) {//当前的成功订单
						result.put("lastSuccessOrder", responseObject
								.getResponseData());
					} else {
						// Exceptions are caught, so the class-level rollbackFor would not fire;
						// marking rollback-only undoes the records already inserted for earlier
						// items.
						TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
						return responseObject;
					}
				}

				responseObject.setResponseData(result);
				responseObject.setResponsePk(Long.valueOf(mainOrderId));
				return responseObject;
			}
			

		} catch (Exception ex) {
			// The exception is swallowed here too, so rollback-only is set explicitly before
			// returning.
			responseObject.setResponseCode("exception");
			responseObject.setResponseStatus(false);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();

			ex.printStackTrace();
			return responseObject;
		}

		return responseObject;
	}
	
	/**
	 * Returns the map value as text, or "" when the key is absent or maps to null.
	 */
	private String getMapString(Map paramMap,String mapStr) {
		String value = paramMap.get(mapStr) == null ? "" : paramMap.get(mapStr).toString();
		return value;
	}

	private Float getInvMoney(Long orderId) {
		Float money = 0F;
		return money;
	}
	
	private String getRegionName(String regionId) {
		CommDataRegion commDataRegion = commDataRegionDAO.getById(Long.valueOf(regionId));
		String regionName = commDataRegion.getRegionName();
		return regionName;
	}

	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(Boolean.FALSE);
		try {
			String orderId = StringTool.getMapString(paramMap, "orderId");
			String mainOrderId = StringTool.getMapString(paramMap, "mainOrderId");
			if (paramMap.get("system_update") != null) {
				orderformDAO.update(paramMap);
			}
			// System payment path: the order goes to status 1, its valid payments in state 0 go to
			// state 1 with a pay time, follow-up records depend on the order type, and a state-log
			// entry with state 4 is written.
			if (paramMap.get("system_pay") != null) {
				//修改订单状态
				Map upOrder = new HashMap();
				upOrder.put("orderId", orderId);
				upOrder.put("orderStatus", 1);
				upOrder.put("modifyTime", "true");
				orderformDAO.update(upOrder);
				
				//修改订单支付记录
				Map orderform_payment_paramMap = new HashMap();
				orderform_payment_paramMap.put("orderId", orderId);
				orderform_payment_paramMap.put("state", 0);
				orderform_payment_paramMap.put("isValid", 1);
				orderform_payment_paramMap.put("firstResult", 0);
				// firstResult 0 and maxResult Long.MAX_VALUE ask the DAO for every matching row
				// rather than one page.
				orderform_payment_paramMap.put("maxResult", Long.MAX_VALUE);
				List<OrderformPayment> orderform_payment_list = orderformPaymentDAO.getList(orderform_payment_paramMap);
				if(!CollectionUtils.isEmpty(orderform_payment_list)) {
					for(int i = 0; i < orderform_payment_list.size(); i++) {
						orderform_payment_paramMap = new HashMap();
						orderform_payment_paramMap.put("id", orderform_payment_list.get(i).getId());
						orderform_payment_paramMap.put("payTime", "true");
						orderform_payment_paramMap.put("state", 1);
						orderform_payment_paramMap.put("remark", "系统修改支付");
						orderformPaymentDAO.update(orderform_payment_paramMap);
					}
				}
				
				// Reloaded by id so that the order's type and customer decide the follow-up
				// updates below.
				Orderform orderform = orderformDAO.getById(Long.valueOf(paramMap.get("orderId").toString()));
				
				//如果是签约合同订单,修改客户库表中对应的合同有效期
				if(orderform.getOrderType() == 1) {
					Map baseinfo_param_map = new HashMap();
					baseinfo_param_map.put("customerId", orderform.getCustomerId());
					baseinfo_param_map.put("isPay", 1);
					
					CaosCustomerBaseinfo info = caosCustomerBaseinfoDAO.getById(orderform.getCustomerId());
					
					Date currentValidDate = new Date();//系统当前时间
					
					if(info != null && StringUtils.isNotEmpty(info.getValidTime())) {
						
						Date validTime = DateUtil.parse(info.getValidTime(), "yyyy-MM-dd HH:mm:ss");
						if(validTime.after(new Date())) {//存在软件有效期
							currentValidDate = validTime;
						}
					}
					
					Date newValidTime = DateUtil.getYearAfter(currentValidDate, 3);
					baseinfo_param_map.put("validTime", DateUtil.getDateToString(newValidTime, "yyyy-MM-dd HH:mm:ss"));
					caosCustomerBaseinfoDAO.update(baseinfo_param_map);
				}
				
				//如果是年会订单,修改对应的年会注册信息
				if(orderform.getOrderType() == 2) {
					Map conferenceRegister = new HashMap();
					conferenceRegister.put("userId", orderform.getCustomerId());
					conferenceRegister.put("isPay", 1);
					conferenceRegister.put("payTime", "true");
					
					conferenceRegisterDAO.update(conferenceRegister);
				}
				
				//增加订单日志
				Map stateOrder = new HashMap();
				stateOrder.put("orderId", paramMap.get("orderId"));
				stateOrder.put("stateTime", "true");
				stateOrder.put("state", 4);
				stateOrder.put("remark", "系统修改支付");
				orderformStateDAO.create(stateOrder);
				responseObject.setResponseStatus(Boolean.TRUE);
				return responseObject;
			}
			//订单状态
			String orderStatus = StringTool.getMapString(paramMap, "orderStatus");
			// A non-empty orderStatus is applied to every order sharing mainOrderId, not only to
			// orderId.
			if(orderStatus.length()>0){
				Map cancelMap = new HashMap();
				cancelMap.put("mainOrderId", mainOrderId);
				cancelMap.put("orderStatus", orderStatus);
				orderformDAO.update(cancelMap);
			}
			// 修改支付模式
			String paymentMode = StringTool.getMapString(paramMap, "paymentMode");
			String paymentDetail = StringTool.getMapString(paramMap, "paymentDetail");
			// Changing payment mode needs both mode and detail. Each valid order under the main id
			// gets the new mode, and their ids are joined with commas for the payment query below,
			// e.g. "101,102".
			if (paymentMode.length() > 0 && paymentDetail.length() > 0) {
				//找到此订单相关的订单
				Map orderform_param_map = new HashMap();
				orderform_param_map.put("isValid", 1);
				orderform_param_map.put("mainOrderId", mainOrderId);
				orderform_param_map.put("firstResult", 0);
				orderform_param_map.put("maxResult", Long.MAX_VALUE);
				List<Orderform> orderform_list = getList(orderform_param_map);
				StringBuffer orderIdList = new StringBuffer("");
				if(!CollectionUtils.isEmpty(orderform_list)) {
					for(int i = 0 ; i < orderform_list.size(); i++) {
						Orderform orderformItem = orderform_list.get(i);
						orderIdList.append(orderformItem.getOrderId());
						if(i < orderform_list.size() - 1) {
							orderIdList.append(",");
						}
						orderform_param_map = new HashMap();
						orderform_param_map.put("paymentMode", paymentMode);
						orderform_param_map.put("orderId", orderformItem.getOrderId());
						orderformDAO.update(orderform_param_map);
					}
					
					System.out.println("orderIdList=" + orderIdList);
					
					//找到此订单相关的支付
					Map payment_list_Map = new HashMap();
					payment_list_Map.put("orderIdList", orderIdList.toString());
					payment_list_Map.put("isValid", 1);
					payment_list_Map.put("firstResult", 0);
					payment_list_Map.put("maxResult", Long.MAX_VALUE);
					List<OrderformPayment> orderform_payment_list = orderformPaymentDAO.getList(payment_list_Map);
					if(!CollectionUtils.isEmpty(orderform_payment_list)) {
						// Payments are replaced rather than edited: each old valid payment is set
						// to isValid 0 and a copy with the same amounts, remark and state but the
						// new mode and detail is inserted, so the old rows stay as history.
						for(OrderformPayment orderformPayment : orderform_payment_list) {
							//作废原支付
							Map del_payment_paramMap = new HashMap();
							del_payment_paramMap.put("id", orderformPayment.getId());
							del_payment_paramMap.put("isValid", 0);
							orderformPaymentDAO.update(del_payment_paramMap);
							//新增支付
							Map create_payment_paramMap = new HashMap();
							create_payment_paramMap.put("orderId", orderformPayment.getOrderId());
							create_payment_paramMap.put("paymentMoney", orderformPayment.getPaymentMoney());
							create_payment_paramMap.put("paidMoney", orderformPayment.getPaidMoney());
							create_payment_paramMap.put("paymentMode", paymentMode);
							create_payment_paramMap.put("paymentDetail", paymentDetail);
							create_payment_paramMap.put("remark", orderformPayment.getRemark());
							create_payment_paramMap.put("state", orderformPayment.getState());
							create_payment_paramMap.put("isValid", 1);
							orderformPaymentDAO.create(create_payment_paramMap);
						}
					}
				}
			} 
			
			responseObject.setResponseStatus(Boolean.TRUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			// The caught exception would otherwise let earlier updates commit, so the transaction
			// is marked rollback-only.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			responseObject.setResponseMessage("update error");
			return responseObject;
		} finally {
			// Runs after the return value is chosen, but since the same object is returned,
			// callers see the cleared code.
			responseObject.setResponseCode("");
		}

		return responseObject;
	}

	/**
	 * NOT_SUPPORTED runs these reads without a transaction, suspending any caller's transaction
	 * while they run.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Orderform getById(Long id) {
		return this.orderformDAO.getById(id);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Page getPageList(Map paramMap) {
		return this.orderformDAO.getPageList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<Orderform> getList(Map paramMap) {
		return this.orderformDAO.getList(paramMap);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Integer getCount(Map paramMap) {
		return orderformDAO.getCount(paramMap);
	}

	/**
	 * Inserts the records for one item in a fixed order: line item, order, optional invoice,
	 * payment, state log. Before any insert it returns status false with code fail if the product
	 * is missing, not valid, out of stock, or the quantity is not positive. On success the
	 * response data is the order record map.
	 */
	private BaseResponseObject createOrder(Map paramMap, Long productId,
			int productNumber, Long mainOrderId, int index) {
		
		BaseResponseObject resObject = new BaseResponseObject(false, "", "");

		try {
			/*
			 * 1,product
			 * 2,orderform_sub
			 * 3,orderform
			 */
			Long orderId = DateTimeUtil.uniqueCurrentTimeMillis();

			ProductInfo productInfo = productInfoDAO.getById(productId);
			if (productInfo == null || productInfo.getIsValid() != 1
					|| productInfo.getIsStock() <= 0 || productNumber <= 0) {

				resObject.setResponseCode("fail");
				resObject.setResponseMessage("商品无效或库存不足：" + productId);

				return resObject;
			}

			Map orderform_sub_param_map = new HashMap();
			orderform_sub_param_map.put("orderId", orderId);
			orderform_sub_param_map.put("productId", productId);
			orderform_sub_param_map.put("productNumber", productNumber);
			orderform_sub_param_map.put("productName", productInfo
					.getProductName());
			orderform_sub_param_map.put("productPrice", productInfo
					.getSellPrice());
			orderform_sub_param_map
					.put("paidPrice", productInfo.getSellPrice());

			double sumMoney = 0;

			// The total is computed as a double: a sell price of 99.5 and a quantity of 2 give
			// 199.0, stored on the line item and reused as productMoney, paidMoney, invMoney and
			// the payment's paidMoney.
			sumMoney = productInfo.getSellPrice().doubleValue() * productNumber;
			
			orderform_sub_param_map.put("sumMoney", BigDecimal.valueOf(sumMoney));

			orderformSubDAO.create(orderform_sub_param_map);//加入订单详表

			// Collects all order.* request values, including those create set for this item.
			Map order_param_map = getOrderMap(paramMap, index);

			if (order_param_map != null) {
				order_param_map.put("orderId", orderId);//订单编号
				order_param_map.put("mainOrderId", mainOrderId);//检索主订单
				// New orders start in status 0, the only status updateCancel will cancel.
				order_param_map.put("orderStatus", "0");//生效中的订单
				
				order_param_map.put("productMoney", sumMoney);
				order_param_map.put("paidMoney", sumMoney);
				
				// validTime is order_valid_day (20) days after creation, formatted yyyy-MM-dd
				// HH:mm:ss.
				order_param_map.put("validTime", DateUtil.getDateToString(DateUtil.getDateAfter(new Date(), order_valid_day), "yyyy-MM-dd HH:mm:ss"));
				
				if(order_param_map.get("orderName") == null) {//如果前台没有定义产品的订单名称
					order_param_map.put("orderName",productInfo.getProductName());
				}
				
				orderformDAO.create(order_param_map);//加入订单表

				resObject.setResponseData(order_param_map);
			}

			// When this item's invoice flag is not "1" this is null and no invoice row is written.
			Map order_inv_param_map = getInvMap(paramMap, index);

			if (order_inv_param_map != null) {

				order_inv_param_map.put("orderId", orderId);
				order_inv_param_map.put("invMoney", sumMoney);
				// Invoice type defaults to 1 when the request gives none.
				if(order_inv_param_map.get("invType") == null) {//如果前台没有定义发票类型
					order_inv_param_map.put("invType", 1);
				}
				
				orderInvDAO.create(order_inv_param_map);//订单发票
			}
			
			Map orderform_payment_param_map = new HashMap();
			orderform_payment_param_map.put("orderId", orderId);
			orderform_payment_param_map.put("paymentMode", getMapString(paramMap, "order.paymentMode"));
			orderform_payment_param_map.put("paymentDetail", getMapString(paramMap, "order.paymentDetail"));
			orderform_payment_param_map.put("paidMoney", sumMoney);
			orderform_payment_param_map.put("isValid", 1);
			
			orderformPaymentDAO.create(orderform_payment_param_map);
			
			//增加订单状态记录
			Map create_order_state_paramMap = new HashMap();
			create_order_state_paramMap.put("orderId", orderId);
			// State 2 is logged when the order is created; the system payment path of update later
			// adds state 4.
			create_order_state_paramMap.put("state", 2);
            create_order_state_paramMap.put("createTime", "true");
            create_order_state_paramMap.put("stateTime", "true");

            orderformStateDAO.create(create_order_state_paramMap);

			resObject.setResponseStatus(true);

		} catch (Exception e) {
			// Sets rollback-only here as well as in create, since this exception is not rethrown.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			resObject.setResponseCode("exception");
			resObject.setResponseStatus(false);
			e.printStackTrace();
		}

		return resObject;
	}

	/**
	 * Builds the invoice record for the item at index from the inv.* request keys, stripping the
	 * prefix. A value containing & is treated as a per-item list and only this index's entry is
	 * kept; a value without & is shared by all items, e.g. inv.invTitle "A&B" gives title B for
	 * index 1, while inv.invType "2" gives 2 for every item. A missing inv.isInvoice counts as
	 * "0", so the result is null.
	 */
	private Map getInvMap(Map paramMap, int index) {
		Map invMap = null;
		String isInvoice="0";
		
		if (paramMap != null&&paramMap.get("inv.isInvoice")!=null) {
			
			isInvoice = StringTool.arrValue(paramMap.get("inv.isInvoice").toString(),"&", index);
		}
		
		if (paramMap != null && "1".equals(isInvoice)) {
			invMap = new HashMap();
			Set set = paramMap.keySet();
			for (Iterator it = set.iterator(); it.hasNext();) {
				String invProperty = it.next().toString();
				if (invProperty.startsWith("inv.")) {
					String key = invProperty.substring(invProperty.indexOf(".") + 1, invProperty.length());
					
					String value = paramMap.get(invProperty).toString();
					
					if(value.indexOf("&") > -1){
						
						invMap.put(key, StringTool.arrValue(value, "&", index));
					}else{
						invMap.put(key, value);
					}
				}
			}
		}else{
			return invMap;
		}

		return invMap;
	}

	/**
	 * Copies every order.* entry into a new map with the prefix removed, e.g. order.siteId becomes
	 * siteId, turning values into strings. Unlike getInvMap it does not split &-joined values, so
	 * items share the same order.* values apart from those create sets per item. Returns null only
	 * for a null map.
	 */
	private Map getOrderMap(Map paramMap, int index) {
		Map orderMap = null;

		if (paramMap != null) {
			orderMap = new HashMap();
			Set set = paramMap.keySet();
			for (Iterator it = set.iterator(); it.hasNext();) {
				String orderProperty = it.next().toString();
				if (orderProperty.startsWith("order.")) {
					String key = orderProperty.substring(orderProperty
							.indexOf(".") + 1, orderProperty.length());
					orderMap.put(key, paramMap.get(orderProperty).toString());
				}
			}
		}else{
			return orderMap;
		}

		return orderMap;
	}

	@Override
	public BaseResponseObject updateCancel(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		
		try {
			String orderId = paramMap.get("orderId")!=null?paramMap.get("orderId").toString():"";
			String orderIdProperty = paramMap.get("orderIdProperty")!=null?paramMap.get("orderIdProperty").toString():"";
			String remark = paramMap.get("remark")!=null?paramMap.get("remark").toString():"";
			
			// Returns 9X0003 only when both values are empty; if just one is empty, the length
			// check below rejects the call with 9X0006.
			if(StringUtils.isEmpty(orderId)&&StringUtils.isEmpty(orderIdProperty)){
				responseObject.setResponseCode("9X0003");
				responseObject.setResponseMessage("数据不完整");
				return responseObject;
			}
			
			if(!("main_order_id".equals(orderIdProperty)&&orderId.length()==16)
					&&!("order_id".equals(orderIdProperty)&&orderId.length()==13)){
				responseObject.setResponseCode("9X0006");
				responseObject.setResponseMessage("订单编号不一致");
				return responseObject;
			}
			
			// Turns the column-style name into the map key the order DAO query expects.
			String property = ("main_order_id".equals(orderIdProperty)?"mainOrderId":"orderId");
			
			Map orderMap = new HashMap();
			orderMap.put(property, orderId);
			List<Orderform> orderList = orderformDAO.getList(orderMap);
			
			if(orderList!=null&&orderList.size()>0){
				// With a main id several orders may match. The status becomes true once any order
				// is cancelled; an order in another status sets code fail and its message but does
				// not reset a status already true, so a mixed result carries both.
				for (Orderform order : orderList) {
					String orderStatus = order.getOrderStatus().toString();
					if(orderStatus.equals("0")){
						Map cancelMap = new HashMap();
						cancelMap.put("orderId", order.getOrderId());
						cancelMap.put("orderStatus", "3");
						if(StringUtils.isNotEmpty(remark)){
							cancelMap.put("remark", remark);
						}
						orderformDAO.update(cancelMap);
						responseObject.setResponseStatus(true);
					}else{
						responseObject.setResponseCode("fail");
						responseObject.setResponseMessage("不能取消的订单状态");
					}
				}
			}else{
				responseObject.setResponseCode("9X0004");
				responseObject.setResponseMessage("订单不存在");
				return responseObject;
			}
		} catch (Exception e) {
			responseObject.setResponseCode("exception");
			responseObject.setResponseStatus(false);
		}
		return responseObject;
	}

	@Override
	public BaseResponseObject updateSingleOrder(Map paramMap) {
		
		BaseResponseObject responseObject = new BaseResponseObject(false,"","");

		try {
			orderformDAO.update(paramMap);
			
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return responseObject;
	}

	public static void main(String[] args) {
		String text ="&3";
		int i = text.indexOf("&");
		String aaa[] = text.split("&");
		System.out.println("---" + text.substring(0, i));
		System.out.println("---" + text.substring(i+1, text.length()));
	}

	
}
