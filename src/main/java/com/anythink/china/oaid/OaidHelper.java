/*
 * Obtains the device's OAID and reports it through an OaidCallback. requestOaid first tries the
 * reflective DeviceIdReader. When that yields nothing, it picks a manufacturer key from
 * Build.MANUFACTURER, which two system properties read through getProperty can override, and
 * routes the key either to a synchronous reader or to startOaidTask. startOaidTask runs on
 * TaskExecutor, maps the key to a vendor connector, and falls back to initOaidSdk when a connector
 * reports failure. initOaidSdk hands the application context to ATChinaSDKHandler and turns the
 * returned IdSupplier into onSuccess or onFail through dispatchOaid.
 */
package com.anythink.china.oaid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.anythink.china.api.ATChinaSDKHandler;
import com.anythink.china.api.OaidSDKCallbackListener;
import com.anythink.china.oaid2.DirectOaidConnector;
import com.anythink.china.oaid.vendor.LocalOaidReader;
import com.anythink.china.oaid2.OaidBindingConnector;
import com.anythink.china.oaid2.OaidServiceConnector;
import com.anythink.china.oaid2.OaidUriReader;
import com.anythink.china.oaid2.ProviderOaidReader;
import com.anythink.china.oaid.vendor.RemoteOaidReader;
import com.anythink.china.oaid2.SignedOaidClient;
import com.anythink.core.common.util.task.TaskExecutor;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.lang.reflect.Method;
import java.util.Arrays;

import strings.codec.StringDecoder;

public final class OaidHelper {

    /**
     * Results arrive either synchronously, for the provider and the two in-line reader branches,
     * or later from TaskExecutor for the startOaidTask and initOaidSdk branches. Those
     * asynchronous branches leave oaid empty, so the final check below stays silent for them.
     * Every Throwable raised inside the try is swallowed.
     */
    public static void requestOaid(final Context context, final OaidCallback callback) {
        String oaid = "";
        try {
            oaid = readOaidFromProvider(context);
            // TextUtils.isEmpty treats a null secondId as empty, so a null provider result falls
            // through to the manufacturer routing.
            if (!TextUtils.isEmpty(oaid)) {
                callback.onSuccess(oaid, false);
                return;
            }
            String manufacturer = Build.MANUFACTURER;

            // This is the same check as isOaidPropertyMatch. When it matches, the key is forced to
            // a value that is also in the routing list below, and startOaidTask maps that value to
            // index 4, which calls startOaidInit.
            final String property = getProperty(StringDecoder.decode("ARxdEQYaHxddFQEWFh4WXR8SERYf"));
            if (!TextUtils.isEmpty(property) && property.equalsIgnoreCase(StringDecoder.decode("NSE2Nj42PCA"))) {
                manufacturer = StringDecoder.decode("NTYhIT42PCA");
            }else {
                // This mirrors hasOaidProperty. A set value that differs from getProperty's fixed
                // second argument forces the key that startOaidTask maps to index 5, which also
                // calls startOaidInit. In both branches the property override wins over
                // Build.MANUFACTURER.
                String otherProperty = getProperty(StringDecoder.decode("ARxdAAAGGl0DARwXBhAH"));
                if (!TextUtils.isEmpty(otherProperty) && !otherProperty.equalsIgnoreCase(StringDecoder.decode("Bh0YHRwEHQ"))) {
                    manufacturer = StringDecoder.decode("ICAmOg");
                }
            }

            if (!TextUtils.isEmpty(manufacturer)) {
                // Matching is done on the upper-cased key, so only upper-case forms in the list
                // below and in startOaidTask's equals checks can ever match.
                final String upperCaseManufacturer = manufacturer.toUpperCase();
                // Keys in this list go through the asynchronous vendor routing. Two other keys use
                // synchronous readers whose result is reported at the end of this method, and any
                // other non-empty key goes straight to initOaidSdk.
                if (Arrays.asList(StringDecoder.decode("MiAmIA"),
                        StringDecoder.decode("OyYyJDY6"),
                        StringDecoder.decode("PCMjPA"),
                        StringDecoder.decode("PD02Iz8mIA"),
                        StringDecoder.decode("KSc2"),
                        StringDecoder.decode("NTYhIT42PCA"),
                        StringDecoder.decode("ICAmOg"),
                        StringDecoder.decode("IDI-ICY9NA"),
                        StringDecoder.decode("PjY6KSY"),
                        StringDecoder.decode("PjwnPD88ITI"),
                        StringDecoder.decode("PzY9PCU8")).contains(upperCaseManufacturer)) {
                    startOaidTask(context, upperCaseManufacturer, callback);
                } else if (StringDecoder.decode("JTolPA").equals(upperCaseManufacturer)) {
                    LocalOaidReader localOaidReader = new LocalOaidReader(context);
                    oaid = localOaidReader.readOaid();
                } else if (StringDecoder.decode("PSYxOjI").equals(upperCaseManufacturer)) {
                    oaid = new ProviderOaidReader(context).readOaid();
                } else {
                    initOaidSdk(context, callback);
                }
            }
        } catch (Throwable throwable) {
        }
        // This is reached with a value only from the two synchronous reader branches. When
        // manufacturer is empty, no route runs, oaid stays empty and nothing is reported here.
        if (!TextUtils.isEmpty(oaid)) {
            callback.onSuccess(oaid, false);
        }
    }

