/*
 * Builds its own FragmentContainerView and adds a MiniControllerFragment into it through the child
 * fragment manager. The container id is kept in instance state, so after recreation the child
 * restored by the fragment manager finds a view with the same id.
 */
package cz.alvivel.ivysilani.player.cast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView

/**
 * Holds the Cast [MiniControllerFragment] as a child, so that Compose can place it in any
 * container.
 */
class MiniControllerHostFragment : Fragment() {
    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (containerId == View.NO_ID) {
            // Reuses the saved id so the restored child reattaches to the new view; a missing or
            // NO_ID value generates a fresh id.
            containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)
                ?.takeIf { it != View.NO_ID } ?: View.generateViewId()
        }
        return FragmentContainerView(requireContext()).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore the child already sits in this container, and adding it again would
        // create a second mini controller.
        if (childFragmentManager.findFragmentById(view.id) == null) {
            childFragmentManager.beginTransaction()
                .add(view.id, MiniControllerFragment())
                .commit()
        }
    }

    private companion object {
        const val KEY_CONTAINER_ID = "containerId"
    }
}
