/*
 * Exercises three follow resources: fans, followed people and followed resources. Following a
 * member through the people resource also writes the member's fan row. The people name is built
 * from the member's auth record, and unfollowing by the follower and member pair turns both off.
 * The resource follow tests check the sorted name, filtering by a list of follow types, and the
 * related-resource query. That query returns what followers of one item also follow, joined with
 * the publisher's auth and logo.
 */
package com.daldaro.ws.business.customer.follow;

import com.comm.model.CustomerFollowFans;
import com.comm.model.CustomerFollowPeople;
import com.comm.model.CustomerFollowResource;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.topic.dao.TopicDAO;
import com.daldaro.ws.business.comm.data.logo.url.dao.CommDataLogoUrlDAO;
import com.daldaro.ws.business.customer.auth.resource.CustomerAuthResource;
import com.daldaro.ws.business.customer.follow.fans.resource.CustomerFollowFansResource;
import com.daldaro.ws.business.customer.follow.people.resource.CustomerFollowPeopleResource;
import com.daldaro.ws.business.customer.follow.resource.resource.CustomerFollowResourceResource;
import com.daldaro.ws.business.illness.dao.CaseBaseinfoDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * customer/follow/fans, customer/follow/people, customer/follow/resource.
 */
public class CustomerFollowResourcesTest extends BaseInterfaceTest {

	@Autowired
	CustomerFollowFansResource fansResource;

	@Autowired
	CustomerFollowPeopleResource peopleResource;

	@Autowired
	CustomerFollowResourceResource resourceResource;

	@Autowired
	CustomerAuthResource authResource;

	@Autowired
	TopicDAO topicDAO;

	@Autowired
	CaseBaseinfoDAO caseBaseinfoDAO;

	@Autowired
	CommDataLogoUrlDAO logoDAO;

