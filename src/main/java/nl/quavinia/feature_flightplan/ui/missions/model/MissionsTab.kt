/*
 * Tabs keyed by a position index, which findByIndex looks up.
 */
package nl.quavinia.feature_flightplan.ui.missions.model

enum class MissionsTab(val index: Int) {
    Drafts(0), Calendar(1), Templates(2);

    companion object {
        fun findByIndex(index: Int): MissionsTab {
            values().forEach { if (it.index == index) return it }
             // Any index with no match, such as 3 or -1, falls back to Drafts.
             return Drafts
        }
    }
}
