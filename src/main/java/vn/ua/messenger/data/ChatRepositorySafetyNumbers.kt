package vn.ua.messenger.data

/** Devices of a conversation, used to build its safety numbers. */
suspend fun ChatRepository.safetyNumbersRequest(convId: String): ConvDevicesResp = api.convDevices(convId)
