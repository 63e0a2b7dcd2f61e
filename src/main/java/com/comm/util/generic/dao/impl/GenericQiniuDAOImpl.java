/*
 * Wraps the Qiniu SDK for two upload flows and several lookups. Video uploads carry the VIDEO_OPS
 * transcodes in their upload token. Document uploads go to docBucket and then queue a PDF job and
 * a first-page JPG job. Spring injects the qiniu.* settings, and afterPropertiesSet then builds
 * the Auth, Configuration and SDK clients that every method shares, so no call works before that
 * callback. The two video uploads return Qiniu's refusals as a Response. The stat, job-status and
 * document calls log and return null. Download and recorder failures are rethrown as
 * RuntimeException.
 */
package com.comm.util.generic.dao.impl;

import com.comm.util.generic.dao.GenericQiniuDAO;
import com.qiniu.common.QiniuException;
import com.qiniu.http.Client;
import com.qiniu.http.Response;
import com.qiniu.processing.OperationManager;
import com.qiniu.storage.BucketManager;
import com.qiniu.storage.Configuration;
import com.qiniu.storage.Region;
import com.qiniu.storage.UploadManager;
import com.qiniu.storage.model.FileInfo;
import com.qiniu.storage.persistent.FileRecorder;
import com.qiniu.util.Auth;
import com.qiniu.util.StringMap;
import com.qiniu.util.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;

/**
 * 七牛云存储的通用 DAO(qiniu-java-sdk)。密钥、空间与各服务的主机(host:port)取自设置 qiniu.*。
 */
public class GenericQiniuDAOImpl implements GenericQiniuDAO, InitializingBean {

	private static final Logger logger = Logger.getLogger(GenericQiniuDAOImpl.class);

	/** 视频转码：两种尺寸的 mp4 与三种尺寸的截图 */
	static final String VIDEO_OPS = "avthumb/mp4/s/480x320;avthumb/mp4/s/1280x720;"
			+ "vframe/jpg/offset/7/w/225/h/150;vframe/jpg/offset/7/w/157/h/109;vframe/jpg/offset/7/w/75/h/52";

	@Value("${qiniu.access.key}")
	private String accessKey;
	@Value("${qiniu.secret.key}")
	private String secretKey;
	@Value("${qiniu.bucket.video}")
	private String videoBucket;
	@Value("${qiniu.bucket.doc}")
	private String docBucket;
	@Value("${qiniu.up.host}")
	private String upHost;
	@Value("${qiniu.rs.host}")
	private String rsHost;
	@Value("${qiniu.rsf.host}")
	private String rsfHost;
	@Value("${qiniu.io.host}")
	private String ioHost;
	@Value("${qiniu.api.host}")
	private String apiHost;

	/**
	 * These are null until afterPropertiesSet runs, and are reused by every call after it.
	 */
	private Auth auth;
	private Configuration configuration;
	private Client client;
	private UploadManager uploadManager;
	private BucketManager bucketManager;
	private OperationManager operationManager;

	/** 由设置建出七牛的客户端 */
	@Override
	public void afterPropertiesSet() {
		auth = Auth.create(accessKey, secretKey);
		Region region = new Region.Builder().srcUpHost(upHost).accUpHost(upHost).iovipHost(ioHost)
				.rsHost(rsHost).rsfHost(rsfHost).apiHost(apiHost).build();
		configuration = new Configuration(region);
		configuration.useHttpsDomains = false;
		// no kept connections: a request the SDK cut off (its file unreadable) would stay half sent on one
		configuration.connectionPoolMaxIdleCount = 0;
		client = new Client(configuration);
		uploadManager = new UploadManager(configuration);
		bucketManager = new BucketManager(auth, configuration);
		operationManager = new OperationManager(auth, configuration);
	}

	@Override
	public Response putUploadFile(String filePath, String key) {
		try {
			// Because the token holds persistentOps, Qiniu queues the transcodes once the file is
			// stored. A refusal is returned as a Response rather than thrown.
			return uploadManager.put(filePath, key, videoUploadToken(key));
		} catch (QiniuException e) {
			return failedResponse(e);
		}
	}

