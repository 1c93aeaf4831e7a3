/*
 * Holds one mutable, process-wide DeviceInformation, starting from its default-constructed value.
 */
@file:JvmName("AppKt")

package eu.inmite.prj.ct.ct24.android

import eu.inmite.prj.ct.ct24.android.shared.domain.model.DeviceInformation

var deviceInformation: DeviceInformation = DeviceInformation()
