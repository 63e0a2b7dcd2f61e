/*
 * Contract for FTP uploads of either a single page file or a whole folder.
 */
package com.daldaro.ws.common.ftp.dao;

public interface CaosSitePageFtpDAO {

	public void uploadPageByFtp(String photo_upload_path, String ftp_path_key) ;
	public void uploadFolderByFtp(String path, String uploadPhotoActFolder) ;
	
}
