/*
 * Watch command 0x21 carrying one byte in AudioSettings; ActionCommand also receives the class's
 * simple name, and the reply is read as a CommonResponse.
 */
package app.command;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.packet.CommonResponse;

public final class AudioCommand extends ActionCommand<AudioCommand.AudioSettings, CommonResponse> {
    public static final class AudioSettings extends BaseParameter {
        public byte value;

        public AudioSettings(byte value) {
            this.value = value;
        }
    }

    public AudioCommand(AudioCommand.AudioSettings param) {
        super(0x21, AudioCommand.class.getSimpleName(), param);
    }
}