	@Test
	public void fansCreateReadUpdateList() throws Exception {
		long customerId = System.nanoTime();
		Map fan = new HashMap();
		fan.put("customerId", customerId);
		fan.put("fansCustomerId", customerId + 1);
		fan.put("fansCustomerName", "Fan A");
		BaseResponseObject created = fansResource.create(fan);
		// Reusing the map with a new fansCustomerId makes a second fan of the same customer.
		fan.put("fansCustomerId", customerId + 2);
		fansResource.create(fan);
		Long id = created.getResponsePk();
		Assert.assertEquals(customerId + 1, fansResource.getById(id).getFansCustomerId().longValue());

		Map change = new HashMap();
		change.put("id", id);
		change.put("fansCustomerName", "Fan B");
		fansResource.update(change);
		Assert.assertEquals("Fan B", fansResource.getById(id).getFansCustomerName());

		String query = "{\"customerId\":" + customerId;
		Page page = fansResource.getPageList(query + ",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(1, page.getItems().size());
		// Filtering by fansCustomerId picks out the second fan alone.
		List<CustomerFollowFans> list = fansResource.getList(query + ",\"fansCustomerId\":" + (customerId + 2) + "}");
		Assert.assertEquals(1, list.size());
		Assert.assertEquals(2, fansResource.getCount(query + "}").intValue());
	}

	/** following a member writes the follow and the member's fan; unfollowing by the pair turns the follow off */
	@Test
	public void followMemberThenUnfollow() throws Exception {
		long member = System.nanoTime();
		long fan = member + 1;
		Map auth = new HashMap();
		auth.put("customerId", member);
		auth.put("lastName", "Zhao");
		auth.put("firstName", "Yun");
		auth.put("state", 1);
		// The auth record holds the member's name parts; the follow below takes its name from
		// here.
		authResource.create(auth);
		Map follow = new HashMap();
		follow.put("customerId", fan);
		follow.put("refId", member);
		// Only the follower and the member are given; the name and the fan row are produced by
		// create.
		peopleResource.create(follow);
		List<CustomerFollowPeople> people = peopleResource.getList("{\"customerId\":" + fan + "}");
		Assert.assertEquals(1, people.size());
		// refName is lastName followed by firstName with no space: "Zhao" + "Yun" gives "ZhaoYun".
		Assert.assertEquals("ZhaoYun", people.get(0).getRefName());
		// The fan row sits under the member's id with the follower as fansCustomerId.
		Assert.assertEquals(1, fansResource.getCount("{\"customerId\":" + member + ",\"fansCustomerId\":" + fan + "}").intValue());
		Assert.assertEquals(1, peopleResource.getPageList("{\"refId\":" + member + ",\"firstResult\":0,\"maxResult\":5}").getTotal());

		Map unfollow = new HashMap();
		unfollow.put("customerId", fan);
		unfollow.put("refId", member);
		unfollow.put("isValid", 0);
		// Unfollows by the follower and member pair, not by id; the row stays but with isValid 0,
		// so the valid count is 0.
		peopleResource.update(unfollow);
		Assert.assertEquals(0, peopleResource.getById(people.get(0).getId()).getIsValid().intValue());
		Assert.assertEquals(0, peopleResource.getCount("{\"customerId\":" + fan + ",\"isValid\":1}").intValue());
	}

	/** of two members following each other, one unfollowing by v2/update leaves the other's follow (his fan row) valid */
	@Test
	public void v2UnfollowLeavesTheOtherFollow() throws Exception {
		long a = System.nanoTime();
		long b = a + 1;
		// Both members get an auth record, since each is followed below.
		for (long member : new long[] { a, b }) {
			Map auth = new HashMap();
			auth.put("customerId", member);
			auth.put("state", 1);
			authResource.create(auth);
		}
		Map follow = new HashMap();
		follow.put("customerId", a);
		follow.put("refId", b);
		peopleResource.create(follow);
		// The same map, reversed, makes b follow a, giving each a fan row from the other.
		follow.put("customerId", b);
		follow.put("refId", a);
		peopleResource.create(follow);

		Map unfollow = new HashMap();
		unfollow.put("customerId", a);
		unfollow.put("refId", b);
		unfollow.put("isValid", 0);
		Assert.assertEquals(Boolean.TRUE, peopleResource.update2(unfollow).get("responseStatus"));
		// a unfollowed b, so b's fan row for a is no longer valid.
		Assert.assertEquals(0, fansResource.getCount("{\"customerId\":" + b + ",\"fansCustomerId\":" + a + ",\"isValid\":1}").intValue());
		// b still follows a, so a's fan row for b stays valid.
		Assert.assertEquals(1, fansResource.getCount("{\"customerId\":" + a + ",\"fansCustomerId\":" + b + ",\"isValid\":1}").intValue());
	}

	@Test
	public void resourceFollowReadUpdateListDelete() throws Exception {
		long customerId = System.nanoTime();
		Map first = new HashMap();
		first.put("customerId", customerId);
		first.put("followType", 1);
		first.put("refId", 11);
		first.put("refName", "Video");
		BaseResponseObject created = resourceResource.create(first);
		// Copies the first map and changes type, refId and name for a second follow.
		Map second = new HashMap(first);
		second.put("followType", 4);
		second.put("refId", 12);
		second.put("refName", "Topic");
		resourceResource.create(second);
		Long id = created.getResponsePk();
		Assert.assertEquals("Video", resourceResource.getById(id).getRefName());
		// sortRefName holds refName upper-cased: "Video" gives "VIDEO".
		Assert.assertEquals("VIDEO", resourceResource.getById(id).getSortRefName());

		Map change = new HashMap();
		change.put("id", id);
		change.put("isHeader", 1);
		resourceResource.update(change);
		Assert.assertEquals(1, resourceResource.getById(id).getIsHeader().intValue());

		String query = "{\"customerId\":" + customerId;
		// followTypeList is a comma-separated filter: "1,4" matches both rows, "4" only the topic.
		List<CustomerFollowResource> list = resourceResource.getList(query + ",\"followTypeList\":\"1,4\"}");
		Assert.assertEquals(2, list.size());
		Assert.assertEquals(1, resourceResource.getList(query + ",\"followTypeList\":\"4\"}").size());
		Assert.assertEquals(2, resourceResource.getPageList(query + ",\"firstResult\":0,\"maxResult\":1}").getTotal());
		Assert.assertEquals(2, resourceResource.getCount(query + "}").intValue());

		Map delete = new HashMap();
		delete.put("id", id);
		resourceResource.delete(delete);
		Assert.assertEquals(1, resourceResource.getCount(query + "}").intValue());
	}

	/**
	 * Saves a valid follow of the given type and resource for one customer.
	 */
	private void follow(long customerId, int followType, long refId) {
		Map map = new HashMap();
		map.put("customerId", customerId);
		map.put("followType", followType);
		map.put("refId", refId);
		map.put("isValid", 1);
		resourceResource.create(map);
	}

	/** relate/resource: the topics and cases the followers of a video also follow, with their publisher's name and portrait */
	@Test
	public void relatedResourcesOfFollowers() throws Exception {
		long n = System.nanoTime() / 1000;
		long publisher = n;
		Map auth = new HashMap();
		auth.put("customerId", publisher);
		auth.put("lastName", "Qian");
		auth.put("firstName", "Yi");
		auth.put("state", 1);
		authResource.create(auth);
		Map logo = new HashMap();
		logo.put("refId", publisher);
		// The logo row is keyed by the publisher's id; its URL is expected back as customer_att's
		// logoUrl.
		logo.put("logoType", 10);
		logo.put("logoUrl", "http://img.example/" + publisher + ".jpg");
		logoDAO.create(logo);
		Map topic = new HashMap();
		topic.put("customerId", publisher);
		topic.put("topicId", n + 10);
		topic.put("topicName", "Topic " + n);
		topic.put("isValid", 1);
		topicDAO.create(topic);
		Map caseInfo = new HashMap();
		caseInfo.put("caseId", n + 11);
		caseInfo.put("caseName", "Case " + n);
		caseInfo.put("refCustomerId", publisher);
		caseInfo.put("isValid", 1);
		caseBaseinfoDAO.create(caseInfo);
		long follower = n + 1;
		// The follower follows the video n + 20 (type 1), the topic n + 10 (type 4) and the case n
		// + 11 (type 7).
		follow(follower, 1, n + 20);
		follow(follower, 4, n + 10);
		follow(follower, 7, n + 11);

		// Asks what followers of the video also follow: the topic and the case, not the video
		// itself, hence 2 items.
		Map answer = resourceResource.getRelateResource("{\"refId\":" + (n + 20) + ",\"followType\":1,\"logoUseFlag\":1}");
		List<Map> dataList = (List<Map>) ((Map) answer.get("responseData")).get("data_list");
		Assert.assertEquals(2, dataList.size());
		for (Map item : dataList) {
			Map resource = (Map) item.get("resource");
			// resourceType 4 marks the topic, so any other item must be the case.
			String name = ("4".equals(String.valueOf(item.get("resourceType"))) ? "Topic " : "Case ") + n;
			Assert.assertEquals(name, resource.get("resourceName"));
			// Boxed publisher must equal the stored customerId, both as Long.
			Assert.assertEquals(publisher, ((Map) item.get("customer_auth")).get("customerId"));
			Assert.assertEquals("http://img.example/" + publisher + ".jpg", ((Map) item.get("customer_att")).get("logoUrl"));
		}
	}
}
