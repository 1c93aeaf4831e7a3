/*
 * Models a queue component listing sections, with optional dropdown title, section title, parent
 * section and a save-as-default flag.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import java.util.Objects

data class SubSectionListComponent(
    override val type: QueueComponentType = QueueComponentType.SUBSECTION_LIST,
    val dropdownTitle: String?,
    val saveAsDefault: Boolean?,
    val sectionTitle: String?,
    val parentSection: Section?,
    val sectionList: List<Section>
) : QueueComponent() {

    /**
     * The parent section is left out of the hash, so components differing only in parent hash
     * alike.
     */
    override val hash: Int
        get() = Objects.hash(dropdownTitle, saveAsDefault, sectionTitle, sectionList)
}
