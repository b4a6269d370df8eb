/*
 * Immutable pair of a MIME type string and an untyped payload, both fixed once by the constructor.
 */
package com.evnenex.datastore.data.bean;

public class Media {

    private final String mimeType;
    private final Object data;

    public Media(String mimeType, Object data) {
        this.mimeType = mimeType;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public String getMimeType() {
        return mimeType;
    }
}
