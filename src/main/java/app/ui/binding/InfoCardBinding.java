package app.ui.binding;

import com.alberen.contro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * The template that displays an icon, text label, and badge for information.
 */
public final class InfoCardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView label;

  public InfoCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout infoPanel, @NonNull ImageView badge, @NonNull TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.infoPanel = infoPanel;
    this.badge = badge;
    this.label = label;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four required children. The first missing one throws a NullPointerException naming its
   * resource, and a wrong type throws ClassCastException.
   */
  @NonNull
  public static InfoCardBinding bind(@NonNull View rootView) {
    int id;
    // The image field is read from R.id.icon, the same ID used for the dialog icon and the
    // other cards' first image.
    id = R.id.icon;
    ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = R.id.infoPanel;
    LinearLayout infoPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (infoPanel == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // This badge uses R.id.badge, while the image panel's badge uses R.id.cardBadge.
    id = R.id.badge;
    ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (badge == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // The label comes from R.id.title, shared with the dialog title and the other card texts.
    id = R.id.title;
    TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    return new InfoCardBinding((ConstraintLayout) rootView, image, infoPanel, badge, label);
  }
}
