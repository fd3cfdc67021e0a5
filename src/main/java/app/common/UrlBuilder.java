package app.common;

import app.search.ApiConfig;

public class UrlBuilder {

    /**
     * The base URL with a trailing "/", then the relative path.
     */
    public static String buildUrl(String path) {
        String base = ApiConfig.baseUrl;
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return base + path;
    }
}
