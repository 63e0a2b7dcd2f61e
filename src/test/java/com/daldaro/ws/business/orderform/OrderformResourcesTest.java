/*
 * Places multi-product orders through the order resource and follows the rows it creates across
 * the item, invoice, payment and state resources. placeOrder builds two fresh products and one
 * main order that splits into one order per product. The tests read those orders back by
 * mainOrderId and drive them through Alipay notices, system payment, cancellation, a payment-mode
 * change and invoicing. The static helpers build request maps, unwrap a successful response's key
 * and render maps as JSON. Ids from System.nanoTime keep each test's filters on its own rows.
 */
package com.daldaro.ws.business.orderform;

import com.comm.model.OrderInv;
import com.comm.model.Orderform;
import com.comm.model.OrderformPayment;
import com.comm.model.OrderformState;
import com.comm.model.OrderformSub;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.pay.alipay.sign.DirectMD5;
import com.daldaro.ws.business.caos.resource.CaosCustomerBaseinfoResource;
import com.daldaro.ws.business.cms.conference.dao.ConferenceRegisterDAO;
import com.daldaro.ws.business.cms.conference.resource.ConferenceRegisterResource;
import com.daldaro.ws.business.orderform.resource.OrderInvResource;
import com.daldaro.ws.business.orderform.resource.OrderformPaymentDetailResource;
import com.daldaro.ws.business.orderform.resource.OrderformPaymentResource;
import com.daldaro.ws.business.orderform.resource.OrderformResource;
import com.daldaro.ws.business.orderform.resource.OrderformStateResource;
import com.daldaro.ws.business.orderform.resource.OrderformSubResource;
import com.daldaro.ws.business.product.resource.ProductInfoResource;
import com.daldaro.ws.common.pay.util.alipay.AlipayConfig;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /orderform/*, /order/inv: placing orders (order, items, invoice, payment, state records), paying through
 * Alipay (whose stand-in answers unpaid, so nothing is marked paid), the system's own payment, cancelling,
 * and each order resource on its own.
 */
public class OrderformResourcesTest extends BaseInterfaceTest {

	@Autowired
	OrderformResource orderResource;
	@Autowired
	OrderformPaymentResource paymentResource;
	@Autowired
	OrderformPaymentDetailResource paymentDetailResource;
	@Autowired
	OrderformStateResource stateResource;
	@Autowired
	OrderformSubResource subResource;
	@Autowired
	OrderInvResource invResource;
	@Autowired
	ProductInfoResource productResource;
	@Autowired
	CaosCustomerBaseinfoResource caosResource;
	@Autowired
	ConferenceRegisterDAO registerDAO;
	@Autowired
	ConferenceRegisterResource registerResource;

	/**
	 * Pairs arguments as key, value, key, value; an odd count throws
	 * ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its later value.
	 */
	static Map map(Object... kv) {
		Map map = new HashMap();
		for (int i = 0; i < kv.length; i += 2) {
			map.put(kv[i], kv[i + 1]);
		}
		return map;
	}

	/**
	 * Fails the test with the server's message when the call did not succeed; otherwise it returns
	 * the key the response reports.
	 */
	static Long pk(BaseResponseObject answer) {
		Assert.assertTrue(answer.getResponseMessage(), answer.getResponseStatus());
		return answer.getResponsePk();
	}

	/**
	 * Serialises with Jackson 1, for the resource calls whose input arrives as JSON text.
	 */
	static String json(Map map) throws Exception {
		return new ObjectMapper().writeValueAsString(map);
	}

	/** two products ordered at once: one main order id, an order, item, payment and state record each, one invoice */
	private Long placeOrder(long customer) {
		Long productA = pk(productResource.create(map("productName", "A", "sellPrice", 10.5, "isStock", 5)));
		Long productB = pk(productResource.create(map("productName", "B", "sellPrice", 20, "isStock", 5)));
		// productIds is a list of &-separated id-quantity pairs (A ×1 and B ×2, per the item and
		// paid-money checks); customerIds has one entry per product in the same order;
		// inv.isInvoice gives one flag per product, so only A gets an invoice.
		BaseResponseObject placed = orderResource.createOrder(map("productIds", productA + "-1&" + productB + "-2",
				"customerIds", customer + "-1&" + customer + "-1", "inv.isInvoice", "1&0", "inv.invTitle", "Co", "inv.invContent", "fee",
				"order.siteId", "1", "order.paymentMode", "1", "order.paymentDetail", "2", "order.consignee", "Zhang"));
		return pk(placed);
	}

