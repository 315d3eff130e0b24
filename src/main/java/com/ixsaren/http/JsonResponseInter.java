/*
 * Callback pair receiving a status code and a JSON string, on success or failure.
 */
package com.ixsaren.http;

public interface JsonResponseInter {
	public void onSuccess(int statusCode, String successJson);
	public void onFailure(int statusCode, String errJson);
}
