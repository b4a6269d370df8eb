package com.evnenex.datastore.data.bean;

/** Reply payload of the user-device query; no caller reads its members. */
public class UserDeviceBean extends BaseBean {
}
