/*
 * Holds one index entry of an episode (ids, texts, image, duration and start and stop times) as a
 * Parcelable value whose parcel code @Parcelize generates from the constructor properties.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain.model

import android.os.Parcelable

import java.time.Duration

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoIndex(
    val id: String,
    val episodeId: String,
    val showTitle: String,
    val title: String,
    val description: String?,
    val imageUrl: String?,
    val duration: Duration,
    val startTime: Duration,
    val stopTime: Duration,
    val visibleInPlayer: Boolean,
) : Parcelable
