package org.json.rpc.client;

import java.net.URL;

/**
 * Stand-in for the JSON-RPC client library's HTTP transport (not served by any registry here):
 * it only holds the server URL that JsonRpcInvoker posts to.
 */
public class HttpJsonRpcClientTransport {

	private final URL url;

	public HttpJsonRpcClientTransport(URL url) {
		this.url = url;
	}

	public URL getUrl() {
		return url;
	}
}
