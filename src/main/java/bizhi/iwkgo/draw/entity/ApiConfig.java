/*
 * Holds the server base address and the two endpoint paths that are appended to it to form request
 * URLs.
 */
package bizhi.iwkgo.draw.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";
}
