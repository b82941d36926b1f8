package E

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** androidx.compose.foundation.layout.Arrangement.SpacedAligned as built by Arrangement.spacedBy(space.dp). */
fun h_2(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
