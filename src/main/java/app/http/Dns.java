/*
 * Contract for resolving a hostname to its IP addresses, throwing UnknownHostException when it
 * cannot. SYSTEM is a shared SystemDns instance.
 */
package app.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public interface Dns {

    @JvmField
    @NotNull
    SystemDns SYSTEM = new SystemDns();

    @NotNull
    List<InetAddress> lookup(@NotNull String hostname) throws UnknownHostException;
}
