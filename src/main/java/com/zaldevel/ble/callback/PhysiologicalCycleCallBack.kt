/*
 * Callback contract delivering a PhysiologicalCycleBean result and, separately, a SendCmdState
 * telling whether the command succeeded.
 */
package com.zaldevel.ble.callback

import com.zaldevel.ble.bean.PhysiologicalCycleBean
import com.zaldevel.ble.parsing.SendCmdState

interface PhysiologicalCycleCallBack {
    /**
     *
     * @param bean PhysiologicalCycleBean
     */
    fun onPhysiologicalCycleResult(bean: PhysiologicalCycleBean)

    /**
     * 是否成功
     */
    fun onResponse(state: SendCmdState)
}
