package vn.ua.messenger.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import S.ColorSchemeKt
import vn.ua.messenger.R

internal object NewDeviceOkText {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val stringResource = stringResource(R.string.new_device_ok)
        val chatTheme = ColorSchemeKt.LocalColorScheme.current
        // Passing chatTheme.onErrorContainer overrides the colour Text would otherwise take from the surrounding
        // content colour.
        Text(stringResource, color = chatTheme.onErrorContainer)
    }
}
