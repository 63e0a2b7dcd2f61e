package com.daldaro.ws.business.search;

import com.comm.model.SearchModel;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.search.resource.SearchResource;
import com.daldaro.ws.business.search.resource.VideoListResource;
import com.daldaro.ws.business.search.service.SearchService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /search and /videoList over the rows of search_model (made through the service: no endpoint creates them).
 */
public class SearchResourcesTest extends BaseInterfaceTest {

	@Autowired
	SearchResource search;
	@Autowired
	VideoListResource videoList;
	@Autowired
	SearchService service;

	/** a name part and resource ids no other run has used */
	private final long mark = System.nanoTime() % 1000000000L;

	private Long row(long resourceId, String type, int typeId, int tagId) {
		Map map = new HashMap();
		map.put("resourceId", resourceId);
		map.put("resourceType", type);
		map.put("resourceName", "Knee " + mark + " " + type);
		map.put("typeId", typeId);
		map.put("tagId", tagId);
		map.put("source", "s" + mark);
		return service.create(map).getResponsePk();
	}

	@Test
	public void search() throws Exception {
		int tag = (int) (mark % 100000000L);
		Long video = row(mark, "video", 1, tag);
		row(mark + 1, "doc", 2, tag);
		row(mark + 2, "topic", 1, tag + 1);
		Assert.assertEquals(video, search.getById(video).getId());

		String query = "{\"keyword\":\"Knee " + mark + "\"";
		Assert.assertEquals(3, search.getCount(query + "}").intValue());
		Page page = search.getPageList(query + ",\"page\":1,\"pageSize\":2}");
		Assert.assertEquals(3, page.getTotal());
		Assert.assertEquals(2, page.getItems().size());
		List<Map> second = search.getList(query + ",\"page\":2,\"pageSize\":2}");
		Assert.assertEquals(1, second.size());
		Assert.assertEquals("Knee " + mark + " video", second.get(0).get("resourceName"));

		// associated: the rows sharing the video's tag, the video itself left out
		String associated = "{\"resourceId\":" + mark + ",\"resourceType\":\"video\"";
		Assert.assertEquals(1, search.getAssociatedCount(associated + "}").intValue());
		Page related = search.getPageListAssociated(associated + ",\"page\":1,\"pageSize\":10}");
		Assert.assertEquals("doc", ((Map) related.getItems().get(0)).get("resourceType"));

		SearchModel form = new SearchModel();
		form.setId(video);
		Assert.assertTrue(search.update(form).getResponseStatus());
	}

	@Test
	public void videoList() throws Exception {
		// getCount and getList take no tags, sources or types (only getPageList reads them)
		int docs = videoList.getCount("{\"mediaType\":\"doc\"}").intValue();
		int videos = videoList.getList("{\"mediaType\":\"video\"}").size();
		row(mark, "video", 1, 5);
		row(mark + 1, "video", 3, 6);
		row(mark + 2, "doc", 2, 5);
		row(mark + 3, "topic", 1, 5);
		Assert.assertEquals(docs + 1, videoList.getCount("{\"mediaType\":\"doc\"}").intValue());
		Assert.assertEquals(videos + 2, videoList.getList("{\"mediaType\":\"video\"}").size());

		// videos and documents of these sources, by tag or by v_/d_ type
		String sources = "\"sourceStr\":\"s" + mark + "\"";
		Page all = videoList.getPageList("{\"mediaType\":\"all\",\"pageSize\":10," + sources + "}");
		Assert.assertEquals(3, all.getTotal());
		Page tagged = videoList.getPageList("{\"mediaType\":\"all\",\"tags\":\"5\",\"pageIndex\":1,\"pageSize\":1," + sources + "}");
		Assert.assertEquals(2, tagged.getTotal());
		Assert.assertEquals(1, tagged.getItems().size());
		Page typed = videoList.getPageList("{\"mediaType\":\"all\",\"types\":\"v_3,d_2\",\"pageSize\":10," + sources + "}");
		Assert.assertEquals(2, typed.getTotal());
	}
}
