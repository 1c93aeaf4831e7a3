/*
 * Wraps a long press on a list article into an ArticleToShare carrying the article plus its item
 * index and its parent list index. It passes that to onLongPress and returns Unit. Both indexes
 * are fixed when the handler is constructed.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.article;

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem;
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ArticlesListItemsLongPressB implements Function1<ArticleItem, Unit> {
    final /* synthetic */ int index;
    final /* synthetic */ int mainListIndex;
    final /* synthetic */ Function1<? super ArticleToShare, Unit> onLongPress;

    ArticlesListItemsLongPressB(Function1<? super ArticleToShare, Unit> onLongPress, int index, int mainListIndex) {
        this.onLongPress = onLongPress;
        this.index = index;
        this.mainListIndex = mainListIndex;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ArticleItem article) {
        // A new ArticleToShare is built on each press. No analytics call or null check happens
        // here, so the article goes to onLongPress exactly as received.
        this.onLongPress.invoke(new ArticleToShare(article, this.index, this.mainListIndex));
        return Unit.INSTANCE;
    }
}
