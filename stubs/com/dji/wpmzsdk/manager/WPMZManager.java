// Stand-in for the drone SDK waypoint library: checks KMZ mission files on the device.
package com.dji.wpmzsdk.manager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class WPMZManager {
    private static final WPMZManager INSTANCE = new WPMZManager();

    private WPMZManager() {
    }

    public static WPMZManager getInstance() {
        return INSTANCE;
    }

    /**
     * A KMZ file is a zip archive that holds the mission as .kml or .wpml files. Lists what is
     * wrong with the file at path; the list is empty when it is none of the problems checked.
     */
    public WPMZCheckResult checkValidation(String path) {
        List<String> problems = new ArrayList<>();
        File file = new File(path);
        if (!file.isFile()) {
            problems.add("File not found: " + path);
            return new WPMZCheckResult(problems);
        }
        try (ZipFile zip = new ZipFile(file)) {
            boolean hasMission = false;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.endsWith(".kml") || name.endsWith(".wpml")) {
                    hasMission = true;
                }
            }
            if (!hasMission) {
                problems.add("No .kml or .wpml file in " + path);
            }
        } catch (IOException e) {
            problems.add("Not a KMZ archive: " + path + " (" + e.getMessage() + ")");
        }
        return new WPMZCheckResult(problems);
    }
}
