/*
 * Tests the identify-code resource against stored data by generating codes for a new creator name
 * and reading them back through each query endpoint. Each test names its rows with a creator
 * string built from System.nanoTime(), so filters on createUsr see only that test's rows and not
 * rows left by earlier runs. The counts asserted below depend on that separation.
 */
package com.daldaro.ws.business.customer.identify;

import com.comm.model.CustomerIdentifyCode;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.identify.resource.CustomerIdentifyCodeResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/identify/code: generate a batch, read back, update, list with paging, count, group list.
 */
public class CustomerIdentifyCodeResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerIdentifyCodeResource resource;

	@Test
	public void generateReadUpdateList() throws Exception {
		// The nanoTime suffix keeps this creator name apart from the names of earlier runs, so the
		// counts below stay exact at 3.
		String user = "gen-" + System.nanoTime();
		Map generate = new HashMap();
		generate.put("generateNum", 3);
		generate.put("LoginName", user);
		Assert.assertEquals(Boolean.TRUE, resource.generateCode(generate).get("responseStatus"));

		// The query is left without its closing brace so that paging keys can be appended before
		// it is closed.
		String query = "{\"createUsr\":\"" + user + "\"";
		List<CustomerIdentifyCode> codes = resource.getList(query + "}");
		Assert.assertEquals(3, codes.size());
		Assert.assertEquals(3, resource.getCount(query + "}").intValue());
		Assert.assertEquals(1, codes.get(0).getIsValid().intValue());

		Long id = codes.get(0).getId();
		// The update map holds only id and the two fields to change; the reads after it expect
		// both changes to be stored.
		Map change = new HashMap();
		change.put("id", id);
		change.put("isValid", 0);
		change.put("customerId", 42);
		Assert.assertEquals(Boolean.TRUE, resource.update(change).get("responseStatus"));
		Assert.assertEquals(0, resource.getById(id).getIsValid().intValue());
		Assert.assertEquals(42L, resource.getById(id).getCustomerId().longValue());

		// Skipping 2 of the 3 codes with a page size of 2 leaves 1 item, while the total still
		// counts all 3.
		Page page = resource.getPageList(query + ",\"firstResult\":2,\"maxResult\":2}");
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(3, page.getTotal());
		Assert.assertEquals(3, resource.getGroupPageList(query + "}").getTotal());
	}

	/** a second batch takes the next batch number after the newest one */
	@Test
	public void nextBatchNumber() throws Exception {
		String user = "batch-" + System.nanoTime();
		Map generate = new HashMap();
		generate.put("generateNum", 1);
		generate.put("LoginName", user);
		resource.generateCode(generate);
		resource.generateCode(generate);
		// Two single-code batches for one creator give exactly two rows to compare.
		List<CustomerIdentifyCode> codes = resource.getList("{\"createUsr\":\"" + user + "\"}");
		Assert.assertEquals(2, codes.size());
		// The test expects the list newest first: with batch ids 7 and then 8, index 0 holds 8,
		// and 8 equals 7 + 1.
		Assert.assertEquals(codes.get(1).getBatchId() + 1, codes.get(0).getBatchId().longValue());
	}
}
