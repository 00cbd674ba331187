package com.galdatro.passenger.comm.config;

public class ServerConfig {
    public static String apiBaseUrl;
    public static String apiHost;

    static {
        apiHost = "api.example";
        // The setting passenger.apiBaseUrl points the app at another server, such as this machine's.
        apiBaseUrl = System.getProperty("passenger.apiBaseUrl", "http://203.0.113.10:8896/onlinecar/");
    }

    /**
     * Java runs static initializers in text order. These fields take apiBaseUrl from the static
     * block above, so moving them above that block would leave them null.
     */
    public static String serverHttpBaseUrl = apiBaseUrl;
    public static String serverApplyBaseUrl = apiBaseUrl;

    public static boolean debugEnabled = false;
    public static String uploadBaseUrl = "http://media.example/";
}
