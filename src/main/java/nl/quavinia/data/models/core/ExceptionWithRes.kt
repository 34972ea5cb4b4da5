/*
 * Unchecked exception that carries an integer string resource id only.
 */
package nl.quavinia.data.models.core

class ExceptionWithRes(val stringRes: Int) : RuntimeException()
