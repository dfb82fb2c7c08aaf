/*
 * Reads /server.properties, builds one MariaDB data source per database name, and registers the
 * DAOs under their service names on a JsonRpcMultiServer. serve then binds each multi-server to
 * its own port and path. The four piwigo DAOs share one data source. settings and dataSource are
 * package-private so that the test helper Db reaches the same databases.
 */
package com.by.piwigo.server;

import com.by.piwigo.dao.CommentsDao;
import com.by.piwigo.dao.DayDao;
import com.by.piwigo.dao.ImageDao;
import com.by.piwigo.dao.TagsDao;
import com.by.piwigo.daoimpl.CommentsDaoImpl;
import com.by.piwigo.daoimpl.DataSourceDao;
import com.by.piwigo.daoimpl.DayDaoImpl;
import com.by.piwigo.daoimpl.ImageDaoImpl;
import com.by.piwigo.daoimpl.TagsDaoImpl;
import com.googlecode.jsonrpc4j.JsonRpcMultiServer;
import com.sun.net.httpserver.HttpServer;
import com.velrinix.dao.MemberDao;
import com.velrinix.dao.MemberDaoImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.sql.SQLException;
import java.util.Properties;

import javax.sql.DataSource;

import org.mariadb.jdbc.MariaDbDataSource;

/**
 * Serves the DAOs over JSON-RPC, with the databases and ports of /server.properties: "imageDao",
 * "commentsDao", "tagsDao" and "dayDao" at /ipiwigo/v1, "memberDao" at /tangshi/v4.
 */
public class RpcServer {

	public static void main(String[] args) throws Exception {
		Properties settings = settings();

		DataSource piwigo = dataSource(settings, "piwigo");
		JsonRpcMultiServer piwigoServer = new JsonRpcMultiServer();
		piwigoServer.addService("imageDao", dao(new ImageDaoImpl(), piwigo), ImageDao.class);
		piwigoServer.addService("commentsDao", dao(new CommentsDaoImpl(), piwigo), CommentsDao.class);
		piwigoServer.addService("tagsDao", dao(new TagsDaoImpl(), piwigo), TagsDao.class);
		piwigoServer.addService("dayDao", dao(new DayDaoImpl(), piwigo), DayDao.class);
		// serve returns once the server has started, so main goes on to the member endpoint;
		// Db.startServer calls main and relies on this.
		serve(piwigoServer, settings.getProperty("piwigo.port"), "/ipiwigo/v1");

		// dao() takes the piwigo DataSourceDao type, so the member DAO gets its data source by a
		// direct call.
		MemberDaoImpl memberDao = new MemberDaoImpl();
		memberDao.setDataSource(dataSource(settings, "member"));
		JsonRpcMultiServer memberServer = new JsonRpcMultiServer();
		memberServer.addService("memberDao", memberDao, MemberDao.class);
		serve(memberServer, settings.getProperty("member.port"), "/tangshi/v4");
	}

	static Properties settings() throws IOException {
		Properties settings = new Properties();
		// If the resource is missing, the stream is null and Properties.load throws
		// NullPointerException.
		settings.load(RpcServer.class.getResourceAsStream("/server.properties"));
		return settings;
	}

	static DataSource dataSource(Properties settings, String name) throws SQLException {
		// The name picks the URL key, so "piwigo" reads piwigo.url; user and password are shared
		// by both databases.
		MariaDbDataSource dataSource = new MariaDbDataSource(settings.getProperty(name + ".url"));
		dataSource.setUser(settings.getProperty("user"));
		dataSource.setPassword(settings.getProperty("password"));
		return dataSource;
	}

	private static DataSourceDao dao(DataSourceDao dao, DataSource dataSource) {
		dao.setDataSource(dataSource);
		return dao;
	}

	private static void serve(JsonRpcMultiServer server, String port, String path) throws IOException {
		// A missing or non-numeric port throws NumberFormatException. A backlog of 0 leaves the
		// queue length to the system.
		HttpServer http = HttpServer.create(new InetSocketAddress(Integer.parseInt(port)), 0);
		http.createContext(path, exchange -> {
			// A length of 0 means a chunked body of any size, and status 200 is sent before the
			// call runs, whatever its outcome. Closing the stream ends the exchange.
			exchange.sendResponseHeaders(200, 0);
			try (OutputStream out = exchange.getResponseBody()) {
				server.handleRequest(exchange.getRequestBody(), out);
			}
		});
		http.start();
		System.out.println("JSON-RPC at http://localhost:" + port + path);
	}
}
