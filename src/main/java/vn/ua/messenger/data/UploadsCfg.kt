/*
 * Upload limits and allowed photo and video MIME types. Any field the server omits keeps the
 * default here, such as 25 for maxFileSizeMb and 10 for maxPhotos.
 */
package vn.ua.messenger.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadsCfg(
    val enabled: Boolean = true,
    @SerialName("max_file_size_mb") val maxFileSizeMb: Int = 25,
    @SerialName("max_request_size_mb") val maxRequestSizeMb: Int = 100,
    @SerialName("max_photos") val maxPhotos: Int = 10,
    @SerialName("photo_mimes") val photoMimes: List<String> = listOf("image/jpeg", "image/png", "image/webp"),
    @SerialName("video_mimes") val videoMimes: List<String> = listOf("video/mp4"),
)
