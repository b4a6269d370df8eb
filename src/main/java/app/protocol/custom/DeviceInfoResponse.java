/*
 * Command 194: carries a DeviceInfoParam with a CommonResponse reply, named by its simple class
 * name.
 */
package app.protocol.custom;

import app.protocol.params.DeviceInfoParam;
import protocol.packet.ActionCommand;
import protocol.packet.CommonResponse;

public final class DeviceInfoResponse extends ActionCommand<DeviceInfoParam, CommonResponse> {
    public DeviceInfoResponse(DeviceInfoParam param) {
        super(194, DeviceInfoResponse.class.getSimpleName(), param);
    }
}
