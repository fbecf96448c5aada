/*
 * Gives typed access to the image panel layout's two images, panel, badge and label. inflate
 * builds the tree from R.layout.image_panel and hands its root to bind. bind finds each of the
 * five children by ID in a fixed order and stops with a NullPointerException naming the first ID
 * it cannot find. Several fields read IDs named differently from the field, so a layout edit must
 * keep those IDs rather than follow the field names.
 */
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
 * View binding for a template with two images, a panel, a badge and a label.
 */
public final class ImagePanelBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView label;

  public ImagePanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topImage,
      @NonNull ImageView bottomImage, @NonNull LinearLayout panel, @NonNull ImageView badge,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.panel = panel;
    this.badge = badge;
    this.label = label;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding happens below, once, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.image_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePanelBinding bind(@NonNull View rootView) {
    int id;
    // topImage is read from R.id.icon, shared with the dialog and the other cards.
    id = R.id.icon;
    // A view found at this ID but of another class fails the cast with ClassCastException before
    // the null check runs.
    ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (topImage == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = R.id.bottomImage;
    ImageView bottomImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (bottomImage == null) {
      // When this throws, infoPanel, cardBadge and title are never looked up, so only the first
      // missing ID appears in the error.
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // The panel uses R.id.infoPanel, as in the info and pair cards.
    id = R.id.infoPanel;
    LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (panel == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // The badge uses R.id.cardBadge, not R.id.badge as in InfoCardBinding.
    id = R.id.cardBadge;
    ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (badge == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // The label comes from R.id.title.
    id = R.id.title;
    TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // Reaching the constructor means every lookup succeeded, so all five child fields are
    // non-null. The root must be a ConstraintLayout for the cast to succeed.
    return new ImagePanelBinding((ConstraintLayout) rootView, topImage, bottomImage, panel, badge,
        label);
  }
}
