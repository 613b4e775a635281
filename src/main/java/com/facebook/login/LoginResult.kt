package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * Contains the result of a login.
 *
 * @property accessToken The new access token.
 * @property authenticationToken The authentication token, or null if there is none.
 * @property recentlyGrantedPermissions The recently granted permissions.
 * @property recentlyDeniedPermissions The recently denied permissions.
 */

data class LoginResult
@JvmOverloads
constructor(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>,
)
