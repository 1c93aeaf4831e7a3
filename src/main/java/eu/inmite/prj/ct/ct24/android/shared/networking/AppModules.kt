/*
 * Holds the compile-time constant naming the API environment this build uses.
 */
package eu.inmite.prj.ct.ct24.android.shared.networking

/**
 * Which API environment the build talks to: "devApi", "stageApi" or "prodApi" (see Environment).
 */
object AppModules {
    const val API = "prodApi"
}
