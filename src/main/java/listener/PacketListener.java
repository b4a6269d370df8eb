/*
 * Callback that clears its per-packet state through reset() and turns a CommandBase into a
 * description.
 */
package listener;

import app.protocol.CommandBase;

/** Resets its state between packets and describes a command as text. */
public interface PacketListener {
    void reset();

    Object describe(CommandBase command);
}
