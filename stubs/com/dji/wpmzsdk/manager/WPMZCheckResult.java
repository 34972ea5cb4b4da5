// Stand-in for the drone SDK waypoint library: the problems found when checking a KMZ file.
package com.dji.wpmzsdk.manager;

import java.util.List;

public class WPMZCheckResult {
    private final List<String> value;

    public WPMZCheckResult(List<String> value) {
        this.value = value;
    }

    /**
     * Empty when the file passed the check.
     */
    public List<String> getValue() {
        return value;
    }
}
