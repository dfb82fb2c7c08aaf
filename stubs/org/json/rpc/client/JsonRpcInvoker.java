package org.json.rpc.client;

import com.googlecode.jsonrpc4j.JsonRpcHttpClient;

import java.io.IOException;
import java.lang.reflect.Proxy;

/**
 * Stand-in for the JSON-RPC client library's invoker (not served by any registry here): a proxy
 * whose calls go out as JSON-RPC method "key.method" with positional params, handed on to
 * jsonrpc4j's JsonRpcHttpClient. A call that gets no reply (the server can't be reached)
 * returns null.
 */
public class JsonRpcInvoker {

	@SuppressWarnings("unchecked")
	public <T> T get(HttpJsonRpcClientTransport transport, final String key, Class<T> clazz) {
		final JsonRpcHttpClient client = new JsonRpcHttpClient(transport.getUrl());
		return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[] { clazz },
				(proxy, method, args) -> {
					try {
						return client.invoke(key + "." + method.getName(),
								args == null ? new Object[0] : args, method.getGenericReturnType());
					} catch (IOException noReply) {
						return null;
					}
				});
	}
}
