/*
 * Bundles three independent lists, of FitnessHeartRateData, FitnessOxygenData and FitnessStepData,
 * so they travel as one value.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class FitnessData {
    private List<FitnessHeartRateData> heartRateData;
    private List<FitnessOxygenData> oxygenData;
    private List<FitnessStepData> stepData;

    public List<FitnessHeartRateData> getHeartRateData() {
        return heartRateData;
    }

    public List<FitnessOxygenData> getOxygenData() {
        return oxygenData;
    }

    public List<FitnessStepData> getStepData() {
        return stepData;
    }

    /**
     * Each setter keeps the caller's list itself, not a copy, so later edits show through the
     * getter; unset lists stay null.
     */
    public void setHeartRateData(List<FitnessHeartRateData> heartRateData) {
        this.heartRateData = heartRateData;
    }

    public void setOxygenData(List<FitnessOxygenData> oxygenData) {
        this.oxygenData = oxygenData;
    }

    public void setStepData(List<FitnessStepData> stepData) {
        this.stepData = stepData;
    }
}
