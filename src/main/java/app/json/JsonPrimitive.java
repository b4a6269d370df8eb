/*
 * Holds one JSON scalar, a non-null Boolean, Number or String, and converts between these forms on
 * request. Equality goes by value, not class: two integral numbers compare as longs, any other
 * pair of numbers as doubles, and everything else through the value's own equals. hashCode follows
 * the same split, so values equal under the integral rule or under plain equals share a hash.
 */
package app.json;

import com.google.gson.internal.LazilyParsedNumber;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
    public final Serializable value;

    public JsonPrimitive(Boolean bool) {
        // A null argument throws NullPointerException, so each constructor stores only a non-null
        // value.
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }

    /**
     * True only for BigInteger, Long, Integer, Short and Byte; any other Number, such as Double,
     * Float or LazilyParsedNumber, counts as non-integral.
     */
    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        Serializable serializable = jsonPrimitive.value;
        if (!(serializable instanceof Number)) {
            return false;
        }
        Number number = (Number) serializable;
        return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
    }

    public final boolean getAsBoolean() {
        Serializable serializable = this.value;
        // Non-Boolean values go through their string form, so the string "TRUE" gives true while
        // the number 1 becomes "1" and gives false.
        return serializable instanceof Boolean ? ((Boolean) serializable).booleanValue() : Boolean.parseBoolean(getAsString());
    }

    public final Number getAsNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        if (serializable instanceof String) {
            // The string is wrapped and parsed only when a numeric value is read from it, so a
            // non-numeric string fails at that later point.
            return new LazilyParsedNumber((String) serializable);
        }
        // Reached only when the value is a Boolean.
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    public final String getAsString() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            // Numbers use their own toString, so Long 5 gives "5" and Double 5.0 gives "5.0".
            return getAsNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        if (serializable instanceof String) {
            return (String) serializable;
        }
        throw new AssertionError("Unexpected value type: " + this.value.getClass());
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        if (this.value == null) {
            equal = jsonPrimitive.value == null;
        } else if (isIntegral(this) && isIntegral(jsonPrimitive)) {
            // Integer 5 and Long 5 are equal here because both are read as longs.
            if (getAsNumber().longValue() != jsonPrimitive.getAsNumber().longValue()) {
                equal = false;
            }
        } else {
            Serializable serializable = this.value;
            // Mixed pairs such as Integer 1 and Double 1.0 land here and compare as doubles, so
            // they are equal.
            if ((serializable instanceof Number) && (jsonPrimitive.value instanceof Number)) {
                double doubleValue = getAsNumber().doubleValue();
                double doubleValue2 = jsonPrimitive.getAsNumber().doubleValue();
                // Two NaN values count as equal
                if (doubleValue != doubleValue2 && (!Double.isNaN(doubleValue) || !Double.isNaN(doubleValue2))) {
                    equal = false;
                }
            } else {
                // Any pair that is not two numbers, such as the string "1" and Integer 1, is equal
                // only if the stored value's equals says so.
                equal = serializable.equals(jsonPrimitive.value);
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits;
        if (this.value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            // Integral values hash from their long value, so Integer 5 and Long 5 both fold to 5.
            doubleToLongBits = getAsNumber().longValue();
        } else {
            Serializable serializable = this.value;
            if (!(serializable instanceof Number)) {
                return serializable.hashCode();
            }
            doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        // Folds the 64 bits into 32 by XOR of the high half with the low half.
        return (int) ((doubleToLongBits >>> 32) ^ doubleToLongBits);
    }
}
