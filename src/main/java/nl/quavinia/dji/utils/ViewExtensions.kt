/*
 * Lets a View look up a string resource through its own context.
 */
package nl.quavinia.dji.utils

import android.view.View

fun View.getString(stringRes: Int): String = context.resources.getString(stringRes)
