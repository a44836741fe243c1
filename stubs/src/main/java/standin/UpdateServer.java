/*
 * STAND-IN for the update server: a small HTTP server on a local port. The updater reaches it as
 * its HTTP proxy (settings proxyHost/proxyPort), so a GET of http://updates.example/partsversion
 * (or of any other file) is answered from the folder standin/updates of this module.
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

public class UpdateServer {

	/** Starts the server on the port (0: any free port) and returns the port it listens on. */
	public static int start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String name = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
			try (InputStream in = name.contains("..") ? null : UpdateServer.class.getResourceAsStream("updates/" + name)) {
				if (in == null) {
					exchange.sendResponseHeaders(404, -1);
				} else {
					byte[] body = in.readAllBytes();
					exchange.sendResponseHeaders(200, body.length);
					try (OutputStream out = exchange.getResponseBody()) {
						out.write(body);
					}
				}
			}
			exchange.close();
		});
		server.start();
		return server.getAddress().getPort();
	}
}
