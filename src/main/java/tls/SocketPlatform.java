/*
 * Defines a per-platform adapter around SSLSocket. It tells whether it handles a given socket and
 * whether it is supported, configures the okhttp3 protocols to offer, and reports the selected
 * one.
 */
package tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 处理socket相关逻辑的接口
 */
public interface SocketPlatform {

    boolean matchesSocket(@NotNull SSLSocket sslSocket);

    @Nullable
    String getSelectedProtocol(@NotNull SSLSocket socket);

    /**
     * hostname may be null, as its annotation allows; the protocol list may not be null.
     */
    void configureProtocols(@NotNull SSLSocket socket, @Nullable String hostname,
            @NotNull List<? extends Protocol> protocolList);

    boolean isSupported();
}
