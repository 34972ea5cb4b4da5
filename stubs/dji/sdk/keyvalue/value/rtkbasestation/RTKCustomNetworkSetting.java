// Stand-in for the drone SDK: the settings of a custom network RTK service.
package dji.sdk.keyvalue.value.rtkbasestation;

public class RTKCustomNetworkSetting {
    private final String serverAddress;
    private final Integer port;
    private final String userName;
    private final String password;
    private final String mountPoint;

    public RTKCustomNetworkSetting(String serverAddress, Integer port, String userName, String password, String mountPoint) {
        this.serverAddress = serverAddress;
        this.port = port;
        this.userName = userName;
        this.password = password;
        this.mountPoint = mountPoint;
    }
}
