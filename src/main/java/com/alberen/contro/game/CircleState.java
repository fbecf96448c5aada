/*
 * Pairs a body state with the circle configuration it belongs to and gives the pair value
 * semantics. Both constructor arguments are checked for null and throw if missing. Equality, hash
 * and string form are all built from exactly these two fields.
 */
package com.alberen.contro.game;

import kotlin.jvm.internal.Intrinsics;

import state.BodyState;

public final class CircleState {
   public final BodyState bodyState;
   public final GameObject.Circle config;

   public CircleState(BodyState bodyState, GameObject.Circle config) {
      super();
      Intrinsics.checkNotNullParameter(bodyState, "bodyState");
      Intrinsics.checkNotNullParameter(config, "config");
      this.bodyState = bodyState;
      this.config = config;
   }

   @Override
   public String toString() {
      return "CircleState(bodyState=" + this.bodyState + ", config=" + this.config + ")";
   }

   @Override
   public int hashCode() {
      // Combines the two hashes as bodyState × 31 + config, so any two instances that equals()
      // accepts hash alike.
      int result = this.bodyState.hashCode();
      result = result * 31 + this.config.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CircleState)) {
         return false;
      } else {
         CircleState otherState = (CircleState)other;
         // The fields are compared in order and the first mismatch returns false; instances of
         // other classes never match.
         if (!Intrinsics.areEqual(this.bodyState, otherState.bodyState)) {
            return false;
         } else if (!Intrinsics.areEqual(this.config, otherState.config)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final BodyState getBodyState() {
      return this.bodyState;
   }

   public final GameObject.Circle getConfig() {
      return this.config;
   }
}
