package org.json.rpc.cache;

/**
 * Stand-in for the JSON-RPC client library's string cache type (not served by any registry
 * here): the three members that MyCache implements.
 */
public interface RpcStringCache {

	void clearall();

	String get(String key);

	void put(String key, String value);
}
