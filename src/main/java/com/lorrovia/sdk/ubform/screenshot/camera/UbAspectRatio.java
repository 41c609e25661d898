/*
 * An immutable, reduced x:y ratio, interned through a two-level static cache. obtain divides both
 * sides by their gcd, so 8:6 and 4:3 give the same object. Instances compare by numeric ratio, and
 * parcelling writes x then y and rebuilds through obtain. The public constructor bypasses the
 * cache, so compare with equals rather than identity.
 */
package com.lorrovia.sdk.ubform.screenshot.camera;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SparseArrayCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UbAspectRatio implements Parcelable, Comparable {
	
	public static final AspectRatioFactory factory = new AspectRatioFactory(null);
	
	// Ratios are cached by reduced x, then by reduced y.
	private static final SparseArrayCompat<SparseArrayCompat<UbAspectRatio>> cache = new SparseArrayCompat<>(16);
	
	public static final Creator<UbAspectRatio> CREATOR = new Creator<UbAspectRatio>() {
		@Override
		public UbAspectRatio[] newArray(final int size) {
			return new UbAspectRatio[size];
		}
		
		@Override
		public UbAspectRatio createFromParcel(final Parcel source) {
			Intrinsics.checkNotNullParameter(source, "source");
			// The read order must match writeToParcel's order: x, then y.
			final int x = source.readInt();
			final int y = source.readInt();
			return UbAspectRatio.factory.obtain(x, y);
		}
	};
	
	private final int _x;
	private final int _y;
	
	public UbAspectRatio(final int x, final int y) {
		_x = x;
		_y = y;
	}
	
	public final int getX() {
		return _x;
	}
	
	public final int getY() {
		return _y;
	}
	
	/**
	 * Example: 1920x1080 has a gcd of 120 and reduces to 16:9, so it matches only the 16:9 ratio.
	 */
	public final boolean matchesSize(final Size size) {
		Intrinsics.checkNotNullParameter(size, "size");
		int gcd = AspectRatioFactory.gcdOf(UbAspectRatio.factory, size.getWidth(), size.getHeight());
		final int x = size.getWidth() / gcd;
		final int y = size.getHeight() / gcd;
		return this._x == x && this._y == y;
	}

	public final float getRatio() {
		return ((float) this._x) / this._y;
	}
	
	@Override
	public final int compareTo(Object anotherObject) {
		return compareRatio((UbAspectRatio) anotherObject);
	}
	
	/**
	 * Equal ratios return 0 without float math. Otherwise the result is the sign of the float
	 * difference: 4:3 against 16:9 gives 1.33 - 1.78, so -1.
	 */
	public int compareRatio(final UbAspectRatio other) {
		Intrinsics.checkNotNullParameter(other, "other");
		if (this.equals(other)) {
			return 0;
		}
		return (int) Math.signum(this.getRatio() - other.getRatio());
	}
	
	/**
	 * Example: 4:3 becomes 3:4, taken from the same cache.
	 */
	public final UbAspectRatio inverted() {
		return UbAspectRatio.factory.obtain(_y, _x);
	}
	
	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		Intrinsics.checkNotNullParameter(dest, "dest");
		dest.writeInt(_x);
		dest.writeInt(_y);
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	@Override
	public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		
		return other instanceof UbAspectRatio && this._x == ((UbAspectRatio) other)._x && this._y == ((UbAspectRatio) other)._y;
	}
	
	/**
	 * Example: 4:3 hashes to 4 * 31 + 3 = 127.
	 */
	@Override
	public final int hashCode() {
		final int result = this._x;
		return result * 31 + this._y;
	}
	
	@Override
	public final String toString() {
		return "UbAspectRatio(x=" + _x + ", y=" + _y + ')';
	}
	
	public static final SparseArrayCompat<SparseArrayCompat<UbAspectRatio>> getCache() {
		return cache;
	}
	
	public static final class AspectRatioFactory {
		
		private AspectRatioFactory() {
		}
		
		public AspectRatioFactory(DefaultConstructorMarker marker) {
			this();
		}
		
		public static final int gcdOf(AspectRatioFactory factory, int a, int b) {
			return factory.gcd(a, b);
		}
		
		public final UbAspectRatio obtain(int x, int y) {
			int gcd = gcd(x, y);
			
			x /= gcd;
			y /= gcd;
			SparseArrayCompat<UbAspectRatio> row = getCache().get(x);
			UbAspectRatio obtained;
			if (row == null) {
				obtained = new UbAspectRatio(x, y);
				SparseArrayCompat<UbAspectRatio> newRow = new SparseArrayCompat<>();
				newRow.put(y, obtained);
				SparseArrayCompat<SparseArrayCompat<UbAspectRatio>> cache = getCache();
				cache.put(x, newRow);
			} else {
				obtained = row.get(y);
				if (obtained == null) {
					obtained = new UbAspectRatio(x, y);
					row.put(y, obtained);
				}
			}
			return obtained;
		}
		
		/**
		 * Uses Euclid's algorithm: gcd(8, 6) steps through (6, 2) and (2, 0), then returns 2.
		 */
		private final int gcd(int a, int b) {
			while (true) {
				int currentA = a;
				a = b;

				if (a == 0) {
					return currentA;
				}

				b = currentA % a;
			}
		}
	}
}
