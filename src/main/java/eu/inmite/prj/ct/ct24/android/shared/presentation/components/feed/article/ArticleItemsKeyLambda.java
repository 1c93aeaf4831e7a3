/*
 * Turns a (index, item) key function into an index-only function for a fixed list, so a caller
 * holding just a position can get that item's key.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.article;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ArticleItemsKeyLambda extends Lambda implements Function1 {
    final /* synthetic */ Function2 key;
    final /* synthetic */ List items;

    public ArticleItemsKeyLambda(Function2 key, List items) {
        super(1);
        this.key = key;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object num) {
        // The boxed argument is read through Number.intValue, so any Number type is accepted, but
        // a non-Number argument throws ClassCastException.
        return invoke(((Number) num).intValue());
    }

    public final Object invoke(int index) {
        // For example, index 2 calls key with (2, items.get(2)). An index outside the list makes
        // List.get throw before key is called.
        return this.key.invoke(Integer.valueOf(index), this.items.get(index));
    }
}
