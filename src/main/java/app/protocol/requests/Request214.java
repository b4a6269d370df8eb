/*
 * Declares notify command 214, whose typed payload is an ExtendedConfig, labelled by its simple
 * class name.
 */
package app.protocol.requests;

import protocol.response.ExtendedConfig;

import protocol.packet.NotifyCommand;

public final class Request214 extends NotifyCommand<ExtendedConfig> {

    public Request214() {
        super(214, Request214.class.getSimpleName());
    }
}
