/*
 * Writes a known HTML page at the fixed path, runs TestHtml.main on it and checks what it prints
 * to standard output.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Assert;
import org.junit.Assume;
import org.junit.Test;

/**
 * TestHtml reads the page its code fixes (/root/software/3577.html): the test writes one there when none is.
 */
public class TestHtmlTest {

	@Test
	public void printsNameAndQuotedValues() throws Exception {
		File page = new File("/root/software/3577.html");
		// The test is skipped, not failed, when a page already exists there or the folder cannot
		// be made, so an existing file is never overwritten or deleted.
		Assume.assumeTrue(!page.exists() && (page.getParentFile().isDirectory() || page.getParentFile().mkdirs()));
		StringBuilder html = new StringBuilder("<html><body><input id=\"xingming\" value=\"Zhang San\"><input id=\"sheng\" value=\"Hebei\">\n");
		for (int line = 2; line <= 733; line++) {
			html.append(line == 650 ? "var a = 'value650';" : line == 733 ? "var b = 'value733';" : "'-'").append('\n');
		}
		Files.write(page.toPath(), html.toString().getBytes(StandardCharsets.UTF_8));
		// System.out is swapped for a UTF-8 buffer; the finally block restores it and removes the
		// page even when main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			TestHtml.main(new String[0]);
		} finally {
			System.setOut(out);
			page.delete();
		}
		String text = printed.toString("UTF-8");
		// Expected formats: an input prints as id=value, and a quoted value prints as "line N:
		// value".
		Assert.assertTrue(text.contains("xingming=Zhang San"));
		Assert.assertTrue(text.contains("line 650: value650"));
		Assert.assertTrue(text.contains("line 733: value733"));
	}
}
