/*
 * Process-wide string cache for the JSON-RPC client, held in a lazily created singleton that keeps
 * up to 5000 entries and drops the least recently used one when full.
 */
package com.zenvatro.babyword.util;

import android.support.v4.util.LruCache;

import org.json.rpc.cache.RpcStringCache;

public class MyCache implements RpcStringCache{
	
	public static MyCache myCache;
	
	private LruCache<String,String> cache = new LruCache<String,String>(5000);
	
	private MyCache(){
		
	}
	
	public static MyCache getMyCache(){
		if(myCache==null){
			myCache = new MyCache();
		}
		return myCache;
	}

	@Override
	public void clearall() {

	}

	@Override
	public String get(String key) {
		return cache.get(key);
	}

	@Override
	public void put(String key, String value) {
		cache.put(key, value);
	}
	
	

}
