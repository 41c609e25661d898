/*
 * Lets the three content source constants travel in a Parcel by writing each constant's name and
 * reading it back through valueOf. Writing and reading must use the same name, so renaming a
 * constant breaks the match.
 */
package com.torvolio.android.api;

import android.os.Parcel;
import android.os.Parcelable;

public enum ContentProvider implements Parcelable {
  OLAPIC, STYLITICS, FLOW;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(this.name());
  }

  public static final android.os.Parcelable.Creator<ContentProvider> CREATOR =
      (new android.os.Parcelable.Creator() {
    public ContentProvider readFromParcel(Parcel parcel) {
      // valueOf throws IllegalArgumentException for a name with no matching constant, and
      // NullPointerException if readString returns null.
      return ContentProvider.valueOf(parcel.readString());
    }


    public ContentProvider[] newArrayOf(int size) {
      return new ContentProvider[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
      return this.readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
      return this.newArrayOf(size);
    }
  });

}
