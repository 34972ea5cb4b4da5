/*
 * Only id has no default, so every construction must supply it; the other six fields default to
 * null.
 */
package nl.quavinia.sdk.model

data class SetUserPayload(
	var id: String,
	var firstName: String? = null,
	var lastName: String? = null,
	var avatar: String? = null,
	var current: Boolean? = null,
	var flyingRules: FlyingRules? = null,
	var preferences: UserPreferences? = null,
)
