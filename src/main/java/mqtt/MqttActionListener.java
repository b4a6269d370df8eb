/*
 * Receives the outcome of an asynchronous MQTT action, success or failure, with its token.
 */
package mqtt;

import org.eclipse.paho.client.mqttv3.IMqttToken;

public interface MqttActionListener {
    void onSuccess(IMqttToken asyncActionToken);

    void onFailure(IMqttToken asyncActionToken, Throwable exception);
}
