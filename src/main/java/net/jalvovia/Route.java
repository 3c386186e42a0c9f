package net.jalvovia;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * A route to a server: the address to reach, the proxy to go through and the
 * resolved socket address to connect to.
 */
public final class Route {
    /** The address that must be accessed. */
    final Address address;

    /** The proxy to connect through. */
    final Proxy proxy;

    /** The resolved IP address of the target server or proxy. */
    final InetSocketAddress socketAddress;

    /**
     * All three fields are required; these checks let equals and hashCode use them without null
     * guards.
     */
    public Route(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        if (address == null) throw new NullPointerException("address == null");
        if (proxy == null) throw new NullPointerException("proxy == null");
        if (socketAddress == null) throw new NullPointerException("inetSocketAddress == null");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    public Address getAddress() {
        return address;
    }

    public Proxy getProxy() {
        return proxy;
    }

    /**
     * Returns the IP address and port to connect to.
     */
    public InetSocketAddress getSocketAddress() {
        return socketAddress;
    }

    /**
     * Returns true if this route tunnels HTTPS through an HTTP proxy.
     */
    public boolean isTunnel() {
        // True only for an address with an SSL socket factory reached through a proxy of type
        // HTTP; DIRECT and SOCKS routes never tunnel.
        return address.sslSocketFactory != null && proxy.type() == Proxy.Type.HTTP;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Route
                && address.equals(((Route) o).address)
                && proxy.equals(((Route) o).proxy)
                && socketAddress.equals(((Route) o).socketAddress);
    }

    /**
     * Hashes the same three fields that equals compares, so equal routes always produce the same
     * hash code.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + address.hashCode();
        result = 31 * result + proxy.hashCode();
        result = 31 * result + socketAddress.hashCode();
        return result;
    }
}
