package com.comm.util.image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.codec.binary.Base64;

/**
 * Local image files.
 */
public class ImageUtils {

	/**
	 * Writes an image sent as Base64 text (the uploads' fileContent) to the file path,
	 * making its directory when missing.
	 */
	public static void GenerateImage(String imgStr, String path) throws IOException {
		byte[] bytes = Base64.decodeBase64(imgStr);
		File file = new File(path);
		File dir = file.getParentFile();
		if (dir != null) {
			dir.mkdirs();
		}
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(bytes);
		} finally {
			out.close();
		}
	}
}
