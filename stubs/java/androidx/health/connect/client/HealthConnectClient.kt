// Stand-in for the Health Connect client (Health Connect is another app, not served here): it keeps
// the records written to it and the permissions granted to this app, in this process.
package androidx.health.connect.client

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.health.connect.client.records.Record

class HealthConnectClient private constructor() {
    /** Every record inserted so far, in order. */
    val records = mutableListOf<Record>()
    val permissionController = PermissionController()

    suspend fun insertRecords(records: List<Record>) {
        this.records.addAll(records)
    }

    companion object {
        const val SDK_UNAVAILABLE = 1
        const val SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED = 2
        const val SDK_AVAILABLE = 3
        internal val instance = HealthConnectClient()

        /**
         * Ignores the context and always returns the one shared instance; the library throws
         * IllegalStateException when Health Connect is unavailable.
         */
        @JvmStatic
        fun getOrCreate(context: Context): HealthConnectClient = instance

        /**
         * Always SDK_AVAILABLE, whatever the arguments; the library checks whether the provider is
         * installed and up to date.
         */
        @JvmStatic
        fun getSdkStatus(context: Context, providerPackageName: String): Int = SDK_AVAILABLE
    }
}

class PermissionController {
    val granted = mutableSetOf<String>()

    suspend fun getGrantedPermissions(): Set<String> = granted.toSet()

    suspend fun revokeAllPermissions() {
        granted.clear()
    }

    companion object {
        const val ACTION_REQUEST_PERMISSIONS = "androidx.health.ACTION_REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS = "androidx.health.EXTRA_PERMISSIONS"

        /** The permission screen answers with the permissions the user granted; they are kept. */
        @JvmStatic
        fun createRequestPermissionResultContract(): ActivityResultContract<Set<String>, Set<String>> =
            object : ActivityResultContract<Set<String>, Set<String>>() {
                override fun createIntent(context: Context, input: Set<String>) =
                    Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, input.toTypedArray())

                override fun parseResult(resultCode: Int, intent: Intent?): Set<String> {
                    val result = intent?.getStringArrayExtra(EXTRA_PERMISSIONS)?.toSet() ?: emptySet()
                    HealthConnectClient.instance.permissionController.granted.addAll(result)
                    return result
                }
            }
    }
}
