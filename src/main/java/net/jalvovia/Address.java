package net.jalvovia;

import java.util.Objects;

import javax.net.ssl.SSLSocketFactory;

/**
 * The address that must be accessed: host, port and, for HTTPS, the SSL socket factory.
 */
public final class Address {
    final String uriHost;
    final int uriPort;
    /** Null for plain HTTP. */
    final SSLSocketFactory sslSocketFactory;

    /**
     * Pass null as sslSocketFactory for plain HTTP.
     */
    public Address(String uriHost, int uriPort, SSLSocketFactory sslSocketFactory) {
        this.uriHost = uriHost;
        this.uriPort = uriPort;
        this.sslSocketFactory = sslSocketFactory;
    }

    @Override
    public boolean equals(Object o) {
        // Factories are compared with their own equals, so an HTTP and an HTTPS address for the
        // same host and port are never equal.
        return o instanceof Address
                && Objects.equals(uriHost, ((Address) o).uriHost)
                && uriPort == ((Address) o).uriPort
                && Objects.equals(sslSocketFactory, ((Address) o).sslSocketFactory);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal addresses hash alike.
        return Objects.hash(uriHost, uriPort, sslSocketFactory);
    }
}
