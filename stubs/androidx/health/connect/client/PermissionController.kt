// Stand-in for Health Connect (androidx.health.connect.client): not available here. getSdkStatus
// answers SDK_UNAVAILABLE, getOrCreate throws, and a permission request grants nothing.
package androidx.health.connect.client

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

interface PermissionController {
    /**
     * Health Connect's revokeAllPermissions is not declared in this stub.
     */
    suspend fun getGrantedPermissions(): Set<String>

    companion object {
        const val ACTION_REQUEST_PERMISSIONS = "androidx.health.ACTION_REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS = "androidx.health.EXTRA_PERMISSIONS"

        /**
         * The contract that asks the user for Health Connect permissions. With no provider here,
         * it answers at once, without opening anything: nothing is granted.
         */
        fun createRequestPermissionResultContract(
            providerPackageName: String = HealthConnectClient.DEFAULT_PROVIDER_PACKAGE_NAME
        ): ActivityResultContract<Set<String>, Set<String>> = RequestPermissions(providerPackageName)
    }

    private class RequestPermissions(val providerPackageName: String) :
        ActivityResultContract<Set<String>, Set<String>>() {
        override fun createIntent(context: Context, input: Set<String>): Intent =
            Intent(ACTION_REQUEST_PERMISSIONS)
                .setPackage(providerPackageName)
                .putExtra(EXTRA_PERMISSIONS, ArrayList(input))

        override fun getSynchronousResult(
            context: Context,
            input: Set<String>
        ): SynchronousResult<Set<String>> = SynchronousResult(emptySet())

        override fun parseResult(resultCode: Int, intent: Intent?): Set<String> =
            intent?.getStringArrayListExtra(EXTRA_PERMISSIONS)?.toSet() ?: emptySet()
    }
}
