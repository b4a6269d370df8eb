/*
 * Wraps a DeviceStatus parameter as request command 26, labelled by its simple class name.
 */
package app.protocol.requests;

import protocol.param.DeviceStatus;

import protocol.packet.RequestCommand;

public final class Request26Plain extends RequestCommand<DeviceStatus> {

    public Request26Plain(DeviceStatus param) {
        super(26, Request26Plain.class.getSimpleName(), param);
    }
}
