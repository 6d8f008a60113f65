package io.rong.common;

import android.os.Parcel;

/**
 * Stands in for RongCloud's parcel helper (not served): writes and reads one string.
 */
public class ParcelUtils {

    public static void writeToParcel(Parcel parcel, String value) {
        parcel.writeString(value);
    }

    public static String readFromParcel(Parcel parcel) {
        return parcel.readString();
    }
}
