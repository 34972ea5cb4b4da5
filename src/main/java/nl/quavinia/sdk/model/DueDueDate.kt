package nl.quavinia.sdk.model

data class DueDueDate (
    /** Indicates whether current flight is due or not */
    var due: Boolean? = null,
    /** The due date, if any */
    var dueDate: Number? = null,
)
