/*
 * Mutable serializable message holding a type string, text content, a free-form property map and a
 * list of Media items. Setters store the given collections by reference, so later changes made by
 * the caller show through.
 */
package com.evnenex.datastore.data.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ChatMessage implements Serializable {
    private String messageType;
    private String content;
    /**
     * Values are of any type; Java serialization of the message succeeds only if the map and each
     * of its values are themselves serializable.
     */
    private Map<String, Object> properties;
    private List<Media> media;

    public String getContent() {
        return content;
    }

    public List<Media> getMedia() {
        return media;
    }

    public String getMessageType() {
        return messageType;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMedia(List<Media> m) {
        media = m;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }
}
