/*
 * Tells Moshi which MenuItemDestinationDTO subclass to build from a JSON "type" label.
 */
@file:JvmName("MenuItemDTOKt")

package eu.inmite.prj.ct.ct24.android.features.news.data.api

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The labels "section", "tag" and "url" select their subtypes. Without a default value, any other
 * label fails to parse.
 */
val menuItemDestinationAdapter: PolymorphicJsonAdapterFactory<MenuItemDestinationDTO> =
    PolymorphicJsonAdapterFactory.of(MenuItemDestinationDTO::class.java, "type")
        .withSubtype(MenuItemDestinationDTO.Section::class.java, "section")
        .withSubtype(MenuItemDestinationDTO.Tag::class.java, "tag")
        .withSubtype(MenuItemDestinationDTO.Url::class.java, "url")
