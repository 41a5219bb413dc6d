// Stand-in for Health Connect (androidx.health.connect.client): not available here. getSdkStatus
// answers SDK_UNAVAILABLE, getOrCreate throws, and a permission request grants nothing.
package androidx.health.connect.client

import android.content.Context
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.response.InsertRecordsResponse

interface HealthConnectClient {
    val permissionController: PermissionController

    suspend fun insertRecords(records: List<Record>): InsertRecordsResponse

    companion object {
        const val DEFAULT_PROVIDER_PACKAGE_NAME = "com.google.android.apps.healthdata"
        const val SDK_UNAVAILABLE = 1
        const val SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED = 2

        /** No Health Connect provider can be reached in this build. */
        fun getSdkStatus(context: Context, providerPackageName: String): Int = SDK_UNAVAILABLE

        fun getOrCreate(
            context: Context,
            providerPackageName: String = DEFAULT_PROVIDER_PACKAGE_NAME
        ): HealthConnectClient {
            // Throws on every path in this stub, unlike Health Connect, which returns a client
            // when the provider is available.
            val status = getSdkStatus(context, providerPackageName)
            check(status != SDK_UNAVAILABLE) { "Service not available" }
            check(status != SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) { "Service not available" }
            throw IllegalStateException("Service not available")
        }
    }
}
