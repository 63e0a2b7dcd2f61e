/*
 * Declares an upload of a document source file under given paths, file name and PDF name.
 */
package com.daldaro.ws.common.ftp.service;

import java.io.File;

public interface DocFtpService {
	
	/** 
	 * 上传 文档 文件
	 */
	void uploadDocSourceFile(String uploadPath,String generatePath,String destFileName,String destPdfFileName,File srcFile);

	
}
