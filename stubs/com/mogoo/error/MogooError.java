// Stand-in for the Mogoo SDK's MogooError class, not the real SDK: a failed request, its code and message.
package com.mogoo.error;

public class MogooError {
	private final int code;
	private final String message;

	public MogooError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public String toString() {
		return code + " " + message;
	}
}
