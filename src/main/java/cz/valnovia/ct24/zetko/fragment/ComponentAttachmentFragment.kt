/*
 * Holds a nullable list of attachments, each possibly null, carrying file details, a required
 * displayName and a required publication with a non-null published flag.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ComponentAttachmentFragment(
  public val attachments: List<ComponentAttachmentFragment.Attachment?>?,
) : Fragment.Data {
  public data class Attachment(
    public val id: Int?,
    public val publication: ComponentAttachmentFragment.Publication,
    public val displayName: String,
    public val downloadFilename: String?,
    public val mimeType: String?,
    public val size: Int?,
    public val src: String?,
    public val type: String?,
  )

  public data class Publication(
    public val published: Boolean,
  )

}
