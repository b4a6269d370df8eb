package status;

/** Last bind step the device reported. */
public class BindState2 {
    public com.evnenex.devices.connect.BindState state;
}
