/*
 * Renders a FreeMarker template file with a data map into an HTML file whose parent folders do not
 * exist yet, and reads the result back as UTF-8 so the Chinese title must survive both ways. A
 * template path that does not exist must surface as IllegalStateException.
 */
package com.comm.util.freemarker;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FreeMarkerUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void rendersTemplateFileIntoNewPageDirectory() throws Exception {
		File tpl = tmp.newFile("channel.ftl");
		Files.write(tpl.toPath(), "<h1>${title}</h1><#list items as i>[${i}]</#list>".getBytes("UTF-8"));
		// Keys match the template's ${title} and its #list over items.
		Map data = new HashMap();
		data.put("title", "骨科频道");
		data.put("items", Arrays.asList("a", "b"));
		File page = new File(tmp.getRoot(), "page/channel/index.html");

		FreeMarkerUtil.crateHtmlPage(Locale.CHINA, tpl.getPath(), data, page.getPath());

		assertEquals("<h1>骨科频道</h1>[a][b]", new String(Files.readAllBytes(page.toPath()), "UTF-8"));
	}

	@Test(expected = IllegalStateException.class)
	public void missingTemplateFails() {
		// Nothing exists at none.ftl, so the call itself must throw; no output file is checked.
		FreeMarkerUtil.crateHtmlPage(Locale.CHINA, new File(tmp.getRoot(), "none.ftl").getPath(), new HashMap(),
				new File(tmp.getRoot(), "out.html").getPath());
	}
}
