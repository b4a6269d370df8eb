/*
 * Abstract step that turns a host's peer certificate chain into a verified list, possibly throwing
 * SSLPeerUnverifiedException.
 */
package ssl;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.jetbrains.annotations.NotNull;

public abstract class PeerChainVerifier {
    @NotNull
    public abstract List verifyChain(@NotNull String nativeHost, @NotNull List x509Chain) throws SSLPeerUnverifiedException;
}
