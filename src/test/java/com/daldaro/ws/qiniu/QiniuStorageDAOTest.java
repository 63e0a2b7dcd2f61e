/*
 * Runs the Qiniu DAO and QiniuStorageResource against a local Qiniu service. The DAO tests upload
 * a file, stat it by bucket and key, and read job results by persistent id. The resource tests
 * upload a video or document, then call getAvthumbResult with the row's qiniuId, so finished jobs
 * are written back as a status and attachment rows, which are checked through the cms DAOs.
 */
package com.daldaro.ws.qiniu;

import com.comm.util.generic.dao.GenericQiniuDAO;
import com.comm.model.CmsDoc;
import com.comm.model.CmsDocAttachment;
import com.comm.model.CmsVideo;
import com.comm.model.CmsVideoAttachment;
import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.cms.doc.dao.DocAttachmentDAO;
import com.daldaro.ws.business.cms.doc.dao.DocDAO;
import com.daldaro.ws.business.cms.video.dao.VideoAttachmentDAO;
import com.daldaro.ws.business.cms.video.dao.VideoDAO;
import com.daldaro.ws.qiniu.resource.QiniuStorageResource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.qiniu.http.Response;
import com.qiniu.storage.model.FileInfo;

/**
 * The Qiniu client (qiniuStorageDAO, behind /qiniu/storage/v2) against the Qiniu stand-in: a video is uploaded
 * and stat'ed, its transcoding job is read; a document is uploaded and its preview jobs are read.
 * Through /qiniu/storage/v2 the same steps write the video's and the document's rows.
 */
public class QiniuStorageDAOTest extends BaseInterfaceTest {

	@Autowired
	GenericQiniuDAO dao;
	@Autowired
	QiniuStorageResource resource;
	@Autowired
	VideoDAO videoDAO;
	@Autowired
	VideoAttachmentDAO videoAttachmentDAO;
	@Autowired
	DocDAO docDAO;
	@Autowired
	DocAttachmentDAO docAttachmentDAO;

