package com.comm.util.generic.dao;

import com.qiniu.http.Response;
import com.qiniu.storage.model.FileInfo;

import java.util.Map;

/**
 * 七牛云存储的通用 DAO
 */
public interface GenericQiniuDAO {

	/**
	 * 上传视频文件并启动转码
	 * 
	 * @param filePath 本地文件
	 * @param key 存储的文件名
	 * @return 七牛的应答(key、persistentId)
	 */
	Response putUploadFile(String filePath, String key);

	/**
	 * 断点续传上传视频文件并启动转码
	 * 
	 * @param uploadFile 本地文件
	 * @param key 存储的文件名
	 * @param recorderPath 断点记录目录
	 * @return 七牛的应答(key、persistentId)
	 */
	Response putUploadRecorderFile(String uploadFile, String key, String recorderPath);

	/**
	 * 把七牛上的文件下载到本地
	 * 
	 * @param baseUrl 文件地址
	 * @param filePath 本地文件
	 */
	void DownloadFileUrl(String baseUrl, String filePath);

	/**
	 * 查询持久化处理的状态
	 * 
	 * @param persistentId
	 * @return 七牛的状态 JSON；失败时为 null
	 */
	String getAvthumbResult(String persistentId);

	/**
	 * 上传文档并启动转 PDF 与首页转图片
	 * 
	 * @param uploadFile 本地文件
	 * @param key 存储的文件名
	 * @return isOK("OK")、key、persistentId(两个处理 id 以 | 相连)；失败时为 null
	 */
	Map changeFileUpload(String uploadFile, String key);

	/**
	 * 获取文件详情
	 * 
	 * @param bucket
	 * @param key
	 * @return 失败时为 null
	 */
	FileInfo getFileStat(String bucket, String key);
}
