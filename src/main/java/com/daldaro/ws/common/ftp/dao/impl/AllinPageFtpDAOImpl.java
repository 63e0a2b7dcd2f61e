/*
 * Uploads local files to an FTP server whose host, port, user and password come from the
 * page.ftp.* properties. Both upload methods open a new connection rooted at "/" and call
 * changeDirByRecu to walk down the target folder, creating each missing level. Files are then
 * stored there under their local names. uploadFolderByFtp sends the plain files directly inside a
 * local folder, while uploadPageByFtp sends one file. Any failure is rethrown wrapped in a
 * RuntimeException, and the connection is closed in finally.
 */
package com.daldaro.ws.common.ftp.dao.impl;

import com.daldaro.ws.common.ftp.dao.AllinPageFtpDAO;
import com.comm.util.ftp.CommonFtpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("allinPageFtpDAO")
@Transactional
public class AllinPageFtpDAOImpl implements AllinPageFtpDAO {

	private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger
			.getLogger(AllinPageFtpDAOImpl.class);
	/**
	 * The port is kept as text and parsed on each call, so a non-numeric value fails there as a
	 * NumberFormatException and is rethrown wrapped.
	 */
	@Value(value = "${page.ftp.conn.host.name}")
	private String page_ftp_conn_host_name = "";
	@Value(value = "${page.ftp.conn.port}")
	private String page_ftp_conn_port = "";
	@Value(value = "${page.ftp.conn.username}")
	private String page_ftp_conn_username = "";
	@Value(value = "${page.ftp.conn.password}")
	private String page_ftp_conn_password = "";
	@Value(value = "${page.ftp.upload.buffer.size}")
	private String page_ftp_upload_buffer_size = "";
	
	@Override
	public void uploadFolderByFtp(String path, String uploadPhotoActFolder) {
		CommonFtpUtil ftpClientUtil = null;
		try {
			ftpClientUtil = new CommonFtpUtil();
			ftpClientUtil.connectServer(page_ftp_conn_host_name
					,Integer.parseInt(page_ftp_conn_port)
					,page_ftp_conn_username
					,page_ftp_conn_password
					,"/"); //连接FTP 服务器
			boolean openStatus = ftpClientUtil.open(); //开启FTP连接
			System.out.println("openStatus="+openStatus); 
			
			// The folder path is relative to "/" because each call starts a new connection there;
			// with "act/photos" the session ends inside act/photos.
			boolean change_status =this.changeDirByRecu(ftpClientUtil, uploadPhotoActFolder) ;//指定的目录
			System.out.println("change_status="+change_status); 
			
			// Files are sent only when the last directory change succeeded, so they never land in
			// a parent folder.
			if(change_status){
				System.out.println(" path="+path); 
				File file = new File(path); 
				System.out.println(" file="+file.exists()); 
				// File.list returns null when path is not a readable directory, and the check
				// below then uploads nothing.
				String[] fileList = file.list();
				System.out.println(" fileList="+(fileList==null?0:fileList.length)); 
				if(fileList!=null&&fileList.length>0){
					InputStream iStream_src = null;
					for(String s : fileList){
						System.out.println(" s="+s); 
						File destFile = new File(path+"/"+s); 
						// Only files directly inside the folder are sent; subfolders are skipped,
						// not descended into.
						if(destFile.isDirectory()){
							continue;
						}
						System.out.println("uploadFtp path="+path); 
						iStream_src = new FileInputStream(destFile);
						System.out.println("iStream="+iStream_src); 
						boolean uploadStatus = ftpClientUtil.uploadFile(iStream_src,destFile.getName());
						System.out.println("uploadStatus="+uploadStatus); 
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		} finally {
			ftpClientUtil.close();
		}
	}
	
	
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public void uploadPageByFtp(String path, String uploadPhotoActFolder) {
		CommonFtpUtil ftpClientUtil = null;
		try {
			ftpClientUtil = new CommonFtpUtil();
			ftpClientUtil.connectServer(page_ftp_conn_host_name
					,Integer.parseInt(page_ftp_conn_port)
					,page_ftp_conn_username
					,page_ftp_conn_password
					,"/"); //连接FTP 服务器
			boolean openStatus = ftpClientUtil.open(); //开启FTP连接
			System.out.println("openStatus="+openStatus); 
			
			boolean change_status =this.changeDirByRecu(ftpClientUtil, uploadPhotoActFolder) ;//指定的目录
			System.out.println("change_status="+change_status); 
			
			
			
			InputStream iStream_src = null;
			// Here the upload depends on the connection opening, not on the directory change.
			if(openStatus){
				
				File destFile = new File(path); 
				System.out.println("uploadFtp path="+path); 
				iStream_src = new FileInputStream(destFile);
				System.out.println("iStream="+iStream_src); 
				boolean uploadStatus = ftpClientUtil.uploadFile(iStream_src,destFile.getName());
				System.out.println("uploadStatus="+uploadStatus); 
			}
			
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		} finally {
			ftpClientUtil.close();
		}
	}

	
	
	
	//逐级创建文件夹并切换到该目录
	public boolean changeDirByRecu(CommonFtpUtil ftpClientUtil ,String path){
		boolean change_status = false ;
		try{
			// Splitting "/a/b" gives "", "a", "b", and split drops trailing empty parts. Blank
			// parts are checked but never entered, so the result is the status of the last
			// non-blank change, or false if there was none.
			String[] dir = path.split("/");
			for(int i=0;i<dir.length;i++){
				System.out.println("dir="+i+"="+dir[i]); 
				
				boolean exist_status = ftpClientUtil.existDirectory(dir[i]);
				System.out.println("exist_status="+exist_status); 
				
				if(!exist_status){
					boolean c = ftpClientUtil.createDirectory(dir[i]);
					System.out.println("c_status="+c); 
				}
				if(dir[i].trim().length()>0){
					System.out.println("dir[i]="+dir[i]); 
					change_status =ftpClientUtil.changeDirectory(dir[i]);//更换路径
				}
			}
			return change_status ;
		}catch(Exception ex){
			// Errors are only printed, and the caller gets the status reached before the failure.
			ex.printStackTrace();
		}
		return change_status ;
	}
	
}
