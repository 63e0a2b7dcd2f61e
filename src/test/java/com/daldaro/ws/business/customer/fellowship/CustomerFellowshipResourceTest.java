/*
 * Exercises four customer fellowship resources, each over two rows for a fresh customer id: the
 * main sign-up, sub, state and attachment. Each test creates two rows, updates one by id, checks
 * paged totals, lists and counts, then deletes by id and expects one row left. Sub and state rows
 * are made through their own resources' create. The attachment test also reads one row through
 * getMapById's nested map.
 */
package com.daldaro.ws.business.customer.fellowship;

import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.fellowship.dao.CustomerFellowshipAttachmentDAO;
import com.daldaro.ws.business.customer.fellowship.dao.CustomerFellowshipDAO;
import com.daldaro.ws.business.customer.fellowship.resource.CustomerFellowshipAttachmentResource;
import com.daldaro.ws.business.customer.fellowship.resource.CustomerFellowshipResource;
import com.daldaro.ws.business.customer.fellowship.resource.CustomerFellowshipStateResource;
import com.daldaro.ws.business.customer.fellowship.resource.CustomerFellowshipSubResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/fellowship/v2, /sub/v2, /state/v2, /attachment/v2. Sign-ups and attachments are made through their DAOs:
 * their create, and the sign-up's formatted lists, read the fellowship from business/fellowship's table.
 */
public class CustomerFellowshipResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerFellowshipResource fellowshipResource;

	@Autowired
	CustomerFellowshipSubResource subResource;

	@Autowired
	CustomerFellowshipStateResource stateResource;

	@Autowired
	CustomerFellowshipAttachmentResource attachmentResource;

	@Autowired
	CustomerFellowshipDAO fellowshipDAO;

	@Autowired
	CustomerFellowshipAttachmentDAO attachmentDAO;

	/**
	 * Shared row for all four resources: customer, fellowship id and a name built from that id.
	 */
	private Map item(long customerId, long fellowshipId) {
		Map map = new HashMap();
		map.put("customerId", customerId);
		map.put("fellowshipId", fellowshipId);
		map.put("fellowshipName", "fellowship " + fellowshipId);
		return map;
	}

	@Test
	public void signUpReadUpdateListDelete() throws Exception {
		long customerId = System.nanoTime();
		Map signUp = item(customerId, 21);
		signUp.put("mobile", "13800000000");
		// The DAO returns the new id directly, unlike the resources' create, which wrap it as
		// responsePk.
		Long id = fellowshipDAO.create(signUp);
		fellowshipDAO.create(item(customerId, 22));

		Assert.assertEquals("13800000000", fellowshipResource.getById(id).getMobile());
		Map change = new HashMap();
		change.put("id", id);
		change.put("city", "Beijing");
		// The update carries only id and city; getById then shows the new city.
		fellowshipResource.update(change);
		Assert.assertEquals("Beijing", fellowshipResource.getById(id).getCity());

		String query = "{\"customerId\":" + customerId;
		// One row per page but a total of 2, the same as getCount.
		Page page = fellowshipResource.getPageList(query + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, fellowshipResource.getCount(query + "}").intValue());

		Map delete = new HashMap();
		delete.put("id", id);
		fellowshipResource.delete(delete);
		Assert.assertEquals(1, fellowshipResource.getList(query + "}").size());
	}

	@Test
	public void subCreateReadUpdateListDelete() throws Exception {
		long customerId = System.nanoTime();
		// The sub resource's create answers with a map whose responsePk is the new id.
		Long id = (Long) subResource.create(item(customerId, 31)).get("responsePk");
		subResource.create(item(customerId, 32));
		Map change = new HashMap();
		change.put("id", id);
		change.put("endYear", 2022);
		subResource.update(change);
		Assert.assertEquals(2022, subResource.getById(id).getEndYear().intValue());
		String query = "{\"customerId\":" + customerId;
		// firstResult 1 returns the second row only.
		Assert.assertEquals(1, subResource.getPageList(query + ",\"firstResult\":1,\"maxResult\":1}").getItems().size());
		Assert.assertEquals(2, subResource.getList(query + "}").size());
		// getMapList wraps its rows under responseData as data_list; both rows are there.
		List<Map> dataList = (List<Map>) ((Map) subResource.getMapList(query + "}").get("responseData")).get("data_list");
		Assert.assertEquals(2, dataList.size());
		Map delete = new HashMap();
		delete.put("id", id);
		subResource.delete(delete);
		Assert.assertEquals(1, subResource.getCount(query + "}").intValue());
	}

	@Test
	public void stateCreateReadUpdateListDelete() throws Exception {
		long customerId = System.nanoTime();
		Long id = (Long) stateResource.create(item(customerId, 41)).get("responsePk");
		stateResource.create(item(customerId, 42));
		Map change = new HashMap();
		change.put("id", id);
		// After setting isValid to 0, getList still returns both rows, so this list does not
		// filter on isValid.
		change.put("isValid", 0);
		stateResource.update(change);
		Assert.assertEquals(0, stateResource.getById(id).getIsValid().intValue());
		// The update changed only isValid; the fellowship id 41 from create stays.
		Assert.assertEquals(41, stateResource.getById(id).getFellowshipId().intValue());
		String query = "{\"customerId\":" + customerId;
		Assert.assertEquals(2, stateResource.getPageList(query + ",\"firstResult\":0,\"maxResult\":1}").getTotal());
		Assert.assertEquals(2, stateResource.getList(query + "}").size());
		Map delete = new HashMap();
		delete.put("id", id);
		stateResource.delete(delete);
		Assert.assertEquals(1, stateResource.getCount(query + "}").intValue());
	}

	@Test
	public void attachmentReadUpdateListDelete() throws Exception {
		long customerId = System.nanoTime();
		Map att = item(customerId, 51);
		att.put("fellowshipAttName", "cv.pdf");
		att.put("fellowshipAttUrl", "http://files.example/cv.pdf");
		att.put("fellowshipAttType", 1);
		// The second attachment has no name, URL or type, and is still counted in the total of 2.
		Long id = attachmentDAO.create(att);
		attachmentDAO.create(item(customerId, 52));
		Map change = new HashMap();
		change.put("id", id);
		change.put("fellowshipAttFormat", "pdf");
		attachmentResource.update(change);
		Assert.assertEquals("pdf", attachmentResource.getById(id).getFellowshipAttFormat());
		String query = "{\"customerId\":" + customerId;
		Assert.assertEquals(2, attachmentResource.getPageList(query + ",\"firstResult\":0,\"maxResult\":1}").getTotal());
		Assert.assertEquals(2, attachmentResource.getList(query + "}").size());
		// getMapById returns data_list whose first entry holds the row under
		// customer_fellowship_attachment.
		Map byId = (Map) ((List<Map>) ((Map) attachmentResource.getMapById("{\"id\":" + id + "}").get("responseData")).get("data_list")).get(0).get("customer_fellowship_attachment");
		Assert.assertEquals("cv.pdf", byId.get("fellowshipAttName"));
		Map delete = new HashMap();
		delete.put("id", id);
		attachmentResource.delete(delete);
		Assert.assertEquals(1, attachmentResource.getCount(query + "}").intValue());
	}
}
