/*
 * Rebuilds the text the edit would produce and refuses the edit unless the whole result still fits
 * the digit limits.
 */
package app.input.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through only numbers with at most integerDigits digits before the point and decimalDigits
 * after it.
 */
public class DecimalInputFilter implements InputFilter {

    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputFilter(int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // With 3 and 2 the pattern is \d{0,3}(\.\d{0,2})?, so typing 5 after 12.34 gives 12.345
        // and is refused, while an empty field or a lone point passes.
        String pattern = "\\d{0," + integerDigits + "}" + (decimalDigits > 0 ? "(\\.\\d{0," + decimalDigits + "})?" : "");
        // Returning null keeps the edit as typed, and returning "" drops it.
        return result.matches(pattern) ? null : "";
    }
}
