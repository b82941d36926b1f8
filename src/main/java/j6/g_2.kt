package j6

import okio.Sink
import okio.blackholeSink

/** okio's blackhole sink. */
class g_2 : Sink by blackholeSink()
