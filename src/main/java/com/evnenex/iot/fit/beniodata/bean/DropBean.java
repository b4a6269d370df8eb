package com.evnenex.iot.fit.beniodata.bean;

/** An entry of the old sport page's drop-down menu. */
public class DropBean {
}
