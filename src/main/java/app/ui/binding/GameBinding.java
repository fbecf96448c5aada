/*
 * Gives typed access to the game layout's GameView and image. inflate builds the tree from
 * R.layout.game and passes its root to bind. bind finds the two children by ID, casts them, and
 * throws NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import com.alberen.contro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alberen.contro.game.GameView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the game layout, which holds a {@link GameView}.
 */
public final class GameBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GameView gameView;

  /**
   * Holds the view at R.id.gameImage; the field name differs from the ID.
   */
  @NonNull
  public final ImageView image;

  public GameBinding(@NonNull ConstraintLayout rootView, @NonNull GameView gameView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.gameView = gameView;
    this.image = image;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added to parent next, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.gameView;
    // The cast needs the view at R.id.gameView to be a GameView or a subclass, or
    // ClassCastException is thrown.
    GameView gameView = (GameView) ViewBindings.findChildViewById(rootView, id);
    if (gameView == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    id = R.id.gameImage;
    ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String name = rootView.getResources().getResourceName(id);throw new NullPointerException(
          "Missing required view with ID: ".concat(name));
    }

    // The root is cast, not looked up, so it must be a ConstraintLayout.
    return new GameBinding((ConstraintLayout) rootView, gameView, image);
  }
}
