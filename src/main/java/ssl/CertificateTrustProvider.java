/*
 * Looks up a trusted certificate matching a given certificate, returning null when none is found.
 */
package ssl;

import java.security.cert.X509Certificate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CertificateTrustProvider {
    @Nullable
    X509Certificate findTrustedCertificate(@NotNull X509Certificate cert);
}
