/*
 * Uploads local files to an FTP server whose host, port, user and password come from Spring
 * properties. There are two modes: every regular file directly inside a local directory, or a
 * single named file. Each call creates its own CommonFtpUtil, connects, opens it, and runs
 * changeDirByRecu to create and enter each segment of the target path. It then uploads under each
 * file's own name and calls close in finally; exceptions are printed and rethrown as
 * RuntimeException.
 */
package com.daldaro.ws.common.ftp.dao.impl;

import com.daldaro.ws.common.ftp.dao.CaosWapPageFtpDAO;
import com.comm.util.ftp.CommonFtpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("caosWapPageFtpDAO")
@Transactional
public class CaosWapPageFtpDAOImpl implements CaosWapPageFtpDAO{
	
	private static final Logger		logger							= Logger.getLogger(CaosWapPageFtpDAOImpl.class);
	
	/**
	 * The port is kept as text and parsed with Integer.parseInt on each upload, so a non-numeric
	 * value fails there and is rethrown wrapped in RuntimeException.
	 */
	@Value("${page.ftp.conn.host.name.caos.wap}")
	private String					page_ftp_conn_host_name			= "";
	
	@Value("${page.ftp.conn.port.caos.wap}")
	private String					page_ftp_conn_port				= "";
	
	@Value("${page.ftp.conn.username.caos.wap}")
	private String					page_ftp_conn_username			= "";
	
	@Value("${page.ftp.conn.password.caos.wap}")
	private String					page_ftp_conn_password			= "";
	
	@Value("${page.ftp.upload.buffer.size.caos.wap}")
	private String					page_ftp_upload_buffer_size		= "";
	
	@Override
	public void uploadFolderByFtp(String localDirectoryAndFileName,String ftpDirectory) {
		CommonFtpUtil ftpClientUtil=null;
		try{						
			ftpClientUtil = new CommonFtpUtil();
			ftpClientUtil.connectServer(page_ftp_conn_host_name,Integer.parseInt(page_ftp_conn_port),page_ftp_conn_username,page_ftp_conn_password,"/");		    
		    //打开服务器
			boolean openStatus = ftpClientUtil.open();	
			System.out.println("openStatus="+openStatus);
		    boolean change_status=changeDirByRecu(ftpClientUtil,ftpDirectory);
		    System.out.println("change_status="+change_status);
		    // Nothing is uploaded unless entering the last non-blank path segment succeeded.
		    if(change_status){
				System.out.println(" localDirectoryAndFileName="+localDirectoryAndFileName);
		    	File file=new File(localDirectoryAndFileName);
		    	System.out.println(" file="+file.exists());
		    	// File.list returns null when the path is not a directory or cannot be read, so a
		    	// plain file or missing path uploads nothing.
		    	String[] fileList=file.list();	
		    	System.out.println(" fileList="+(fileList==null?0:fileList.length));
		    	if(fileList!=null&&fileList.length>0){
		    		InputStream iStream_src = null;
		    	    for(String s:fileList){
		    	    	System.out.println(" s="+s);
		    	    	File destFile=new File(localDirectoryAndFileName+"/"+s);
		    	    	// Only the top level is sent: for a directory holding a.html and img/,
		    	    	// only a.html is uploaded.
		    	    	if(destFile.isDirectory()){
		    	    		continue;
		    	    	}
		    			System.out.println("uploadFtp localDirectoryAndFileName="+localDirectoryAndFileName);
		    			
		    			iStream_src = new FileInputStream(destFile);
		    			System.out.println("iStream="+iStream_src);
		    			// The remote name is the bare file name, written into whatever directory
		    			// changeDirByRecu left current.
		    			boolean uploadStatus = ftpClientUtil.uploadFile(iStream_src, destFile.getName());
		    			System.out.println("uploadStatus="+uploadStatus);
		    	    }
		    	}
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
		
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public void uploadPageByFtp(String localDirectoryAndFileName,String ftpDirectory) {
		CommonFtpUtil ftpClientUtil=null;
		try{						
			ftpClientUtil = new CommonFtpUtil();
			ftpClientUtil.connectServer(page_ftp_conn_host_name,Integer.parseInt(page_ftp_conn_port),page_ftp_conn_username,page_ftp_conn_password,"/");		    
		    //打开服务器
			boolean openStatus = ftpClientUtil.open();	
			System.out.println("openStatus="+openStatus);
		    boolean change_status=changeDirByRecu(ftpClientUtil,ftpDirectory);
		    System.out.println("change_status="+change_status);
		    InputStream iStream_src = null;
		    // Only the open result decides the upload, so a false change_status still lets the
		    // file be sent to the current remote directory.
		    if(openStatus){
		    	File destFile=new File(localDirectoryAndFileName);
				System.out.println("uploadFtp localDirectoryAndFileName="+localDirectoryAndFileName);
				
				iStream_src = new FileInputStream(destFile);
				System.out.println("iStream="+iStream_src.available());
				System.out.println("destFile.getName()="+destFile.getName());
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
	 * Walks the path one segment at a time relative to the current remote directory, creating each
	 * missing segment before entering it. It returns the result of the last changeDirectory call,
	 * or false if there was none or an exception occurred.
	 */
	public boolean changeDirByRecu(CommonFtpUtil ftpClientUtil,String path){
		boolean change_status = false;		
		try{
	    	// For "/pages/wap" split gives ["", "pages", "wap"]; the leading empty segment is
	    	// still checked for existence.
	    	String dir[]=path.split("/");
	    	for(int i=0;i<dir.length;i++){
	    		System.out.println("dir="+i+"="+dir[i]);
	    		boolean exist_status=ftpClientUtil.existDirectory(dir[i]);
	    		System.out.println("exist_status="+exist_status);
	    		if(!exist_status){
	    			boolean c=ftpClientUtil.createDirectory(dir[i]);	    			
	    			System.out.println("c_status="+c);
	    		}
	    		// Blank segments are not entered, so a leading or doubled slash does not move the
	    		// session.
	    		if(dir[i].trim().length()>0){
	    			System.out.println("dir[i]="+dir[i]);
	    			change_status=ftpClientUtil.changeDirectory(dir[i]);    			
	    		}	    		
	    	}
	    	return change_status;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return change_status;
	}
}
