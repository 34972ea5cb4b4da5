/*
 * Holds an authentication token as one immutable value.
 */
package com.torvatec.based.model

data class AuthState(val token: String)
