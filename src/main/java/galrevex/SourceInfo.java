/*
 * Pairs an MqttManager with its name, which is read once in the constructor, so a later change to
 * source.name does not update this name field.
 */
package galrevex;

import app.mqtt.MqttManager;

public final class SourceInfo {
    public MqttManager source;
    public String name;

    public SourceInfo(MqttManager source) {
        this.source = source;
        name = source.name;
    }
}
