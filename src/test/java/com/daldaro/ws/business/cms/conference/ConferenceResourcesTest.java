/*
 * Drives each conference resource bean through its public methods with plain maps, JSON query
 * strings or model objects, and asserts on the BaseResponseObject, Page, List or Map each returns.
 * Every test filters its queries by an owner key, name or user id drawn from unique(), so the
 * expected counts and page totals cover only the rows that test made itself. Resources that share
 * one create, getById, update, getPageList, getCount and getList shape go through
 * createReadUpdateList by reflection. The other tests cover tables keyed by their own column,
 * joined map lists, registration codes, CAOS login and binding, and the seat counts of booking,
 * queueing, cancelling, moving and concurrent booking.
 */
package com.daldaro.ws.business.cms.conference;

import com.comm.model.ConferenceAttachment;
import com.comm.model.ConferenceCourse;
import com.comm.model.ConferenceRegister;
import com.comm.model.ConferenceRegisterCourse;
import com.comm.util.BaseResponseObject;
import com.comm.util.ConvertUtil;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.cms.conference.resource.ConferenceAgendaResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceAttachmentResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceCourseAgendaResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceCourseResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceEventResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceMenuRecommendResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceMenuResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceProductResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceRegisterCourseResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceRegisterIdentityResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceRegisterResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceSubResource;
import com.daldaro.ws.business.cms.conference.resource.ConferenceTagResource;
import com.daldaro.ws.business.caos.resource.CaosCustomerBaseinfoResource;
import com.daldaro.ws.business.cms.video.resource.VideoResource;
import com.daldaro.ws.business.customer.verification.dao.CustomerVerificationDAO;
import com.daldaro.ws.util.MD5PasswordEncoderUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The conference resources, called as a client would: create, read back, update, list with paging, count;
 * then the rules of registration and of course booking.
 */
public class ConferenceResourcesTest extends BaseInterfaceTest {

	@Autowired
	ConferenceResource conferenceResource;
	@Autowired
	ConferenceSubResource subResource;
	@Autowired
	ConferenceAgendaResource agendaResource;
	@Autowired
	ConferenceAttachmentResource attachmentResource;
	@Autowired
	ConferenceCourseResource courseResource;
	@Autowired
	ConferenceCourseAgendaResource courseAgendaResource;
	@Autowired
	ConferenceEventResource eventResource;
	@Autowired
	ConferenceMenuResource menuResource;
	@Autowired
	ConferenceMenuRecommendResource menuRecommendResource;
	@Autowired
	ConferenceProductResource productResource;
	@Autowired
	ConferenceTagResource tagResource;
	@Autowired
	ConferenceRegisterIdentityResource registerIdentityResource;
	@Autowired
	ConferenceRegisterResource registerResource;
	@Autowired
	ConferenceRegisterCourseResource registerCourseResource;
	/**
	 * Creates the video row that an agenda points at in agendaMapListJoinsItsVideo.
	 */
	@Autowired
	VideoResource videoResource;
	/**
	 * Creates the CAOS customer accounts that caosLogin and createUserCaosBind look up.
	 */
	@Autowired
	CaosCustomerBaseinfoResource caosResource;
	/**
	 * Inserts the customer_verification row whose code mobile registration checks, and reads its
	 * isValid back afterwards.
	 */
	@Autowired
	CustomerVerificationDAO verificationDAO;
	/**
	 * Lets bookingsAtOnceCountEverySeat hold one booking inside an open transaction while a second
	 * thread books.
	 */
	@Autowired
	PlatformTransactionManager transactionManager;

	/** a value no other run has used */
	private static long unique() throws InterruptedException {
		// The 2 ms sleep makes two calls in a row differ by at least that much, even if nanoTime
		// has coarse resolution. Several tests call it and drop the value, only to put this pause
		// between two creates.
		Thread.sleep(2);
		return System.nanoTime();
	}

