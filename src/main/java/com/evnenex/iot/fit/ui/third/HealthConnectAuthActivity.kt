/*
 * Shows a bind or unbind button for Health Connect whose label follows the application-wide
 * bindState in GlobalRequest. On create the state is seeded from the stored HealConnectSwitch
 * flag. Binding hands off to PermissionsRationaleActivity, which sets the flag and the state once
 * permissions are granted, while unbinding here revokes every permission and clears both.
 */
package com.evnenex.iot.fit.ui.third

import android.os.Bundle
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.lifecycleScope
import com.evnenex.datastore.data.AppConfigs
import com.evnenex.datastore.data.enums.UserDataType
import com.kunminx.architecture.BR
import com.evnenex.iot.fit.R
import com.evnenex.iot.fit.base.EvnenexBaseActivity
import com.evnenex.iot.fit.request.GlobalRequest
import com.evnenex.iot.fit.ui.vm.NavBarState
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.kunminx.architecture.ui.state.State
import com.mvvm.architecture.ui.page.StateHolder
import handler.BackClickHandler
import kotlinx.coroutines.launch

class HealthConnectAuthActivity : EvnenexBaseActivity(){
    lateinit var state: NavBarState
    lateinit var dataState: DataState
    val appConfigs: AppConfigs = AppConfigs.getInstance()
    lateinit var globalRequest: GlobalRequest
    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_health_connect_auth, BR.vm, dataState)
            .addBindingParam(BR.navBarState, state)
            .addBindingParam(BR.navBarClick, BackClickHandler(this))
            .addBindingParam(
                BR.click,ClickProxy()
            )
    }

    /**
     * The view models must be assigned here before getDataBindingConfig reads state and dataState,
     * since both are lateinit.
     */
    override fun initViewModel() {
        state =  getActivityScopeViewModel(NavBarState::class.java)
        dataState = getActivityScopeViewModel(DataState::class.java)
        // Application scope lets PermissionsRationaleActivity update the same bindState that this
        // screen observes.
        globalRequest = getApplicationScopeViewModel(GlobalRequest::class.java)
        state.title.set("Health Connect")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // true shows the unbind text, false the bind text.
        globalRequest.bindState.observe(this) { aBoolean ->
            dataState.bindText.set(
                if (aBoolean) {
                    StringUtils.getString(R.string.third_unbind)
                } else {
                    StringUtils.getString(R.string.third_bind)
                }
            )
        }

        val userConfigBoolean =
            appConfigs.getUserConfigBoolean(UserDataType.HealConnectSwitch, false)
        // A flag that was never saved reads as false, so the screen starts in the bind state.
        globalRequest.bindState.value = userConfigBoolean

    }
    class DataState : StateHolder() {
        val bindText: State<String> = State(StringUtils.getString(R.string.third_bind))
    }

    inner class ClickProxy{
        fun clickBindOrUnBind(){
            globalRequest.run {
                // A null bindState is not equal to false, so it takes the revoke branch.
                if (bindState.value == false){
                    ActivityUtils.startActivity(
                        PermissionsRationaleActivity::class.java
                    )
                }else{
                    val client = HealthConnectClient.getOrCreate(this@HealthConnectAuthActivity)
                    // The flag and bindState are cleared only after revokeAllPermissions returns.
                    // The coroutine is tied to this activity, so leaving it first cancels both
                    // updates.
                    lifecycleScope.launch {
                        // 调用 revokeAllPermissions 来撤销所有权限
                        client.permissionController.revokeAllPermissions()
                        appConfigs.saveUserConfig(
                            UserDataType.HealConnectSwitch,
                            false
                        )
                        bindState.value = false

                    }

                }
            }
        }
    }
}
