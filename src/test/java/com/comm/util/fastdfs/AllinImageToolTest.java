/*
 * Checks AllinImageTool's sizing rule and the storing of a case image.
 */
package com.comm.util.fastdfs;

import static org.junit.Assert.assertArrayEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Assert;
import org.junit.Test;

public class AllinImageToolTest {

	@Test
	public void wideImageIsScaledDownToDynaWidth() {
		// A 1500×1000 image is wider than the limit, so its width drops to DYNA_WIDTH and its
		// height must come out as 500.
		assertArrayEquals(new int[] { AllinImageTool.DYNA_WIDTH, 500 }, AllinImageTool.dynaSize(1500, 1000));
	}

	@Test
	public void narrowImageKeepsItsSize() {
		// A 300×900 image is not over the limit, so its size comes back unchanged.
		assertArrayEquals(new int[] { 300, 900 }, AllinImageTool.dynaSize(300, 900));
	}

	/** against the image store stand-in (bin/services): the image is stored in its group and can be read back */
	@Test
	public void caseImageIsStoredAndReadBack() throws Exception {
		// A blank 1500×600 PNG is stored. The test expects a path in the case group, a height of
		// 600 and, when the image is read back over HTTP, an unchanged width of 1500.
		File file = File.createTempFile("case", ".png");
		ImageIO.write(new BufferedImage(1500, 600, BufferedImage.TYPE_INT_RGB), "png", file);
		Map map = AllinImageTool.caseHandle(file.getPath());
		String path = (String) map.get("filePath");
		Assert.assertTrue(path, path.startsWith("case/") && path.endsWith(".png"));
		Assert.assertEquals(600, map.get("height"));
		InputStream in = new URL("http://127.0.0.1:9101/" + path).openStream();
		BufferedImage stored = ImageIO.read(in);
		in.close();
		Assert.assertEquals(1500, stored.getWidth());
	}
}
