/*
 * Plain holder of a URL, a count and a message in public fields.
 */
package com.evnenex.datastore.data.bean;

public class AiDialInfo {
    public String url;
    public int num;
    public String message;
}
