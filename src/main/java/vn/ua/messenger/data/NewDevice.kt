package vn.ua.messenger.data

typealias NewDevice = SecureStore.NewDevice
