/*
 * Screen state holding one Boolean flag that defaults to false.
 */
package eu.inmite.prj.ct.ct24.android.features.utility.forceupdate.presentation

data class ForceUpdateScreenState(val forceUpdateDummy: Boolean = false)
