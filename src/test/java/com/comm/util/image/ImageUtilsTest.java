/*
 * Checks that a Base64-encoded image is decoded and written to a path whose folders do not exist
 * yet.
 */
package com.comm.util.image;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base64;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageUtilsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesBase64ImageIntoNewDirectory() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A blank 40×30 PNG; reading the written file back at the same size shows the bytes were
		// decoded and saved intact.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		File file = new File(tmp.getRoot(), "image/temp/1.png");

		ImageUtils.GenerateImage(Base64.encodeBase64String(png.toByteArray()), file.getPath());

		BufferedImage image = ImageIO.read(file);
		assertEquals(40, image.getWidth());
		assertEquals(30, image.getHeight());
	}
}
