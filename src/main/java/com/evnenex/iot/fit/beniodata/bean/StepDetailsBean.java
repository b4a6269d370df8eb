/*
 * A mutable bean with package-private fields; getStep returns the stored list itself, so changes
 * made through that list change the bean.
 */
package com.evnenex.iot.fit.beniodata.bean;

import java.util.List;

/**
 * A day's step detail: one value per duration slot (minutes).
 */
public class StepDetailsBean {
    String duration;
    List<Integer> step;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public List<Integer> getStep() {
        return step;
    }

    public void setStep(List<Integer> step) {
        this.step = step;
    }
}
