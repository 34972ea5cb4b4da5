// Stand-in for the Mapbox Maps SDK v9 map renderer: com.mapbox.mapboxsdk.style.expressions.Expression, only as the (null) filter type of GeoJsonSource.querySourceFeatures.
package com.mapbox.mapboxsdk.style.expressions;

public class Expression {

    Expression() {
    }
}
