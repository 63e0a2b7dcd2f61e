/*
 * Uploads one local file over FTP into a remote folder path and creates any missing folder levels
 * on the way. uploadPageByFtp opens a connection from the injected settings and passes it to
 * changeDirByRecu, which walks the slash-separated folder path one segment at a time. It then
 * streams the file under its base name and closes the connection in a finally block.
 */
package com.daldaro.ws.common.ftp.dao.impl;

import com.daldaro.ws.common.ftp.dao.AllinWapOldPageFtpDAO;
import com.comm.util.ftp.CommonFtpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("allinWapOldPageFtpDAO")
@Transactional
public class AllinWapOldPageFtpDAOImpl implements AllinWapOldPageFtpDAO {

	private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger
			.getLogger(AllinWapOldPageFtpDAOImpl.class);
	/**
	 * Connection settings come from the ".wap.old" properties. The port stays a string and is
	 * parsed on every upload, so a non-numeric value makes each call fail with a wrapped
	 * NumberFormatException.
	 */
	@Value(value = "${page.ftp.conn.host.name.wap.old}")
	private String page_ftp_conn_host_name_wap = "";
	@Value(value = "${page.ftp.conn.port.wap.old}")
	private String page_ftp_conn_port_wap = "";
	@Value(value = "${page.ftp.conn.username.wap.old}")
	private String page_ftp_conn_username_wap = "";
	@Value(value = "${page.ftp.conn.password.wap.old}")
	private String page_ftp_conn_password_wap = "";
	@Value(value = "${page.ftp.upload.buffer.size.wap.old}")
	private String page_ftp_upload_buffer_size_wap = "";
	
	
	/**
	 * NOT_SUPPORTED propagation suspends any caller transaction while the network transfer runs,
	 * overriding the class-level default.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public void uploadPageByFtp(String path, String uploadPhotoActFolder) {
		CommonFtpUtil ftpClientUtil = null;
		try {
			ftpClientUtil = new CommonFtpUtil();
			ftpClientUtil.connectServer(page_ftp_conn_host_name_wap
					,Integer.parseInt(page_ftp_conn_port_wap)
					,page_ftp_conn_username_wap
					,page_ftp_conn_password_wap
					,"/"); //连接FTP 服务器
			boolean openStatus = ftpClientUtil.open(); //开启FTP连接
			System.out.println("openStatus="+openStatus); 
			
			// The folder walk runs before the upload, and the upload gets only the file's base
			// name: path "/data/out/index.html" is sent as "index.html".
			boolean change_status =this.changeDirByRecu(ftpClientUtil, uploadPhotoActFolder) ;//指定的目录
			System.out.println("change_status="+change_status); 
			
			InputStream iStream_src = null;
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
			// Any failure, including a missing local file, is printed and then rethrown unchecked
			// so the caller sees it.
			throw new RuntimeException(ex);
		} finally {
			ftpClientUtil.close();
		}
	}

	
	
	
	//逐级创建文件夹并切换到该目录
	public boolean changeDirByRecu(CommonFtpUtil ftpClientUtil ,String path){
		boolean returnBool = false ;
		try{
			// Each segment is checked in the current remote folder, created if absent, and then
			// entered, so "pages/event/a" descends three levels relative to wherever the
			// connection currently points.
			String[] dir = path.split("/");
			for(int i=0;i<dir.length;i++){
				System.out.println("dir="+i+"="+dir[i]); 
				
				boolean exist_status = ftpClientUtil.existDirectory(dir[i]);
				System.out.println("exist_status="+exist_status); 
				
				if(!exist_status){
					boolean c = ftpClientUtil.createDirectory(dir[i]);
					System.out.println("c_status="+c); 
				}
				ftpClientUtil.changeDirectory(dir[i]);//更换路径
			}
			return returnBool ;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return returnBool ;
	}
	
}
