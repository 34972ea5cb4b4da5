/*
 * Lists known DJI app package names and looks an entry up by name.
 */
package nl.quavinia.data.models.dji_package

enum class DjiPackage(val packageName: String) {
    Go4("dji.go.v4"),
    Go5("dji.go.v5"),
    PilotIndustry("com.dji.industry.pilot"),
    PilotIndustryPE("com.dji.industry.pilot.pe"),
    Pilot("dji.pilot"),
    Quavinia("quavinia.will.not.find")
    ;

    companion object {
        fun getPackage(packageName: String): DjiPackage? {
            DjiPackage.values().forEach {
                // Matches when the argument is a substring of an entry's packageName, and the
                // first match in declaration order wins, so "pilot" gives PilotIndustry.
                if (packageName in it.packageName) return it
            }

            return null
        }
    }
}
