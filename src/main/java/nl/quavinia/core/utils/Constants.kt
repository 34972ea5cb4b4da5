/*
 * Shared separator strings, plus the literal text "null" as a constant.
 */
package nl.quavinia.core.utils

const val SPACE = " "
const val EMPTY_STRING = ""
const val COMMA_SPACE = ", "
const val NULL_STRING = "null"
const val DASH = " - "
