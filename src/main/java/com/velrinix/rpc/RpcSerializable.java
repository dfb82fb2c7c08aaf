package com.velrinix.rpc;

/**
 * A reply over JSON-RPC that carries only a code.
 */
public class RpcSerializable {

	private int code;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

}
