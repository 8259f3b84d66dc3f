// Stand-in for the game's score server, which is not here. It answers GET /getScoreDetail?id=N
// from a scores file of one score a line, read anew for each request, as
// {"scoreDetailMap":[{"score":"..."}, ...]}, highest first. The id is not used.
// Start: java stubs/server/scoreserver/ScoreServer.java stubs/server/scores.txt 8080
package scoreserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

public class ScoreServer {

	public static HttpServer start(Path scores, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/getScoreDetail", exchange -> {
			String entries = Files.readAllLines(scores).stream().map(String::trim)
					.filter(line -> !line.isEmpty())
					.sorted((a, b) -> Long.compare(Long.parseLong(b), Long.parseLong(a)))
					.map(score -> "{\"score\":\"" + score + "\"}").collect(Collectors.joining(","));
			byte[] body = ("{\"scoreDetailMap\":[" + entries + "]}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
		start(Path.of(args[0]), port);
		System.out.println("Score server on http://127.0.0.1:" + port + " serving " + args[0]);
	}
}
