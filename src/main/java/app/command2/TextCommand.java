/*
 * Watch command 0x20 carrying a text and an int value in TextOptions; both are set at construction
 * and stay public fields. The reply is read as a CommonResponse.
 */
package app.command2;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.packet.CommonResponse;

public final class TextCommand extends ActionCommand<TextCommand.TextOptions, CommonResponse> {
    public static final class TextOptions extends BaseParameter {
        public String text;
        public int value;

        public TextOptions(String text, int value) {
            this.text = text;
            this.value = value;
        }
    }

    public TextCommand(TextCommand.TextOptions param) {
        super(0x20, TextCommand.class.getSimpleName(), param);
    }
}
