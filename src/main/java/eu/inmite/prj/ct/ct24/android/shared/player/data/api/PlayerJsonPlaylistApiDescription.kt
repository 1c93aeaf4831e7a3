package eu.inmite.prj.ct.ct24.android.shared.player.data.api

import eu.inmite.prj.ct.ct24.android.shared.player.data.api.model.ApiDrmConfig
import eu.inmite.prj.ct.ct24.android.shared.player.data.api.model.NewApiClientPlaylistLive
import eu.inmite.prj.ct.ct24.android.shared.player.data.api.model.NewApiClientPlaylistVOD

import retrofit2.http.GET
import retrofit2.http.Url

interface PlayerJsonPlaylistApiDescription {

    /** A request to get drm config */
    @GET("https://files.broadcaster.example/cache/file/mobile/drm/config.json")
    suspend fun drmConfig(): ApiDrmConfig

    /** A request to get new live playlist */
    @GET
    suspend fun newPlaylistLive(@Url requestUrl: String): NewApiClientPlaylistLive

    /** A request to get new VOD playlist */
    @GET
    suspend fun newPlaylistVod(@Url requestUrl: String): NewApiClientPlaylistVOD
}
