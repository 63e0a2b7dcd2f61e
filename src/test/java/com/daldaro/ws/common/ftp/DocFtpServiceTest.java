package com.daldaro.ws.common.ftp;

import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.common.ftp.service.DocFtpService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * Document upload (DocFtpService, used by the document jobs): the document goes to the FTP server (vsftpd),
 * the office-to-PDF converter stand-in turns it into a PDF, which goes to the FTP server beside it.
 */
public class DocFtpServiceTest extends BaseInterfaceTest {

	@Autowired
	DocFtpService service;

	@Value("${doc.ftp.conn.port}") int port;
	@Value("${doc.ftp.conn.username}") String username;
	@Value("${doc.ftp.conn.password}") String password;

	@Test
	public void uploadDocSourceFile() throws Exception {
		String name = "doc" + System.nanoTime();
		File src = File.createTempFile(name, ".doc");
		FileOutputStream out = new FileOutputStream(src);
		out.write("Quarterly report of the clinic".getBytes("UTF-8"));
		out.close();
		File uploadDir = new File(System.getProperty("java.io.tmpdir"), "doc-upload-test");
		uploadDir.mkdirs();

		service.uploadDocSourceFile(uploadDir.getPath(), "doc/test", name + ".doc", name + ".pdf", src);

		FTPClient ftp = new FTPClient();
		ftp.connect("127.0.0.1", port);
		Assert.assertTrue(ftp.login(username, password));
		ftp.enterLocalPassiveMode();
		ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
		Assert.assertTrue(ftp.changeWorkingDirectory("/doc/test"));
		Assert.assertTrue(Arrays.asList(ftp.listNames()).containsAll(Arrays.asList(name + ".doc", name + ".pdf")));
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Assert.assertTrue(ftp.retrieveFile(name + ".pdf", pdf));
		Assert.assertTrue(pdf.toString("ISO-8859-1").startsWith("%PDF-"));
		Assert.assertTrue(pdf.toString("ISO-8859-1").contains("Quarterly report of the clinic"));
		ftp.logout();
		ftp.disconnect();
	}
}
