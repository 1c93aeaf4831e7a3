/*
 * Describes a strip of articles with a required title and a target that may be an author, a
 * section or a tag. Data keeps the target's __typename plus one on* field for each kind.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ArticleStripQueue(
  public val description: String?,
  public val showDatePublished: Boolean?,
  public val title: String,
  public val target: ArticleStripQueue.Target,
) : Fragment.Data {
  public data class Target(
    public val data: ArticleStripQueue.Data?,
  )

  /**
   * The on* fields are nullable, one per referenced kind, and each wraps an entity with its own
   * fragment.
   */
  public data class Data(
    public val __typename: String,
    public val onAuthorRef_Out: ArticleStripQueue.OnAuthorRef_Out?,
    public val onSectionRef_Out: ArticleStripQueue.OnSectionRef_Out?,
    public val onTagRef_Out: ArticleStripQueue.OnTagRef_Out?,
  )

  public data class OnAuthorRef_Out(
    public val entity: ArticleStripQueue.Entity,
  )

  public data class Entity(
    public val __typename: String,
    public val authorsFragment: AuthorsFragment,
  )

  public data class OnSectionRef_Out(
    public val entity: ArticleStripQueue.Entity1,
  )

  /**
   * Entity, Entity1 and Entity2 differ only in the fragment they carry: authors, section or tag.
   */
  public data class Entity1(
    public val __typename: String,
    public val sectionFragment: SectionFragment,
  )

  public data class OnTagRef_Out(
    public val entity: ArticleStripQueue.Entity2,
  )

  public data class Entity2(
    public val __typename: String,
    public val tagFragment: TagFragment,
  )

}
