/*
 * Tests request proxy classes for the Apache HTTP client against a local HTTP server started
 * before each test and stopped after it. The server's handler records the method and body of the
 * latest request in seen, and send aims a request at the server and asserts a 204. Each test gets
 * a request whose getMethod is answered by a Clojure function, or by none, and checks what the
 * server saw or what the call throws.
 */
package clj_http;

import clj_http.core.proxy$org.apache.http.client.methods.HttpEntityEnclosingRequestBase$ff19274a;
import clj_http.core.proxy$org.apache.http.client.methods.HttpRequestBase$ff19274a;
import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.RT;
import com.sun.net.httpserver.HttpServer;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URI;

import static org.junit.jupiter.api.Assertions.*;

class ProxyTest {
    HttpServer server;
    String seen;

    @BeforeEach
    void start() throws Exception {
        // Port 0 lets the system choose a free port, which send reads back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen = exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes());
            // Length -1 sends the 204 with no response body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    void send(HttpRequestBase request) throws Exception {
        request.setURI(URI.create("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            assertEquals(204, client.execute(request).getStatusLine().getStatusCode());
        }
    }

    /**
     * Wraps a constant method name as a one-argument function; the argument is the proxy instance,
     * and it is ignored.
     */
    static AFn method(String name) {
        return new AFn() {
            public Object invoke(Object self) {
                return name;
            }
        };
    }

    @Test
    void requestBaseProxyAsClojureMakesIt() throws Exception {
        Object request = Compiler.load(new StringReader("(ns clj-http.core) (proxy [org.apache.http.client.methods.HttpRequestBase] [] (getMethod [] \"PURGE\"))"));
        assertInstanceOf(HttpRequestBase$ff19274a.class, request);
        send((HttpRequestBase) request);
        // The trailing space stands for the empty body after the method name.
        assertEquals("PURGE ", seen);
    }

    @Test
    void entityEnclosingProxySendsItsBody() throws Exception {
        HttpEntityEnclosingRequestBase$ff19274a request = new HttpEntityEnclosingRequestBase$ff19274a();
        // Maps getMethod to a function returning REPORT, so that is the method the server records.
        request.__initClojureFnMappings(RT.map("getMethod", method("REPORT")));
        request.setEntity(new StringEntity("walter"));
        send(request);
        assertEquals("REPORT walter", seen);
    }

    @Test
    void getMethodWithoutAFunctionIsUnsupported() {
        HttpRequestBase$ff19274a request = new HttpRequestBase$ff19274a();
        request.__initClojureFnMappings(RT.map());
        // getMethod is abstract in HttpRequestBase, so with no function mapped the proxy throws
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, request::getMethod);
    }
}
