// Stand-in for the drone SDK: which aircraft lights are on.
package dji.sdk.keyvalue.value.flightcontroller;

public class LEDsSettings {
    private Boolean frontLEDsOn;
    private Boolean statusIndicatorLEDsOn;
    private Boolean navigationLEDsOn;

    public Boolean getFrontLEDsOn() {
        return frontLEDsOn;
    }

    public void setFrontLEDsOn(Boolean frontLEDsOn) {
        this.frontLEDsOn = frontLEDsOn;
    }

    public Boolean getStatusIndicatorLEDsOn() {
        return statusIndicatorLEDsOn;
    }

    public void setStatusIndicatorLEDsOn(Boolean statusIndicatorLEDsOn) {
        this.statusIndicatorLEDsOn = statusIndicatorLEDsOn;
    }

    public Boolean getNavigationLEDsOn() {
        return navigationLEDsOn;
    }

    public void setNavigationLEDsOn(Boolean navigationLEDsOn) {
        this.navigationLEDsOn = navigationLEDsOn;
    }
}
