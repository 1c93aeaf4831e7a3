/*
 * Defines the call that fetches every available text stream as a list.
 */
package eu.inmite.prj.ct.ct24.android.features.flash.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream

interface GetAllTextStreamsUseCase {
    suspend operator fun invoke(): List<TextStream>
}
