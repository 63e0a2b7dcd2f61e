/*
 * Exercises the PDF helper in its three stages: wrap splits text into lines by display width,
 * paginate groups those lines into pages, and writePdf renders the text of an HTML fragment into a
 * PDF file. The last test reads the file back and follows its cross-reference table to each
 * object.
 */
package com.comm.util.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PdfUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void wrapCountsAsciiAsHalfWidth() {
		StringBuilder cjk = new StringBuilder();
		StringBuilder ascii = new StringBuilder();
		for (int i = 0; i < 42; i++) {
			cjk.append('骨');
			ascii.append("ab");
		}
		// A line holds 41 full-width units, so 42 wide characters break after 41. Each ASCII
		// character counts as half a unit, so 82 of the 84 ASCII characters fit on the first line.
		assertEquals(41, PdfUtil.wrap(cjk.toString()).get(0).length());
		assertEquals(82, PdfUtil.wrap(ascii.toString()).get(0).length());
	}

	@Test
	public void writesTextOfHtmlWithValidXref() throws Exception {
		File file = new File(tmp.getRoot(), "doc/1.pdf");

		PdfUtil.writePdf(file.getPath(), "<div class=\"topic_ads\"><p>骨科 A</p></div>");

		// ISO-8859-1 maps each byte to exactly one char, so string positions equal byte offsets,
		// which the xref checks below rely on.
		String pdf = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
		assertTrue(pdf.startsWith("%PDF-1.4"));
		assertTrue(pdf.contains("<9AA879D100200041> Tj"));
		Matcher startxref = Pattern.compile("startxref\n(\\d+)").matcher(pdf);
		assertTrue(startxref.find());
		int xref = Integer.parseInt(startxref.group(1));
		// The number after startxref is a byte offset that must land exactly on the xref keyword.
		assertTrue(pdf.startsWith("xref", xref));
		Matcher entry = Pattern.compile("(\\d{10}) 00000 n").matcher(pdf.substring(xref));
		// Each in-use entry's ten-digit offset must land on the header of the object with the next
		// number, counting from 1.
		for (int obj = 1; entry.find(); obj++) {
			assertTrue(pdf.startsWith(obj + " 0 obj", Integer.parseInt(entry.group(1))));
		}
	}

	@Test
	public void longTextGoesOnSeveralPages() {
		// 41 × 50 = 2050 wide characters wrap into 50 full lines of 41, which split into a page of
		// 46 lines and a page of 4.
		List<List<String>> pages = PdfUtil.paginate(PdfUtil.wrap(new String(new char[41 * 50]).replace('\0', '骨')));
		assertEquals(2, pages.size());
		assertEquals(46, pages.get(0).size());
	}
}
