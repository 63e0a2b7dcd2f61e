/*
 * Records order payments and handles Alipay direct pay. It builds a signed payment request for a
 * main order, and when Alipay sends its asynchronous notice or synchronous return, it checks the
 * message and marks the waiting orders as paid. Both callbacks go through updatePaidByAlipay. That
 * method calls verify (MD5 signature first, then a notify_verify request to the gateway), checks
 * the trade status and the summed amount, and then, for each waiting order, updates the order and
 * its unpaid payment rows and adds a state record. The request builder and verify both use
 * paraFilter and createLinkString, so they sign and check the same sorted, filtered string.
 * alipayGatewayUrl is the base for both the payment URL and notify_verify.
 */
package com.daldaro.ws.business.orderform.service.impl;

import com.daldaro.ws.business.orderform.OrderStatus;
import com.daldaro.ws.business.orderform.PaymentDetail;
import com.daldaro.ws.business.orderform.PaymentMode;
import com.daldaro.ws.business.orderform.dao.OrderformDAO;
import com.daldaro.ws.business.orderform.dao.OrderformPaymentDAO;
import com.daldaro.ws.business.orderform.dao.OrderformStateDAO;
import com.daldaro.ws.business.orderform.service.OrderformPaymentService;
import com.daldaro.ws.common.pay.util.alipay.AlipayConfig;
import com.comm.model.Orderform;
import com.comm.model.OrderformPayment;
import com.comm.util.BaseResponseObject;
import com.comm.util.page.Page;
import com.comm.util.pay.alipay.sign.DirectMD5;
import com.comm.util.string.StringTool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 订单支付接口实现（含支付宝即时到账：生成支付请求、异步通知、同步返回）
 */
@Service("orderformPaymentService")
@Transactional(rollbackFor = Exception.class)
public class OrderformPaymentServiceImpl implements OrderformPaymentService {
	/**
	 * Used by the Alipay paths. The plain CRUD methods print stack traces instead of logging.
	 */
	private static final Logger logger = Logger.getLogger(OrderformPaymentServiceImpl.class);

	/** 支付宝即时到账接口名 */
	private static final String SERVICE_DIRECT_PAY = "create_direct_pay_by_user";

	/** 支付宝通知校验接口名 */
	private static final String SERVICE_NOTIFY_VERIFY = "notify_verify";

	/** 交易成功的两种交易状态 */
	private static final String TRADE_SUCCESS = "TRADE_SUCCESS";
	/**
	 * Any trade_status other than this value or TRADE_SUCCESS is treated as unpaid by
	 * updatePaidByAlipay.
	 */
	private static final String TRADE_FINISHED = "TRADE_FINISHED";

	/**
	 * Reads and writes payment rows. The callback flow uses it to move a row from state 0 to state
	 * 1.
	 */
	@Autowired
	OrderformPaymentDAO dao;

	/**
	 * Used to find orders by main order id and to set an order's status to ACCOUNT_PAID.
	 */
	@Autowired
	OrderformDAO orderformDAO;

	/**
	 * Receives one new state record for each order the callback marks as paid.
	 */
	@Autowired
	OrderformStateDAO orderformStateDAO;

	/** 支付宝网关地址（支付请求与 notify_verify 共用） */
	@Value("${alipay.gateway.url}")
	private String alipayGatewayUrl;

	/**
	 * The exception is caught, so the class-level rollbackFor never triggers here. Failure shows
	 * only as status false with "create error", and the code is always "".
	 */
	@Override
	public BaseResponseObject create(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try{
			responseObject.setResponsePk(dao.create(paramMap));
			responseObject.setResponseStatus(true);
		}catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("create error");
		}finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	/**
	 * Same pattern as create: a swallowed exception leaves the status false and the message
	 * "update error".
	 */
	@Override
	public BaseResponseObject update(Map paramMap) {
		BaseResponseObject responseObject = new BaseResponseObject();
		responseObject.setResponseStatus(false);
		try{
			dao.update(paramMap);
			responseObject.setResponseStatus(true);
		}catch (Exception ex) {
			ex.printStackTrace();
			responseObject.setResponseMessage("update error");
		}finally {
			responseObject.setResponseCode("");
		}
		return responseObject;
	}

