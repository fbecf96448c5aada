package app.ui.binding;

import res.LayoutIds;
import res.ViewIds;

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

import views.ViewFinder;

/**
 * View binding for the dialog layout.
 */
public final class DialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout buttonBar;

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

  /**
   * Inflated detached so the parent only supplies layout params; attaching is a separate step that
   * fails on a null parent when requested.
   */
  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up nine required children in a fixed order. The first missing one throws a
   * NullPointerException with its resource name, so later ones are not checked; a view of the
   * wrong type throws ClassCastException.
   */
  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so the error message names the one that failed.
    int id;
    id = ViewIds.contentLayout;
    ConstraintLayout contentLayout =
        (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
    if (contentLayout == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // ViewIds.icon is shared with the info card, pair card and image panel layouts; changing it
    // affects those bindings too.
    id = ViewIds.icon;
    ImageView icon = (ImageView) ViewFinder.findChildViewById(rootView, id);
    if (icon == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = ViewIds.buttonBar;
    LinearLayout buttonBar = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
    if (buttonBar == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // ViewIds.button is also the ID looked up for the recycler and dual image buttons.
    id = ViewIds.button;
    AppCompatButton primaryButton = (AppCompatButton) ViewFinder.findChildViewById(rootView, id);
    if (primaryButton == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = ViewIds.secondaryButton;
    AppCompatButton secondaryButton =
        (AppCompatButton) ViewFinder.findChildViewById(rootView, id);
    if (secondaryButton == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = ViewIds.scrollView;
    ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(rootView, id);
    if (scrollView == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = ViewIds.actionButton;
    AppCompatButton actionButton = (AppCompatButton) ViewFinder.findChildViewById(rootView, id);
    if (actionButton == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // ViewIds.title is also read as the label or text in the card bindings.
    id = ViewIds.title;
    TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
    if (title == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = ViewIds.message;
    TextView message = (TextView) ViewFinder.findChildViewById(rootView, id);
    if (message == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // The root is cast last; a root that is not a ConstraintLayout throws ClassCastException only
    // after all children are found.
    return new DialogBinding((ConstraintLayout) rootView, contentLayout, icon, buttonBar,
        primaryButton, secondaryButton, scrollView, actionButton, title, message);
  }
}
