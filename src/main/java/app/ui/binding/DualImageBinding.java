/*
 * Gives typed access to the two images and the button of the dual image layout. inflate creates
 * the tree from R.layout.dual_image and passes its root to bind. bind looks up the three children
 * by ID and throws NullPointerException naming the first one that is missing. The constructor only
 * stores what bind found.
 */
package app.ui.binding;

import com.alberen.contro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * The template that displays two icons and a button for interaction.
 */
public final class DualImageBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final AppCompatButton button;

  public DualImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.button = button;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The root is added in the next step
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dual_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualImageBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the pair card, the left image here is read from R.id.leftImage.
    id = R.id.leftImage;
    ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (leftImage == null) {
      // Lookup stops at the first missing view, so rightImage and button are not checked when this
      // one fails.
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = R.id.rightImage;
    ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (rightImage == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // R.id.button is shared with the dialog and recycler bindings.
    id = R.id.button;
    AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // Casting the root requires the layout's top view to be a ConstraintLayout; otherwise
    // ClassCastException is thrown.
    return new DualImageBinding((ConstraintLayout) rootView, leftImage, rightImage, button);
  }
}
