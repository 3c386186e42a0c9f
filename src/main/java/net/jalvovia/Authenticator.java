package net.jalvovia;

import java.net.Proxy;
import java.net.UnknownHostException;

/**
 * Responds to authentication challenges from the remote web or proxy server.
 */
public interface Authenticator {
    /**
     * Both methods receive the proxy in use and the challenging response, and may throw
     * UnknownHostException.
     */
    Request authenticateProxy(Proxy proxy, Response response)
            throws UnknownHostException;

    Request authenticateServer(Proxy proxy, Response response)
            throws UnknownHostException;
}
