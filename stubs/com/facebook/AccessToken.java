package com.facebook;

/** Sign-in stand-in: an access token that holds only its token string. */
public final class AccessToken {
	private final String token;

	public AccessToken(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		return "AccessToken(" + token + ")";
	}
}
