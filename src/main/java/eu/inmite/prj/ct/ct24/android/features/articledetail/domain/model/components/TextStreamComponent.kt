package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage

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
    val messages: MutableState<State<List<TextStreamMessage>>> = mutableStateOf(State.Idle),
    val newMessagesNumber: MutableState<Int> = mutableStateOf(0),
) : ArticleDetailComponent()
