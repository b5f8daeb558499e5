/*
 * A ViewModel subclass with no state or members of its own.
 */
package giyo.`in`.ar.ui.home

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel()
