package j6

import okio.Sink

/** okio.Sink. */
class H_2(delegate: Sink) : Sink by delegate
