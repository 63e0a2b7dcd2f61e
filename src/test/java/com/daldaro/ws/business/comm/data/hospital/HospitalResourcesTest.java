/*
 * Exercises the resource beans for hospitals, hospital types, levels and attachments against the
 * database. Each test builds a unique tag from System.nanoTime and creates two rows whose text
 * ends in "a" and "b". It then edits the "a" row through update and reads it back by the primary
 * key from the create response. Finally it checks that filters on the tagged values find exactly
 * one row through getList, getCount and getPageList, and for the first three also getMapList. The
 * helpers row, json and dataListSize build request maps and JSON strings and unpack the list
 * envelope.
 */
package com.daldaro.ws.business.comm.data.hospital;

import com.comm.model.CommDataHospital;
import com.comm.model.CommDataHospitalAttachment;
import com.comm.model.CommDataHospitalLevel;
import com.comm.model.CommDataHospitalType;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.hospital.resource.CommDataHospitalAttachmentResource;
import com.daldaro.ws.business.comm.data.hospital.resource.CommDataHospitalLevelResource;
import com.daldaro.ws.business.comm.data.hospital.resource.CommDataHospitalResource;
import com.daldaro.ws.business.comm.data.hospital.resource.CommDataHospitalTypeResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/data/hospital, its types, levels and attachments: create, read back, update, list with paging, count.
 */
public class HospitalResourcesTest extends BaseInterfaceTest {

	/**
	 * Injected by Spring; hospital create and update answer with a BaseResponseObject, read
	 * through getResponseStatus and getResponsePk.
	 */
	@Autowired
	CommDataHospitalResource hospitalResource;

	/**
	 * Its create and update return a plain Map, so the type test reads responseStatus and
	 * responsePk by key.
	 */
	@Autowired
	CommDataHospitalTypeResource typeResource;

	@Autowired
	CommDataHospitalLevelResource levelResource;

	@Autowired
	CommDataHospitalAttachmentResource attachmentResource;

	/**
	 * Builds a raw HashMap holding one entry; callers add more keys such as "id" to turn it into
	 * an update request.
	 */
	private Map row(String key, Object value) {
		Map row = new HashMap();
		row.put(key, value);
		return row;
	}

	/**
	 * Builds a one-field JSON object such as {"hospitalNameForWeb":"t123b"} without escaping, so
	 * key and value must not contain quotes or backslashes.
	 */
	private String json(String key, String value) {
		return "{\"" + key + "\":\"" + value + "\"}";
	}

	/**
	 * Reads responseData.data_list out of a getMapList answer and returns its size; an answer of
	 * another shape throws ClassCastException or NullPointerException instead of failing an
	 * assertion.
	 */
	private int dataListSize(Map mapList) {
		return ((List) ((Map) mapList.get("responseData")).get("data_list")).size();
	}

