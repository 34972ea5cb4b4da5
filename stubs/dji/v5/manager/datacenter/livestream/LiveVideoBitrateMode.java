// Stand-in for the drone SDK: live stream bitrate modes.
package dji.v5.manager.datacenter.livestream;

public enum LiveVideoBitrateMode {
    AUTO
}
