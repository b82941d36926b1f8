package vn.ua.messenger.data

import java.io.File

/** A file prepared for upload. */
class PFile(val file: File, val mime: String, val name: String, val size: Long)
