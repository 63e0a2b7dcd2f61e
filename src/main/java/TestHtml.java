/*
 * Uses Jsoup to parse a saved HTML page and copies the value of the element with id xingming into
 * a Doctorinfo. It then reopens the same file twice: once to drain it byte by byte, and once to
 * read it line by line. The line pass prints the text between the first and last single quote on a
 * fixed set of line numbers. A failure opening or draining the first stream ends main early.
 */
import com.comm.model.Doctorinfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class TestHtml {
	public static void main(String[] args) throws IOException {
		String fileName ="/root/software/3577.html";
		File input = new File(fileName);
		// The file is decoded as UTF-8, and the third argument is the base URI Jsoup uses to
		// resolve relative links.
		Document doc = Jsoup.parse(input, "UTF-8", "http://example.com/");
		Doctorinfo doctorInfo = new Doctorinfo();
		// getElementById returns null when no element has that id, so a page without it throws a
		// NullPointerException here before any stream is opened.
		Element content = doc.getElementById("xingming");
		String xingming= content.val();
		System.out.println("xingming="+xingming);
		doctorInfo.setXingming(xingming);
		doc.getElementById("sheng");
		InputStream in = null;
		File file = new File(fileName);
		try {
			in = new FileInputStream(file);
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		}
		try {// 一次读一个字节
			int tempbyte;
			// This reads single bytes until read returns -1 at end of stream, and the bytes are
			// not kept.
			while ((tempbyte = in.read()) != -1) {
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		try {
			System.out.println("以字节为单位读取文件内容，一次读多个字节：");
			byte[] tempbytes = new byte[100];
			int byteread = 0;
			in = new FileInputStream(fileName);
			BufferedReader reader = null;

			String tempString = null;
			int line = 1;
			// 一次读入一行，直到读入null为文件结束
			reader = new BufferedReader(new FileReader(file));
			// line starts at 1 and is incremented after all checks, so it always equals the
			// 1-based number of tempString.
			while ((tempString = reader.readLine()) != null) {
				if(line==650){
					// For "x = 'abc';", indexOf gives 4 and lastIndexOf gives 8, so substring(5,
					// 8) prints abc; a line with no quote gives substring(0, -1), which throws, is
					// caught below and ends the pass.
					System.out.println("line " + line + ": " + tempString.substring(tempString.indexOf("'")+1,tempString.lastIndexOf("'")));
				}if(line==654){
					System.out.println("line " + line + ": " + tempString.substring(tempString.indexOf("'")+1,tempString.lastIndexOf("'")));
				}if(line==672){
					System.out.println("line " + line + ": " + tempString.substring(tempString.indexOf("'")+1,tempString.lastIndexOf("'")));
				}if(line==678){
					System.out.println("line " + line + ": " + tempString.substring(tempString.indexOf("'")+1,tempString.lastIndexOf("'")));
				}if(line==691){
					System.out.println("line " + line + ": " + tempString.substring(tempString.indexOf("'")+1,tempString.lastIndexOf("'")));
				}if(line==703){
					System.out.println("line " + line + ": " + tempString.substring(tempString.indexOf("'")+1,tempString.lastIndexOf("'")));
				}if(line==707){
					System.out.println("line " + line + ": " + tempString.substring(tempString.indexOf("'")+1,tempString.lastIndexOf("'")));
				}if(line==711){
					System.out.println("line " + line + ": " + tempString.substring(tempString.indexOf("'")+1,tempString.lastIndexOf("'")));
				}if(line==712){
					System.out.println("line " + line + ": " + tempString.substring(tempString.indexOf("'")+1,tempString.lastIndexOf("'")));
				}if(line==713){
					System.out.println("line " + line + ": " + tempString.substring(tempString.indexOf("'")+1,tempString.lastIndexOf("'")));
				}if(line==721){
					System.out.println("line " + line + ": " + tempString.substring(tempString.indexOf("'")+1,tempString.lastIndexOf("'")));
				}if(line==725){
					System.out.println("line " + line + ": " + tempString.substring(tempString.indexOf("'")+1,tempString.lastIndexOf("'")));
				}if(line==729){
					System.out.println("line " + line + ": " + tempString.substring(tempString.indexOf("'")+1,tempString.lastIndexOf("'")));
				}if(line==733){
					System.out.println("line " + line + ": " + tempString.substring(tempString.indexOf("'")+1,tempString.lastIndexOf("'")));
				}
				line++;
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			// in now refers to the stream opened for the line pass, and close errors are ignored.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e1) {
				}
			}
		}
	}
}
