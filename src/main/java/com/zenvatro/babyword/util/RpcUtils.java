/*
 * Builds a JSON-RPC client proxy of the given type for the named remote object at a fixed HTTP
 * endpoint; any exception is printed and turns into a null return.
 */
package com.zenvatro.babyword.util;

import java.net.URL;

import org.json.rpc.client.HttpJsonRpcClientTransport;
import org.json.rpc.client.JsonRpcInvoker;

public class RpcUtils {
	static String url="http://wallpaper.app-host.example:8080/ipiwigo/v1";

	public static <T> T getDao(String key,Class<T> clazz){
		HttpJsonRpcClientTransport transport = null;
		JsonRpcInvoker invoker=null;
		T t = null;
		try {
			transport = new HttpJsonRpcClientTransport(new URL(url));
			invoker = new JsonRpcInvoker();
			t = invoker.get(transport, key,clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}
	
}
