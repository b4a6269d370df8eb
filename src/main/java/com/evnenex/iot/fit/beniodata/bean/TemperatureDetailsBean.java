/*
 * Shaped like the step detail bean but holding Float values; the fields are package-private, and
 * getTemperature hands back the stored list itself.
 */
package com.evnenex.iot.fit.beniodata.bean;

import java.util.List;

/**
 * A day's temperature detail: one value per duration slot (minutes).
 */
public class TemperatureDetailsBean {
    String duration;
    List<Float> temperature;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public List<Float> getTemperature() {
        return temperature;
    }

    public void setTemperature(List<Float> temperature) {
        this.temperature = temperature;
    }
}
