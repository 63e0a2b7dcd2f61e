/*
 * Contract for uploading one local file into a folder on an FTP server.
 */
package com.daldaro.ws.common.ftp.dao;

public interface AllinWapOldPageFtpDAO {
	
	public void uploadPageByFtp(String photo_upload_path, String ftp_path_key) ;
		
}