	@Override
	public Response putUploadRecorderFile(String uploadFile, String key, String recorderPath) {
		try {
			// Each call gets a fresh UploadManager bound to a FileRecorder under recorderPath.
			// There the SDK keeps upload progress, so repeating the call for the same file and key
			// can resume.
			UploadManager recorderUploadManager = new UploadManager(configuration, new FileRecorder(recorderPath));
			return recorderUploadManager.put(uploadFile, key, videoUploadToken(key));
		} catch (QiniuException e) {
			return failedResponse(e);
		} catch (IOException e) {
			throw new RuntimeException("qiniu recorder " + recorderPath + " failed", e);
		}
	}

	@Override
	public void DownloadFileUrl(String baseUrl, String filePath) {
		try {
			// The secret key signs baseUrl before the fetch. The whole body is held in memory and
			// then written in one go, replacing any file at filePath.
			Response response = client.get(auth.privateDownloadUrl(baseUrl));
			OutputStream out = new FileOutputStream(filePath);
			try {
				out.write(response.body());
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("qiniu download " + baseUrl + " failed", e);
		}
	}

	@Override
	public String getAvthumbResult(String persistentId) {
		try {
			// The form body is id=<persistentId>, posted to the api host. The raw JSON text of the
			// reply is returned as is.
			byte[] form = StringUtils.utf8Bytes(new StringMap().put("id", persistentId).formString());
			return client.post("http://" + apiHost + "/status/get/prefop", form, new StringMap(), Client.FormMime)
					.bodyString();
		} catch (QiniuException e) {
			logger.error("qiniu prefop " + persistentId + " failed", e);
			return null;
		}
	}

	@Override
	public Map changeFileUpload(String uploadFile, String key) {
		try {
			uploadManager.put(uploadFile, key, auth.uploadToken(docBucket, key));
			// Only the last extension is cut: "report.docx" gives "report" and "a.b.c" gives
			// "a.b". ".env" (dot at index 0) and "readme" stay whole.
			String name = key.lastIndexOf('.') > 0 ? key.substring(0, key.lastIndexOf('.')) : key;
			// The two jobs run separately on the stored key and save name.pdf and name.jpg into
			// docBucket. The null arguments leave the pipeline and notify URL unset.
			String pdfId = operationManager.pfop(docBucket, key,
					"yifangyun_preview|saveas/" + BucketManager.encodedEntry(docBucket, name + ".pdf"), null,
					(String) null);
			String jpgId = operationManager.pfop(docBucket, key, "yifangyun_preview|odconv/jpg/page/1|saveas/"
					+ BucketManager.encodedEntry(docBucket, name + ".jpg"), null, (String) null);
			Map result = new HashMap();
			result.put("isOK", "OK");
			result.put("key", key);
			// Both job ids share one string, as "idA|idB", so callers split on '|' before asking
			// getAvthumbResult for each.
			result.put("persistentId", pdfId + "|" + jpgId);
			return result;
		} catch (QiniuException e) {
			logger.error("qiniu document " + key + " failed", e);
			return null;
		}
	}

	@Override
	public FileInfo getFileStat(String bucket, String key) {
		try {
			return bucketManager.stat(bucket, key);
		} catch (QiniuException e) {
			logger.error("qiniu stat " + bucket + ":" + key + " failed", e);
			return null;
		}
	}

	/** 视频上传凭证：上传后即做转码 */
	private String videoUploadToken(String key) {
		// The scope names bucket and key, and the token is valid for 3600 seconds.
		return auth.uploadToken(videoBucket, key, 3600, new StringMap().put("persistentOps", VIDEO_OPS));
	}

	/** 七牛拒绝时交回它的应答；没有应答时(连不上、文件读不出)交回一个失败的应答 */
	private Response failedResponse(QiniuException e) {
		if (e.response == null) {
			// Status 0 marks this locally built error apart from real HTTP replies. String.valueOf
			// gives "null" when the exception has no cause.
			return Response.createError(null, upHost, 0, String.valueOf(e.getCause()));
		}
		return e.response;
	}
}
