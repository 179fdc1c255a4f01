/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package app.events;

public class ParamBuilder {
    public static SessionInfo session;
    public static String sessionKey;
}
