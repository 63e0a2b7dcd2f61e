package com.comm.util.ftp;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.log4j.Logger;

/**
 * FTP client for sending rendered pages and documents to their servers (commons-net).
 * Use: {@link #connectServer} with the caller's settings, {@link #open}, then walk/create the
 * directories, {@link #uploadFile} and {@link #close}.
 */
public class CommonFtpUtil {
	private static final Logger logger = Logger.getLogger(CommonFtpUtil.class);

	private final FTPClient ftpClient = new FTPClient();
	private String host;
	private int port;
	private String username;
	private String password;
	private String remoteDir;

	/** keeps the server's address, account and the directory to start in; {@link #open} connects */
	public void connectServer(String host, int port, String username, String password, String remoteDir) {
		this.host = host;
		this.port = port;
		this.username = username;
		this.password = password;
		this.remoteDir = remoteDir;
	}

	/**
	 * Connects, logs in (binary, passive) and goes to the start directory.
	 * @return false when the server refuses the connection, the login or the directory
	 */
	public boolean open() throws IOException {
		ftpClient.setControlEncoding("UTF-8");
		ftpClient.connect(host, port);
		if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
			logger.warn("ftp " + host + ":" + port + " refused: " + ftpClient.getReplyString());
			ftpClient.disconnect();
			return false;
		}
		if (!ftpClient.login(username, password)) {
			logger.warn("ftp login of " + username + " at " + host + " refused: " + ftpClient.getReplyString());
			ftpClient.disconnect();
			return false;
		}
		ftpClient.enterLocalPassiveMode();
		ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
		return ftpClient.changeWorkingDirectory(remoteDir);
	}

	/** whether the directory exists, relative to the current one; stays where it was */
	public boolean existDirectory(String dir) throws IOException {
		String current = ftpClient.printWorkingDirectory();
		if (!ftpClient.changeWorkingDirectory(dir)) {
			return false;
		}
		ftpClient.changeWorkingDirectory(current);
		return true;
	}

	/** makes the directory in the current one */
	public boolean createDirectory(String dir) throws IOException {
		return ftpClient.makeDirectory(dir);
	}

	/** goes into the directory */
	public boolean changeDirectory(String dir) throws IOException {
		return ftpClient.changeWorkingDirectory(dir);
	}

	/** stores the stream as the named file in the current directory, then closes the stream */
	public boolean uploadFile(InputStream in, String fileName) throws IOException {
		try {
			return ftpClient.storeFile(fileName, in);
		} finally {
			in.close();
		}
	}

	/** logs out and drops the connection that {@link #open} made */
	public void close() {
		try {
			if (ftpClient.isConnected()) {
				ftpClient.logout();
			}
		} catch (IOException ex) {
			logger.warn("ftp logout at " + host + " failed: " + ex.getMessage());
		} finally {
			try {
				ftpClient.disconnect();
			} catch (IOException ex) {
				logger.warn("ftp disconnect from " + host + " failed: " + ex.getMessage());
			}
		}
	}
}
