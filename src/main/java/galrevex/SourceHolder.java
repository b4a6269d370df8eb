/*
 * Holds one MqttManager reference, set in the constructor and replaceable afterward through the
 * public field.
 */
package galrevex;

import app.mqtt.MqttManager;

public final class SourceHolder {
    public MqttManager source;

    public SourceHolder(MqttManager source) {
        this.source = source;
    }
}
