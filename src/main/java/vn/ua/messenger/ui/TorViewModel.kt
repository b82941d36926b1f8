/*
 * Exposes a TorManager to the UI through an Android ViewModel.
 */
package vn.ua.messenger.ui

import androidx.lifecycle.ViewModel
import vn.ua.messenger.tor.TorManager

class TorViewModel(val tor: TorManager) : ViewModel()
