package k

import androidx.activity.result.PickVisualMediaRequest

/** androidx.activity.result.PickVisualMediaRequest under its obfuscated name: its public builder (image and video). */
fun j_2(): PickVisualMediaRequest = PickVisualMediaRequest()
