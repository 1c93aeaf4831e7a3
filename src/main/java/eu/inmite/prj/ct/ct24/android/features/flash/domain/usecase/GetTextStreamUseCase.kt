/*
 * Defines the call that fetches one text stream by its id, or null.
 */
package eu.inmite.prj.ct.ct24.android.features.flash.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream

interface GetTextStreamUseCase {
    suspend operator fun invoke(streamId: String): TextStream?
}
