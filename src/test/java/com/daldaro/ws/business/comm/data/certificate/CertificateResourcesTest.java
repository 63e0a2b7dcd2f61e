/*
 * Tests the data certificate resource by creating two certificates under a nanoTime prefix,
 * renaming the first and checking list, paging and count by name. queryByUnReCommend finds the "b"
 * certificate until an update sets its isRecommend to 1, after which that query returns none.
 */
package com.daldaro.ws.business.comm.data.certificate;

import com.comm.model.CommDataCertificate;
import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.comm.data.certificate.resource.CommDataCertificateResource;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /comm/data/certificate: create, read back, update, list with paging, count, not recommended.
 */
public class CertificateResourcesTest extends BaseInterfaceTest {

	@Autowired
	CommDataCertificateResource resource;

	private Map row(String name) {
		Map row = new HashMap();
		row.put("certificateName", name);
		return row;
	}

	@Test
	public void createReadUpdateList() throws Exception {
		String tag = "t" + System.nanoTime();
		BaseResponseObject created = resource.create(row(tag + "a"));
		resource.create(row(tag + "b"));
		Assert.assertTrue(created.getResponseStatus());
		Long id = created.getResponsePk();
		// The read-back confirms that create stored certificateName from the map.
		Assert.assertEquals(tag + "a", resource.getById(id).getCertificateName());

		Map change = row(tag + "c");
		change.put("id", id);
		Assert.assertTrue(resource.update(change).getResponseStatus());
		Assert.assertEquals(tag + "c", resource.getById(id).getCertificateName());

		List<CommDataCertificate> list = resource.getList("{\"certificateName\":\"" + tag + "b\"}");
		Assert.assertEquals(1, list.size());
		// Searches by the new "c" name, since the rename removed the "a" name. The single hit must
		// be the first certificate.
		Page page = resource.getPageList("{\"certificateName\":\"" + tag + "c\",\"firstResult\":0,\"maxResult\":1}");
		Assert.assertEquals(1, page.getTotal());
		Assert.assertEquals(id, ((CommDataCertificate) page.getItems().get(0)).getId());
		// This form filters on the "b" name and serves both getCount and the not-recommended
		// queries.
		CommDataCertificate form = new CommDataCertificate();
		form.setCertificateName(tag + "b");
		Assert.assertEquals(Integer.valueOf(1), resource.getCount(form));

		// The result holds the match count under "total" and the CommDataCertificate rows under
		// "rows".
		HashMap<String, Object> unrecommended = resource.queryByUnReCommend(form);
		Assert.assertEquals(1, ((Number) unrecommended.get("total")).intValue());
		Map recommend = new HashMap();
		recommend.put("id", ((CommDataCertificate) ((List) unrecommended.get("rows")).get(0)).getId());
		recommend.put("isRecommend", 1);
		// After isRecommend is set to 1 by row id, the same query's total drops from 1 to 0.
		resource.update(recommend);
		Assert.assertEquals(0, ((Number) resource.queryByUnReCommend(form).get("total")).intValue());
	}
}
