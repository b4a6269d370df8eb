/*
 * Obtains Health Connect write permissions for steps, sleep and heart rate, then records the
 * binding and closes. onCreate first checks that the provider is available, sending the user to
 * the store when it needs an update. It then reads the granted permissions in a coroutine, and if
 * any are missing it launches the system permission request. Both the direct check and the request
 * callback require all three permissions before saving HealConnectSwitch, setting the shared
 * bindState and finishing.
 */
package com.evnenex.iot.fit.ui.third

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.lifecycle.lifecycleScope
import com.evnenex.datastore.data.AppConfigs
import com.evnenex.datastore.data.enums.UserDataType
import com.kunminx.architecture.BR
import com.evnenex.iot.fit.R
import com.evnenex.iot.fit.base.EvnenexBaseActivity
import com.evnenex.iot.fit.request.GlobalRequest
import com.evnenex.iot.fit.ui.vm.NavBarState
import com.kunminx.architecture.ui.page.DataBindingConfig
import kotlinx.coroutines.launch
import app.util.CustomToast

class PermissionsRationaleActivity : EvnenexBaseActivity() {
   val appConfigs: AppConfigs = AppConfigs.getInstance()
    lateinit var state: NavBarState
    lateinit var globalRequest: GlobalRequest
    /**
     * A partial grant, such as steps and sleep without heart rate, fails containsAll and leaves
     * the binding off.
     */
    val requiredPermissions = setOf(
        HealthPermission.getWritePermission(StepsRecord::class),
        HealthPermission.getWritePermission(SleepSessionRecord::class),
        HealthPermission.getWritePermission(HeartRateRecord::class)
    )
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    val permissionLauncher: ActivityResultLauncher<Set<String>> = registerForActivityResult(
        PermissionController.createRequestPermissionResultContract()
    ) { granted ->
        if (granted.containsAll(requiredPermissions)) {
            appConfigs.saveUserConfig(UserDataType.HealConnectSwitch, true)
            globalRequest.bindState.value = true
            finish()
        } else {
            // On refusal the activity stays open and only logs the granted set.
            Log.w("PermissionsRationale", granted.toString())
        }
    }



    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_permissions_rationale, BR.navBarState, state)

    }

    override fun initViewModel() {
        state = getActivityScopeViewModel(NavBarState::class.java)
        globalRequest = getApplicationScopeViewModel(GlobalRequest::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val providerPackageName = "com.google.android.apps.healthdata"
            val availabilityStatus = HealthConnectClient.getSdkStatus(this, providerPackageName)
        // Only the two unavailable values are checked; any other status counts as available and
        // falls through.
        if (availabilityStatus == HealthConnectClient.SDK_UNAVAILABLE) {
            CustomToast.show(this, "SDK_UNAVAILABLE")
            // The activity stays open after the toast, and nothing else is launched.
            return // early return as there is no viable integration
        }
        if (availabilityStatus == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
            CustomToast.show(this, "SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED")
            // Redirect to the store so the provider can be updated
             val uriString =
                 "market://details?id=$providerPackageName&url=healthconnect%3A%2F%2Fonboarding"
             // setPackage restricts this view intent to the store app at com.android.vending.
             startActivity(
                 Intent(Intent.ACTION_VIEW).apply {
                     setPackage("com.android.vending")
                     data = Uri.parse(uriString)
                     putExtra("overlay", true)
                     putExtra("callerId", this@PermissionsRationaleActivity.packageName)
                 }
             )
            return
        }

        val healthConnectClient = HealthConnectClient.getOrCreate(this)

        // getGrantedPermissions is a suspend call, so the check runs in lifecycleScope and is
        // cancelled if the activity is destroyed first.
        lifecycleScope.launch {

            checkPermissionsAndRun(healthConnectClient)
        }

    }

    /**
     * Already holding all three permissions gives the same outcome as a full grant through the
     * launcher, without showing a prompt.
     */
    suspend fun checkPermissionsAndRun(healthConnectClient: HealthConnectClient) {
        val granted = healthConnectClient.permissionController.getGrantedPermissions()
        if (granted.containsAll(requiredPermissions)) {
            appConfigs.saveUserConfig(UserDataType.HealConnectSwitch,true)
            globalRequest.bindState.value =true
            finish()
            // Permissions already granted
        } else {
            permissionLauncher.launch(requiredPermissions)
        }
    }


}
