package vn.ua.messenger.data

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either is missing.
 */
@Serializable data class KeysResp(val user: UserDto, val devices: List<BundleDto>)
