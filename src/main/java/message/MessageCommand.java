package message;

import app.protocol.CommandBase;

/** A command that carries a message payload. */
public class MessageCommand extends CommandBase {
    public Object payload;

    public MessageCommand(int opCode, String name, int type) {
        super(opCode, name, type);
    }
}
