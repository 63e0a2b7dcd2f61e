package com.daldaro.ws.qiniu;

import com.comm.util.generic.dao.GenericQiniuDAO;
import com.comm.util.junit.BaseInterfaceTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.qiniu.http.Response;
import com.qiniu.storage.model.FileInfo;

/**
 * The Qiniu client (qiniuStorageDAO, behind /qiniu/storage/v2) against the Qiniu stand-in: a video is uploaded
 * and stat'ed, its transcoding job is read; a document is uploaded and its preview jobs are read.
 * (The resource's own steps also write videos and documents, tables of area A.)
 */
public class QiniuStorageDAOTest extends BaseInterfaceTest {

	@Autowired
	GenericQiniuDAO dao;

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
		Response response = dao.putUploadFile(video.getPath(), key);
		Assert.assertTrue(response.toString(), response.isOK());
		Assert.assertEquals(key, response.jsonToMap().get("key"));
		FileInfo info = dao.getFileStat("allinmd", key);
		Assert.assertEquals(video.length(), info.fsize);
		Assert.assertNull(dao.getFileStat("allinmd", key + "-missing"));

		String status = dao.getAvthumbResult((String) response.jsonToMap().get("persistentId"));
		Assert.assertTrue(status, status.contains("avthumb/mp4/s/480x320"));
	}

	@Test
	public void changeFileUpload() throws Exception {
		String key = "doc-" + System.nanoTime() + ".docx";
		Map result = dao.changeFileUpload(file("document").getPath(), key);
		Assert.assertEquals("OK", result.get("isOK"));
		String[] ids = ((String) result.get("persistentId")).split("\\|");
		Assert.assertEquals(2, ids.length);
		Assert.assertTrue(dao.getAvthumbResult(ids[1]).contains("odconv/jpg/page/1"));
		Assert.assertNotNull(dao.getFileStat("document", key.replace(".docx", ".pdf")));
	}
}
