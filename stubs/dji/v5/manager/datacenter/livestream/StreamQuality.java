// Stand-in for the drone SDK: live stream qualities.
package dji.v5.manager.datacenter.livestream;

public enum StreamQuality {
    SD,
    HD,
    FULL_HD
}
