// Stand-in for the Mapbox Maps SDK v9 map renderer: com.mapbox.mapboxsdk.maps.UiSettings (which map ornaments show).
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {

    private boolean compassEnabled = true;
    private boolean attributionEnabled = true;
    private boolean logoEnabled = true;

    UiSettings() {
    }

    /**
     * Only stores the flag; unlike Mapbox, no compass view is shown or hidden.
     */
    public void setCompassEnabled(boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setAttributionEnabled(boolean attributionEnabled) {
        this.attributionEnabled = attributionEnabled;
    }

    public boolean isAttributionEnabled() {
        return attributionEnabled;
    }

    public void setLogoEnabled(boolean logoEnabled) {
        this.logoEnabled = logoEnabled;
    }

    public boolean isLogoEnabled() {
        return logoEnabled;
    }
}
