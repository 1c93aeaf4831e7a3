/*
 * Builds typed references to the button and text view in widget_layout. The inflate methods load
 * the layout and pass its root to bind, which looks up both children by ID and wraps them with the
 * root.
 */
package eu.inmite.prj.ct.ct24.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.inmite.prj.ct.ct24.android.R;

/**
 * @noinspection NullableProblems
 */
public final class WidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button widgetButton;

  @NonNull
  public final TextView widgetText;

  private WidgetLayoutBinding(@NonNull final FrameLayout rootView, @NonNull final Button widgetButton,
      @NonNull final TextView widgetText) {
    this.rootView = rootView;
    this.widgetButton = widgetButton;
    this.widgetText = widgetText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    // The layout is inflated with no parent and no attachment, so the root gets no layout params
    // from a container.
    return WidgetLayoutBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent lets it supply layout params without attaching. Attachment is done separately
    // below, so attachToParent true requires a non-null parent.
    final View root = inflater.inflate(R.layout.widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return WidgetLayoutBinding.bind(root);
  }

  @NonNull
  public static WidgetLayoutBinding bind(@NonNull final View rootView) {
    // On the first missing view, leave the block and report its resource ID.
    int id;
    missingId: {
      id = R.id.widget_button;
      final Button widgetButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetButton == null) {
        break missingId;
      }

      id = R.id.widget_text;
      final TextView widgetText = ViewBindings.findChildViewById(rootView, id);
      if (widgetText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException.
      return new WidgetLayoutBinding((FrameLayout) rootView, widgetButton, widgetText);
    }
    // id still holds the last ID tried, so the message names the first missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
