/*
 * Static entry points over the client singleton. init records in IdentityState whether the service
 * package is installed, and both getters throw until init has set initialized. getCachedId returns
 * that stored installed flag, not an identifier. fetchId runs the blocking query with a fixed
 * decoded target, so it inherits queryId's off-main-thread requirement.
 */
package app.identity.util;

import android.content.Context;

import app.identity.client.IdentityState;
import app.identity.client.IdServiceClient;

import strings.codec.StringDecoder;

public class IdentityHelper {

    /**
     *
     * @param context context.
     */
    public static void init(Context context) {
        IdentityState.installed = IdServiceClient.InstanceHolder.instance.
                isServiceInstalled(context.getApplicationContext());
        // Set after installed, so the getters never read an unset installed flag.
        IdentityState.initialized = true;
    }

    /**
     *
     * @return installed.
     */
    public static boolean getCachedId(){

        if (!IdentityState.initialized) {
            throw new RuntimeException(StringDecoder.decode("IDc4Uz0WFhdTOh0aB1M1GgEAB1I"));
        }

        return IdentityState.installed;
    }

    /**
     * query id.
     *
     * @param context context.
     * @return string.
     */
    public static String fetchId(Context context) {

        if (!IdentityState.initialized) {
            throw new RuntimeException(StringDecoder.decode("IDc4Uz0WFhdTOh0aB1M1GgEAB1I"));
        }

        // The application context is passed so that the binding does not hold on to a
        // shorter-lived context.
        return IdServiceClient.InstanceHolder.instance.queryId(context.getApplicationContext(), StringDecoder.decode("PCY6Nw"));
    }
}
