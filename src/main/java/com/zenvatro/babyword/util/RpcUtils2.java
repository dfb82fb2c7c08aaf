/*
 * Creates JSON-RPC client proxies for remote objects at one fixed HTTP endpoint, with a new
 * transport and invoker on each call. getMemberDao always asks for "memberDao" as a MemberDao,
 * while the other two take the key and type from the caller. Every method prints any exception and
 * returns null instead, so callers must check for null.
 */
package com.zenvatro.babyword.util;

import com.velrinix.dao.MemberDao;

import java.net.URL;

import org.json.rpc.client.HttpJsonRpcClientTransport;
import org.json.rpc.client.JsonRpcInvoker;

public class RpcUtils2 {
	
	static String url="http://rpc.member-host.example:8081/tangshi/v4";
	
	public static String picurl="http://www.app-host.example:8081/tangshi/PicUploadWork";

	public static  MemberDao getMemberDao(){
		HttpJsonRpcClientTransport transport = null;
		JsonRpcInvoker invoker=null;
		MemberDao t = null;
		try {
			transport = new HttpJsonRpcClientTransport(new URL(url));
			invoker = new JsonRpcInvoker();
			t = invoker.get(transport, "memberDao",MemberDao.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}
	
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
	
	
	/**
	 * Builds the proxy the same way getDao does.
	 */
	public static <T> T getNoCacheDao(String key,Class<T> clazz){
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