	@Test
	public void hospital() throws Exception {
		// The nanoTime tag keeps names unique across runs, so a name filter matches only the rows
		// made here, which is why counts of exactly one hold on a shared database.
		String tag = "t" + System.nanoTime();
		BaseResponseObject created = hospitalResource.create(row("hospitalNameForWeb", tag + "a"));
		// The second row is the one the list checks filter for; the first is renamed, so a single
		// match on "b" shows the filter leaves it out.
		hospitalResource.create(row("hospitalNameForWeb", tag + "b"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		// An update request carries only the id and the changed field.
		Map change = row("hospitalNameForWeb", tag + "c");
		change.put("id", id);
		Assert.assertTrue(hospitalResource.update(change).getResponseStatus());
		Assert.assertEquals(tag + "c", hospitalResource.getById(id).getHospitalNameForWeb());

		// getList, getCount and getMapList all take a JSON filter string; getCount answers an
		// Integer, hence Integer.valueOf(1).
		Assert.assertEquals(1, hospitalResource.getList(json("hospitalNameForWeb", tag + "b")).size());
		Assert.assertEquals(Integer.valueOf(1), hospitalResource.getCount(json("hospitalNameForWeb", tag + "b")));
		// firstResult 0 and maxResult 1 ask for a first page of one item; the renamed row is the
		// only match for "c", so item 0 must carry its id.
		Page page = hospitalResource.getPageList("{\"hospitalNameForWeb\":\"" + tag + "c\",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(id, ((CommDataHospital) page.getItems().get(0)).getId());
		Assert.assertEquals(1, dataListSize(hospitalResource.getMapList(json("hospitalNameForWeb", tag + "b"))));
	}

	@Test
	public void hospitalType() throws Exception {
		String tag = "t" + System.nanoTime();
		Map created = typeResource.create(row("hospitalTypeName", tag + "a"));
		typeResource.create(row("hospitalTypeName", tag + "b"));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		// responsePk comes back in the map as some Number, so it is widened through longValue
		// before boxing to match the Long ids used by getById.
		Long id = Long.valueOf(((Number) created.get("responsePk")).longValue());
		Map change = row("hospitalTypeName", tag + "c");
		change.put("id", id);
		Assert.assertEquals(Boolean.TRUE, typeResource.update(change).get("responseStatus"));
		Assert.assertEquals(tag + "c", typeResource.getById(id).getHospitalTypeName());

		Assert.assertEquals(1, typeResource.getList(json("hospitalTypeName", tag + "b")).size());
		Assert.assertEquals(Integer.valueOf(1), typeResource.getCount(json("hospitalTypeName", tag + "b")));
		Page page = typeResource.getPageList("{\"hospitalTypeName\":\"" + tag + "c\",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(id, ((CommDataHospitalType) page.getItems().get(0)).getId());
		Assert.assertEquals(1, dataListSize(typeResource.getMapList(json("hospitalTypeName", tag + "b"))));
	}

	@Test
	public void hospitalLevel() throws Exception {
		String tag = "t" + System.nanoTime();
		Map created = levelResource.create(row("hospitalLevelName", tag + "a"));
		levelResource.create(row("hospitalLevelName", tag + "b"));
		Assert.assertEquals(Boolean.TRUE, created.get("responseStatus"));
		Long id = Long.valueOf(((Number) created.get("responsePk")).longValue());
		Map change = row("hospitalLevelName", tag + "c");
		change.put("id", id);
		Assert.assertEquals(Boolean.TRUE, levelResource.update(change).get("responseStatus"));
		Assert.assertEquals(tag + "c", levelResource.getById(id).getHospitalLevelName());

		Assert.assertEquals(1, levelResource.getList(json("hospitalLevelName", tag + "b")).size());
		Assert.assertEquals(Integer.valueOf(1), levelResource.getCount(json("hospitalLevelName", tag + "b")));
		Page page = levelResource.getPageList("{\"hospitalLevelName\":\"" + tag + "c\",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(id, ((CommDataHospitalLevel) page.getItems().get(0)).getId());
		Assert.assertEquals(1, dataListSize(levelResource.getMapList(json("hospitalLevelName", tag + "b"))));
	}

	@Test
	public void hospitalAttachment() throws Exception {
		String tag = "t" + System.nanoTime();
		Map first = row("hospitalAttUrl", "/" + tag + "a.jpg");
		// uploadTime is sent as a formatted string and expected back as the identical string, so
		// the resource must neither drop nor reformat it.
		first.put("uploadTime", "2026-01-02 03:04:05");
		BaseResponseObject created = attachmentResource.create(first);
		attachmentResource.create(row("hospitalAttUrl", "/" + tag + "b.jpg"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		// This update carries sortId alone; the read below checks that url and uploadTime survive
		// it, so update leaves fields absent from the map unchanged.
		Map change = row("sortId", 3);
		change.put("id", id);
		Assert.assertTrue(attachmentResource.update(change).getResponseStatus());
		CommDataHospitalAttachment read = attachmentResource.getById(id);
		Assert.assertEquals("/" + tag + "a.jpg", read.getHospitalAttUrl());
		Assert.assertEquals("2026-01-02 03:04:05", read.getUploadTime());
		Assert.assertEquals(Integer.valueOf(3), read.getSortId());

		Assert.assertEquals(1, attachmentResource.getList(json("hospitalAttUrl", "/" + tag + "b.jpg")).size());
		Assert.assertEquals(Integer.valueOf(1), attachmentResource.getCount(json("hospitalAttUrl", "/" + tag + "b.jpg")));
		// The page filter uses the "a" url, which the update did not touch, to find the first row.
		Page page = attachmentResource.getPageList("{\"hospitalAttUrl\":\"/" + tag + "a.jpg\",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(id, ((CommDataHospitalAttachment) page.getItems().get(0)).getId());
	}
}
