/*
 * Action command 26 that sends a DeviceStatus and is typed for an ExtendedStatus reply; it shares
 * opcode 26 with Request26Plain.
 */
package app.protocol.requests;

import protocol.param.DeviceStatus;

import protocol.response.ExtendedStatus;

import protocol.packet.ActionCommand;

public final class Request26Typed extends ActionCommand<DeviceStatus, ExtendedStatus> {

    public Request26Typed(DeviceStatus param) {
        super(26, Request26Typed.class.getSimpleName(), param);
    }
}
