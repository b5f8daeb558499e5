/*
 * A ViewModel subclass that holds no state and declares no members.
 */
package giyo.`in`.ar.ui.discover

import androidx.lifecycle.ViewModel

class DiscoverViewModel : ViewModel()
