/*
 * Publishes one payload to one topic through the Android MQTT client held by an MqttManager, at
 * the manager's QoS, with the outcome reported through MqttManager.PublishListener wrapping the
 * given listener. If the client is absent the task logs and returns. If the client is not
 * connected the message is dropped and only the connection state is logged.
 */
package app.mqtt;

import android.util.Log;

import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;

import mqtt.MqttActionListener;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public final class PublishTask implements Runnable {
    public final byte[] payload;
    public final String topic;
    public final MqttActionListener listener;
    public final MqttManager client;

    public PublishTask(MqttManager client, byte[] payload, String topic, MqttActionListener listener) {
        this.client = client;
        this.payload = payload;
        this.topic = topic;
        this.listener = listener;

    }

    @Override
    public final void run() {
        try {
            MqttAndroidClient androidClient = client.androidClient;
            if (androidClient == null) {
                LogUtils.d("AiotMqtt", "mqtt Android Client is null");
                return;
            }
            // An exception from isConnected is swallowed, so a failing check counts as not
            // connected.
            boolean conected = false;
            try{
                conected = androidClient.isConnected();
            } catch (Exception e2) {}

            if (conected) {
                MqttMessage mqttMessage = new MqttMessage();
                mqttMessage.setPayload(payload);
                mqttMessage.setQos(client.qos);
                // The publish call is asynchronous and passes no user context, so completion or
                // failure reaches the caller's listener only through the wrapper.
                client.androidClient.publish(topic, mqttMessage, null, new MqttManager.PublishListener(listener));
            } else {
                boolean initialized = false;
                try{
                    // The state is read again only for the log line; the message is neither
                    // retried nor queued.
                    initialized =  client.androidClient.isConnected();
                } catch (Exception e2) {}
                LogUtils.d("AiotMqtt", "mqttAndroidClient.isConnected() ==> " + initialized);
            }
        } catch (MqttException e2){
            Log.e("AiotMqtt", e2.toString());
            e2.printStackTrace();
        }
    }
}
