package host;

import backend.BackendServer;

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
        System.setProperty("sportsapi.base_url", server.baseUrl());
        System.setProperty("sportsapi.service_url", server.baseUrl());
        System.setProperty("qiniu.upload_host", "127.0.0.1:" + server.port());
        return server;
    }
}
