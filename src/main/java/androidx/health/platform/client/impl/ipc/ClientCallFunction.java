package androidx.health.platform.client.impl.ipc;

import mapping.Function;

public final class ClientCallFunction implements Function {
    public final Client a;

    public ClientCallFunction(Client client) {
        this.a = client;
    }

    @Override
    public final Integer apply(Object o) {
        // The client is fixed at construction, and the input must be an Integer.
        return Client.a(a, (Integer) o);
    }
}
