package com.comm.util.freemarker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Locale;
import java.util.Map;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

/**
 * Renders the static pages of the sites from their FreeMarker templates (UTF-8).
 */
public class FreeMarkerUtil {

	/**
	 * Renders the template file with the data into the page file, making its directory when missing.
	 * @throws IllegalStateException when the template cannot be read or rendered, or the page written
	 */
	public static void crateHtmlPage(Locale locale, String templatePath, Map data, String htmlPath) {
		File template = new File(templatePath);
		File page = new File(htmlPath);
		try {
			Configuration cfg = new Configuration(Configuration.VERSION_2_3_28);
			cfg.setDirectoryForTemplateLoading(template.getAbsoluteFile().getParentFile());
			cfg.setDefaultEncoding("UTF-8");
			Template tpl = cfg.getTemplate(template.getName(), locale, "UTF-8");
			page.getAbsoluteFile().getParentFile().mkdirs();
			Writer out = new OutputStreamWriter(new FileOutputStream(page), "UTF-8");
			try {
				tpl.process(data, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("page " + htmlPath + " from " + templatePath + " failed", e);
		} catch (TemplateException e) {
			throw new IllegalStateException("page " + htmlPath + " from " + templatePath + " failed", e);
		}
	}
}
