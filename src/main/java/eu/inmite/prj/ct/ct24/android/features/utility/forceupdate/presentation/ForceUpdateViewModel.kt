/*
 * Holds force-update screen state, starting from a default ForceUpdateScreenState with no
 * behaviour of its own.
 */
package eu.inmite.prj.ct.ct24.android.features.utility.forceupdate.presentation

import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseStateViewModel

class ForceUpdateViewModel : BaseStateViewModel<ForceUpdateScreenState>(ForceUpdateScreenState())
