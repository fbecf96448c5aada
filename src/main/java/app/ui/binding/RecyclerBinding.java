/*
 * Gives typed access to the recycler layout's icon, RecyclerView and button. inflate builds the
 * tree from R.layout.recycler and passes its root to bind. bind looks up the three children by ID
 * in order and throws NullPointerException naming the first missing one. The constructor only
 * stores the results, and nothing here sets up the RecyclerView itself, such as an adapter or
 * layout manager.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout that contains a {@link RecyclerView}.
 */
public final class RecyclerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton button;

  public RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The explicit addView below adds the root once, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Uses recyclerIcon, not the shared R.id.icon that the dialog and card layouts use.
    id = R.id.recyclerIcon;
    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = R.id.recyclerView;
    // The view at R.id.recyclerView must be a RecyclerView or a subclass, or the cast throws
    // ClassCastException.
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // Shares R.id.button with the dialog's primary button and the dual image binding.
    id = R.id.button;
    AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // The root must be a ConstraintLayout for this cast to succeed.
    return new RecyclerBinding((ConstraintLayout) rootView, icon, recyclerView, button);
  }
}
