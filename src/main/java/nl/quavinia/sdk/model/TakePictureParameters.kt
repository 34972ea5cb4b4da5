/*
 * Declares an empty class; its instances carry no state of their own.
 */
package nl.quavinia.sdk.model

class TakePictureParameters
