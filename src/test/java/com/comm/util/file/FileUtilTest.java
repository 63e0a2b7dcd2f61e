/*
 * Checks that uploading a file to a destination whose parent folders do not exist yet creates
 * those folders and copies the bytes unchanged.
 */
package com.comm.util.file;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void uploadCopiesIntoNewDirectory() throws Exception {
		File src = tmp.newFile("src.doc");
		Files.write(src.toPath(), "doc".getBytes("UTF-8"));
		// Neither upload nor 2024 exists under the temporary root, so the upload has to create
		// both before it copies.
		File dest = new File(tmp.getRoot(), "upload/2024/a.doc");

		FileUtil.uploadFileToServer(src, dest);

		assertEquals("doc", new String(Files.readAllBytes(dest.toPath()), "UTF-8"));
	}
}
