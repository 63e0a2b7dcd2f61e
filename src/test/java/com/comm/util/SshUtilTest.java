package com.comm.util;

import com.comm.util.junit.BaseInterfaceTest;

import java.io.File;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Value;

/**
 * Page publishing over SSH (SshUtil, after pages are rendered) against the local SSH server (openssh on ssh.port):
 * the command runs as the account of the settings; a wrong password, or a host name whose key is not known, is refused.
 */
public class SshUtilTest extends BaseInterfaceTest {

	@Value("${ssh.hostname}") String hostname;
	@Value("${ssh.username}") String username;
	@Value("${ssh.password}") String password;

	@Test
	public void execute() {
		String name = "ssh-test-" + System.nanoTime();
		SshUtil.execute(hostname, username, password, "echo published > " + name);
		File file = new File("/home/" + username + "/" + name);
		Assert.assertTrue(file.getPath(), file.exists());
		file.delete();
		try {
			SshUtil.execute(hostname, username, "wrong", "true");
			Assert.fail("a wrong password was let in");
		} catch (IllegalStateException expected) {
		}
		try {
			SshUtil.execute("localhost", username, password, "true");
			Assert.fail("a host whose key is not known was let in");
		} catch (IllegalStateException expected) {
		}
	}
}
