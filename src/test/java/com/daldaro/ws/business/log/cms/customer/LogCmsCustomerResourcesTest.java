/*
 * Runs the same create, read, update, page, count and list round trip against four customer log
 * resources. In each test, two rows share a fresh mark in one text field and differ in customerId.
 * The first row's id from pk drives the reads and an update that sends only customerId 9, and the
 * mark field must come back unchanged. The page, count and list queries all filter on the mark, so
 * each sees exactly the two rows that test made.
 */
package com.daldaro.ws.business.log.cms.customer;

import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.cms.customer.resource.LogCustomerAuthResource;
import com.daldaro.ws.business.log.cms.customer.resource.LogCustomerBaseinfoResource;
import com.daldaro.ws.business.log.cms.customer.resource.LogCustomerResetPasswordResource;
import com.daldaro.ws.business.log.cms.customer.resource.LogCustomerUniteInfoResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/customer/auth, /log/customer/baseinfo, /log/customer/reset/password, /log/customer/unite/info: the jobs of its log resources through the program's chain.
 */
public class LogCmsCustomerResourcesTest extends LogResourceTestSupport {

	/**
	 * Spring injects each resource by type, and the tests call its create, update, getById and
	 * query methods as plain Java calls.
	 */
	@Autowired
	LogCustomerAuthResource customerAuthResource;

	@Autowired
	LogCustomerBaseinfoResource customerBaseinfoResource;

	@Autowired
	LogCustomerResetPasswordResource customerResetPasswordResource;

	@Autowired
	LogCustomerUniteInfoResource customerUniteInfoResource;

	/** LogCustomerAuthResource: create two, read back, update, page, count, list */
	@Test
	public void logCustomerAuth() throws Exception {
		// mark() adds System.nanoTime to a fixed prefix, so each test gets a value that no earlier
		// row should hold.
		String mark = mark();
		// lastName holds the mark; pk asserts responseStatus true before it returns responsePk, so
		// a failed create stops the test here.
		Long id = pk(customerAuthResource.create(map("lastName", mark, "customerId", 7L)));
		pk(customerAuthResource.create(map("lastName", mark, "customerId", 8L)));
		Assert.assertEquals(mark, customerAuthResource.getById(id).getLastName());
		// Only id and customerId are sent, which tests that update writes the given keys and
		// leaves lastName alone.
		Assert.assertTrue(ok(customerAuthResource.update(map("id", id, "customerId", 9L))));
		Assert.assertEquals(Long.valueOf(9), customerAuthResource.getById(id).getCustomerId());
		// This second read of lastName fails if the update cleared fields missing from its body.
		Assert.assertEquals(mark, customerAuthResource.getById(id).getLastName());
		// With two rows matching and one row per page, firstResult 1 is expected to return one
		// item, total 2 and pageIndex 2.
		Page page = customerAuthResource.getPageList(json("lastName", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		// Count and list use the mark alone without paging keys, so both must report the two rows.
		Assert.assertEquals(2, customerAuthResource.getCount(json("lastName", mark)).intValue());
		Assert.assertEquals(2, customerAuthResource.getList(json("lastName", mark)).size());
	}

	/** LogCustomerBaseinfoResource: create two, read back, update, page, count, list */
	@Test
	public void logCustomerBaseinfo() throws Exception {
		String mark = mark();
		// nickname carries the mark here; customerId again moves from 7 to 9 on the first row.
		Long id = pk(customerBaseinfoResource.create(map("nickname", mark, "customerId", 7L)));
		pk(customerBaseinfoResource.create(map("nickname", mark, "customerId", 8L)));
		Assert.assertEquals(mark, customerBaseinfoResource.getById(id).getNickname());
		Assert.assertTrue(ok(customerBaseinfoResource.update(map("id", id, "customerId", 9L))));
		Assert.assertEquals(Long.valueOf(9), customerBaseinfoResource.getById(id).getCustomerId());
		Assert.assertEquals(mark, customerBaseinfoResource.getById(id).getNickname());
		Page page = customerBaseinfoResource.getPageList(json("nickname", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, customerBaseinfoResource.getCount(json("nickname", mark)).intValue());
		Assert.assertEquals(2, customerBaseinfoResource.getList(json("nickname", mark)).size());
	}

	/** LogCustomerResetPasswordResource: create two, read back, update, page, count, list */
	@Test
	public void logCustomerResetPassword() throws Exception {
		String mark = mark();
		// customerEmail takes the plain mark string, and the equality checks below expect it back
		// unchanged.
		Long id = pk(customerResetPasswordResource.create(map("customerEmail", mark, "customerId", 7L)));
		pk(customerResetPasswordResource.create(map("customerEmail", mark, "customerId", 8L)));
		Assert.assertEquals(mark, customerResetPasswordResource.getById(id).getCustomerEmail());
		Assert.assertTrue(ok(customerResetPasswordResource.update(map("id", id, "customerId", 9L))));
		Assert.assertEquals(Long.valueOf(9), customerResetPasswordResource.getById(id).getCustomerId());
		Assert.assertEquals(mark, customerResetPasswordResource.getById(id).getCustomerEmail());
		Page page = customerResetPasswordResource.getPageList(json("customerEmail", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, customerResetPasswordResource.getCount(json("customerEmail", mark)).intValue());
		Assert.assertEquals(2, customerResetPasswordResource.getList(json("customerEmail", mark)).size());
	}

	/** LogCustomerUniteInfoResource: create two, read back, update, page, count, list */
	@Test
	public void logCustomerUniteInfo() throws Exception {
		String mark = mark();
		// uniteInfo carries the mark, and every query in this test filters on it.
		Long id = pk(customerUniteInfoResource.create(map("uniteInfo", mark, "customerId", 7L)));
		pk(customerUniteInfoResource.create(map("uniteInfo", mark, "customerId", 8L)));
		Assert.assertEquals(mark, customerUniteInfoResource.getById(id).getUniteInfo());
		Assert.assertTrue(ok(customerUniteInfoResource.update(map("id", id, "customerId", 9L))));
		Assert.assertEquals(Long.valueOf(9), customerUniteInfoResource.getById(id).getCustomerId());
		Assert.assertEquals(mark, customerUniteInfoResource.getById(id).getUniteInfo());
		Page page = customerUniteInfoResource.getPageList(json("uniteInfo", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, customerUniteInfoResource.getCount(json("uniteInfo", mark)).intValue());
		Assert.assertEquals(2, customerUniteInfoResource.getList(json("uniteInfo", mark)).size());
	}
}
