/*
 * Three warning levels declared in order SUCCESS, WARNING, DANGER, carrying no data.
 */
package nl.quavinia.core.models

enum class WarningLvl {
    SUCCESS,
    WARNING,
    DANGER,
}
