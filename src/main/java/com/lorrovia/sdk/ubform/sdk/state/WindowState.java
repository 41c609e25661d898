/*
 * Immutable parcelable holding an index, a count and an enabled flag. writeToParcel stores them as
 * three ints in that order, with the flag as 1 or 0. CREATOR reads them back in the same order, so
 * the two must change together.
 */
package com.lorrovia.sdk.ubform.sdk.state;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.f.b.g;
import kotlin.f.b.l;

public final class WindowState implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<WindowState> CREATOR = new Parcelable.Creator<WindowState>() {
        public WindowState createFromParcel(Parcel in) {
            l.d(in, "in");
            // The argument order index, count, enabled follows the write order. For example, (2,
            // 5, true) is written as 2, 5, 1 and rebuilt the same way.
            return new WindowState(in.readInt(), in.readInt(), in.readInt() != 0);
        }

        public WindowState[] newArray(int size) {
            return new WindowState[size];
        }
    };
    private final int count;
    private final boolean enabled;
    private final int index;

    public WindowState(int index2, int count2, boolean enabled2) {
        this.index = index2;
        this.count = count2;
        this.enabled = enabled2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        l.d(parcel, "parcel");
        parcel.writeInt(this.index);
        parcel.writeInt(this.count);
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a marker argument it ignores and delegates to the private constructor.
         */
        public Companion(g marker) {
            this();
        }
    }
}
