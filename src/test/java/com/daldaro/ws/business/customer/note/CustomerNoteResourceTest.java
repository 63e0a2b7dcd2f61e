/*
 * Tests the note resource. Two notes for a new customer are written, one is renamed, and then the
 * paged list, the count and the keyword search are checked. Only the first note carries a tag
 * built from the customer id, so a keyword search on that tag finds that note alone.
 */
package com.daldaro.ws.business.customer.note;

import com.comm.model.CustomerNote;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.note.resource.CustomerNoteResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/customer/note: write notes, read back, update, list with paging, count, keyword search.
 */
public class CustomerNoteResourceTest extends BaseInterfaceTest {

	@Autowired
	CustomerNoteResource resource;

	private Map note(long customerId, String name, String tag) {
		Map map = new HashMap();
		map.put("customerId", customerId);
		map.put("noteName", name);
		map.put("noteContent", "content of " + name);
		map.put("noteTag", tag);
		return map;
	}

	@Test
	public void writeReadUpdateListSearch() throws Exception {
		long customerId = System.nanoTime();
		String tag = "tag" + customerId;
		resource.create(note(customerId, "first", tag));
		// The pause keeps the two notes from sharing a creation time, so their order in the list
		// is fixed.
		Thread.sleep(2);
		resource.create(note(customerId, "second", "other"));
		String query = "{\"customerId\":" + customerId;
		List<CustomerNote> notes = resource.getList(query + "}");
		Assert.assertEquals(2, notes.size());
		// The list is expected newest first, so the note written first sits at index 1.
		CustomerNote first = notes.get(1);
		Assert.assertEquals("first", first.getNoteName());
		Assert.assertNotNull(first.getCustomerNoteId());

		Map change = new HashMap();
		// Only noteName is sent with the id; the read below expects the new name.
		change.put("id", first.getId());
		change.put("noteName", "first renamed");
		resource.update(change);
		Assert.assertEquals("first renamed", resource.getById(first.getId()).getNoteName());

		Page page = resource.getPageList(query + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, resource.getCount(query + "}").intValue());

		String keyword = "{\"keyword\":\"" + tag + "\"";
		Assert.assertEquals(1, resource.getSearchCount(keyword + "}").intValue());
		// Search pages by page and pageSize rather than firstResult and maxResult; with one match,
		// page 1 of size 5 holds it.
		Page found = resource.getSearchPageList(keyword + ",\"page\":1,\"pageSize\":5}");
		Assert.assertEquals(1, found.getTotal());
		Assert.assertEquals(first.getId(), ((CustomerNote) found.getItems().get(0)).getId());
	}
}
