/*
 * Checks that LoginResult can be built with or without an authentication token and that the token
 * takes part in equality.
 */
package com.facebook.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;

import org.junit.Test;

import java.util.Set;

public class LoginResultTest {
	@Test
	public void authenticationTokenIsOptionalAndPartOfEquality() {
		AccessToken access = new AccessToken("access");
		// The three-argument constructor leaves the authentication token null, so the result
		// equals one built with an explicit null.
		LoginResult plain = new LoginResult(access, Set.of("email"), Set.of("friends"));
		assertNull(plain.getAuthenticationToken());
		assertEquals(new LoginResult(access, null, Set.of("email"), Set.of("friends")), plain);

		AuthenticationToken authentication = new AuthenticationToken("id");
		LoginResult withToken = new LoginResult(access, authentication, Set.of("email"), Set.of("friends"));
		assertSame(authentication, withToken.getAuthenticationToken());
		// The results differ only in the token, so the token is part of equals.
		assertNotEquals(plain, withToken);
	}
}
