package com.comm.util.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Local files of documents.
 */
public class FileUtil {

	private static final int TIMEOUT = 30000;

	/** copies the uploaded file to its place on this server, making the directory when missing */
	public static void uploadFileToServer(File srcFile, File destFile) throws IOException {
		destFile.getAbsoluteFile().getParentFile().mkdirs();
		Files.copy(srcFile.toPath(), destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * Downloads the address into the directory, under the last part of the address as name.
	 * @return the path of the downloaded file
	 */
	public static String downloadFromUrl(String url, String dir) throws IOException {
		File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
		file.getAbsoluteFile().getParentFile().mkdirs();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		InputStream in = conn.getInputStream();
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) >= 0;) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
		return file.getPath();
	}
}
