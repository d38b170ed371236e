// Stand-in for the ads SDK, which is not served here: ads are not rebuilt, this only lets the app run.
package com.google.android.gms.ads;

public class AdError {
	
	private final int code;
	private final String message;
	
	public AdError(int code, String message) {
		this.code = code;
		this.message = message;
	}
	
	public int getCode() {
		return code;
	}
	
	public String getMessage() {
		return message;
	}
}