	/**
	 * Writes the text as UTF-8 into a new temp file; the .mp4 suffix is only the local file's,
	 * since uploads are named by the key or fileName passed.
	 */
	private static File file(String text) throws Exception {
		File file = File.createTempFile("qiniu", ".mp4");
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes("UTF-8"));
		out.close();
		return file;
	}

	@Test
	public void uploadAndStat() throws Exception {
		String key = "test-" + System.nanoTime() + ".mp4";
		File video = file("video bytes " + key);
		// Uploading also starts a transcoding job, whose id comes back as persistentId in the
		// reply and is read further down.
		Response response = dao.putUploadFile(video.getPath(), key);
		Assert.assertTrue(response.toString(), response.isOK());
		Assert.assertEquals(key, response.jsonToMap().get("key"));
		FileInfo info = dao.getFileStat("allinmd", key);
		// fsize must equal the local length, here the byte count of the UTF-8 text.
		Assert.assertEquals(video.length(), info.fsize);
		// For a key absent from the bucket, getFileStat must answer null, not throw.
		Assert.assertNull(dao.getFileStat("allinmd", key + "-missing"));

		String status = dao.getAvthumbResult((String) response.jsonToMap().get("persistentId"));
		Assert.assertTrue(status, status.contains("avthumb/mp4/s/480x320"));
	}

	@Test
	public void changeFileUpload() throws Exception {
		String key = "doc-" + System.nanoTime() + ".docx";
		Map result = dao.changeFileUpload(file("document").getPath(), key);
		Assert.assertEquals("OK", result.get("isOK"));
		// persistentId holds two job ids joined by a pipe; the second job's result must name the
		// page-1 JPG conversion. The PDF is checked by stat'ing the key with .docx replaced by
		// .pdf in the document bucket.
		String[] ids = ((String) result.get("persistentId")).split("\\|");
		Assert.assertEquals(2, ids.length);
		Assert.assertTrue(dao.getAvthumbResult(ids[1]).contains("odconv/jpg/page/1"));
		Assert.assertNotNull(dao.getFileStat("document", key.replace(".docx", ".pdf")));
	}

	/**
	 * Pairs the arguments as key, value, key, value; an odd count makes kv[i + 1] throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static Map map(Object... kv) {
		Map map = new HashMap();
		for (int i = 0; i < kv.length; i += 2) {
			map.put(kv[i], kv[i + 1]);
		}
		return map;
	}

	/** an MP4 of 75.5 s: a movie header (mvhd, time scale 1000) and nothing to play */
	private static File mp4() throws Exception {
		// Box layout: size 108, type mvhd, version and flags 0, creation and modification times 0,
		// time scale 1000 units per second, duration 75500 units. That gives 75.5 s; the last 80
		// bytes stay zero.
		ByteBuffer mvhd = ByteBuffer.allocate(108);
		mvhd.putInt(108).put("mvhd".getBytes("US-ASCII")).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(75500);
		File file = File.createTempFile("qiniu", ".mp4");
		FileOutputStream out = new FileOutputStream(file);
		// The moov header declares 116 bytes: its own 8-byte size and type plus the 108-byte mvhd
		// written after it.
		out.write(new byte[] { 0, 0, 0, 116, 'm', 'o', 'o', 'v' });
		out.write(mvhd.array());
		out.close();
		return file;
	}

	/**
	 * a missing file answers the service's failure and leaves the next upload working;
	 * a video uploaded through the resource gets its row, play time and original; its transcoded copies follow
	 */
	@Test
	public void resourceVideo() throws Exception {
		String name = "qiniu video " + System.nanoTime();
		File video = mp4();
		// The .missing path was never written, so this call must answer the service's failure
		// message. The next call, with the real file, must still succeed.
		Map failed = resource.putUploadFile(map("filePath", video.getPath() + ".missing", "fileName", "clip.mp4", "videoName", "qiniu missing " + System.nanoTime()));
		Assert.assertEquals("上传视频到七牛云平台失败", failed.get("responseMessage"));
		Map answer = resource.putUploadFile(map("filePath", video.getPath(), "fileName", "clip.mp4", "videoName", name));
		Assert.assertEquals(Boolean.TRUE, answer.get("responseStatus"));
		CmsVideo row = videoDAO.getList(map("videoName", name)).get(0);
		// 75.5 s must show as 00:01:15, so the half second is dropped, not rounded up.
		Assert.assertEquals("00:01:15", row.getPlayTime());
		List<CmsVideoAttachment> atts = videoAttachmentDAO.getList(map("videoId", row.getVideoId()));
		Assert.assertEquals(1, atts.size());
		// Before job results are read, the only attachment is the original, stored under the
		// allinmd bucket and named by the video id.
		Assert.assertTrue(atts.get(0).getVideoAttUrl(), atts.get(0).getVideoAttUrl().endsWith("/allinmd/" + row.getVideoId() + ".mp4"));

		// Reading the job results must move the row to qiniuStatus 2 and add the transcoded
		// copies, six attachments in all with the original.
		resource.getAvthumbResult(map("qiniuId", row.getQiniuId(), "id", String.valueOf(row.getVideoId())));
		Assert.assertEquals(2, videoDAO.getList(map("videoName", name)).get(0).getQiniuStatus().intValue());
		Assert.assertEquals(6, videoAttachmentDAO.getList(map("videoId", row.getVideoId())).size());
	}

	/** a document uploaded through the resource gets its row and original; its PDF preview follows */
	@Test
	public void resourceDocument() throws Exception {
		String name = "qiniu doc " + System.nanoTime();
		Map answer = resource.changeFileUpload(map("filePath", file("document").getPath(), "fileName", "report.docx", "docName", name, "refCustomerId", 1L));
		Assert.assertEquals(Boolean.TRUE, answer.get("responseStatus"));
		CmsDoc row = docDAO.getList(map("docName", name)).get(0);
		resource.getAvthumbResult(map("qiniuId", row.getQiniuId(), "id", String.valueOf(row.getDocId())));
		Assert.assertEquals(2, docDAO.getList(map("docName", name)).get(0).getQiniuStatus().intValue());
		boolean pdf = false;
		for (CmsDocAttachment att : docAttachmentDAO.getList(map("docId", row.getDocId()))) {
			Assert.assertTrue(att.getDocAttUrl(), att.getDocAttUrl().contains("/document/" + row.getDocId() + "."));
			// Every attachment must sit under /document/ named by the doc id, and at least one
			// must have type 3, which the test takes as the PDF preview.
			pdf |= att.getDocAttType() == 3;
		}
		Assert.assertTrue(pdf);
	}
}
