/*
 * Stores an uploaded document locally, sends it through the DocFtpDAO, and, when a PDF name is
 * given, has PdfUtil.office2PDF convert it through the configured converter host and port into a
 * PDF that is sent the same way.
 */
package com.daldaro.ws.common.ftp.service.impl;

import com.daldaro.ws.common.ftp.dao.DocFtpDAO;
import com.daldaro.ws.common.ftp.service.DocFtpService;
import com.comm.util.file.FileUtil;
import com.comm.util.file.PdfUtil;

import java.io.File;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("docFtpService")
@Transactional
public class DocFtpServiceImpl implements DocFtpService{
	
	@Autowired DocFtpDAO dao;

	@Value("${office.converter.host}") String converterHost;
	@Value("${office.converter.port}") int converterPort;
	
	/* @see com.daldaro.ws.common.ftp.service.DocFtpService#uploadDocSourceFile(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.io.File) */
	@Override
	public void uploadDocSourceFile(String uploadPath, String generatePath,
			String destFileName, String destPdfFileName, File srcFile) {
		try{
			// The local copy under uploadPath is made first because both the FTP upload and the
			// PDF conversion read it from that path.
			File destFile = new File(uploadPath+"/"+destFileName);
			FileUtil.uploadFileToServer(srcFile, destFile);
			String path = uploadPath+"/"+destFileName;
			System.out.println("path="+path);
			System.out.println("uploadPath="+uploadPath);
			String ftpDirectory = generatePath;
			System.out.println("ftpDirectory="+ftpDirectory);
			dao.uploadDocByFtp(path, ftpDirectory);
			// The dot is escaped because split takes a regex; "report.docx" gives "docx", while a
			// name with no dot throws ArrayIndexOutOfBoundsException here, after the source file
			// was already sent, and it reaches the caller wrapped in a RuntimeException.
			String[] filePath=destFileName.split("\\.");
			String file_suffix=filePath[1];
				// The PDF step runs only for a non-empty destPdfFileName; it writes the PDF beside
				// the source copy and uploads it into the same ftpDirectory.
				if(destPdfFileName!=null&&destPdfFileName.length()>0){
					// 说明:ip=192.168.1.37是转换服务器的ip地址，8100是开放的服务接口，依次传入需要转换的文件地址和输出的pdf文件地址
					PdfUtil.office2PDF(converterHost, converterPort, uploadPath+"/"+destFileName, uploadPath + "/" + destPdfFileName);
					path = uploadPath + "/" + destPdfFileName;
					dao.uploadDocByFtp(path, ftpDirectory);
				}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
	}

}
