/*
 * Uploads a single local file to the document FTP server configured by Spring properties.
 * uploadDocByFtp connects and opens a CommonFtpUtil, uses changeDirByRecu to create and enter the
 * target path segment by segment, then uploads the file under its own name. Failures are printed
 * and rethrown as RuntimeException, and close is called in finally.
 */
package com.daldaro.ws.common.ftp.dao.impl;

import com.daldaro.ws.common.ftp.dao.DocFtpDAO;
import com.comm.util.ftp.CommonFtpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("docFtpDAO")
@Transactional
public class DocFtpDAOImpl implements DocFtpDAO{
	
	private static final Logger		logger							= Logger.getLogger(DocFtpDAOImpl.class);
	
	@Value("${doc.ftp.conn.host.name}")
	private String					doc_ftp_conn_host_name			= "";
	
	@Value("${doc.ftp.conn.port}")
	private String					doc_ftp_conn_port				= "";
	
	@Value("${doc.ftp.conn.username}")
	private String					doc_ftp_conn_username			= "";
	
	@Value("${doc.ftp.conn.password}")
	private String					doc_ftp_conn_password			= "";
	
	@Value("${doc.ftp.upload.buffer.size}")
	private String					doc_ftp_upload_buffer_size		= "";

	@Override
	public void uploadDocByFtp(String localDirectoryAndFileName,String ftpDirectory) {
		CommonFtpUtil ftpClientUtil=null;
		try{						
			ftpClientUtil = new CommonFtpUtil();
			ftpClientUtil.connectServer(doc_ftp_conn_host_name,Integer.parseInt(doc_ftp_conn_port),doc_ftp_conn_username,doc_ftp_conn_password,"/");		    
		    //打开服务器
			boolean openStatus = ftpClientUtil.open();	
			System.out.println("openStatus="+openStatus);
		    boolean change_status=changeDirByRecu(ftpClientUtil,ftpDirectory);
		    System.out.println("change_status="+change_status);
		    InputStream iStream_src = null;
		    // The upload is gated only on the open result, not on whether the directory walk
		    // succeeded.
		    if(openStatus){
		    	File destFile=new File(localDirectoryAndFileName);
				System.out.println("uploadFtp localDirectoryAndFileName="+localDirectoryAndFileName);
				
				iStream_src = new FileInputStream(destFile);
				System.out.println("iStream="+iStream_src);
				boolean uploadStatus = ftpClientUtil.uploadFile(iStream_src, destFile.getName());
				System.out.println("uploadStatus="+uploadStatus);
		    }			
		}
		catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
		finally {
			ftpClientUtil.close();
		}	
	}
	
		
	/**
	 * Unlike the page variant, this walk enters every segment, including the empty one produced by
	 * a leading slash such as "/docs/2" giving ["", "docs", "2"].
	 */
	public boolean changeDirByRecu(CommonFtpUtil ftpClientUtil,String path){
		boolean returnBool = false;		
		try{
	    	String dir[]=path.split("/");
	    	for(int i=0;i<dir.length;i++){
	    		System.out.println("dir="+i+"="+dir[i]);
	    		boolean exist_status=ftpClientUtil.existDirectory(dir[i]);
	    		System.out.println("exist_status="+exist_status);
	    		if(!exist_status){
	    			boolean c=ftpClientUtil.createDirectory(dir[i]);
	    			System.out.println("c_status="+c);
	    		}
	    		ftpClientUtil.changeDirectory(dir[i]);
	    	}
	    	// returnBool is never assigned after initialisation, so the caller always receives
	    	// false and only prints it.
	    	return returnBool;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return returnBool;
	}
	
}
