/*
 * Represents one column item whose type is given by __typename. As filled by
 * ColumDataImpl_ResponseAdapter, each queue field is set only when the typename matches that
 * queue.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ColumData(
  public val __typename: String,
  public val simpleOpenerQueue: SimpleOpenerQueue?,
  public val headingQueue: HeadingQueue?,
  public val articleListQueue: ArticleListQueue?,
  public val articleStripQueue: ArticleStripQueue?,
  public val multiLinkQueue: MultiLinkQueue?,
  public val nestedContentQueue: NestedContentQueue?,
  public val subSectionListQueue: SubSectionListQueue?,
) : Fragment.Data {
}
