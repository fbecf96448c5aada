/*
 * Wraps the dialog layout's views in typed, final fields so callers can reach them without their
 * own lookups. inflate builds the view tree from R.layout.dialog and hands its root to bind. bind
 * finds each required child by ID, casts it, and passes all of them with the root to the
 * constructor. bind can also be called directly on a tree inflated elsewhere, as long as its root
 * is a ConstraintLayout and every ID is present. Any missing child makes bind throw before a
 * binding exists, so every field of a returned instance is set.
 */
package app.ui.binding;

import com.alberen.contro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the dialog layout.
 */
public final class DialogBinding {
  /**
   * The view the layout was inflated or bound from; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout buttonBar;

  /**
   * Holds the view found at R.id.button, not at an ID named after this field.
   */
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  public DialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon,
      @NonNull LinearLayout buttonBar, @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull ScrollView scrollView,
      @NonNull AppCompatButton actionButton, @NonNull TextView title, @NonNull TextView message) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.buttonBar = buttonBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.title = title;
    this.message = message;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params for the root,
    // but leaves the adding to the step below, so the root is added only once. When attachToParent
    // is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // One reused id variable lets each failure branch report the ID that was just looked up.
    int id;
    id = R.id.contentLayout;
    // Each child is searched for under rootView. A view of another class at this ID fails the cast
    // with ClassCastException instead of reaching the null check.
    ConstraintLayout contentLayout =
        (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      // A missing view stops bind at once, so later IDs are never checked. The message carries the
      // full resource name, such as a package prefix followed by :id/contentLayout.
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // R.id.icon is shared with the info card, pair card and image panel layouts; changing it
    // affects those bindings too.
    id = R.id.icon;
    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = R.id.buttonBar;
    LinearLayout buttonBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (buttonBar == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // R.id.button is also the ID looked up for the recycler and dual image buttons.
    id = R.id.button;
    AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
    if (primaryButton == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = R.id.secondaryButton;
    AppCompatButton secondaryButton =
        (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
    if (secondaryButton == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = R.id.scrollView;
    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = R.id.actionButton;
    AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // R.id.title is also read as the label or text in the card bindings.
    id = R.id.title;
    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = R.id.message;
    TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (message == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // The root itself is not looked up, only cast, so bind accepts any tree whose root is a
    // ConstraintLayout holding all nine children.
    return new DialogBinding((ConstraintLayout) rootView, contentLayout, icon, buttonBar,
        primaryButton, secondaryButton, scrollView, actionButton, title, message);
  }
}
