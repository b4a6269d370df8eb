/*
 * Single-method listener that receives a SendCmdState through onState.
 */
package com.zaldevel.ble.callback

import com.zaldevel.ble.parsing.SendCmdState

/**
 * 与发送命令busy相关
 */
interface SendCmdStateCallBack {
    fun onState(state: SendCmdState)
}
