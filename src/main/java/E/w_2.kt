package E

/** The column measure policy's type, declared by the API as androidx.compose.ui.layout.MeasurePolicy. */
typealias w_2 = androidx.compose.ui.layout.MeasurePolicy
