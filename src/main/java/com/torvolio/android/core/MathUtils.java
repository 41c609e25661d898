package com.torvolio.android.core;

/**
 * Contains floor modulus and floor division utils.
 */
public class MathUtils {

	/**
	 * Returns the floor modulus of the {@code int} arguments.
	 * <p>
	 * The floor modulus is {@code x - (floorDiv(x, y) * y)}, has the same sign as the
	 * divisor {@code y}, and is in the range of {@code -abs(y) < r < +abs(y)}.
	 *
	 * <p>The relationship between {@code floorDiv} and {@code floorMod} is such that:
	 * <ul>
	 *   <li>{@code (floorDiv(x, y) * y) + floorMod(x, y) == x}
	 * </ul>
	 *
	 * @param x the dividend
	 * @param y the divisor
	 * @return the floor modulus {@code x - (floorDiv(x, y) * y)}
	 * @throws ArithmeticException if the divisor {@code y} is zero
	 */
	public static int floorMod(int x, int y) {
		// Example: floorMod(-4, 3) = -4 - (-2 * 3) = 2, whereas -4 % 3 = -1.
		return x - floorDiv(x, y) * y;
	}

	/**
	 * The points reached within the current threshold: the floor modulus of balance and threshold.
	 */
	public static int progress(int balance, int threshold) {
		return floorMod(balance, threshold);
	}

	/**
	 * Returns the largest (closest to positive infinity)
	 * {@code int} value that is less than or equal to the algebraic quotient.
	 * There is one special case, if the dividend is the
	 * {@linkplain Integer#MIN_VALUE Integer.MIN_VALUE} and the divisor is {@code -1},
	 * then integer overflow occurs and
	 * the result is equal to the {@code Integer.MIN_VALUE}.
	 * <p>
	 * Normal integer division operates under the round to zero rounding mode
	 * (truncation).  This operation instead acts under the round toward
	 * negative infinity (floor) rounding mode.
	 * The floor rounding mode gives different results than truncation
	 * when the exact result is negative.
	 * <ul>
	 *   <li>If the signs of the arguments are the same, the results of
	 *       {@code floorDiv} and the {@code /} operator are the same.  <br>
	 *       For example, {@code floorDiv(4, 3) == 1} and {@code (4 / 3) == 1}.</li>
	 *   <li>If the signs of the arguments are different,  the quotient is negative and
	 *       {@code floorDiv} returns the next more negative {@code int} value the
	 *       {@code /} operator returns a larger value
	 *       (closer to zero)  the same value if the division is exact)
	 *       For example, {@code floorDiv(-4, 3) == -2},
	 *       whereas {@code (-4 / 3) == -1}.
	 * </ul>
	 *
	 * @param x the dividend
	 * @param y the divisor
	 * @return the largest (closest to positive infinity)
	 * {@code int} value that is less than or equal to the algebraic quotient.
	 * @throws ArithmeticException if the divisor {@code y} is zero
	 */
	private static int floorDiv(int x, int y) {
		// Throws ArithmeticException when y is 0. Integer.MIN_VALUE / -1 wraps back to
		// Integer.MIN_VALUE.
		int result = x / y;
		// if the signs are different and modulo not zero, round down
		if ((x ^ y) < 0 && (result * y != x)) {
			// Example: x = -4, y = 3. -4 / 3 truncates to -1, and -1 * 3 != -4, so the result
			// becomes -2.
			result--;
		}
		return result;
	}
}
