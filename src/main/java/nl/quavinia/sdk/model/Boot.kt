/*
 * Declares an empty class with no fields, so instances carry no data.
 */
package nl.quavinia.sdk.model

class Boot {

}
