package com.galdatro.passenger.comm.config;

public class ServerConfig {
    public static String apiBaseUrl;
    public static String apiHost;

    static {
        apiHost = "api.example";
        apiBaseUrl = "http://203.0.113.10:8896/onlinecar/";
    }

    public static boolean debugEnabled = false;
    public static String uploadBaseUrl = "http://media.example/";
}
