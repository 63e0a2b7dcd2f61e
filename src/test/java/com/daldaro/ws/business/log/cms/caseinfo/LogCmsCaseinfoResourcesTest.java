/*
 * Runs the same create, read, update, page, count and list round trip against four case log
 * resources, each test on its own rows. Each test creates two rows that share a fresh mark in one
 * text field and differ in caseId, reads the first back by its new id, and changes only its
 * caseId. It then checks that the mark survived and queries by the mark through queryJson strings;
 * the tests share only the injected resources, so their order does not matter.
 */
package com.daldaro.ws.business.log.cms.caseinfo;

import com.comm.util.page.Page;
import com.daldaro.ws.business.log.LogResourceTestSupport;
import com.daldaro.ws.business.log.cms.caseinfo.resource.LogCaseAttachmentResource;
import com.daldaro.ws.business.log.cms.caseinfo.resource.LogCaseBaseinfoResource;
import com.daldaro.ws.business.log.cms.caseinfo.resource.LogCaseSupplementResource;
import com.daldaro.ws.business.log.cms.caseinfo.resource.LogCaseTagResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /log/case/attachment, /log/case/baseinfo, /log/case/supplement, /log/case/tag: the jobs of its log resources through the program's chain.
 */
public class LogCmsCaseinfoResourcesTest extends LogResourceTestSupport {

	/**
	 * Spring injects the four resource beans by type, and the tests call their Java methods
	 * directly with the Map bodies and queryJson strings a client would send.
	 */
	@Autowired
	LogCaseAttachmentResource caseAttachmentResource;

	@Autowired
	LogCaseBaseinfoResource caseBaseinfoResource;

	@Autowired
	LogCaseSupplementResource caseSupplementResource;

	@Autowired
	LogCaseTagResource caseTagResource;

	/** LogCaseAttachmentResource: create two, read back, update, page, count, list */
	@Test
	public void logCaseAttachment() throws Exception {
		// A fresh mark per test keeps the page, count and list assertions at exactly 2, even if
		// rows from earlier runs stay in the table.
		String mark = mark();
		// pk fails the test unless responseStatus is true and then returns responsePk; only this
		// first id is kept, and the second create just has to succeed.
		Long id = pk(caseAttachmentResource.create(map("caseAttName", mark, "caseId", 7L)));
		pk(caseAttachmentResource.create(map("caseAttName", mark, "caseId", 8L)));
		Assert.assertEquals(mark, caseAttachmentResource.getById(id).getCaseAttName());
		// The update body names only id and caseId, so caseAttName is absent from it.
		Assert.assertTrue(ok(caseAttachmentResource.update(map("id", id, "caseId", 9L))));
		Assert.assertEquals(Long.valueOf(9), caseAttachmentResource.getById(id).getCaseId());
		// Reading the mark again after the update checks that the field left out of the update
		// body kept its value instead of being cleared.
		Assert.assertEquals(mark, caseAttachmentResource.getById(id).getCaseAttName());
		// firstResult 1 and maxResult 1 over the two marked rows are expected to give one item,
		// with total 2 and pageIndex 2.
		Page page = caseAttachmentResource.getPageList(json("caseAttName", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		// getCount and getList take the same mark filter without paging keys, so both see the two
		// rows; the caseId change does not touch the filtered field.
		Assert.assertEquals(2, caseAttachmentResource.getCount(json("caseAttName", mark)).intValue());
		Assert.assertEquals(2, caseAttachmentResource.getList(json("caseAttName", mark)).size());
	}

	/** LogCaseBaseinfoResource: create two, read back, update, page, count, list */
	@Test
	public void logCaseBaseinfo() throws Exception {
		String mark = mark();
		// The same round trip, keyed on caseName; caseId 7 and 8 make the two rows differ in a
		// field other than the mark.
		Long id = pk(caseBaseinfoResource.create(map("caseName", mark, "caseId", 7L)));
		pk(caseBaseinfoResource.create(map("caseName", mark, "caseId", 8L)));
		Assert.assertEquals(mark, caseBaseinfoResource.getById(id).getCaseName());
		Assert.assertTrue(ok(caseBaseinfoResource.update(map("id", id, "caseId", 9L))));
		Assert.assertEquals(Long.valueOf(9), caseBaseinfoResource.getById(id).getCaseId());
		Assert.assertEquals(mark, caseBaseinfoResource.getById(id).getCaseName());
		Page page = caseBaseinfoResource.getPageList(json("caseName", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, caseBaseinfoResource.getCount(json("caseName", mark)).intValue());
		Assert.assertEquals(2, caseBaseinfoResource.getList(json("caseName", mark)).size());
	}

	/** LogCaseSupplementResource: create two, read back, update, page, count, list */
	@Test
	public void logCaseSupplement() throws Exception {
		String mark = mark();
		// Here the mark goes into treatmentRecord, the field the filters below search on.
		Long id = pk(caseSupplementResource.create(map("treatmentRecord", mark, "caseId", 7L)));
		pk(caseSupplementResource.create(map("treatmentRecord", mark, "caseId", 8L)));
		Assert.assertEquals(mark, caseSupplementResource.getById(id).getTreatmentRecord());
		Assert.assertTrue(ok(caseSupplementResource.update(map("id", id, "caseId", 9L))));
		Assert.assertEquals(Long.valueOf(9), caseSupplementResource.getById(id).getCaseId());
		Assert.assertEquals(mark, caseSupplementResource.getById(id).getTreatmentRecord());
		Page page = caseSupplementResource.getPageList(json("treatmentRecord", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, caseSupplementResource.getCount(json("treatmentRecord", mark)).intValue());
		Assert.assertEquals(2, caseSupplementResource.getList(json("treatmentRecord", mark)).size());
	}

	/** LogCaseTagResource: create two, read back, update, page, count, list */
	@Test
	public void logCaseTag() throws Exception {
		String mark = mark();
		// tagName carries the mark for this resource.
		Long id = pk(caseTagResource.create(map("tagName", mark, "caseId", 7L)));
		pk(caseTagResource.create(map("tagName", mark, "caseId", 8L)));
		Assert.assertEquals(mark, caseTagResource.getById(id).getTagName());
		Assert.assertTrue(ok(caseTagResource.update(map("id", id, "caseId", 9L))));
		Assert.assertEquals(Long.valueOf(9), caseTagResource.getById(id).getCaseId());
		Assert.assertEquals(mark, caseTagResource.getById(id).getTagName());
		Page page = caseTagResource.getPageList(json("tagName", mark, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, caseTagResource.getCount(json("tagName", mark)).intValue());
		Assert.assertEquals(2, caseTagResource.getList(json("tagName", mark)).size());
	}
}
