/*
 * Mutable holder pairing one key string with one value string.
 */
package app.model;

public final class StringPair {
    public String key;
    public String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