    /**
     * startOaidTask calls this both for keys that need no vendor connector and from its wrapper's
     * onFail, so those paths share the SDK route.
     */
    public static void startOaidInit(final Context context, final OaidCallback callback) {
        initOaidSdk(context, callback);
    }

    public static void initOaidSdk(final Context context, final OaidCallback callback) {
        // Runs off the caller's thread. A throw from the handler is reported through onFail.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Both listener overloads forward to dispatchOaid and ignore the isSupported
                    // flag. The outcome therefore depends only on whether the supplier yields a
                    // non-empty OAID.
                    ATChinaSDKHandler.handleInitOaidSDK(context.getApplicationContext(), new OaidSDKCallbackListener() {
                        @Override
                        public final void OnSupport(boolean isSupported, IdSupplier idSupplier) {
                            dispatchOaid(idSupplier, callback);
                        }

                        @Override
                        public final void onSupport(IdSupplier idSupplier) {
                            dispatchOaid(idSupplier, callback);
                        }
                    });
                } catch (Throwable throwable) {
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            }
        });
    }

    /**
     * Only the second of the four identifiers read by DeviceIdReader is returned. It is null when
     * the reflective call failed or returned nothing, and an empty string when constructing the
     * reader throws.
     */
    public static String readOaidFromProvider(Context context) {
        try {
            return new DeviceIdReader(context).secondId;
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * This is true when the property is set and differs from the literal that getProperty passes
     * as its second argument (the same encoded string). A null lookup reads as false.
     */
    public static boolean hasOaidProperty() {
        String propertyValue = getProperty(StringDecoder.decode("ARxdAAAGGl0DARwXBhAH"));
        return (!TextUtils.isEmpty(propertyValue) && !propertyValue.equalsIgnoreCase(StringDecoder.decode("Bh0YHRwEHQ")));
    }

    /**
     * This is true only when the property equals one fixed value, compared case-insensitively. A
     * missing or failed lookup yields null and therefore false.
     */
    public static boolean isOaidPropertyMatch() {
        String propertyValue = getProperty(StringDecoder.decode("ARxdEQYaHxddFQEWFh4WXR8SERYf"));
        return (!TextUtils.isEmpty(propertyValue) && propertyValue.equalsIgnoreCase(StringDecoder.decode("NSE2Nj42PCA")));
    }

    /**
     * The method loads a class by name and calls its two-String method, passing propName and a
     * fixed second string. The Class object is passed as the receiver, which Method.invoke ignores
     * for static methods. Any reflective Exception leaves value null, and callers guard against
     * that with TextUtils.isEmpty.
     */
    public static String getProperty(String propName) {
        Class<?> c;
        String value = null;
        try {
            c = Class.forName(StringDecoder.decode("Eh0XARwaF10cAF0gCgAHFh4jARwDFgEHGhYA"));
            Method method = c.getMethod(StringDecoder.decode("FBYH"), String.class, String.class);
            value = (String) (method.invoke(c, propName, StringDecoder.decode("Bh0YHRwEHQ")));
        } catch (Exception exception) {
        }
        return value;
    }

    public static void startOaidTask(final Context context, final String upperCaseManufacturer, final OaidCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                // Success is forwarded unchanged behind a null check. A connector's failure goes
                // to startOaidInit with the original callback, so the SDK path gets one more
                // attempt before the caller sees onFail.
                final OaidCallback wrapperCallback = new OaidCallback() {
                    @Override
                    public final void onSuccess(String oaid, boolean onTime) {
                        if (callback != null) {
                            callback.onSuccess(oaid, onTime);
                        }
                    }

                    @Override
                    public final void onFail() {
                        startOaidInit(context, callback);
                    }
                };
                try {
                    // The keys are decoded at runtime, so they are matched by hash code first
                    int index = -1;
                    // Each case confirms its match with equals. A colliding hash code therefore
                    // leaves index at -1, and the key falls to the default branch.
                    switch (upperCaseManufacturer.hashCode()) {
                        case -2053026509:
                            if (upperCaseManufacturer.equals(StringDecoder.decode("PzY9PCU8"))) {
                                index = 8;
                            }
                            break;
                        case -1712043046:
                            if (upperCaseManufacturer.equals(StringDecoder.decode("IDI-ICY9NA"))) {
                                index = 7;
                            }
                            break;
                        case -602397472:
                            if (upperCaseManufacturer.equals(StringDecoder.decode("PD02Iz8mIA"))) {
                                index = 2;
                            }
                            break;
                        case 89163:
                            if (upperCaseManufacturer.equals(StringDecoder.decode("KSc2"))) {
                                index = 3;
                            }
                            break;
                        case 2018896:
                            if (upperCaseManufacturer.equals(StringDecoder.decode("MiAmIA"))) {
                                index = 0;
                            }
                            break;
                        case 2432928:
                            if (upperCaseManufacturer.equals(StringDecoder.decode("PCMjPA"))) {
                                index = 1;
                            }
                            break;
                        case 2555124:
                            if (upperCaseManufacturer.equals(StringDecoder.decode("ICAmOg"))) {
                                index = 5;
                            }
                            break;
                        case 73239724:
                            if (upperCaseManufacturer.equals(StringDecoder.decode("PjY6KSY"))) {
                                index = 10;
                            }
                            break;
                        case 630905871:
                            if (upperCaseManufacturer.equals(StringDecoder.decode("PjwnPD88ITI"))) {
                                index = 9;
                            }
                            break;
                        case 976565563:
                            if (upperCaseManufacturer.equals(StringDecoder.decode("NTYhIT42PCA"))) {
                                index = 4;
                            }
                            break;
                        case 2141820391:
                            if (upperCaseManufacturer.equals(StringDecoder.decode("OyYyJDY6"))) {
                                index = 6;
                            }
                            break;
                        default:
                            break;
                    }
                    // Indices 3, 4 and 5, and unmatched keys, skip any vendor connector and call
                    // startOaidInit with the unwrapped callback. The other indices use a connector
                    // with wrapperCallback, so their onFail leads to the same SDK path.
                    switch (index) {
                        case 0:
                            new OaidServiceConnector(context).connect(wrapperCallback);
                            break;
                        case 1:
                        case 2:
                            new SignedOaidClient(context).fetchOaid(wrapperCallback);
                            break;
                        case 3:
                        case 4:
                        case 5:
                            startOaidInit(context, callback);
                            break;
                        case 6:
                            new RemoteOaidReader(context).fetchOaid(wrapperCallback);
                            break;
                        case 7:
                            new OaidBindingConnector(context).fetchOaid(wrapperCallback);
                            break;
                        case 8:
                        case 9:
                            new DirectOaidConnector(context).fetchOaid(wrapperCallback);
                            break;
                        case 10:
                            new OaidUriReader(context).readOaid(wrapperCallback);
                            break;
                        default:
                            startOaidInit(context, callback);
                    }
                } catch (Throwable throwable) {
                    // A synchronous throw from a connector's constructor or call reports onFail
                    // directly here instead of falling back to startOaidInit.
                    if (callback != null) {
                        throwable.getMessage();
                        callback.onFail();
                    }
                }
            }
        });
    }

    /**
     * This applies the same rule as dispatchOaid. A null supplier or a null or empty OAID gives
     * onFail; otherwise onSuccess is called with false. A null callback is skipped.
     */
    public static void deliverOaid(IdSupplier idSupplier, OaidCallback oaidCallback) {
        String oaid = "";
        if (idSupplier != null) {
            oaid = idSupplier.getOAID();
        }

        if (!TextUtils.isEmpty(oaid)) {
            if (oaidCallback != null) {
                oaidCallback.onSuccess(oaid, false);
            }
        } else {
            if (oaidCallback != null) {
                oaidCallback.onFail();
            }
        }
    }

    /**
     * The result is at most one callback. A null supplier leaves oaid empty and yields onFail, and
     * so does a null or empty getOAID result. With a null callback the method does nothing.
     */
    public static void dispatchOaid(IdSupplier idSupplier, OaidCallback oaidCallback) {
        String oaid = "";
        if (idSupplier != null) {
            oaid = idSupplier.getOAID();
        }

        if (!TextUtils.isEmpty(oaid)) {
            if (oaidCallback != null) {
                oaidCallback.onSuccess(oaid, false);
            }
        } else {
            if (oaidCallback != null) {
                oaidCallback.onFail();
            }
        }
    }

    /**
     * Reads device identifiers through a reflectively loaded provider class.
     */
    @SuppressLint("PrivateApi")
    public static final class DeviceIdReader {
        /**
         * These are set once by the static initializer and shared by all instances. They stay null
         * when loading or instantiation failed.
         */
        public static Class<?> providerClass;
        public static Object providerInstance;
        public static Method firstIdMethod, secondIdMethod, thirdIdMethod, fourthIdMethod;

        static {
            // The lookups run in order inside one try block, so the first failure leaves every
            // later field null. For example, if the third getMethod throws, thirdIdMethod and
            // fourthIdMethod stay null and their ids read as null. newInstance failing skips all
            // four lookups.
            try {
                providerClass = Class.forName(StringDecoder.decode("EBweXRIdFwEcGhddGhddGh4DH106FyMBHAUaFxYBOh4DHw"));
                providerInstance = providerClass.newInstance();
                firstIdMethod = providerClass.getMethod(StringDecoder.decode("FBYHJjc6Nw"), Context.class);
                secondIdMethod = providerClass.getMethod(StringDecoder.decode("FBYHPDI6Nw"), Context.class);
                thirdIdMethod = providerClass.getMethod(StringDecoder.decode("FBYHJTI6Nw"), Context.class);
                fourthIdMethod = providerClass.getMethod(StringDecoder.decode("FBYHMjI6Nw"), Context.class);
            } catch (Throwable ignored) {
            }
        }

        /**
         * Each id is captured once at construction and may be null on its own.
         */
        public final String firstId, secondId, thirdId, fourthId;

        /**
         * Each construction performs four reflective invocations, although readOaidFromProvider
         * reads only secondId.
         */
        public DeviceIdReader(Context context) {
            firstId = invokeIdMethod(context, firstIdMethod);
            secondId = invokeIdMethod(context, secondIdMethod);
            thirdId = invokeIdMethod(context, thirdIdMethod);
            fourthId = invokeIdMethod(context, fourthIdMethod);
        }

        /**
         * This is true once the class has loaded and been instantiated. Individual methods may
         * still be null, so an available reader can still return null ids.
         */
        public static boolean isAvailable() {
            return providerClass != null && providerInstance != null;
        }

        /**
         * The result is null when the instance or method is missing, when the call throws, or when
         * it returns null. A non-String result makes the cast throw inside the try, which also
         * yields null.
         */
        public static String invokeIdMethod(Context context, Method method) {
            String id = null;
            if (providerInstance != null && method != null) {
                try {
                    Object idObj = method.invoke(providerInstance, context);
                    if (idObj != null) {
                        id = (String) idObj;
                    }
                } catch (Throwable ignored) {
                }
            }
            return id;
        }
    }

}
