/*
 * Wraps a Client as a mapping Function. Each Integer input is passed, with that client, to the
 * static Client.a, and its Integer result is returned.
 */
package androidx.health.platform.client.impl.ipc;

import mapping.Function;

public final class ClientCallFunction implements Function {
    public final Client client;

    public ClientCallFunction(Client client) {
        this.client = client;
    }

    @Override
    public final Integer apply(Object o) {
        // The client is fixed at construction, and the input must be an Integer.
        return Client.a(client, (Integer) o);
    }
}
