/*
 * Holds an optional gallery with a required title and a nullable list of multimedia items. Each
 * item's data carries a __typename and separate nullable image and video branches. Each branch has
 * an optional title and a required image or video fragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ComponentGalleryFragment(
  public val gallery: ComponentGalleryFragment.Gallery?,
) : Fragment.Data {
  public data class Gallery(
    public val id: Int?,
    public val multimedia: List<ComponentGalleryFragment.Multimedium?>?,
    public val title: String,
    public val type: String?,
    public val showAuthor: Boolean?,
  )

  public data class Multimedium(
    public val data: ComponentGalleryFragment.Data?,
  )

  /**
   * onGalleryImage_Out and onGalleryVideo_Out are separate nullable fields, so code reading an
   * item must check each one for null before using its image or video.
   */
  public data class Data(
    public val __typename: String,
    public val onGalleryImage_Out: ComponentGalleryFragment.OnGalleryImage_Out?,
    public val onGalleryVideo_Out: ComponentGalleryFragment.OnGalleryVideo_Out?,
  )

  public data class OnGalleryImage_Out(
    public val title: String?,
    public val image: ComponentGalleryFragment.Image,
  )

  public data class Image(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  public data class OnGalleryVideo_Out(
    public val title: String?,
    public val video: ComponentGalleryFragment.Video,
  )

  public data class Video(
    public val __typename: String,
    public val videoFragment: VideoFragment,
  )

}