	@Test
	public void placePayCancel() throws Exception {
		long customer = System.nanoTime();
		Long mainOrderId = placeOrder(customer);
		String ofMain = "{\"mainOrderId\":" + mainOrderId + "}";
		List<Orderform> orders = orderResource.getList(ofMain);
		Assert.assertEquals(2, orders.size());
		// The list puts B before A, as the paid-money check relies on: B carries 2 × 20 = 40.
		Orderform orderB = orders.get(0);
		Orderform orderA = orders.get(1);
		Assert.assertEquals(Integer.valueOf(0), orderA.getOrderStatus());
		Assert.assertEquals(Double.valueOf(40), orderB.getPaidMoney());
		Assert.assertEquals(Long.valueOf(customer), orderA.getCustomerId());
		Assert.assertEquals(Integer.valueOf(2), orderResource.getCount(ofMain));
		Assert.assertEquals(1, orderResource.getPageList("{\"mainOrderId\":" + mainOrderId + ",\"firstResult\":0,\"maxResult\":1}").getItems().size());

		String ofA = "{\"orderId\":" + orderA.getOrderId() + "}";
		// A's item, invoice, payment and state rows are found by its orderId; B has no invoice row
		// because its isInvoice flag was 0.
		Assert.assertEquals(Integer.valueOf(1), subResource.getList(ofA).get(0).getProductNumber());
		Assert.assertEquals("Co", invResource.getList(ofA).get(0).getInvTitle());
		Assert.assertEquals(0, invResource.getList("{\"orderId\":" + orderB.getOrderId() + "}").size());
		Assert.assertEquals(Integer.valueOf(0), paymentResource.getList(ofA).get(0).getState());
		Assert.assertEquals(Integer.valueOf(2), stateResource.getList(ofA).get(0).getState());

		// Alipay: the request names the sum; a correctly signed notice is still checked with Alipay, whose stand-in answers unpaid
		BaseResponseObject request = paymentResource.pay_by_alipay("{\"mainOrderId\":\"" + mainOrderId + "\"}");
		Assert.assertTrue(request.getResponseStatus());
		// The sum covers the whole main order: 10.5 × 1 + 20 × 2 = 50.50, written with two
		// decimals in the pay URL.
		Assert.assertTrue(request.getResponseData().get("payUrl").toString().contains("total_fee=50.50"));
		// A TreeMap keeps the keys sorted, so the loop below yields key=value pairs in ascending
		// key order joined by &, which is the text the MD5 sign is computed over.
		Map<String, String> notice = new TreeMap<String, String>(map("out_trade_no", mainOrderId.toString(), "trade_no", "T1",
				"trade_status", "TRADE_SUCCESS", "total_fee", "50.50", "notify_id", "N1"));
		StringBuffer text = new StringBuffer();
		for (Map.Entry<String, String> entry : notice.entrySet()) {
			text.append(text.length() > 0 ? "&" : "").append(entry.getKey()).append("=").append(entry.getValue());
		}
		// sign, sign_type and siteId are added only after the text was built, so they stay outside
		// the signed string.
		Map signed = new HashMap(notice);
		signed.put("sign", DirectMD5.sign(text.toString(), AlipayConfig.key, AlipayConfig.input_charset));
		signed.put("sign_type", "MD5");
		signed.put("siteId", "1");
		// Both the notify entry, which takes JSON text, and the return entry, which takes a map,
		// report failure; the follow-up reads show order A and its payment still at 0.
		Assert.assertFalse(paymentResource.alipay_notify(json(signed)).getResponseStatus());
		Assert.assertFalse(paymentResource.alipay_return_post(new HashMap(signed)).getResponseStatus());
		Assert.assertEquals(Integer.valueOf(0), orderResource.getById(orderA.getOrderId()).getOrderStatus());
		Assert.assertEquals(Integer.valueOf(0), paymentResource.getList(ofA).get(0).getState());

		// the system's own payment of order A
		Assert.assertTrue(orderResource.update(map("orderId", orderA.getOrderId().toString(), "system_pay", "1")).getResponseStatus());
		Orderform paid = orderResource.getById(orderA.getOrderId());
		Assert.assertEquals(Integer.valueOf(1), paid.getOrderStatus());
		Assert.assertNotNull(paid.getModifyTime());
		OrderformPayment payment = paymentResource.getList(ofA).get(0);
		Assert.assertEquals(Integer.valueOf(1), payment.getState());
		Assert.assertNotNull(payment.getPayTime());
		Assert.assertEquals(Integer.valueOf(4), stateResource.getList(ofA).get(0).getState());

		// only a waiting order can be cancelled
		Assert.assertEquals("fail", orderResource.cancel(map("orderId", orderA.getOrderId().toString(), "orderIdProperty", "order_id")).getResponseCode());
		Assert.assertTrue(orderResource.cancel(map("orderId", orderB.getOrderId().toString(), "orderIdProperty", "order_id", "remark", "r")).getResponseStatus());
		Assert.assertEquals(Integer.valueOf(3), orderResource.getById(orderB.getOrderId()).getOrderStatus());
		// Order id 1 is not one this test placed; the call answers with a response code distinct
		// from the plain fail above.
		Assert.assertEquals("9X0006", orderResource.cancel(map("orderId", "1", "orderIdProperty", "order_id")).getResponseCode());
	}

