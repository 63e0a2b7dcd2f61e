package com.comm.util.fastdfs;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Assert;
import org.junit.Test;

/**
 * The image store client (AllinImageTool, used by the attachment jobs) against the image store stand-in:
 * the image is stored in its group and can be read back; its dynamic size is scaled to 750 wide.
 */
public class AllinImageToolTest {

	@Test
	public void caseHandle() throws Exception {
		File file = File.createTempFile("case", ".png");
		ImageIO.write(new BufferedImage(1500, 600, BufferedImage.TYPE_INT_RGB), "png", file);
		Map map = AllinImageTool.caseHandle(file.getPath());
		String path = (String) map.get("filePath");
		Assert.assertTrue(path, path.startsWith("case/") && path.endsWith(".png"));
		Assert.assertEquals(750, map.get("dynaWidth"));
		Assert.assertEquals(300, map.get("dynaHeight"));
		InputStream in = new URL("http://127.0.0.1:9101/" + path).openStream();
		BufferedImage stored = ImageIO.read(in);
		in.close();
		Assert.assertEquals(1500, stored.getWidth());
	}
}
