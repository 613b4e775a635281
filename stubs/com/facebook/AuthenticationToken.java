package com.facebook;

/** Sign-in stand-in: an authentication token that holds only its token string. */
public final class AuthenticationToken {
	private final String token;

	public AuthenticationToken(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		return "AuthenticationToken(" + token + ")";
	}
}
