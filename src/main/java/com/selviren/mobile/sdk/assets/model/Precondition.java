/*
 * Holds a Last-Modified string read from JSON and turns it into a Date on demand. equals and
 * hashCode depend on that string alone.
 */
package com.selviren.mobile.sdk.assets.model;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.f.b.g;
import kotlin.f.b.l;

/**
 * [Precondition] model
 *
 * @property lastModified The last modified date in String format
 */
public final class Precondition {
    public static final Companion Companion = new Companion(null);
    /**
     * Gson fills this field from the JSON key "Last-Modified", which would not be a legal Java
     * field name.
     */
    @SerializedName("Last-Modified")
    private final String lastModified;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(g gVar) {
            this();
        }
    }

    public Precondition(String lastModified) {
        l.d(lastModified, "lastModified");
        this.lastModified = lastModified;
    }

    public final String getLastModified() {
        return this.lastModified;
    }

    /**
     * The Last Modified as [Date], or null when it cannot be parsed
     */
    public final Date getLastModifiedDate() {
        try {
            // The pattern fits an HTTP-style date with weekday, day, month, year, time and zone.
            // Locale.ENGLISH lets the English day and month names parse whatever the device locale
            // is. A new SimpleDateFormat is built per call, so no formatter with mutable state is
            // shared between threads.
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH).parse(this.lastModified);
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Precondition)) {
            return false;
        }
        if (!l.a((Object) this.lastModified, (Object) ((Precondition) other).lastModified)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.lastModified;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Precondition(lastModified=" + this.lastModified + ")";
    }
}
