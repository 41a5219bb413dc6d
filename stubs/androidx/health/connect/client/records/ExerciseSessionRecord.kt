// Stand-in for Health Connect (androidx.health.connect.client): not available here. getSdkStatus
// answers SDK_UNAVAILABLE, getOrCreate throws, and a permission request grants nothing.
package androidx.health.connect.client.records

import androidx.health.connect.client.records.metadata.Metadata
import java.time.Instant
import java.time.ZoneOffset

/** A workout: its time span, its kind and an optional title and notes. */
class ExerciseSessionRecord @JvmOverloads constructor(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val exerciseType: Int,
    val title: String? = null,
    val notes: String? = null,
    override val metadata: Metadata = Metadata()
) : Record {
    init {
        require(startTime.isBefore(endTime)) { "startTime must be before endTime." }
    }

    companion object {
        const val EXERCISE_TYPE_OTHER_WORKOUT = 0
    }

    override fun equals(other: Any?): Boolean =
        other is ExerciseSessionRecord && other.startTime == startTime && other.endTime == endTime &&
            other.startZoneOffset == startZoneOffset && other.endZoneOffset == endZoneOffset &&
            other.exerciseType == exerciseType && other.title == title && other.notes == notes &&
            other.metadata == metadata

    override fun hashCode(): Int = listOf(startTime, endTime, exerciseType, title, notes).hashCode()
}
