// Stand-in for Health Connect (androidx.health.connect.client): not available here. getSdkStatus
// answers SDK_UNAVAILABLE, getOrCreate throws, and a permission request grants nothing.
package androidx.health.connect.client.records.metadata

class Metadata @JvmOverloads constructor(
    val id: String = "",
    val clientRecordId: String? = null,
    val clientRecordVersion: Long = 0
) {
    override fun equals(other: Any?): Boolean =
        other is Metadata && other.id == id && other.clientRecordId == clientRecordId &&
            other.clientRecordVersion == clientRecordVersion

    override fun hashCode(): Int = (id.hashCode() * 31 + (clientRecordId?.hashCode() ?: 0)) * 31 +
        clientRecordVersion.hashCode()
}
