package app.search;

/**
 * The app's server settings. LocalServer.start() points them at the local backend.
 */
public class ApiConfig {

    public static String baseUrl = "http://localhost:8080/";

    /** The remote ad config, fetched by MyApplication on start. */
    public static String configUrl = "http://localhost:8080/adsconfig";

    /** user:password sent as HTTP Basic auth with the config request. */
    public static String configCredentials = "easytofind:adsconfig";
}
