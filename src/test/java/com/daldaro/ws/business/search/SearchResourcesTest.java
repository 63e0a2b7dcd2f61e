package com.daldaro.ws.business.search;

import com.comm.model.SearchModel;
import com.comm.util.junit.BaseInterfaceTest;
import com.comm.util.page.Page;
import com.daldaro.ws.business.search.resource.SearchResource;
import com.daldaro.ws.business.search.resource.VideoListResource;
import com.daldaro.ws.search.solr.dao.DocSearchDAO;
import com.daldaro.ws.search.solr.resource.VideoSearchResource;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * /search and /videoList over search_model, the view of the videos, documents, topics and cases (rows made in those
 * tables, their tags in the tag tables).
 */
public class SearchResourcesTest extends BaseInterfaceTest {

	@Autowired
	SearchResource search;
	@Autowired
	VideoListResource videoList;
	@Autowired
	VideoSearchResource videoIndex;
	@Autowired
	DocSearchDAO docIndex;
	@Autowired
	DataSource dataSource;

	/** a name part and resource ids no other run has used */
	private final long mark = System.nanoTime() % 1000000000L;

	/** a video, doc or topic with one tag; its search_model id is its resource id */
	private Long row(long resourceId, String type, int typeId, int tagId) {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		String name = "Knee " + mark + " " + type;
		if ("topic".equals(type)) {
			jdbc.update("INSERT INTO cms_topic (topic_id, topic_name, topic_type, customer_id, publish_time) VALUES (?, ?, ?, ?, NOW())", resourceId, name, typeId, mark);
		} else {
			jdbc.update("INSERT INTO cms_" + type + " (" + type + "_id, " + type + "_name, " + type + "_type, " + type + "_source, " + type
					+ "_author, ref_customer_id, tpl_path, publish_time) VALUES (?, ?, ?, ?, 'Knee', ?, '1', NOW())", resourceId, name, typeId, "s" + mark, mark);
		}
		jdbc.update("INSERT INTO cms_" + type + "_tag (" + type + "_id, tag_id) VALUES (?, ?)", resourceId, tagId);
		return resourceId;
	}

	@Test
	public void search() throws Exception {
		int tag = (int) (mark % 100000000L);
		Long video = row(mark, "video", 1, tag);
		row(mark + 1, "doc", 2, tag);
		row(mark + 2, "topic", 1, tag + 1);
		Assert.assertEquals(video, search.getById(video).getId());
		SearchModel form = new SearchModel();
		form.setId(video);
		Assert.assertTrue(search.update(form).getResponseStatus());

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
	}

	/** a list asked for without a page number gives the first page */
	@Test
	public void withoutAPageTheFirstPage() throws Exception {
		row(mark, "video", 1, 5);
		row(mark + 1, "doc", 2, 5);
		row(mark + 2, "topic", 1, 5);
		String query = "{\"keyword\":\"Knee " + mark + "\",\"pageSize\":2}";
		Page page = search.getPageList(query);
		Assert.assertEquals(3, page.getTotal());
		Assert.assertEquals(2, page.getItems().size());
		Assert.assertEquals(2, search.getList(query).size());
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

	/** a video indexed in Solr (with its author's name), and a document, are found by a word of their names */
	@Test
	public void bySolr() throws Exception {
		long author = mark + 1000000000L;
		row(mark, "video", 1, 5);
		new JdbcTemplate(dataSource).update("UPDATE cms_video SET ref_customer_id = ? WHERE video_id = ?", author, mark);
		new JdbcTemplate(dataSource).update("INSERT INTO customer_auth (customer_id, last_name, first_name, state) VALUES (?, 'Li', 'Wei', 1)", author);
		Map index = new HashMap();
		index.put("videoId", mark);
		Assert.assertEquals(Boolean.TRUE, videoIndex.create(index).get("responseStatus"));

		Page page = search.getPageListBySolr("{\"keyword\":\"Knee " + mark + " video\",\"page\":1,\"pageSize\":10}");
		Assert.assertEquals(1, page.getTotal());
		Assert.assertEquals("Knee " + mark + " video", ((Map) page.getItems().get(0)).get("title"));
		// without a page number: the first page
		Assert.assertEquals(1, search.getPageListBySolr("{\"keyword\":\"Knee " + mark + " video\",\"pageSize\":10}").getItems().size());

		// a document indexed by its name is found by its name too
		row(mark + 1, "doc", 2, 5);
		File text = File.createTempFile("doc", ".txt");
		Files.write(text.toPath(), "Annual report".getBytes("UTF-8"));
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("id", String.valueOf(mark + 1));
		fields.put("docName", "Knee " + mark + " doc");
		Map file = new HashMap();
		file.put("file_name", text.getPath());
		file.put("contentType", "text/plain");
		docIndex.doFileIndex(fields, file);
		Page docs = search.getPageListBySolr("{\"keyword\":\"Knee " + mark + " doc\",\"page\":1,\"pageSize\":10}");
		Assert.assertEquals(1, docs.getTotal());
		Assert.assertEquals("Knee " + mark + " doc", ((Map) docs.getItems().get(0)).get("title"));
	}
}
