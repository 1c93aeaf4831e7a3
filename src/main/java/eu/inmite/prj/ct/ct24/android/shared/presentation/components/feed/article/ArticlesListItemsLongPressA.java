/*
 * Turns a long press on one article into an ArticleToShare, bundling the pressed item with the
 * item index and the enclosing list index captured at construction. It then hands that bundle to
 * onLongPress, sending no analytics event.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.article;

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem;
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ArticlesListItemsLongPressA implements Function1<ArticleItem, Unit> {
    final /* synthetic */ Function1<? super ArticleToShare, Unit> onLongPress;
    /**
     * Declares both index fields in a single statement. index is the item's position and
     * mainListIndex is the position of its list.
     */
    final /* synthetic */ int index, mainListIndex;

    ArticlesListItemsLongPressA(Function1<? super ArticleToShare, Unit> onLongPress, int index, int mainListIndex) {
        this.onLongPress = onLongPress;
        this.index = index;
        this.mainListIndex = mainListIndex;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ArticleItem articleItem) {
        // Unlike the click handlers, this method does no null check of its own on articleItem.
        this.onLongPress.invoke(new ArticleToShare(articleItem, this.index, this.mainListIndex));
        return Unit.INSTANCE;
    }
}
