package nl.quavinia.geojson

// A single geographic position.
data class Point(val coordinates: Position) : Geometry {
    /**
     * Unlike the other geometries, this holds one Position rather than a list.
     */
    override val type: String get() = "Point"
}
