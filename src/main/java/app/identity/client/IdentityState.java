package app.identity.client;

/**
 * What IdentityHelper.init found: whether it has run, and whether the id service is installed.
 */
public class IdentityState {

    public static volatile boolean initialized;

    public static volatile boolean installed;

    /** The id last read from the service ("" when it gave none); null until read. */
    public static volatile String id;
}
