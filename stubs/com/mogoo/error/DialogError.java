// Stand-in for the Mogoo SDK's DialogError class, not the real SDK: a failed dialog and its message.
package com.mogoo.error;

public class DialogError {
	private final String message;

	public DialogError(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
