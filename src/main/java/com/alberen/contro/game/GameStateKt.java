package com.alberen.contro.game;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jbox2d.dynamics.Body;

import state.BodyState;
import state.SavedGameState;

/**
 * Converts between the live bodies of a GameView and a SavedGameState snapshot. captureState and
 * restoreState must walk platforms and spikes in the same order, because restoring pairs them by
 * position.
 */
public abstract class GameStateKt {
   /**
    * Writes a saved BodyState back onto a body: position and angle are passed together to
    * setTransform, then linear velocity to setLinearVelocity and angular velocity to
    * setAngularVelocity.
    */
   public static final void restoreBody(Body body, BodyState state) {
      Intrinsics.checkNotNullParameter(body, "<this>");
      Intrinsics.checkNotNullParameter(state, "state");
      body.setTransform(state.getPosition(), state.getAngle());
      body.setLinearVelocity(state.getLinearVelocity());
      body.setAngularVelocity(state.getAngularVelocity());
   }

    /**
     * Rebuilds the view from a snapshot. The level is reloaded before any body is restored, so the
     * saved states overwrite the freshly loaded positions rather than being overwritten by them.
     */
    public static final void restoreState(GameView view, SavedGameState savedState) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(savedState, "savedState");
        // Set initialized to true since we're restoring a saved state
        view.setInitialized(true);
        // Clear existing world
        view.getWorld().clearForces();
        // Bodies are gathered by following getNext() from getBodyList() and only then passed to
        // destroyBody, so destroyBody is never called while the chain is still being walked.
        List<Body> bodies = new ArrayList<>();
        Body current = view.getWorld().getBodyList();
        while (current != null) {
            bodies.add(current);
            current = current.getNext();
        }
        for (Body body : bodies) {
            view.getWorld().destroyBody(body);
        }
        // Load level config using data from LevelLayouts
        view.loadLevel((LevelConfig)LevelLayouts.getLevels().get(view.getLevelIndex()));

        // Restore ball state (including position, velocity and rotation)
        restoreBody(view.getBall(), savedState.getBall());

        // Restore platform states, pairing bodies and states up to the shorter of the two lists
        Iterable<Body> platforms = view.getPlatforms();
        // Pairing stops at the shorter list. Surplus platforms keep their loaded state, surplus
        // saved states are ignored, and a count mismatch is not reported.
        Iterable<BodyState> platformStates = savedState.getPlatforms();
        Iterator<Body> platformIterator = platforms.iterator();
        Iterator<BodyState> platformStateIterator = platformStates.iterator();
        while (platformIterator.hasNext() && platformStateIterator.hasNext()) {
            Body platform = platformIterator.next();
            BodyState state = platformStateIterator.next();
            restoreBody(platform, state);
        }

        // Restore spike states
        Iterable<Body> spikes = view.getSpikes();
        // Same shortest-list pairing as platforms.
        Iterable<BodyState> spikeStates = savedState.getSpikes();
        Iterator<Body> spikeIterator = spikes.iterator();
        Iterator<BodyState> spikeStateIterator = spikeStates.iterator();
        while (spikeIterator.hasNext() && spikeStateIterator.hasNext()) {
            Body spike = spikeIterator.next();
            BodyState state = spikeStateIterator.next();
            restoreBody(spike, state);
        }

        // Restore circle states
        for (GameView.CircleObject loaded : view.getCircles()) {
            view.getWorld().destroyBody(loaded.getBody());
        }
        view.getCircles().clear();
        // Circles are not paired. The loaded rings leave the world, the list is emptied and each
        // saved circle is rebuilt from its config, so the restored count always equals the saved
        // count.
        for (CircleState cs : savedState.getCircles()) {
            // Recreate circle with its configuration
            GameView.CircleObject circle = view.createCircle(cs.getConfig());
            // Restore its physics state
            restoreBody(circle.getBody(), cs.getBodyState());
            // Add to the view's circle list
            view.getCircles().add(circle);
        }

        // Restore game state flags
        view.setGameStarted(savedState.getGameStarted());
        view.setGameOver(savedState.getGameOver());
        view.setBallOnGround(savedState.getBallOnGround());
        
        // Setup contact listener again after restoring everything
        view.setupContactListener();
    }

   /**
    * Snapshots one body. The objects from getPosition() and getLinearVelocity() are cloned so the
    * snapshot keeps its own copies; getAngle() and getAngularVelocity() are stored as returned.
    */
   public static final BodyState captureBody(Body body) {
      Intrinsics.checkNotNullParameter(body, "<this>");
      return new BodyState(
    	body.getPosition().clone(), 
    	body.getAngle(), 
    	body.getLinearVelocity().clone(), 
    	body.getAngularVelocity()
      );
   }


    /**
     * Lists keep the view's iteration order, which restoreState relies on when it pairs platforms
     * and spikes.
     */
    public static final SavedGameState captureState(GameView view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Capture the ball, platforms, spikes along with current dynamic states.
        BodyState ball = captureBody(view.getBall());
        Iterable<Body> platformBodies = view.getPlatforms();
        // Capacity is the list size when known, otherwise 10.
        List<BodyState> platforms = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(platformBodies, 10));
        for (Body platform : platformBodies) {
            platforms.add(captureBody(platform));
        }
        Iterable<Body> spikeBodies = view.getSpikes();
        List<BodyState> spikes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(spikeBodies, 10));
        for (Body spike : spikeBodies) {
            spikes.add(captureBody(spike));
        }
        Iterable<GameView.CircleObject> circleObjects = view.getCircles();
        List<CircleState> circles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(circleObjects, 10));
        for (GameView.CircleObject circle : circleObjects) {
            // Each circle keeps its config next to its body state so restoreState can recreate it
            // through createCircle.
            circles.add(new CircleState(captureBody(circle.getBody()), circle.getConfig()));
        }
        boolean gameStarted = view.getGameStarted();
        boolean gameOver = view.getGameOver();
        boolean ballOnGround = view.getBallOnGround();
        return new SavedGameState(ball, platforms, spikes, circles, gameStarted, gameOver, ballOnGround);
    }
}
