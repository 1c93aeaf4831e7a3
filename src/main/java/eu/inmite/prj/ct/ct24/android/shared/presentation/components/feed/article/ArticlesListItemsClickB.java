/*
 * Handles a click on one list article in the same way as ArticlesListItemsClickA, with its own
 * fields. It holds the item index and the outer list index captured at construction. Each call
 * reports a CLICK interaction event through analyticsOnItemClick, then forwards the article to
 * onArticleClick. All five fields are final, so one instance always reports the same positions.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.article;

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem;
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItemKt;
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent;
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType;
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ArticlesListItemsClickB implements Function1<ArticleItem, Unit> {
    final /* synthetic */ Function1<? super ItemInteractionEvent, Unit> analyticsOnItemClick;
    final /* synthetic */ int index;
    final /* synthetic */ int mainListIndex;
    final /* synthetic */ Function1<? super ArticleItem, Unit> onArticleClick;

    /**
     * Item or individual property click, specific to this item
     */
    ArticlesListItemsClickB(Function1<? super ItemInteractionEvent, Unit> analyticsOnItemClick, int index, int mainListIndex, Function1<? super ArticleItem, Unit> onArticleClick) {
        this.analyticsOnItemClick = analyticsOnItemClick;
        this.index = index;
        this.mainListIndex = mainListIndex;
        this.onArticleClick = onArticleClick;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ArticleItem article) {
        // A null article fails here, before any analytics or navigation side effect happens.
        Intrinsics.checkNotNullParameter(article, "article");
        // Only the fourth ListMetadata slot is set, to the outer list index. The other slots are
        // null, and the item's own index travels separately through toItemInteractionEvent.
        this.analyticsOnItemClick.invoke(ArticleItemKt.toItemInteractionEvent(article, this.index, ItemInteractionType.CLICK, new ListMetadata(null, null, null, Integer.valueOf(this.mainListIndex), null)));
        // Because this runs second, navigation happens only after the analytics event has been
        // produced and handed off.
        this.onArticleClick.invoke(article);
        return Unit.INSTANCE;
    }
}
