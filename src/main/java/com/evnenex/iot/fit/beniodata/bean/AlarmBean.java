package com.evnenex.iot.fit.beniodata.bean;

/**
 * One alarm slot as the alarm page shows it; the watch adapters hand it over (ForceWatchAdapter
 * has none to give).
 */
public class AlarmBean {
}
