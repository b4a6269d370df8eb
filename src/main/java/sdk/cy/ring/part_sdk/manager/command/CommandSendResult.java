/*
 * Possible outcomes of trying to send a command to the ring.
 */
package sdk.cy.ring.part_sdk.manager.command;

public enum CommandSendResult {
    NOT_CONNECTED, // 设备未连接

    SUCCESSFUL,

    NOT_FOUND, // 没找到指令

    PLS_WAIT, // 等待上一条执行完毕

    FAILURE, // 发送失败(其他原因)

    NOT_SUPPORT
}