	/** the system's payment of a CAOS membership (product 1000001) gives the member three more years; of a conference fee (1000002), marks the registration paid */
	@Test
	public void systemPayOfMembershipAndConference() {
		// Products are created until public id 1000002 exists, which with public id = 1000000 +
		// row id means rows 1 and 2 are present. For example, an empty table needs two creates.
		while (productResource.getById(1000002L) == null) {
			pk(productResource.create(map("productName", "P", "sellPrice", 1, "isStock", 5)));
		}
		// Rows 1 and 2 are products 1000001 and 1000002, ordered below; they are made valid with
		// stock 5 whatever earlier runs left.
		for (long id = 1; id <= 2; id++) {
			Assert.assertTrue(productResource.update(map("id", id, "isStock", 5, "isValid", 1)).getResponseStatus());
		}
		Long member = pk(caosResource.create(map("account", "m" + System.nanoTime() + "@test.example", "siteId", "1")));
		long userId = System.nanoTime();
		// The registration is written through the DAO and keyed by the nanoTime userId, which
		// later serves as the conference order's customer and as the id read back.
		registerDAO.create(map("userId", userId, "conId", 1, "siteId", 1));
		// The membership order goes to the CAOS member and the conference order to the registered
		// user, in the same order as productIds.
		Long mainOrderId = pk(orderResource.createOrder(map("productIds", "1000001-1&1000002-1", "customerIds", member + "-1&" + userId + "-1",
				"inv.isInvoice", "0&0", "order.siteId", "1", "order.paymentMode", "1", "order.paymentDetail", "2", "order.consignee", "Li")));
		for (Orderform order : orderResource.getList("{\"mainOrderId\":" + mainOrderId + "}")) {
			Assert.assertTrue(orderResource.update(map("orderId", order.getOrderId().toString(), "system_pay", "1")).getResponseStatus());
		}
		// The expected valid-time prefix is the calendar year at test time plus 3, matched against
		// the start of the member's validTime string.
		String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 3);
		Assert.assertEquals(Integer.valueOf(1), caosResource.getById(member).getIsPay());
		Assert.assertTrue(caosResource.getById(member).getValidTime().startsWith(year));
		Assert.assertEquals(Integer.valueOf(1), registerResource.getById(userId).getIsPay());
		Assert.assertNotNull(registerResource.getById(userId).getPayTime());
	}

	/** a new payment mode for a main order: its orders get it, their payments are replaced by ones of the new mode */
	@Test
	public void changePaymentMode() {
		// A fresh main order with two orders, each starting with one payment row.
		Long mainOrderId = placeOrder(System.nanoTime());
		// The update is keyed by mainOrderId rather than orderId, so the change reaches both
		// orders.
		Assert.assertTrue(orderResource.update(map("mainOrderId", mainOrderId.toString(), "paymentMode", "2", "paymentDetail", "3")).getResponseStatus());
		for (Orderform order : orderResource.getList("{\"mainOrderId\":" + mainOrderId + "}")) {
			Assert.assertEquals(Integer.valueOf(2), order.getPaymentMode());
			// Each order now has two payment rows, the original and one of mode 2 with detail 3;
			// only the new one is valid, and the count of 2 shows the old row is kept rather than
			// deleted.
			List<OrderformPayment> valid = paymentResource.getList("{\"orderId\":" + order.getOrderId() + ",\"isValid\":1}");
			Assert.assertEquals(1, valid.size());
			Assert.assertEquals("3", valid.get(0).getPaymentDetail());
			Assert.assertEquals(Integer.valueOf(2), paymentResource.getCount("{\"orderId\":" + order.getOrderId() + "}"));
		}
	}

	@Test
	public void incompleteOrder() {
		// Called through create with none of the order. and inv. fields that createOrder gets in
		// placeOrder; the resource refuses it with a specific response code.
		BaseResponseObject answer = orderResource.create(map("productIds", "1-1", "customerIds", "1-1"));
		Assert.assertFalse(answer.getResponseStatus());
		Assert.assertEquals("9X0003", answer.getResponseCode());
	}

	/** each order table through its own resource: create, read back, update, list with paging, count */
	@Test
	public void orderTables() {
		// A nanoTime orderId is shared by all four child rows, so each filter by it counts exactly
		// this test's row.
		long orderId = System.nanoTime();
		String ofOrder = "{\"orderId\":" + orderId + "}";
		String page = "{\"orderId\":" + orderId + ",\"firstResult\":0,\"maxResult\":5}";

		Long id = pk(paymentResource.create(map("orderId", orderId, "paidMoney", 5)));
		Assert.assertTrue(paymentResource.update(map("id", id, "remark", "r")).getResponseStatus());
		Assert.assertEquals("r", paymentResource.getById(id).getRemark());
		Assert.assertEquals(1, paymentResource.getPageList(page).getTotal());
		Assert.assertEquals(Integer.valueOf(1), paymentResource.getCount(ofOrder));

		// stateTime is sent as the string true; the read-back is a timestamp in yyyy-MM-dd
		// HH:mm:ss form, as the regex checks.
		id = pk(stateResource.create(map("orderId", orderId, "state", 2, "stateTime", "true")));
		Assert.assertTrue(stateResource.update(map("id", id, "remark", "s")).getResponseStatus());
		OrderformState state = stateResource.getById(id);
		Assert.assertEquals("s", state.getRemark());
		Assert.assertTrue(state.getStateTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		Assert.assertEquals(1, stateResource.getPageList(page).getTotal());
		Assert.assertEquals(Integer.valueOf(1), stateResource.getCount(ofOrder));

		id = pk(subResource.create(map("orderId", orderId, "productId", 1, "productNumber", 1)));
		Assert.assertTrue(subResource.update(map("id", id, "productNumber", 2)).getResponseStatus());
		OrderformSub sub = subResource.getById(id);
		Assert.assertEquals(Integer.valueOf(2), sub.getProductNumber());
		Assert.assertEquals(1, subResource.getPageList(page).getTotal());
		Assert.assertEquals(Integer.valueOf(1), subResource.getCount(ofOrder));

		id = pk(invResource.create(map("orderId", orderId, "invTitle", "T", "invMoney", 5)));
		Assert.assertTrue(invResource.update(map("id", id, "invTitle", "T2")).getResponseStatus());
		OrderInv inv = invResource.getById(id);
		Assert.assertEquals("T2", inv.getInvTitle());
		Assert.assertEquals(1, invResource.getPageList(page).getTotal());
		Assert.assertEquals(Integer.valueOf(1), invResource.getCount(ofOrder));

		// The payment-detail resource takes no fields here, so it is filtered by its own id
		// instead of by orderId.
		id = pk(paymentDetailResource.create(map()));
		Assert.assertEquals(id, paymentDetailResource.getById(id).getId());
		Assert.assertTrue(paymentDetailResource.update(map("id", id)).getResponseStatus());
		Assert.assertEquals(1, paymentDetailResource.getList("{\"id\":" + id + "}").size());
		Assert.assertEquals(1, paymentDetailResource.getPageList("{\"id\":" + id + ",\"firstResult\":0,\"maxResult\":5}").getTotal());
		Assert.assertEquals(Integer.valueOf(1), paymentDetailResource.getCount("{\"id\":" + id + "}"));
	}

	/** an invoice of an order marks the order as invoiced */
	@Test
	public void invoiceMarksOrder() {
		Long mainOrderId = placeOrder(System.nanoTime());
		// Index 0 is order B, which was placed with isInvoice 0, so it starts without an invoice.
		Orderform orderB = orderResource.getList("{\"mainOrderId\":" + mainOrderId + "}").get(0);
		Assert.assertEquals(Integer.valueOf(0), orderB.getIsInvoice());
		pk(invResource.create(map("orderId", orderB.getOrderId(), "invTitle", "T", "invContent", "C")));
		Assert.assertEquals(Integer.valueOf(1), orderResource.getById(orderB.getOrderId()).getIsInvoice());
	}
}
