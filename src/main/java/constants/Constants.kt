package constants

// Singletons that app/runtime/ServiceSupplier hands out (kinds 2 to 6). Nothing else names them
// and no library class fits, so each is a plain object with no members.
object SequenceUtils

object Predicate

object EmptyMarker

object SequenceSource

object TerminalSink
