package host;

import backend.BackendServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Starts the stand-in backend once per test JVM and points the app's server settings at it. */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            System.setProperty("backend.quiet", "true");
            server = BackendServer.start(Integer.getInteger("backend.port", 0), null);
        }
        return point(server);
    }

    /**
     * Starts another backend on a copy of the data file with {@code from} replaced by {@code to}
     * and points the app at it; stop() it when done (start() points the app back).
     */
    public static BackendServer startEdited(String from, String to) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend/data/backend.json")), StandardCharsets.UTF_8);
        if (!json.contains(from)) {
            throw new IllegalArgumentException("not in the data: " + from);
        }
        File data = File.createTempFile("backend", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), json.replace(from, to).getBytes(StandardCharsets.UTF_8));
        return point(BackendServer.start(0, data));
    }

    /**
     * A server that answers every call with the same body, and the app pointed at it; shut it down when done
     * (start() points the app back).
     */
    public static MockWebServer answering(String body) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty("sportsapi.base_url", server.url("/").toString());
        return server;
    }

    private static BackendServer point(BackendServer server) {
        System.setProperty("sportsapi.base_url", server.baseUrl());
        System.setProperty("sportsapi.service_url", server.baseUrl());
        System.setProperty("qiniu.upload_host", "127.0.0.1:" + server.port());
        return server;
    }
}
