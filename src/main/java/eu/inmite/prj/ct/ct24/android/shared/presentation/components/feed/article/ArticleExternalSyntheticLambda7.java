/*
 * Packages a call to a composable in ArticleKt as a two-argument function object. The constructor
 * captures fifteen values: the feed component, two lists, four booleans, five callbacks and three
 * ints. Each invoke passes all fifteen, unchanged, to a static method on ArticleKt, adding the
 * Composer and Integer it receives. Because the captured values are final, repeated invokes always
 * call ArticleKt with the same arguments apart from the Composer and Integer. The (Composer,
 * Integer) parameter shape matches the way Compose re-runs a composable.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.article;

import androidx.compose.runtime.Composer;
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticlesFeedComponent;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ArticleExternalSyntheticLambda7 implements Function2 {
    public final /* synthetic */ ArticlesFeedComponent articlesFeedComponent;
    public final /* synthetic */ List articles;
    public final /* synthetic */ boolean firstFlag;
    public final /* synthetic */ boolean secondFlag;
    public final /* synthetic */ boolean thirdFlag;
    public final /* synthetic */ boolean fourthFlag;
    public final /* synthetic */ Function1 firstCallback;
    public final /* synthetic */ Function1 secondCallback;
    public final /* synthetic */ Function0 onLoadMoreClick;
    public final /* synthetic */ int index;
    public final /* synthetic */ Function1 thirdCallback;
    public final /* synthetic */ Function1 fourthCallback;
    public final /* synthetic */ List otherList;
    /**
     * changed and defaultMask are fixed here at capture time. The Integer passed to invoke is
     * forwarded as a separate, later argument and does not replace either of them.
     */
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaultMask;

    /**
     * Only stores references; it copies no list and checks no argument, so callers must not mutate
     * articles or otherList if each invoke should see the same contents.
     */
    public /* synthetic */ ArticleExternalSyntheticLambda7(ArticlesFeedComponent articlesFeedComponent, List articles, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Function1 firstCallback, Function1 secondCallback, Function0 onLoadMoreClick, int index, Function1 thirdCallback, Function1 fourthCallback, List otherList, int changed, int defaultMask) {
        this.articlesFeedComponent = articlesFeedComponent;
        this.articles = articles;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.onLoadMoreClick = onLoadMoreClick;
        this.index = index;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.otherList = otherList;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The order of the forwarded arguments must match the ArticleKt method's parameters
        // exactly, since every position is passed by place. obj is cast to Composer and obj2 to
        // Integer, so an argument of any other type throws ClassCastException here, before
        // ArticleKt runs.
        return ArticleKt.$r8$lambda$AlCs97Tb873YrAjvcNSLMTv5hvc(this.articlesFeedComponent, this.articles, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.firstCallback, this.secondCallback, this.onLoadMoreClick, this.index, this.thirdCallback, this.fourthCallback, this.otherList, this.changed, this.defaultMask, (Composer) obj, (Integer) obj2);
    }
}
