/*
 * Provides a value key made of a float array and a scale. Two keys are equal when their scales
 * compare equal with == and their arrays match element by element.
 */
package app.ui.views;

import java.util.Arrays;

public final class FloatArrayKey {
    public final float[] values;
    public final float scale;

    public FloatArrayKey(float[] values, float scale) {
        this.values = values;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals = false;
        if (obj instanceof FloatArrayKey) {
            FloatArrayKey that = (FloatArrayKey) obj;
            if (scale == that.scale && Arrays.equals(values, that.values)) {
                equals = true;
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // Combines the scale's bit pattern with 31 times the array's content hash. For example, an
        // empty array with scale 0f gives 31.
        return Float.floatToIntBits(scale) + (Arrays.hashCode(values) * 31);
    }
}
