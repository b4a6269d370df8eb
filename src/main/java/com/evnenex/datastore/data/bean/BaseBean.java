package com.evnenex.datastore.data.bean;

/**
 * Base of the server's reply payloads; a reply that carries no data of its own is read into it.
 */
public class BaseBean {
}
