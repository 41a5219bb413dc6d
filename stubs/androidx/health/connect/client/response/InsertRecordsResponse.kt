// Stand-in for Health Connect (androidx.health.connect.client): not available here. getSdkStatus
// answers SDK_UNAVAILABLE, getOrCreate throws, and a permission request grants nothing.
package androidx.health.connect.client.response

/**
 * Empty in this stub; Health Connect's holds recordIdsList.
 */
class InsertRecordsResponse
