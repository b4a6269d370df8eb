/*
 * Converts a watch face install result message into an id and a small integer code.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.WatchFaceProtos;

public class WatchFaceInstallResultBean {
    /**
     * 表盘ID.
     */
    public String id;
    /**
     * 码状态 0验证失败 1包信息安装失败(包信息损坏) 2安装成功.
     */
    public int code;

    /**
     * A null result leaves id null and code 0. Otherwise code starts at 0, and the chain maps
     * VERIFY_FAILED to 0, INSTALL_FAILED to 1 and INSTALL_SUCCESS to 2, so any other enum value
     * keeps 0, the same as a failed check.
     */
    public WatchFaceInstallResultBean(WatchFaceProtos.SEInstallResult result) {
        if (result != null) {
            id = result.getId();
            code = 0;
            if (result.getCode().equals(WatchFaceProtos.SEInstallResult.SECode.VERIFY_FAILED)) {
                code =0;
            } else if (result.getCode().equals(WatchFaceProtos.SEInstallResult.SECode.INSTALL_FAILED)) {
                code = 1;
            } else if (result.getCode().equals(WatchFaceProtos.SEInstallResult.SECode.INSTALL_SUCCESS)) {
                code = 2;
            }
        }
    }

    @Override
    public String toString() {
        return "WatchFaceInstallResultBean{" +
                "id='" + id + '\'' +
                ", code=" + code +
                '}';
    }
}
