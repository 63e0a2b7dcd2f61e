/*
 * A Spring repository registered under the bean name qiniuStorageDAO. It overrides the
 * GenericQiniuDAO operations, and each override passes its arguments unchanged to
 * GenericQiniuDAOImpl and returns that result, adding no logic of its own.
 */
package com.daldaro.ws.qiniu.dao.impl;

import com.comm.util.generic.dao.GenericQiniuDAO;
import com.comm.util.generic.dao.impl.GenericQiniuDAOImpl;
import com.qiniu.http.Response;
import com.qiniu.storage.model.FileInfo;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The bean name is what other components use to select this implementation by name.
 */
@Repository("qiniuStorageDAO")
public class QiniuStorageDAOImpl extends GenericQiniuDAOImpl  implements GenericQiniuDAO {

	@Override
	public Response putUploadFile(String docKey,String key){
		return super.putUploadFile(docKey, key);
	}

	@Override
	public Response putUploadRecorderFile(String uploadFile,String key,String url){
		return super.putUploadRecorderFile(uploadFile, key, url);
	}

	@Override
	public void DownloadFileUrl(String key, String url) {
		super.DownloadFileUrl(key,url);
	}

	@Override
	public String getAvthumbResult(String percistentId) {
		return super.getAvthumbResult(percistentId);
	}

	@Override
	public Map changeFileUpload(String uploadFile, String key) {
		return super.changeFileUpload(uploadFile, key);
	}
	/**
	 * 获取文件详情
	 * @param bucket
	 * @param key
	 * @return
	 */
	@Override
	public FileInfo getFileStat(String bucket, String key)  {
		// The bucket is chosen by the caller rather than fixed here.
		return super.getFileStat(bucket, key);
	}
}
