// Stand-in for Health Connect (androidx.health.connect.client): not available here. getSdkStatus
// answers SDK_UNAVAILABLE, getOrCreate throws, and a permission request grants nothing.
package androidx.health.connect.client.permission

import androidx.health.connect.client.records.Record
import kotlin.reflect.KClass

class HealthPermission private constructor() {
    companion object {
        private const val PREFIX = "android.permission.health."

        /** E.g. ExerciseSessionRecord gives "android.permission.health.READ_EXERCISE". */
        fun getReadPermission(recordType: KClass<out Record>): String = PREFIX + "READ_" + name(recordType)

        fun getWritePermission(recordType: KClass<out Record>): String = PREFIX + "WRITE_" + name(recordType)

        /**
         * Derived from the class name here; Health Connect looks each type up in a table.
         */
        private fun name(recordType: KClass<out Record>): String {
            val simple = recordType.java.simpleName.removeSuffix("Record").removeSuffix("Session")
            return simple.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").uppercase()
        }
    }
}