	/**
	 * Reads run with transactions not supported, suspending the caller's transaction while they
	 * run.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public OrderformPayment getById(Long id) {
		return dao.getById(id);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Page getPageList(Map paramMap) {
		return dao.getPageList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public List<OrderformPayment> getList(Map paramMap) {
		return dao.getList(paramMap);
	}

	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	@Override
	public Integer getCount(Map paramMap) {
		return dao.getCount(paramMap);
	}

	/**
	 * 生成支付宝即时到账的支付请求（不改数据）
	 * @param paramMap mainOrderId：主订单编号，作为支付宝的 out_trade_no
	 * @return responseData：params（已签名的请求参数）、payUrl（网关地址加参数，可直接跳转）
	 */
	@Override
	public BaseResponseObject update_pay_by_alipay(Map paramMap) {
		// Only reads data and signs a request. Because nothing is written, the catch below does
		// not need to roll anything back.
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		try {
			String mainOrderId = StringTool.getMapString(paramMap, "mainOrderId");
			// An empty id stops here with 9X0003 before any database access.
			if (mainOrderId.length() == 0) {
				responseObject.setResponseCode("9X0003");
				responseObject.setResponseMessage("数据不完整");
				return responseObject;
			}

			// Narrows the valid orders to those waiting for payment. If the orders are already
			// paid or none exist, the result is 9X0004.
			List<Orderform> orderList = getWaitingOrders(getValidOrders(mainOrderId));
			if (orderList.isEmpty()) {
				responseObject.setResponseCode("9X0004");
				responseObject.setResponseMessage("没有待支付的订单");
				return responseObject;
			}

			// The order names are joined with commas, for example "A" and "B" give "A,B". This
			// becomes the Alipay subject.
			StringBuffer subject = new StringBuffer();
			for (Orderform order : orderList) {
				if (subject.length() > 0) {
					subject.append(",");
				}
				subject.append(order.getOrderName());
			}

			Map<String, String> params = new HashMap<String, String>();
			params.put("service", SERVICE_DIRECT_PAY);
			params.put("partner", AlipayConfig.partner);
			params.put("seller_email", AlipayConfig.seller_email);
			params.put("_input_charset", AlipayConfig.input_charset);
			params.put("payment_type", "1");
			params.put("notify_url", AlipayConfig.notify_url);
			params.put("return_url", AlipayConfig.return_url);
			params.put("out_trade_no", mainOrderId);
			params.put("subject", subject.toString());
			// total_fee is the waiting orders' paidMoney summed and rounded to two places, written
			// without exponent. For example, 12.5 and 3 give "15.50".
			params.put("total_fee", sumMoney(orderList).toPlainString());

			// The TreeMap from paraFilter sorts the keys and drops empty values. The signature
			// covers only that string, and sign and sign_type are added afterwards so they are not
			// part of what is signed.
			Map<String, String> signedParams = paraFilter(params);
			signedParams.put("sign", DirectMD5.sign(createLinkString(signedParams), AlipayConfig.key, AlipayConfig.input_charset));
			signedParams.put("sign_type", AlipayConfig.sign_type);

			// Iterating the TreeMap gives keys in sorted order. Each value is URL-encoded in the
			// configured charset, while the signature was made over the raw values.
			StringBuffer payUrl = new StringBuffer(alipayGatewayUrl).append("?");
			for (Iterator<Map.Entry<String, String>> it = signedParams.entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, String> entry = it.next();
				payUrl.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), AlipayConfig.input_charset));
				if (it.hasNext()) {
					payUrl.append("&");
				}
			}

			Map responseData = new HashMap();
			responseData.put("params", signedParams);
			responseData.put("payUrl", payUrl.toString());
			responseObject.setResponseData(responseData);
			// A mainOrderId that is not numeric throws here. The catch then reports "exception"
			// even though the URL was already built.
			responseObject.setResponsePk(Long.valueOf(mainOrderId));
			responseObject.setResponseCode("success");
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			logger.error("update_pay_by_alipay", ex);
			responseObject.setResponseCode("exception");
			responseObject.setResponseStatus(false);
		}
		return responseObject;
	}

	/**
	 * 支付宝异步通知：验签并向支付宝核实 notify_id 后，记录支付与订单状态
	 * @param paramMap siteId；params：支付宝通知的全部参数（原样字符串）
	 */
	@Override
	public BaseResponseObject update_alipay_notify(Map paramMap) {
		// If "params" is missing, a null is passed on. updatePaidByAlipay then finds no sign and
		// fails verification.
		return updatePaidByAlipay((Map) paramMap.get("params"), "支付宝异步通知");
	}

	/**
	 * 支付宝同步返回：与异步通知同样验证并记录（先到者记录，后到者只确认已支付）
	 * @param paramMap siteId；params：支付宝返回的全部参数（原样字符串）
	 */
	@Override
	public BaseResponseObject update_alipay_return(Map paramMap) {
		// Takes the same path as the notice. Whichever callback arrives first records the payment,
		// and the second sees no waiting orders and falls into the already-paid branch.
		return updatePaidByAlipay((Map) paramMap.get("params"), "支付宝同步返回");
	}

	/**
	 * 验证支付宝的通知，交易成功时把主订单下待支付的订单记为已支付
	 * @return responseStatus 为 true 仅当通知已验证、交易成功且订单已记为已支付；responsePk 为主订单编号
	 */
	private BaseResponseObject updatePaidByAlipay(Map rawParams, String source) {
		BaseResponseObject responseObject = new BaseResponseObject(false, "", "");
		// Copies the map into String keys and values so the signature and lookups work on strings.
		// A null rawParams gives an empty map.
		Map<String, String> params = new HashMap<String, String>();
		if (rawParams != null) {
			for (Object key : rawParams.keySet()) {
				params.put(key.toString(), StringTool.objectToString(rawParams.get(key)));
			}
		}

		// Verification runs before any value is trusted. A failed check returns "fail" with no
		// database access.
		if (!verify(params)) {
			logger.error(source + "验证失败: " + params);
			responseObject.setResponseCode("fail");
			responseObject.setResponseMessage("支付宝通知验证失败");
			return responseObject;
		}

		String mainOrderId = StringTool.getMapString(params, "out_trade_no");
		String tradeNo = StringTool.getMapString(params, "trade_no");
		String tradeStatus = StringTool.getMapString(params, "trade_status");
		String totalFee = StringTool.getMapString(params, "total_fee");

		// The Alipay fields are echoed back to the caller whether or not the order is then marked
		// paid.
		Map responseData = new HashMap();
		responseData.put("out_trade_no", mainOrderId);
		responseData.put("trade_no", tradeNo);
		responseData.put("trade_status", tradeStatus);
		responseData.put("total_fee", totalFee);
		responseObject.setResponseData(responseData);

		// For any other status the trade status itself becomes the response code, and nothing is
		// written.
		if (!TRADE_SUCCESS.equals(tradeStatus) && !TRADE_FINISHED.equals(tradeStatus)) {
			responseObject.setResponseCode(tradeStatus);
			responseObject.setResponseMessage("交易未成功");
			return responseObject;
		}

		try {
			// Parsing happens inside the try, so a non-numeric out_trade_no goes to the catch and
			// its rollback.
			responseObject.setResponsePk(Long.valueOf(mainOrderId));

			List<Orderform> allOrders = getValidOrders(mainOrderId);
			if (allOrders.isEmpty()) {
				logger.error(source + "订单不存在: " + mainOrderId);
				responseObject.setResponseCode("9X0004");
				responseObject.setResponseMessage("订单不存在");
				return responseObject;
			}

			List<Orderform> orderList = getWaitingOrders(allOrders);
			if (orderList.isEmpty()) {
				// 重复通知：订单已记为已付帐（或已完结）
				boolean paid = false;
				for (Orderform order : allOrders) {
					String orderStatus = String.valueOf(order.getOrderStatus());
					if (OrderStatus.ACCOUNT_PAID.equals(orderStatus) || OrderStatus.COMPLETION.equals(orderStatus)) {
						paid = true;
					}
				}
				responseObject.setResponseCode(paid ? "success" : "fail");
				responseObject.setResponseMessage(paid ? "订单已支付" : "没有待支付的订单");
				responseObject.setResponseStatus(paid);
				return responseObject;
			}

			// compareTo ignores scale, so "15.5" from Alipay matches a computed 15.50. A blank or
			// unparsable total_fee stops the update, the first with 9X0006 and the second through
			// the catch.
			if (totalFee.length() == 0 || sumMoney(orderList).compareTo(new BigDecimal(totalFee)) != 0) {
				logger.error(source + "金额不一致: " + mainOrderId + " total_fee=" + totalFee + " 应付=" + sumMoney(orderList));
				responseObject.setResponseCode("9X0006");
				responseObject.setResponseMessage("支付金额与订单金额不一致");
				return responseObject;
			}

			// The same remark, naming the source and Alipay trade number, goes on every payment
			// row and state record written in this loop.
			String remark = source + ",支付宝交易号:" + tradeNo;
			for (Orderform order : orderList) {
				// 订单状态：已付帐
				Map upOrder = new HashMap();
				upOrder.put("orderId", order.getOrderId());
				upOrder.put("orderStatus", OrderStatus.ACCOUNT_PAID);
				upOrder.put("modifyTime", "true");
				// Moves the order from WAITING_PAYMENT to ACCOUNT_PAID. That keeps later callbacks
				// out of this loop, because getWaitingOrders will no longer return it.
				orderformDAO.update(upOrder);

				// 订单支付记录：已支付
				Map paymentParamMap = new HashMap();
				paymentParamMap.put("orderId", order.getOrderId());
				paymentParamMap.put("state", 0);
				paymentParamMap.put("isValid", 1);
				// firstResult 0 with maxResult Long.MAX_VALUE asks for every valid payment row in
				// state 0 for the order, not just one page.
				paymentParamMap.put("firstResult", 0);
				paymentParamMap.put("maxResult", Long.MAX_VALUE);
				List<OrderformPayment> paymentList = dao.getList(paymentParamMap);
				if (paymentList != null) {
					for (OrderformPayment payment : paymentList) {
						Map upPayment = new HashMap();
						upPayment.put("id", payment.getId());
						upPayment.put("state", 1);
						upPayment.put("payTime", "true");
						// paymentMoney is copied from the row's own paidMoney, so the amount
						// recorded is the amount that was due, not total_fee.
						upPayment.put("paymentMoney", payment.getPaidMoney());
						upPayment.put("paymentMode", PaymentMode.ONLINE);
						upPayment.put("paymentDetail", PaymentDetail.ALIPAY);
						upPayment.put("remark", remark);
						dao.update(upPayment);
					}
				}

				// 订单状态记录
				Map stateOrder = new HashMap();
				stateOrder.put("orderId", order.getOrderId());
				stateOrder.put("state", OrderStatus.ACCOUNT_PAID);
				stateOrder.put("stateTime", "true");
				stateOrder.put("remark", remark);
				// Adds a history row for each order, so paying three orders under one main order
				// creates three records.
				orderformStateDAO.create(stateOrder);
			}

			responseObject.setResponseCode("success");
			responseObject.setResponseMessage("支付成功");
			responseObject.setResponseStatus(true);
		} catch (Exception ex) {
			logger.error(source + "记录支付失败: " + mainOrderId, ex);
			// The exception is caught, so the proxy cannot see it. Marking the current transaction
			// rollback-only undoes any order or payment updates already made in this call.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			responseObject.setResponseCode("exception");
			responseObject.setResponseStatus(false);
		}
		return responseObject;
	}

	/**
	 * 主订单下的有效订单
	 */
	private List<Orderform> getValidOrders(String mainOrderId) {
		Map orderParamMap = new HashMap();
		orderParamMap.put("mainOrderId", mainOrderId);
		orderParamMap.put("isValid", 1);
		orderParamMap.put("firstResult", 0);
		orderParamMap.put("maxResult", Long.MAX_VALUE);
		List<Orderform> orderList = orderformDAO.getList(orderParamMap);
		// Turns a null DAO result into an empty list, so callers can use isEmpty without a null
		// check.
		return orderList == null ? new ArrayList<Orderform>() : orderList;
	}

	/**
	 * 其中待支付的订单
	 */
	private List<Orderform> getWaitingOrders(List<Orderform> orderList) {
		List<Orderform> waitingList = new ArrayList<Orderform>();
		for (Orderform order : orderList) {
			// The status is compared as a string through String.valueOf, so it must match the
			// OrderStatus constant's text exactly.
			if (OrderStatus.WAITING_PAYMENT.equals(String.valueOf(order.getOrderStatus()))) {
				waitingList.add(order);
			}
		}
		return waitingList;
	}

	/**
	 * 订单应付金额合计（元，两位小数）
	 */
	private BigDecimal sumMoney(List<Orderform> orderList) {
		// A null paidMoney is skipped, and an empty list sums to 0.00. Rounding half up to two
		// places means 0.005 becomes 0.01.
		BigDecimal sum = BigDecimal.ZERO;
		for (Orderform order : orderList) {
			if (order.getPaidMoney() != null) {
				sum = sum.add(BigDecimal.valueOf(order.getPaidMoney()));
			}
		}
		return sum.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * 支付宝通知验证：MD5 签名正确，且支付宝确认 notify_id 是它发出的
	 */
	private boolean verify(Map<String, String> params) {
		String sign = params.get("sign");
		String notifyId = params.get("notify_id");
		// Without sign or notify_id the check fails at once and the gateway is not contacted.
		if (StringTool.isStringEmpty(sign) || StringTool.isStringEmpty(notifyId)) {
			return false;
		}
		// The signature is checked on the same filtered, sorted string the request builder signs.
		// Only if it matches is the network call to notify_verify made.
		if (!DirectMD5.verify(createLinkString(paraFilter(params)), sign, AlipayConfig.key, AlipayConfig.input_charset)) {
			return false;
		}
		// The gateway's trimmed body must be exactly "true". Any other text, including the "false"
		// returned on errors, rejects the notice.
		return "true".equals(verifyNotifyId(notifyId));
	}

	/**
	 * 向支付宝网关核实 notify_id：GET {alipay.gateway.url}?service=notify_verify&partner=..&notify_id=..，应答 true/false
	 */
	private String verifyNotifyId(String notifyId) {
		HttpURLConnection conn = null;
		try {
			String url = alipayGatewayUrl + "?service=" + SERVICE_NOTIFY_VERIFY
					+ "&partner=" + URLEncoder.encode(AlipayConfig.partner, AlipayConfig.input_charset)
					+ "&notify_id=" + URLEncoder.encode(notifyId, AlipayConfig.input_charset);
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting is limited to 10 seconds and reading to 30 seconds, so a slow gateway
			// cannot hold the callback indefinitely.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			// A non-200 reply counts as not verified, and the body is not read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				logger.error("notify_verify HTTP " + conn.getResponseCode());
				return "false";
			}
			InputStream in = conn.getInputStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				return new String(out.toByteArray(), AlipayConfig.input_charset).trim();
			} finally {
				in.close();
			}
		} catch (IOException ex) {
			// Network failures are logged and treated as "false", so the notice is rejected rather
			// than thrown.
			logger.error("notify_verify 调用失败", ex);
			return "false";
		} finally {
			if (conn != null) {
				// Disconnects on every path, including after the early non-200 return.
				conn.disconnect();
			}
		}
	}

	/**
	 * 去掉空值和签名参数（sign、sign_type），按参数名排序
	 */
	private static Map<String, String> paraFilter(Map<String, String> params) {
		// TreeMap sorts the keys in case-sensitive order, while the sign and sign_type checks
		// ignore case. For example, {b=2, a=1, sign=x, c=""} becomes {a=1, b=2}.
		Map<String, String> result = new TreeMap<String, String>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			String value = entry.getValue();
			if (value == null || value.length() == 0
					|| "sign".equalsIgnoreCase(entry.getKey()) || "sign_type".equalsIgnoreCase(entry.getKey())) {
				continue;
			}
			result.put(entry.getKey(), value);
		}
		return result;
	}

	/**
	 * 把参数按参数名排序后拼成 "k1=v1&k2=v2"（待签名串）
	 */
	private static String createLinkString(Map<String, String> params) {
		StringBuffer text = new StringBuffer();
		// Copies into a new TreeMap, so an unsorted input still comes out sorted. Values are
		// joined unencoded, for example a=1&b=2.
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
			if (text.length() > 0) {
				text.append("&");
			}
			text.append(entry.getKey()).append("=").append(entry.getValue());
		}
		return text.toString();
	}
}
