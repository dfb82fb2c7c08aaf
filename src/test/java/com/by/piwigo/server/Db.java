package com.by.piwigo.server;

import java.io.IOException;
import java.net.Socket;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

import javax.sql.DataSource;

/**
 * Test helper: the databases of /server.properties, rows put in them, and the server started once
 * on this machine.
 */
public class Db {

	public static DataSource dataSource(String name) throws Exception {
		return RpcServer.dataSource(RpcServer.settings(), name);
	}

	public static void exec(String name, String... sqls) throws Exception {
		try (Connection conn = dataSource(name).getConnection(); Statement stmt = conn.createStatement()) {
			for (String sql : sqls) {
				stmt.executeUpdate(sql);
			}
		}
	}

	/** Starts the server unless another test did; returns its two URLs on this machine. */
	public static String[] startServer() throws Exception {
		Properties settings = RpcServer.settings();
		try (Socket socket = new Socket("localhost", Integer.parseInt(settings.getProperty("piwigo.port")))) {
		} catch (IOException notYet) {
			RpcServer.main(new String[0]);
		}
		return new String[] { "http://localhost:" + settings.getProperty("piwigo.port") + "/ipiwigo/v1",
				"http://localhost:" + settings.getProperty("member.port") + "/tangshi/v4" };
	}
}
