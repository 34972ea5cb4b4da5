package nl.quavinia.feature_library.ui.base.update

/**
 * ItemField contains all possible fields that can be updated for library items.
 * @property Name the name of the item
 * @property Manufacturer the manufacturer of the item
 */
enum class ItemField{
    /**
     * Each entry names one editable field; the declared order is the order values() returns.
     */
    Name,
    Manufacturer,
    Model,
    Registration,
    Serial,
    Firmware,
    Weight,
    Cycles
}
