package com.comm.util.fastdfs;

import com.daldaro.ws.common.pay.util.ConfigUtil;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Sends uploaded images to the image store (FastDFS in production) and describes them.
 * The store is reached over HTTP at {@code image.store.host}:{@code image.store.port} of
 * the class-path root config.properties (ConfigUtil): {@code POST /upload?group=<case|portrait>&ext=<extension>} with the
 * image bytes as body answers 200 and the stored path (e.g. {@code case/1/abc.jpg}) as plain text.
 */
public class AllinImageTool {

	/** width of the dynamic (waterfall) view of an image; narrower images keep their size */
	static final int DYNA_WIDTH = 750;

	private static final int TIMEOUT = 30000;

	/** stores a case/topic image; see {@link #handle} for the map */
	public static Map caseHandle(String srcPath) throws IOException {
		return handle(srcPath, "case");
	}

	/** stores a portrait, logo or other attachment image; see {@link #handle} for the map */
	public static Map portraitHandle(String srcPath) throws IOException {
		return handle(srcPath, "portrait");
	}

	/**
	 * Reads the image's size and stores it in the group.
	 * @return filePath (the stored path), width, height, dynaWidth, dynaHeight
	 */
	private static Map handle(String srcPath, String group) throws IOException {
		File file = new File(srcPath);
		BufferedImage image = ImageIO.read(file);
		if (image == null) {
			throw new IOException("not an image: " + srcPath);
		}
		int width = image.getWidth();
		int height = image.getHeight();
		int[] dyna = dynaSize(width, height);
		Map map = new HashMap();
		map.put("width", width);
		map.put("height", height);
		map.put("dynaWidth", dyna[0]);
		map.put("dynaHeight", dyna[1]);
		map.put("filePath", upload(file, group));
		return map;
	}

	/** the size of the image in the dynamic view: scaled down to {@link #DYNA_WIDTH}, never up */
	static int[] dynaSize(int width, int height) {
		if (width <= DYNA_WIDTH) {
			return new int[] { width, height };
		}
		return new int[] { DYNA_WIDTH, (int) Math.round((double) height * DYNA_WIDTH / width) };
	}

	/** posts the file to the store and gives back its stored path */
	private static String upload(File file, String group) throws IOException {
		String name = file.getName();
		String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1);
		URL url = new URL("http://" + ConfigUtil.getValue("image.store.host").trim() + ":"
				+ ConfigUtil.getValue("image.store.port").trim() + "/upload?group=" + group
				+ "&ext=" + URLEncoder.encode(ext, "UTF-8"));
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/octet-stream");
		conn.setFixedLengthStreamingMode((int) file.length());
		InputStream in = new FileInputStream(file);
		OutputStream out = conn.getOutputStream();
		try {
			copy(in, out);
		} finally {
			in.close();
			out.close();
		}
		int code = conn.getResponseCode();
		if (code != HttpURLConnection.HTTP_OK) {
			throw new IOException("image store answered " + code + " for " + name);
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream answer = conn.getInputStream();
		try {
			copy(answer, body);
		} finally {
			answer.close();
		}
		return body.toString("UTF-8").trim();
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) >= 0;) {
			out.write(buf, 0, n);
		}
	}

}
