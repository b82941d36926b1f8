package net

// OkHttp types under the names UaApi uses.
typealias DownloadedFile = okhttp3.ResponseBody
typealias UploadPart = okhttp3.MultipartBody.Part
