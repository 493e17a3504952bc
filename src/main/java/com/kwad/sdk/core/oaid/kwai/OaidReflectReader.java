/*
 * Gets the identifier by reflection. It instantiates a class named by a decoded string with no
 * constructor arguments, then calls a decoded method name on that instance, passing the Context.
 */
package com.kwad.sdk.core.oaid.kwai;

import android.content.Context;

import com.kwad.sdk.utils.ReflectUtils;

import strings.codec.StringDecoder;

public final class OaidReflectReader {
    public Context mContext;

    public OaidReflectReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String oaid = "";
        try {
            Object instance = ReflectUtils.newInstance(StringDecoder.decode("EBweXRIdFwEcGhddGhddGh4DH106FyMBHAUaFxYBOh4DHw"), new Object[0]);
            // A missing class or method, or a result that is not a String, throws here and is
            // caught, so the method returns the empty initial value.
            oaid = (String) ReflectUtils.callMethod(instance, StringDecoder.decode("FBYHPDI6Nw"), new Object[]{this.mContext});
            StringBuilder sb = new StringBuilder(StringDecoder.decode("FBYHPDI6N1McEhoXSQ"));
            sb.append(oaid);
            return oaid;
        } catch (Exception e) {
            return oaid;
        }
    }
}
