/*
 * Converts QuaviniaLosType to and from the SDK's LoSType one to one, and prints each constant in
 * upper case.
 */
package nl.quavinia.data.models.logbook

import nl.quavinia.sdk.model.LoSType

enum class QuaviniaLosType {
    VLOS, BVLOS, EVLOS;

    /**
     * The constant names are already upper case, so this returns the same text as name, e.g.
     * "BVLOS".
     */
    override fun toString(): String {
        return name.uppercase()
    }

    fun convertToDto(): LoSType {
        return when (this) {
            VLOS -> LoSType.VLOS
            BVLOS -> LoSType.BVLOS
            EVLOS -> LoSType.EVLOS
        }
    }

    companion object {
        fun convertFromDto(loSType: LoSType): QuaviniaLosType {
            return when (loSType) {
                LoSType.VLOS -> VLOS
                LoSType.BVLOS -> BVLOS
                LoSType.EVLOS -> EVLOS
            }
        }
    }
}
