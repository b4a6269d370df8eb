/*
 * A CommandManager.Listener that holds a reference to the CommandManager.ErrorHolder it was
 * created for.
 */
package app.bluetooth.events;

public final class CallbackAdapter implements CommandManager.Listener {

    public final CommandManager.ErrorHolder owner;

    public CallbackAdapter(CommandManager.ErrorHolder errorHolder) {
        this.owner = errorHolder;
    }

}
