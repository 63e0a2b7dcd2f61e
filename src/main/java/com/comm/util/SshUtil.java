package com.comm.util;

import com.daldaro.ws.common.pay.util.ConfigUtil;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;

import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

/**
 * Runs a shell command on the publishing host over SSH (password login), e.g. the gulp build
 * after a page has been rendered and sent there.
 * The host, user and password are handed in by the caller; the port is the setting
 * {@code ssh.port} of the class-path root config.properties (ConfigUtil) (22 when it is not set).
 * The host's key must be in ~/.ssh/known_hosts, as for OpenSSH's own client; another host is refused.
 */
public class SshUtil {
	private static final Logger logger = Logger.getLogger(SshUtil.class);

	private static final int CONNECT_TIMEOUT = 10000;

	/** the host keys that a login trusts: those of the account that runs the program */
	private static final String KNOWN_HOSTS = "~/.ssh/known_hosts";

	/**
	 * Runs the command on the host and waits for it to end; the output is logged.
	 * @throws IllegalStateException when the host cannot be reached, its key is not known or it refuses the login
	 */
	public static void execute(String hostname, String username, String password, String command) {
		Session session = null;
		ChannelExec channel = null;
		try {
			JSch jsch = new JSch();
			jsch.setKnownHosts(KNOWN_HOSTS);
			session = jsch.getSession(username, hostname, port());
			session.setPassword(password);
			session.setConfig("StrictHostKeyChecking", "yes");
			session.connect(CONNECT_TIMEOUT);
			channel = (ChannelExec) session.openChannel("exec");
			channel.setCommand(command);
			ByteArrayOutputStream err = new ByteArrayOutputStream();
			channel.setErrStream(err);
			InputStream in = channel.getInputStream();
			channel.connect(CONNECT_TIMEOUT);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) >= 0;) {
				out.write(buf, 0, n);
			}
			while (!channel.isClosed()) {
				Thread.sleep(50);
			}
			int status = channel.getExitStatus();
			if (status == 0) {
				logger.info("ssh " + hostname + " [" + command + "]: " + out.toString("UTF-8"));
			} else {
				logger.warn("ssh " + hostname + " [" + command + "] exit " + status + ": " + out.toString("UTF-8") + err.toString("UTF-8"));
			}
		} catch (JSchException e) {
			throw new IllegalStateException("ssh " + username + "@" + hostname + " failed", e);
		} catch (IOException e) {
			throw new IllegalStateException("ssh " + username + "@" + hostname + " failed", e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			if (channel != null) {
				channel.disconnect();
			}
			if (session != null) {
				session.disconnect();
			}
		}
	}

	/** the setting ssh.port, 22 by default */
	private static int port() {
		String port = ConfigUtil.getValue("ssh.port").trim();
		return port.length() > 0 ? Integer.parseInt(port) : 22;
	}
}
