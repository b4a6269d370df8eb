/*
 * A single-method interface, so any decoder may be given as a lambda or a method reference.
 */
package app.telvavio.decoder;

import app.protocol.BasePacket;
import app.protocol.CommandBase;

/** Turns a packet into its command; for an answer, existingCommand is the command that was sent, or null. */
public interface CommandDecoder {
    CommandBase decode(BasePacket basePacket, CommandBase existingCommand);
}
