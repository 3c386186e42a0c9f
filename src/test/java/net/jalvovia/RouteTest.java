/*
 * Checks when Route tunnels, its equality and hashing, and the messages of its null checks.
 * Unresolved addresses keep every case free of name lookups.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.Proxy;

import javax.net.ssl.SSLSocketFactory;

public class RouteTest {
    private final SSLSocketFactory tls = (SSLSocketFactory) SSLSocketFactory.getDefault();
    private final InetSocketAddress socket = InetSocketAddress.createUnresolved("proxy.local", 8080);
    private final Proxy http = new Proxy(Proxy.Type.HTTP, socket);

    @Test
    public void tunnelsOnlyHttpsThroughHttpProxy() {
        // An Address with an SSL factory stands for HTTPS, and one with a null factory stands for
        // plain HTTP. A tunnel is expected only for HTTPS through an HTTP proxy; direct, SOCKS and
        // plain HTTP through the proxy all give false.
        Address https = new Address("host.local", 443, tls);
        assertTrue(new Route(https, http, socket).isTunnel());
        assertFalse(new Route(https, Proxy.NO_PROXY, socket).isTunnel());
        assertFalse(new Route(https, new Proxy(Proxy.Type.SOCKS, socket), socket).isTunnel());
        assertFalse(new Route(new Address("host.local", 80, null), http, socket).isTunnel());
    }

    @Test
    public void equalRoutesHashAlike() {
        Route one = new Route(new Address("host.local", 443, tls), http, socket);
        // java.net.Proxy compares type and address, so a fresh Proxy equals http, and the two
        // routes must be equal and hash alike; changing only the port to 80 breaks equality.
        Route two = new Route(new Address("host.local", 443, tls), new Proxy(Proxy.Type.HTTP, socket), socket);
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        assertFalse(one.equals(new Route(new Address("host.local", 80, tls), http, socket)));
    }

    @Test
    public void nullArgumentsAreNamed() {
        Address address = new Address("host.local", 443, tls);
        // Each row holds address, proxy, socket, and then the NullPointerException message
        // expected when that argument is null.
        Object[][] cases = {{null, http, socket, "address == null"}, {address, null, socket, "proxy == null"},
                {address, http, null, "inetSocketAddress == null"}};
        for (Object[] c : cases) {
            try {
                new Route((Address) c[0], (Proxy) c[1], (InetSocketAddress) c[2]);
                fail();
            } catch (NullPointerException expected) {
                assertEquals(c[3], expected.getMessage());
            }
        }
    }
}
