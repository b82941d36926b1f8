package vn.ua.messenger.ui

import androidx.compose.runtime.Composable
import S.IconKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

@Composable
fun ArrowBackIcon() {
    // The vector comes from Icons.AutoMirrored.Filled.ArrowBack, and null is passed as the second argument.
    IconKt.Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
}