	/**
	 * Builds a raw HashMap from alternating key and value arguments: map("a", 1, "b", 2) gives
	 * {a=1, b=2}. An odd count throws ArrayIndexOutOfBoundsException on the last key, and a
	 * repeated key keeps its later value.
	 */
	private static Map map(Object... keyValues) {
		Map map = new HashMap();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	/**
	 * Serialises the same key/value pairs with Jackson 1 into the JSON query string that the list,
	 * page and count methods take; json("conId", 7) gives {"conId":7}.
	 */
	private static String json(Object... keyValues) throws Exception {
		return new org.codehaus.jackson.map.ObjectMapper().writeValueAsString(map(keyValues));
	}

	/**
	 * Methods are matched by name only, not by parameter types. If a resource has overloads under
	 * that name, whichever one getMethods lists first is used, and that order is not fixed. An
	 * exception thrown by the method arrives wrapped in InvocationTargetException.
	 */
	private static Object call(Object resource, String name, Object arg) throws Exception {
		for (Method method : resource.getClass().getMethods()) {
			if (method.getName().equals(name)) {
				return method.invoke(resource, arg);
			}
		}
		throw new NoSuchMethodException(name);
	}

	/**
	 * The plain jobs of a Map resource: two rows under one owner key, read back, update, page 2 of size 1, count, list.
	 */
	private void createReadUpdateList(Object resource, String nameKey, String ownerKey) throws Exception {
		// One unique owner value scopes every later query to the two rows made here.
		long owner = unique();
		BaseResponseObject created = (BaseResponseObject) call(resource, "create", map(nameKey, "a-" + owner, ownerKey, owner));
		call(resource, "create", map(nameKey, "b-" + owner, ownerKey, owner));
		Assert.assertTrue(created.getResponseStatus());
		// The new row's primary key comes back in responsePk; it is the id that getById and update
		// take.
		Long id = created.getResponsePk();
		Assert.assertEquals("a-" + owner, ConvertUtil.objToHashMap(call(resource, "getById", id)).get(nameKey));

		// The update map carries only id and the name, so the ownerKey check below shows that
		// update leaves unsent columns alone.
		Assert.assertTrue(((BaseResponseObject) call(resource, "update", map("id", id, nameKey, "c-" + owner))).getResponseStatus());
		Map changed = ConvertUtil.objToHashMap(call(resource, "getById", id));
		Assert.assertEquals("c-" + owner, changed.get(nameKey));
		// The value is cast to Number because the converted map may hold the column as Integer or
		// Long.
		Assert.assertEquals(owner, ((Number) changed.get(ownerKey)).longValue());

		// firstResult 1 with maxResult 1 asks for the second row. By the rule in PageTest the page
		// index is firstResult / maxResult + 1 = 1/1 + 1 = 2, and the total still counts both
		// rows.
		Page page = (Page) call(resource, "getPageList", json(ownerKey, owner, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, page.getPageIndex());
		Assert.assertEquals(2, ((Integer) call(resource, "getCount", json(ownerKey, owner))).intValue());
		// The extra name filter narrows the two rows down to the one created second.
		Assert.assertEquals(1, ((List) call(resource, "getList", json(ownerKey, owner, nameKey, "b-" + owner))).size());
	}

	@Test
	public void conferenceKeyedByItsConId() throws Exception {
		// The name is unique per run, so the count and page filters on conName see only the two
		// conferences created here.
		String name = "con-" + unique();
		BaseResponseObject created = conferenceResource.create(map("conName", name));
		Assert.assertTrue(created.getResponseStatus());
		// The key comes back as conId, which is also the column that getById and update use for
		// this table in place of id.
		Long conId = created.getResponsePk();
		Assert.assertEquals(conId, conferenceResource.getById(conId).getConId());
		// The stored URL must contain "/<conId>/", so it is expected to be built from the
		// generated key.
		Assert.assertTrue(conferenceResource.getById(conId).getConUrl().contains("/" + conId + "/"));
		// This is a second, invalid conference with the same name. getCount and getPageList still
		// count it (2), while getMapList below drops it.
		conferenceResource.create(map("conName", name, "isValid", 0));

		Assert.assertTrue(conferenceResource.update(map("conId", conId, "conName", name + "-x")).getResponseStatus());
		Assert.assertEquals(name + "-x", conferenceResource.getById(conId).getConName());
		Assert.assertEquals(2, conferenceResource.getCount(json("conName", name)).intValue());
		Page page = conferenceResource.getPageList(json("conName", name, "firstResult", 0, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		// Filtering by conId instead of by name returns only the first conference.
		Assert.assertEquals(1, conferenceResource.getList(json("conId", conId)).size());

		// v2 lists the valid ones only, each under "conference"
		Map answer = conferenceResource.getMapList(json("conName", name));
		List dataList = (List) ((Map) answer.get("responseData")).get("data_list");
		Assert.assertEquals(1, dataList.size());
		Assert.assertEquals(conId, ((Map) ((Map) dataList.get(0)).get("conference")).get("conId"));
	}

	@Test
	public void sub() throws Exception {
		// Sub rows are updated by id and grouped under conId as the owner key.
		createReadUpdateList(subResource, "conSubName", "conId");
	}

	@Test
	public void subMapListHasTheValidOnes() throws Exception {
		long conId = unique();
		subResource.create(map("conId", conId, "conSubName", "valid"));
		// isValid 0 marks the row that getMapList must leave out.
		subResource.create(map("conId", conId, "conSubName", "gone", "isValid", 0));
		Map answer = subResource.getMapList(json("conId", conId));
		List dataList = (List) ((Map) answer.get("responseData")).get("data_list");
		Assert.assertEquals(1, dataList.size());
		Assert.assertEquals("valid", ((Map) ((Map) dataList.get(0)).get("conference_sub")).get("conSubName"));
	}

	@Test
	public void agenda() throws Exception {
		createReadUpdateList(agendaResource, "agendaName", "conId");
	}

	/** v2/getMapList: each agenda with the name and addresses of its cms_video (by video_id); none without a video */
	@Test
	public void agendaMapListJoinsItsVideo() throws Exception {
		long conId = unique();
		Long videoId = videoResource.create(map("videoName", "agenda-video", "videoUrl", "http://v.example/a.mp4", "isValid", 1)).getResponsePk();
		// The test relies on getMapList returning rows in sortId order, so list index 0 is the
		// agenda with the video.
		agendaResource.create(map("conId", conId, "agendaName", "with", "videoId", videoId, "sortId", 1));
		agendaResource.create(map("conId", conId, "agendaName", "without", "sortId", 2));
		List<Map> list = (List<Map>) ((Map) agendaResource.getMapList(json("conId", conId)).get("responseData")).get("data_list");
		Assert.assertEquals(2, list.size());
		Assert.assertEquals("agenda-video", ((Map) list.get(0).get("conference_agenda")).get("videoName"));
		Assert.assertEquals("http://v.example/a.mp4", ((Map) list.get(0).get("conference_agenda")).get("videoUrl"));
		// The agenda without a videoId still appears (the list has 2 items), but it carries no
		// videoName.
		Assert.assertNull(((Map) list.get(1).get("conference_agenda")).get("videoName"));
	}

	@Test
	public void attachment() throws Exception {
		long subId = unique();
		// Attachments are created from a model object, not a map. The same form is sent twice with
		// only the URL changed, which gives two rows under one conSubId.
		ConferenceAttachment form = new ConferenceAttachment();
		form.setConSubId(subId);
		form.setConAttUrl("http://files.example/a.jpg");
		BaseResponseObject created = attachmentResource.create(form);
		form.setConAttUrl("http://files.example/b.jpg");
		attachmentResource.create(form);
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		Assert.assertEquals("http://files.example/a.jpg", attachmentResource.getById(id).getConAttUrl());
		// uploadTime is never set on the form, so the test expects create to fill it in.
		Assert.assertNotNull(attachmentResource.getById(id).getUploadTime());

		// A fresh object has only id and format set. The URL check after the update shows that
		// unset fields are not written over.
		ConferenceAttachment change = new ConferenceAttachment();
		change.setId(id);
		change.setConAttFormat("jpg");
		Assert.assertTrue(attachmentResource.update(change).getResponseStatus());
		Assert.assertEquals("jpg", attachmentResource.getById(id).getConAttFormat());
		Assert.assertEquals("http://files.example/a.jpg", attachmentResource.getById(id).getConAttUrl());

		Page page = attachmentResource.getPageList(json("conSubId", subId, "firstResult", 0, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, attachmentResource.getCount(json("conSubId", subId)).intValue());
		// Only the updated row has the format jpg.
		Assert.assertEquals(1, attachmentResource.getList(json("conSubId", subId, "conAttFormat", "jpg")).size());
	}

	@Test
	public void courseKeyedByItsCourseId() throws Exception {
		String name = "course-" + unique();
		// Only the first course gets remainQuantity 3 and a start time; the second carries just
		// the name.
		BaseResponseObject created = courseResource.create(map("courseName", name, "remainQuantity", 3, "startTime", "2026-05-01 09:00:00"));
		// The value is dropped; the call only puts the pause from unique() between the two
		// creates.
		unique();
		courseResource.create(map("courseName", name));
		Long courseId = created.getResponsePk();
		ConferenceCourse course = courseResource.getById(courseId);
		Assert.assertEquals(courseId, course.getCourseId());
		Assert.assertEquals("2026-05-01 09:00:00", course.getStartTime());
		// selectQuantity was never sent, yet it reads 0, so a new course is expected to start with
		// no seats taken.
		Assert.assertEquals(0, course.getSelectQuantity().intValue());

		// The update sends only remainQuantity; the unchanged name checked next shows that other
		// columns are kept.
		Assert.assertTrue(courseResource.update(map("courseId", courseId, "remainQuantity", 2)).getResponseStatus());
		Assert.assertEquals(2, courseResource.getById(courseId).getRemainQuantity().intValue());
		Assert.assertEquals(name, courseResource.getById(courseId).getCourseName());
		// Page 2 of size 1 gives one item out of a total of 2.
		Page page = courseResource.getPageList(json("courseName", name, "firstResult", 1, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, courseResource.getCount(json("courseName", name)).intValue());
		Assert.assertEquals(2, courseResource.getList(json("courseName", name)).size());
	}

	@Test
	public void courseAgenda() throws Exception {
		// Course agendas are owned by courseId rather than conId.
		createReadUpdateList(courseAgendaResource, "agendaName", "courseId");
	}

	@Test
	public void event() throws Exception {
		createReadUpdateList(eventResource, "eventName", "conId");
	}

	@Test
	public void menu() throws Exception {
		// Menus use menuUrlAllin as the text column under test.
		createReadUpdateList(menuResource, "menuUrlAllin", "conId");
	}

	@Test
	public void menuRecommend() throws Exception {
		// Recommendations hang off a menu by menuId.
		createReadUpdateList(menuRecommendResource, "recommendName", "menuId");
	}

	@Test
	public void product() throws Exception {
		createReadUpdateList(productResource, "productName", "conId");
	}

	@Test
	public void tag() throws Exception {
		createReadUpdateList(tagResource, "tagName", "conId");
	}

	@Test
	public void registerIdentity() throws Exception {
		createReadUpdateList(registerIdentityResource, "identityName", "conId");
	}

	/**
	 * Builds an email registration for one conference. conId and userLevelId are passed as
	 * strings, and the password goes in as initPasswd.
	 */
	private Map registration(long conId, String email, String passwd) {
		return map("account", email, "registType", "email", "initPasswd", passwd, "conId", String.valueOf(conId), "userLevelId", "1");
	}

	@Test
	public void registerByEmail() throws Exception {
		long conId = unique();
		// The email addresses embed conId, so each run uses accounts that no earlier run
		// registered.
		BaseResponseObject created = registerResource.create(registration(conId, "a@" + conId + ".example", "secret"));
		Assert.assertTrue(created.getResponseStatus());
		Long userId = created.getResponsePk();
		unique();
		registerResource.create(registration(conId, "b@" + conId + ".example", "secret"));
		ConferenceRegister register = registerResource.getById(userId);
		Assert.assertEquals("a@" + conId + ".example", register.getEmail());
		// The stored password is the MD5 encoding of the plain password salted with the new
		// userId, so it can only be computed once the row has its key.
		Assert.assertEquals(MD5PasswordEncoderUtil.encode("secret", userId), register.getPasswd());
		Assert.assertNotNull(register.getRegistEmailTime());

		// the same account twice, and a registration without password, are refused
		Assert.assertEquals("9X0001", registerResource.create(registration(conId, "a@" + conId + ".example", "other")).getResponseCode());
		// An empty initPasswd counts as no password.
		Assert.assertEquals("9X0003", registerResource.create(registration(conId, "c@" + conId + ".example", "")).getResponseCode());

		// a new password is salted with the user id; the update goes by userId
		Assert.assertTrue(registerResource.update(map("userId", userId, "passwd", "changed", "company", "Hospital")).getResponseStatus());
		register = registerResource.getById(userId);
		Assert.assertEquals(MD5PasswordEncoderUtil.encode("changed", userId), register.getPasswd());
		// After the update, initPasswd is expected to hold the plain new password while passwd
		// holds its encoding.
		Assert.assertEquals("changed", register.getInitPasswd());
		Assert.assertEquals("Hospital", register.getCompany());

		Page page = registerResource.getPageList(json("conId", conId, "firstResult", 0, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, registerResource.getCount(json("conId", conId)).intValue());
		// Only the second account matches the email filter.
		Assert.assertEquals(1, registerResource.getList(json("conId", conId, "email", "b@" + conId + ".example")).size());
		// getConferenceRegisterList returns both registers of the conference.
		Assert.assertEquals(2, registerResource.getConferenceRegisterList(json("conId", conId)).size());
	}

	@Test
	public void caosLoginWantsEveryField() throws Exception {
		// Without siteId and conId the login is refused with the same code as a registration that
		// has no password.
		Assert.assertEquals("9X0003", registerResource.caosLogin(map("email", "a@b.example", "password", "x")).getResponseCode());
	}

	/** a CAOS account logs in: the first time a register is made from it and bound, then it is found; a wrong password is refused */
	@Test
	public void caosLoginMakesAndFindsTheBoundRegister() throws Exception {
		long conId = unique();
		String email = "caos@" + conId + ".example";
		// The CAOS account carries a company name so that the test can see it copied onto the
		// register made at first login.
		Long caosId = caosResource.create(map("account", email, "siteId", "3", "initPasswd", "pw", "company", "CAOS Hospital")).getResponsePk();
		Map login = map("email", email, "password", "pw", "siteId", "3", "conId", String.valueOf(conId));
		// Each call gets its own copy, so nothing caosLogin puts into its argument can leak into
		// the next call that reuses login.
		BaseResponseObject first = registerResource.caosLogin(new HashMap(login));
		// The first login's code differs from the plain "success" of the second, which tells a
		// newly made register from a found one.
		Assert.assertEquals("0A1005", first.getResponseCode());
		ConferenceRegister made = (ConferenceRegister) first.getResponseData().get("conferenceRegister");
		Assert.assertEquals("CAOS Hospital", registerResource.getById(made.getUserId()).getCompany());
		Assert.assertEquals(caosId, registerResource.getById(made.getUserId()).getCaosCustomerId());

		BaseResponseObject again = registerResource.caosLogin(new HashMap(login));
		Assert.assertEquals("success", again.getResponseCode());
		Assert.assertEquals(made.getUserId(), ((ConferenceRegister) again.getResponseData().get("conferenceRegister")).getUserId());
		login.put("password", "wrong");
		// Only the password changes here. This last call can take login itself because the map is
		// not used afterwards.
		Assert.assertEquals("0A0005", registerResource.caosLogin(login).getResponseCode());
	}

	/** createUserCaosBind binds a register to a CAOS account (by its customerId) once */
	@Test
	public void caosBindOnce() throws Exception {
		long conId = unique();
		Long userId = registerResource.create(registration(conId, "bind@" + conId + ".example", "secret")).getResponsePk();
		Long caosId = caosResource.create(map("account", "caos-bind@" + conId + ".example", "siteId", "3", "initPasswd", "pw")).getResponsePk();
		// The first call gets a copy, so the second call sees the same fields unaltered. The
		// second call must answer a different code, which shows the bind is made only once.
		Map bind = map("userId", userId, "caosCustomerId", caosId, "conId", String.valueOf(conId));
		Assert.assertEquals("0A1005", registerResource.createUserCaosBind(new HashMap(bind)).getResponseCode());
		Assert.assertEquals(caosId, registerResource.getById(userId).getCaosCustomerId());
		Assert.assertEquals("0A1001", registerResource.createUserCaosBind(bind).getResponseCode());
	}

	/** registration by mobile wants the code of its customer_verification row, and uses that row up */
	@Test
	public void registerByMobileChecksTheCode() throws Exception {
		long conId = unique();
		// The number is 139 followed by the decimal value of conId modulo 10^8, so each run uses a
		// new mobile.
		String mobile = "139" + (conId % 100000000L);
		// The verification row is inserted straight through the DAO with code 123456; its key is
		// what the register form names in verificationId.
		Long verificationId = verificationDAO.create(map("account", mobile, "validCode", "123456", "typeId", 2, "siteId", 3, "isValid", 1));
		Map register = map("account", mobile, "registType", "mobile", "initPasswd", "p", "conId", String.valueOf(conId), "userLevelId", "1",
				"verificationId", verificationId, "validCode", "000000");
		// A wrong code must fail. A copy is sent so that the original map can be corrected and
		// sent again.
		Assert.assertFalse(registerResource.create(new HashMap(register)).getResponseStatus());
		register.put("validCode", "123456");
		Long userId = registerResource.create(register).getResponsePk();
		Assert.assertEquals(mobile, registerResource.getById(userId).getMobile());
		Assert.assertNotNull(registerResource.getById(userId).getRegistMobileTime());
		Assert.assertEquals(Integer.valueOf(0), verificationDAO.getById(verificationId).getIsValid());
	}

	private Long course(int remainQuantity) throws Exception {
		// The leading pause spaces out courses that are created back to back.
		unique();
		return courseResource.create(map("courseName", "booking", "remainQuantity", remainQuantity)).getResponsePk();
	}

	/**
	 * Books one course through createRegisterCourse. The ids are sent as strings and siteId is
	 * fixed at 1.
	 */
	private BaseResponseObject book(String userId, Long courseId) {
		return registerCourseResource.createRegisterCourse(map("userId", userId, "siteId", "1", "courseId", String.valueOf(courseId)));
	}

	/**
	 * Fails the test unless the user has exactly one booking row on the course.
	 */
	private ConferenceRegisterCourse booking(String userId, Long courseId) throws Exception {
		List<ConferenceRegisterCourse> list = registerCourseResource.getList(json("userId", userId, "courseId", courseId));
		Assert.assertEquals(1, list.size());
		return list.get(0);
	}

	@Test
	public void registerCourse() throws Exception {
		String userId = String.valueOf(unique());
		Long first = course(5);
		Long second = course(5);
		// One create takes several courses as a comma-separated courseIdString and makes one
		// booking per course, so this user ends up with 2.
		BaseResponseObject created = registerCourseResource.create(map("userId", userId, "siteId", "1", "courseIdString", first + "," + second));
		Assert.assertTrue(created.getResponseStatus());
		ConferenceRegisterCourse booked = booking(userId, first);
		Assert.assertEquals("booking", booked.getCourseName());
		Assert.assertEquals(booked.getUserId(), registerCourseResource.getById(booked.getId()).getUserId());

		Assert.assertTrue(registerCourseResource.update(map("id", booked.getId(), "selectStatus", 1)).getResponseStatus());
		Assert.assertEquals(1, registerCourseResource.getById(booked.getId()).getSelectStatus().intValue());
		Page page = registerCourseResource.getPageList(json("userId", userId, "firstResult", 0, "maxResult", 1));
		Assert.assertEquals(1, page.getItems().size());
		Assert.assertEquals(2, page.getTotal());
		Assert.assertEquals(2, registerCourseResource.getCount(json("userId", userId)).intValue());
		// An empty courseIdString is refused with the same 9X0003 code as a registration without a
		// password.
		Assert.assertEquals("9X0003", registerCourseResource.create(map("userId", userId, "siteId", "1", "courseIdString", "")).getResponseCode());
	}

	/** booking several courses where an earlier one is already booked reports that failure, not the last course's success */
	@Test
	public void registerCoursesReportsAnEarlierFailure() throws Exception {
		String userId = String.valueOf(unique());
		Long first = course(5);
		Long second = course(5);
		// The first course is booked alone beforehand, so within the pair it is the one that
		// fails; 9X0005 is also the code that a repeat booking gets in the next test.
		Assert.assertTrue(book(userId, first).getResponseStatus());
		BaseResponseObject created = registerCourseResource.create(map("userId", userId, "siteId", "1", "courseIdString", first + "," + second));
		Assert.assertFalse(created.getResponseStatus());
		Assert.assertEquals("9X0005", created.getResponseCode());
	}

	@Test
	public void fullCourseQueuesAndCancelGivesTheSeatBack() throws Exception {
		// With one seat, the first user takes it and the second is queued.
		Long courseId = course(1);
		String first = String.valueOf(unique());
		String second = String.valueOf(unique());
		Assert.assertTrue(book(first, courseId).getResponseStatus());
		Assert.assertEquals("9X0005", book(first, courseId).getResponseCode());
		Assert.assertTrue(book(second, courseId).getResponseStatus());
		// In these expectations selectStatus 0 is the seated booking and 2 is the queued one.
		Assert.assertEquals(0, booking(first, courseId).getSelectStatus().intValue());
		Assert.assertEquals(2, booking(second, courseId).getSelectStatus().intValue());
		ConferenceCourse course = courseResource.getById(courseId);
		// After one seated and one queued booking the counts are remain 1 - 1 = 0, select 1 and
		// queue 1.
		Assert.assertEquals(0, course.getRemainQuantity().intValue());
		Assert.assertEquals(1, course.getSelectQuantity().intValue());
		Assert.assertEquals(1, course.getQueueQuantity().intValue());

		// another user cannot cancel it; the owner can, and the counts it does not touch stay
		Long firstBooking = booking(first, courseId).getId();
		// The second user does not own firstBooking, so this cancel is refused.
		Assert.assertFalse(registerCourseResource.cancelRegisterCourse(map("userId", second, "registerCourseId", String.valueOf(firstBooking))).getResponseStatus());
		Assert.assertTrue(registerCourseResource.cancelRegisterCourse(map("userId", first, "registerCourseId", String.valueOf(firstBooking))).getResponseStatus());
		Assert.assertEquals(4, registerCourseResource.getById(firstBooking).getSelectStatus().intValue());
		course = courseResource.getById(courseId);
		// Cancelling the seated booking returns its seat (remain 0 + 1 = 1, select 1 - 1 = 0), but
		// the queued user is not moved up.
		Assert.assertEquals(1, course.getRemainQuantity().intValue());
		Assert.assertEquals(0, course.getSelectQuantity().intValue());
		Assert.assertEquals(1, course.getQueueQuantity().intValue());

		Long secondBooking = booking(second, courseId).getId();
		Assert.assertTrue(registerCourseResource.cancelRegisterCourse(map("userId", second, "registerCourseId", String.valueOf(secondBooking))).getResponseStatus());
		course = courseResource.getById(courseId);
		// Cancelling the queued booking lowers only the queue count, from 1 to 0; remainQuantity
		// stays 1 because no seat was held.
		Assert.assertEquals(1, course.getRemainQuantity().intValue());
		Assert.assertEquals(0, course.getQueueQuantity().intValue());
	}

	/** a booking made while another one is still open reads the seats that one leaves, so both are counted */
	@Test
	public void bookingsAtOnceCountEverySeat() throws Exception {
		final Long courseId = course(5);
		final String first = String.valueOf(unique());
		final String second = String.valueOf(unique());
		// The second booking runs on its own thread, outside the transaction opened below.
		final Thread other = new Thread(() -> book(second, courseId));
		// The first booking stays uncommitted inside this transaction for at least the 500 ms
		// sleep, while the other thread books.
		new TransactionTemplate(transactionManager).execute(status -> {
			Assert.assertTrue(book(first, courseId).getResponseStatus());
			other.start();
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			return null;
		});
		other.join();
		ConferenceCourse course = courseResource.getById(courseId);
		// With both bookings counted, 5 seats become 5 - 2 = 3 free and 2 taken; if only one were
		// counted the result would be 4 and 1.
		Assert.assertEquals(3, course.getRemainQuantity().intValue());
		Assert.assertEquals(2, course.getSelectQuantity().intValue());
	}

	@Test
	public void updateRegisterCourseMovesTheBooking() throws Exception {
		Long from = course(2);
		Long to = course(2);
		String userId = String.valueOf(unique());
		book(userId, from);
		Long bookingId = booking(userId, from).getId();
		// Moving a booking is expected to mark the old row invalid and to create a new seated
		// booking on the target course.
		BaseResponseObject moved = registerCourseResource.updateRegisterCourse(map("userId", userId, "siteId", "1",
				"registerCourseId", String.valueOf(bookingId), "newCourseId", String.valueOf(to)));
		Assert.assertTrue(moved.getResponseStatus());
		Assert.assertEquals(0, registerCourseResource.getById(bookingId).getIsValid().intValue());
		Assert.assertEquals(0, booking(userId, to).getSelectStatus().intValue());
		// Both courses start with 2 seats. The source is back to 2 after the move releases its
		// seat, and the target drops to 1.
		Assert.assertEquals(2, courseResource.getById(from).getRemainQuantity().intValue());
		Assert.assertEquals(1, courseResource.getById(to).getRemainQuantity().intValue());
	}
}
