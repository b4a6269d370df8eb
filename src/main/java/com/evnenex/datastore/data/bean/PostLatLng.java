/*
 * Mutable pair of two strings, kept as text with no numeric parsing; the fields are public, so
 * direct access and the getters and setters read and write the same values.
 */
package com.evnenex.datastore.data.bean;

public class PostLatLng{
    /** Latitude. */
    public String a;
    /** Longitude. */
    public String o;

    public PostLatLng(String a, String o) {
        this.a = a;
        this.o = o;
    }

    public String getA() {
        return a;
    }

    public String getO() {
        return o;
    }

    public void setA(String a) {
        this.a = a;
    }

    public void setO(String o) {
        this.o = o;
    }

    @Override
    public String toString() {
        return "PostLatLng{" +
                "a='" + a + '\'' +
                ", o='" + o + '\'' +
                '}';
    }
}
