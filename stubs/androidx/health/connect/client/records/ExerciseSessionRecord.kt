// Stand-in for Health Connect (androidx.health.connect.client): not available here. getSdkStatus
// answers SDK_UNAVAILABLE, getOrCreate throws, and a permission request grants nothing.
package androidx.health.connect.client.records

import java.time.Instant
import java.time.ZoneOffset

/** A workout: its time span, its kind and an optional title. */
class ExerciseSessionRecord(
    startTime: Instant,
    startZoneOffset: ZoneOffset?,
    endTime: Instant,
    endZoneOffset: ZoneOffset?,
    exerciseType: Int,
    title: String? = null
) : Record {
    /**
     * Arguments are checked but not kept, unlike Health Connect's record properties.
     */
    init {
        require(startTime.isBefore(endTime)) { "startTime must be before endTime." }
    }

    companion object {
        const val EXERCISE_TYPE_OTHER_WORKOUT = 0
    }
}
