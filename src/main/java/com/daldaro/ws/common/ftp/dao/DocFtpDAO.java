/*
 * Contract for uploading one document file over FTP to a target path.
 */
package com.daldaro.ws.common.ftp.dao;

public interface DocFtpDAO {

	
	public void uploadDocByFtp(String photo_upload_path, String ftp_path_key) ;
	
}
