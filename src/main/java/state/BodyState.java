/*
 * Snapshot of a physics body's position, angle and both velocities, compared as a value. The
 * constructor rejects null vectors. equals, hashCode and toString are all built from the four
 * fields in the same order.
 */
package state;

import kotlin.jvm.internal.Intrinsics;

import org.jbox2d.common.Vec2;

/**
 * Snapshot of one body: position, angle, linear velocity and angular velocity. Equality and
 * hashCode use all four, so equal snapshots hash alike.
 */
public final class BodyState {
   public final Vec2 position;
   public final float angle;
   public final Vec2 linearVelocity;
   public final float angularVelocity;

   public BodyState(Vec2 position, float angle, Vec2 linearVelocity, float angularVelocity) {
      // Kotlin's null check throws, naming the parameter, when position or linearVelocity is null.
      // The float fields need no check.
      Intrinsics.checkNotNullParameter(position, "position");
      Intrinsics.checkNotNullParameter(linearVelocity, "linearVelocity");
      this.position = position;
      this.angle = angle;
      this.linearVelocity = linearVelocity;
      this.angularVelocity = angularVelocity;
   }

   public final Vec2 getPosition() {
      return this.position;
   }

   public final float getAngle() {
      return this.angle;
   }

   public final Vec2 getLinearVelocity() {
      return this.linearVelocity;
   }

   public final float getAngularVelocity() {
      return this.angularVelocity;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BodyState)) {
         return false;
      } else {
         BodyState state = (BodyState)other;
         // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
         // which matches Float.hashCode below. Vectors are compared with Vec2's equals.
         return Intrinsics.areEqual(this.position, state.position) && Float.compare(this.angle, state.angle) == 0
               && Intrinsics.areEqual(this.linearVelocity, state.linearVelocity)
               && Float.compare(this.angularVelocity, state.angularVelocity) == 0;
      }
   }

   @Override
   public int hashCode() {
      // A 31-multiplier fold in field order: for field hashes a, b, c and d it yields
      // ((a*31+b)*31+c)*31+d, and overflow wraps silently.
      return ((this.position.hashCode() * 31 + Float.hashCode(this.angle)) * 31 + this.linearVelocity.hashCode()) * 31
            + Float.hashCode(this.angularVelocity);
   }

   @Override
   public String toString() {
      return "BodyState(position=" + this.position + ", angle=" + this.angle + ", linearVelocity=" + this.linearVelocity + ", angularVelocity=" + this.angularVelocity + ")";
   }
}
