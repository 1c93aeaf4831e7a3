/*
 * Defines the union NotifyContentComponentMetadata_Out_Data as the twenty-five object types
 * listed, ordered by name. Each member is read from that type's own companion, so the union holds
 * the same ObjectType instances that the other declarations use.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.UnionType

public class NotifyContentComponentMetadata_Out_Data {
  public companion object {
    public val type: UnionType = UnionType("NotifyContentComponentMetadata_Out_Data", AttachmentsComponent_Out.type, BlueSky_Out.type, ContentMultiLink_Out.type, DeckoFlashApp_Out.type, EbuOutOfTheBox_Out.type, Ebu_Out.type, ElectionComponent_Out.type, EnetPulse_Out.type, Facebook_Out.type, Flourish_Out.type, GalleryComponent_Out.type, Instagram_Out.type, Link_Out.type, PanelComponent_Out.type, Photo_Out.type, QuoteComponent_Out.type, SoundCloud_Out.type, Spotify_Out.type, TextStreamComponent_Out.type, Text_Out.type, Threads_Out.type, TrendingArticles_Out.type, Twitter_Out.type, VideoComponent_Out.type, YouTube_Out.type)
  }
}
