package state;

import com.alberen.contro.game.CircleState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A game captured by GameStateKt.captureState: the ball, platform, spike and circle snapshots in
 * the view's order, and the game's three flags.
 */
public final class SavedGameState {
   public final BodyState ball;
   public final List<BodyState> platforms;
   public final List<BodyState> spikes;
   public final List<CircleState> circles;
   public final boolean gameStarted;
   public final boolean gameOver;
   public final boolean ballOnGround;

   public SavedGameState(BodyState ball, List<BodyState> platforms, List<BodyState> spikes, List<CircleState> circles, boolean gameStarted, boolean gameOver, boolean ballOnGround) {
      Intrinsics.checkNotNullParameter(ball, "ball");
      Intrinsics.checkNotNullParameter(platforms, "platforms");
      Intrinsics.checkNotNullParameter(spikes, "spikes");
      Intrinsics.checkNotNullParameter(circles, "circles");
      this.ball = ball;
      this.platforms = platforms;
      this.spikes = spikes;
      this.circles = circles;
      this.gameStarted = gameStarted;
      this.gameOver = gameOver;
      this.ballOnGround = ballOnGround;
   }

   /**
    * True when no level body was captured besides the ball, so there is nothing to restore.
    */
   public final boolean isEmpty() {
      return this.platforms.isEmpty() && this.spikes.isEmpty() && this.circles.isEmpty();
   }

   public final BodyState getBall() {
      return this.ball;
   }

   public final List<BodyState> getPlatforms() {
      return this.platforms;
   }

   public final List<BodyState> getSpikes() {
      return this.spikes;
   }

   public final List<CircleState> getCircles() {
      return this.circles;
   }

   public final boolean getGameStarted() {
      return this.gameStarted;
   }

   public final boolean getGameOver() {
      return this.gameOver;
   }

   public final boolean getBallOnGround() {
      return this.ballOnGround;
   }
}
