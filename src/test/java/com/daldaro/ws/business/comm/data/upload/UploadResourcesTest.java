/*
 * Sends a base64 PNG to uploadImg and checks the answer for the stored image's width and a url
 * ending in its attPath. A second test passes an extension containing a path and expects the
 * request to be refused.
 */
package com.daldaro.ws.business.comm.data.upload;

import com.comm.util.BaseResponseObject;
import com.comm.util.junit.BaseInterfaceTest;
import com.daldaro.ws.business.comm.data.upload.resource.UploadAttachmentResource;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * /upload/attachment/uploadImg: a base64 image goes to the image store and comes back with its url and size.
 */
public class UploadResourcesTest extends BaseInterfaceTest {

	/** a 4x4 red PNG */
	static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4z8AARwzEcQCukw/x0F8jngAAAABJRU5ErkJggg==";

	@Autowired
	UploadAttachmentResource resource;

	@Test
	public void uploadImg() throws Exception {
		Map image = new HashMap();
		image.put("extName", "png");
		image.put("fileContent", PNG);
		// The request carries only the extension and the base64 content.
		BaseResponseObject uploaded = resource.uploadImg(image);
		Assert.assertTrue(uploaded.getResponseStatus());
		Map data = uploaded.getResponseData();
		// The width is measured from the image and returned as the string "4".
		Assert.assertEquals("4", data.get("width"));
		// url is attPath with a prefix in front, so it ends with attPath.
		Assert.assertTrue(((String) data.get("url")).endsWith((String) data.get("attPath")));
	}

	@Test
	public void extensionMustBePlain() throws Exception {
		Map image = new HashMap();
		image.put("extName", "../png");
		image.put("fileContent", PNG);
		BaseResponseObject refused = resource.uploadImg(image);
		// An extension holding "../" is refused with responseStatus false and code 9X0003, and
		// nothing is returned as stored.
		Assert.assertFalse(refused.getResponseStatus());
		Assert.assertEquals("9X0003", refused.getResponseCode());
	}
}
