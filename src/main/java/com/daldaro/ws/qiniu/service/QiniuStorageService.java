/*
 * This is the contract the storage resource calls. Each operation takes a raw parameter map, and
 * all but DownloadFileUrl return one.
 */
package com.daldaro.ws.qiniu.service;

import java.util.Map;

public interface QiniuStorageService {
	
	public Map putUploadFile(Map paramMap);

	Map putUploadRecorderFile(Map paramMap);

	public void DownloadFileUrl(Map paramMap);

	Map getAvthumbResult(Map paramMap);

	public Map changeFileUpload(Map paramMap);
	
}
