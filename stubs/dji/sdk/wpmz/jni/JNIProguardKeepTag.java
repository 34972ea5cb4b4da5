// Stand-in for the drone SDK waypoint library: marks classes its native code reads.
package dji.sdk.wpmz.jni;

public interface JNIProguardKeepTag {
}
