/*
 * Gives typed access to the pair card layout's two images, panel, button and text. inflate builds
 * the tree from R.layout.pair_card and passes the root to bind. bind looks up the five children by
 * ID in order and throws NullPointerException naming the first one absent; only then does it build
 * the binding. Field names do not always match the IDs read, so changes to the layout must follow
 * the IDs used in bind.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for a template with two images, a panel, a button and a text.
 */
public final class PairCardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView text;

  public PairCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull LinearLayout panel,
      @NonNull AppCompatButton button, @NonNull TextView text) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.panel = panel;
    this.button = button;
    this.text = text;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. The root is added afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pair_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairCardBinding bind(@NonNull View rootView) {
    int id;
    // leftImage is read from R.id.icon, not R.id.leftImage as in DualImageBinding; the
    // layout must carry the icon ID.
    id = R.id.icon;
    // A view at R.id.icon that is not an ImageView fails here with ClassCastException rather than
    // the missing-view error.
    ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (leftImage == null) {
      // The message gives the full resource name of the missing ID. Nothing after this point runs,
      // so rightImage, infoPanel, pairButton and title go unchecked.
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = R.id.rightImage;
    ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (rightImage == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // The panel field is found under R.id.infoPanel, as in the info card and image panel.
    id = R.id.infoPanel;
    LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (panel == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // Uses pairButton rather than the shared R.id.button.
    id = R.id.pairButton;
    AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // The text comes from R.id.title.
    id = R.id.title;
    TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // The root is cast rather than searched for, so the layout's top view must be a
    // ConstraintLayout.
    return new PairCardBinding((ConstraintLayout) rootView, leftImage, rightImage, panel, button,
        text);
  }
}
