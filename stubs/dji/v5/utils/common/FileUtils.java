// Stand-in for the drone SDK: its file helpers.
package dji.v5.utils.common;

public class FileUtils {
    private FileUtils() {
    }

    /**
     * The last part of path, without extension when the name ends with it: "/a/b/c.kmz" and
     * ".kmz" give "c".
     */
    public static String getFileName(String path, String extension) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (extension != null && !extension.isEmpty() && name.endsWith(extension)) {
            return name.substring(0, name.length() - extension.length());
        }
        return name;
    }
}
