/*
 * Checks the journal resource end to end with CmsJoa forms: create two rows under one unique title
 * stem, update one field, then filter by title and year through the typed and the JSON list calls.
 * The assertions show that title filtering matches on part of the title.
 */
package com.daldaro.ws.business.cms.joa;

import com.comm.model.CmsJoa;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.joa.resource.JoaResource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /cms/joa: create, read back, update, list with paging, count, list by a queryJson path.
 */
public class JoaResourceTest extends BaseInterfaceTest {

	@Autowired
	JoaResource resource;

	/**
	 * Builds a form with only title and year set; either may be null, so it serves both for writes
	 * and as a filter.
	 */
	private CmsJoa form(String title, String year) {
		CmsJoa form = new CmsJoa();
		form.setJoaTitle(title);
		form.setJoaIssueYear(year);
		return form;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		String title = "joa-test-" + System.nanoTime();
		Long id = resource.create(form(title + "-a", "2026")).getResponsePk();
		resource.create(form(title + "-b", "2025"));
		Assert.assertEquals("2026", resource.getById(id).getJoaIssueYear());

		// The update form has a null title and a new year. The title read back unchanged shows
		// that null fields are not written.
		CmsJoa change = form(null, "2024");
		change.setId(id);
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals(title + "-a", resource.getById(id).getJoaTitle());
		Assert.assertEquals("2024", resource.getById(id).getJoaIssueYear());

		CmsJoa query = form(title, null);
		query.setFirstResult(0);
		query.setMaxResult(1);
		Page page = resource.getPageList(query);
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, resource.getCount(form(title, null)).intValue());
		Assert.assertEquals(1, resource.getList(form(title, "2025")).size());
		// The JSON query only finds the "-a" row, because its year was changed to "2024" above.
		Assert.assertEquals(1, resource.getJoaList("{\"joaTitle\":\"" + title + "\",\"joaIssueYear\":\"2024\"}").size());
	}
}
