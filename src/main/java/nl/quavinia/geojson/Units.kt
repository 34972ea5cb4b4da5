package nl.quavinia.geojson
