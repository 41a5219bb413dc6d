package com.talnotec.gym.dumbbellworkout.activity.ui.main

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseSessionRecord

/** The Health Connect permissions the fitness sync needs: reading and writing exercise sessions. */
class HealthPermissions : HashSet<String>(
    setOf(
        HealthPermission.getReadPermission(ExerciseSessionRecord::class),
        HealthPermission.getWritePermission(ExerciseSessionRecord::class)
    )
)
