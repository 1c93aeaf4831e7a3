package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A text stream shown inside an article or a queue. The messages are loaded by the screen's view
 * model into [messages]; [totalMessageCount] is the baseline for the new-message indicator.
 */
data class TextStreamComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.TEXT_STREAM,
    val displayedMessages: Int?,
    val stream: TextStream?,
    val height: Int? = null,
    var totalMessageCount: Int?,
    val messages: MutableStateFlow<State<List<TextStreamMessage>>> = MutableStateFlow(State.Idle),
    val newMessagesNumber: MutableStateFlow<Int> = MutableStateFlow(0),
) : ArticleDetailComponent()
