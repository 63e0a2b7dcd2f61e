package com.daldaro.ws.common.ftp;

import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.common.ftp.dao.AllinPageFtpDAO;
import com.daldaro.ws.common.ftp.service.DocFtpService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.apache.commons.net.ftp.FTPClient;
import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Uploads to the FTP server (vsftpd): a rendered page published by the page FTP DAO (after pages are rendered),
 * which closes its connection and hands on a failure;
 * a document (DocFtpService, used by the document jobs), which the office-to-PDF converter stand-in turns into
 * a PDF, which goes to the FTP server beside it.
 */
public class FtpUploadTest extends BaseInterfaceTest {

	@Autowired
	DocFtpService service;

	@Autowired
	AllinPageFtpDAO pageDAO;

	@Autowired
	PlatformTransactionManager transactionManager;

	@Value("${doc.ftp.conn.port}") int port;
	@Value("${doc.ftp.conn.username}") String username;
	@Value("${doc.ftp.conn.password}") String password;

	private FTPClient login() throws Exception {
		FTPClient ftp = new FTPClient();
		ftp.connect("127.0.0.1", port);
		Assert.assertTrue(ftp.login(username, password));
		ftp.enterLocalPassiveMode();
		ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
		return ftp;
	}

	/** established TCP connections to the FTP port on this machine */
	private int ftpConnections() throws Exception {
		int count = 0;
		for (String table : new String[] {"/proc/net/tcp", "/proc/net/tcp6"}) {
			for (String line : Files.readAllLines(Paths.get(table))) {
				String[] fields = line.trim().split("\\s+");
				if (fields[2].endsWith(String.format(":%04X", port)) && "01".equals(fields[3])) {
					count++;
				}
			}
		}
		return count;
	}

	@Test
	public void uploadPageByFtp() throws Exception {
		File page = File.createTempFile("page", ".html");
		FileOutputStream out = new FileOutputStream(page);
		out.write("<html><body>published page</body></html>".getBytes("UTF-8"));
		out.close();
		int connections = ftpConnections();
		pageDAO.uploadPageByFtp(page.getPath(), "/pages/test");
		Assert.assertEquals("the upload leaves no connection open", connections, ftpConnections());

		FTPClient ftp = login();
		ByteArrayOutputStream published = new ByteArrayOutputStream();
		Assert.assertTrue(ftp.retrieveFile("/pages/test/" + page.getName(), published));
		Assert.assertTrue(published.toString("UTF-8").contains("published page"));
		ftp.disconnect();
		// a failed upload is handed on, and the caller's transaction (the page's own record) still commits
		new TransactionTemplate(transactionManager).execute(status -> {
			try {
				pageDAO.uploadPageByFtp(page.getPath() + ".missing", "/pages/test");
				Assert.fail("a failed upload returned as if done");
			} catch (RuntimeException expected) {
			}
			return null;
		});
	}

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

		FTPClient ftp = login();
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
