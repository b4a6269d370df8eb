// Stand-in for Health Connect's permission names (Health Connect is another app, not served here).
package androidx.health.connect.client.permission

import androidx.health.connect.client.records.Record
import kotlin.reflect.KClass

class HealthPermission {
    companion object {
        /**
         * Gives names such as WRITE_Steps, not the library's WRITE_STEPS.
         */
        @JvmStatic
        fun getWritePermission(recordType: KClass<out Record>): String =
            "android.permission.health.WRITE_" + recordType.simpleName!!.removeSuffix("Record")
    }
}
