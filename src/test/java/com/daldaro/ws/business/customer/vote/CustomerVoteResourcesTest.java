/*
 * Checks the vote resources against live storage. The first test takes a vote through create and
 * create2, read, update and the paged, counted and listed queries, all filtered by a fresh
 * customer id. The second builds a vote with two options, casts one vote through the detail
 * resource's create2 and reads the counters it raises. It then adds a second detail with plain
 * create and checks the detail queries. Options and details hang off the vote id, so the vote must
 * exist before them.
 */
package com.daldaro.ws.business.customer.vote;

import static com.daldaro.ws.business.customer.TestMaps.json;
import static com.daldaro.ws.business.customer.TestMaps.map;
import static com.daldaro.ws.business.customer.TestMaps.unique;

import com.comm.model.CustomerVote;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.customer.vote.resource.CustomerVoteDetailResource;
import com.daldaro.ws.business.customer.vote.resource.CustomerVoteOptionsResource;
import com.daldaro.ws.business.customer.vote.resource.CustomerVoteResource;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /customer/vote, /customer/vote/options and /customer/vote/detail.
 */
public class CustomerVoteResourcesTest extends BaseInterfaceTest {

	@Autowired
	CustomerVoteResource voteResource;

	@Autowired
	CustomerVoteOptionsResource optionsResource;

	@Autowired
	CustomerVoteDetailResource detailResource;

	@Test
	public void voteCreateReadUpdateList() {
		long customerId = unique();
		BaseResponseObject created = voteResource.create(map("customerId", customerId, "voteName", "V1", "refType", 1));
		// create and create2 both store a vote, and rows from either count toward the same
		// customer's totals below.
		voteResource.create2(map("customerId", customerId, "voteName", "V2", "refType", 1));
		Assert.assertTrue(created.getResponseStatus());
		// a vote is known by its vote id
		Long voteId = created.getResponsePk();
		Assert.assertEquals("V1", voteResource.getById(voteId).getVoteName());

		Assert.assertTrue(voteResource.update(map("voteId", voteId, "voteName", "V1b")).getResponseStatus());
		Assert.assertEquals("V1b", voteResource.getById(voteId).getVoteName());

		// With firstResult 1 and maxResult 1 the page holds one row, while total still counts both
		// votes.
		Page page = voteResource.getPageList(json("customerId", customerId, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, voteResource.getCount(json("customerId", customerId)).intValue());
		Assert.assertEquals(2, voteResource.getList(json("customerId", customerId)).size());
	}

	@Test
	public void optionsAndDetailsCountVotes() {
		long customerId = unique();
		voteResource.create2(map("customerId", customerId, "voteName", "V", "refType", 1,
				"startTime", "2000-01-01 00:00:00", "endTime", "2099-01-01 00:00:00"));
		// Only one vote exists for this customer, so the first list entry is the one just made;
		// create2's response isn't used to get its id.
		CustomerVote vote = voteResource.getList(json("customerId", customerId)).get(0);
		Long voteId = vote.getVoteId();
		BaseResponseObject option = optionsResource.create(map("voteId", voteId, "optionsId", "A", "optionsName", "Option A"));
		optionsResource.create(map("voteId", voteId, "optionsId", "B", "optionsName", "Option B"));
		Assert.assertTrue(option.getResponseStatus());
		Assert.assertEquals("Option A", optionsResource.getById(option.getResponsePk()).getOptionsName());
		Assert.assertTrue(optionsResource.update(map("id", option.getResponsePk(), "customerSummary", "S")).getResponseStatus());
		Assert.assertEquals("S", optionsResource.getById(option.getResponsePk()).getCustomerSummary());
		Assert.assertEquals(2, optionsResource.getCount(json("voteId", voteId)).intValue());
		// firstResult 0 here, not 1 as in the vote test, still yields one row because maxResult is
		// 1.
		Assert.assertEquals(1, optionsResource.getPageList(json("voteId", voteId, "firstResult", 0, "maxResult", 1)).getItems().size());

		// casting a vote records the detail and counts up on the vote and on the option
		Map cast = detailResource.create2(map("voteId", voteId, "optionsId", "A", "customerId", customerId + 1));
		Assert.assertEquals(Boolean.TRUE, cast.get("responseStatus"));
		Assert.assertEquals(Long.valueOf(1), voteResource.getById(voteId).getVoteNum());
		Assert.assertEquals(Long.valueOf(1), optionsResource.getById(option.getResponsePk()).getVoteNum());
		Assert.assertEquals("Option A", detailResource.getList(json("voteId", voteId)).get(0).getOptionsName());

		// The second detail uses plain create with a third customer id and option B; only the
		// create2 path is checked for the vote counters above.
		BaseResponseObject detail = detailResource.create(map("voteId", voteId, "optionsId", "B", "customerId", customerId + 2));
		Assert.assertTrue(detailResource.update(map("id", detail.getResponsePk(), "optionsName", "Option B")).getResponseStatus());
		Assert.assertEquals("Option B", detailResource.getById(detail.getResponsePk()).getOptionsName());
		// Both details, the cast one and the plain one, belong to the vote, so count and page
		// total are 2.
		Assert.assertEquals(2, detailResource.getCount(json("voteId", voteId)).intValue());
		Assert.assertEquals(2, detailResource.getPageList(json("voteId", voteId, "firstResult", 0, "maxResult", 5)).getTotal());
	}
}
