/*
 * Holds the server base URL, read from the app.base.url system property or a default, and prefixes
 * relative interface paths with it.
 */
package com.garsalix.arsenal.system.config;

public class AppInterfaceConfig {
    public static final String BASE_URL = System.getProperty("app.base.url", "https://api.example/");
    /*AI人工智能的界面地址*/
    public static final String AIChatPath = BASE_URL + "resources/qabai/index.html";

    public static final String getRequestUrl(String interfaceRelativePath) {
        return BASE_URL + interfaceRelativePath;
    }
}
