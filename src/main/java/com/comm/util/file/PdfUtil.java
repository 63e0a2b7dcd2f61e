package com.comm.util.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

/**
 * PDF files of documents: conversion of office documents by the converter service, and PDFs
 * written from the text of HTML pages (for the search index).
 */
public class PdfUtil {

	private static final int TIMEOUT = 120000;

	/** A4 in points, its margin, the font size and line height */
	private static final int PAGE_WIDTH = 595;
	private static final int PAGE_HEIGHT = 842;
	private static final int MARGIN = 50;
	private static final int FONT_SIZE = 12;
	private static final int LEADING = 16;

	/**
	 * Has the converter service at host:port turn the office document into a PDF:
	 * {@code POST /convert?name=<file name>} with the document as body answers 200 and the PDF as body,
	 * which is written to pdfPath.
	 */
	public static void office2PDF(String host, int port, String sourcePath, String pdfPath) throws IOException {
		File source = new File(sourcePath);
		URL url = new URL("http://" + host + ":" + port + "/convert?name=" + URLEncoder.encode(source.getName(), "UTF-8"));
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/octet-stream");
		conn.setFixedLengthStreamingMode((int) source.length());
		copy(new FileInputStream(source), conn.getOutputStream());
		int code = conn.getResponseCode();
		if (code != HttpURLConnection.HTTP_OK) {
			throw new IOException("converter answered " + code + " for " + sourcePath);
		}
		copy(conn.getInputStream(), new FileOutputStream(pdfPath));
	}

	/** copies and closes both streams */
	private static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) >= 0;) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	/**
	 * Writes a PDF (A4 pages) holding the text of the HTML, in the standard Chinese font STSong-Light
	 * (not embedded; readers supply it), wrapped to the page width.
	 */
	public static void writePdf(String path, String html) throws IOException {
		List<List<String>> pages = paginate(wrap(Jsoup.parse(html).text()));
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		List<Integer> offsets = new ArrayList<Integer>();
		write(pdf, "%PDF-1.4\n");
		StringBuilder kids = new StringBuilder();
		for (int i = 0; i < pages.size(); i++) {
			kids.append(6 + 2 * i).append(" 0 R ");
		}
		object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
		object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
		object(pdf, offsets, "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H"
				+ " /DescendantFonts [4 0 R] >>");
		object(pdf, offsets, "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
				+ " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >>"
				+ " /FontDescriptor 5 0 R /DW 1000 /W [1 95 500] >>");
		object(pdf, offsets, "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
				+ " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>");
		for (int i = 0; i < pages.size(); i++) {
			object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + PAGE_WIDTH + " " + PAGE_HEIGHT + "]"
					+ " /Resources << /Font << /F1 3 0 R >> >> /Contents " + (7 + 2 * i) + " 0 R >>");
			String content = content(pages.get(i));
			object(pdf, offsets, "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
		}
		int xref = pdf.size();
		StringBuilder tail = new StringBuilder("xref\n0 ").append(offsets.size() + 1).append("\n0000000000 65535 f \n");
		for (Integer offset : offsets) {
			tail.append(String.format("%010d 00000 n \n", offset));
		}
		tail.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
				.append(xref).append("\n%%EOF\n");
		write(pdf, tail.toString());
		File file = new File(path);
		file.getAbsoluteFile().getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			pdf.writeTo(out);
		} finally {
			out.close();
		}
	}

	/** cuts the text into lines of the page width: ASCII is half as wide as other characters */
	static List<String> wrap(String text) {
		int max = (PAGE_WIDTH - 2 * MARGIN) * 1000 / FONT_SIZE;
		List<String> lines = new ArrayList<String>();
		StringBuilder line = new StringBuilder();
		int width = 0;
		for (char c : text.toCharArray()) {
			int w = c < 0x80 ? 500 : 1000;
			if (width + w > max) {
				lines.add(line.toString());
				line.setLength(0);
				width = 0;
			}
			line.append(c);
			width += w;
		}
		if (line.length() > 0 || lines.isEmpty()) {
			lines.add(line.toString());
		}
		return lines;
	}

	/** groups the lines by page */
	static List<List<String>> paginate(List<String> lines) {
		int perPage = (PAGE_HEIGHT - 2 * MARGIN) / LEADING;
		List<List<String>> pages = new ArrayList<List<String>>();
		for (int i = 0; i < lines.size(); i += perPage) {
			pages.add(lines.subList(i, Math.min(i + perPage, lines.size())));
		}
		return pages;
	}

	/** the content stream of a page: each line as a UCS-2 hex string */
	private static String content(List<String> lines) {
		StringBuilder s = new StringBuilder("BT /F1 ").append(FONT_SIZE).append(" Tf ").append(LEADING).append(" TL ")
				.append(MARGIN).append(' ').append(PAGE_HEIGHT - MARGIN - FONT_SIZE).append(" Td");
		for (String line : lines) {
			s.append(" <");
			for (char c : line.toCharArray()) {
				s.append(String.format("%04X", (int) c));
			}
			s.append("> Tj T*");
		}
		return s.append(" ET").toString();
	}

	private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String body) throws IOException {
		offsets.add(pdf.size());
		write(pdf, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
	}

	private static void write(ByteArrayOutputStream pdf, String s) throws IOException {
		pdf.write(s.getBytes("ISO-8859-1"));
	}
}
