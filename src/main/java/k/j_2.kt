package k

/** androidx.activity.result.PickVisualMediaRequest under its obfuscated name. */
typealias j_2 = androidx.activity.result.PickVisualMediaRequest
