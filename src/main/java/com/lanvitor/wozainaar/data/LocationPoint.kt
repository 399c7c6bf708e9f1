/*
 * Holds one recorded position; accuracyMeters may be null.
 */
package com.lanvitor.wozainaar.data

data class LocationPoint(
    val id: Long = 0L,
    val latitude: Double,
    val longitude: Double,
    val accuracyMeters: Float?,
    val recordedAt: Long
)
