/*
 * Holds value types that describe level pieces: a ball, circles that can spin and may have a gap,
 * platforms that carry a list of spikes, and the spikes themselves. Circle and Platform extend
 * GameObject through its marker constructor, while Ball, Spike and Circle.Gap are nested here but
 * stand alone. Fields are final and set only in a constructor. Each type also has a second
 * constructor that takes a bit mask and puts fixed defaults in place of the flagged arguments.
 * Equality, hashing and text output are built from every field, so two pieces with the same
 * numbers are interchangeable as map keys or list entries.
 */
package com.alberen.contro.game;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Has no fields or behaviour of its own; Circle and Platform extend it, so either can be held in a
 * GameObject reference.
 */
public abstract class GameObject {
   public GameObject() {
   }

   /**
    * The marker argument is ignored and the call just forwards to the no-argument constructor;
    * Circle and Platform pass null for it.
    */
   public GameObject(DefaultConstructorMarker marker) {
      this();
   }

   /**
    * Ball does not extend GameObject, so it cannot be stored in a GameObject reference alongside
    * circles and platforms.
    */
   public static final class Ball {
      public final float x;
      public final float y;
      public final float size;

      public Ball(float x, float y, float size) {
         this.x = x;
         this.y = y;
         this.size = size;
      }

      // Applies default values for the arguments flagged in mask
      public Ball(float x, float y, float size, int mask, DefaultConstructorMarker marker) {
         // Only bit 4 is read, for size: new Ball(10, 20, 0, 4, null) yields size 26, while mask 0
         // keeps the given size, and x and y are always taken as passed.
         this(x, y, (mask & 4) != 0 ? 26.0F : size);
      }

      public final float getSize() {
         return this.size;
      }

      public final float getX() {
         return this.x;
      }

      public final float getY() {
         return this.y;
      }

      /**
       * Floats are compared with Float.compare rather than ==, so two NaN values count as equal
       * while 0.0 and -0.0 do not; this matches Float.hashCode, so equal balls always hash alike.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof GameObject.Ball)) {
            return false;
         } else {
            Ball ball = (Ball)other;
            if (Float.compare(this.x, ball.x) != 0) {
               return false;
            } else if (Float.compare(this.y, ball.y) != 0) {
               return false;
            } else {
               return Float.compare(this.size, ball.size) == 0;
            }
         }
      }

      public int hashCode() {
         int xHash = Float.hashCode(this.x);
         int yHash = Float.hashCode(this.y);
         // Folds x, y and size with a multiplier of 31, in the same order that equals checks them.
         return (xHash * 31 + yHash) * 31 + Float.hashCode(this.size);
      }

      public String toString() {
         return "Ball(x=" + this.x + ", y=" + this.y + ", size=" + this.size + ")";
      }
   }

   /**
    * Gap may be null; equals, hashCode and toString each handle a missing gap without throwing.
    */
   public static final class Circle extends GameObject {
      public final float x;
      public final float y;
      public final float radius;
      public final float rotationSpeed;
      public final GameObject.Circle.Gap gap;

      public Circle(float x, float y, float radius, float rotationSpeed, GameObject.Circle.Gap gap) {
         super((DefaultConstructorMarker)null);
         this.x = x;
         this.y = y;
         this.radius = radius;
         this.rotationSpeed = rotationSpeed;
         this.gap = gap;
      }

      // Applies default values for the arguments flagged in mask
      public Circle(float x, float y, float radius, float rotationSpeed, GameObject.Circle.Gap gap, int mask, DefaultConstructorMarker marker) {
         // Bit 8 sets rotationSpeed to 0 and bit 16 sets gap to null, so mask 24 gives a circle
         // with no spin and no gap whatever was passed for those two; x, y and radius are never
         // defaulted.
         this(x, y, radius, (mask & 8) != 0 ? 0.0F : rotationSpeed, (mask & 16) != 0 ? null : gap);
      }

      public final GameObject.Circle.Gap getGap() {
         return this.gap;
      }

      public final float getRadius() {
         return this.radius;
      }

      public final float getRotationSpeed() {
         return this.rotationSpeed;
      }

      public final float getX() {
         return this.x;
      }

      public final float getY() {
         return this.y;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof GameObject.Circle)) {
            return false;
         } else {
            Circle circle = (Circle)other;
            if (Float.compare(this.x, circle.x) != 0) {
               return false;
            } else if (Float.compare(this.y, circle.y) != 0) {
               return false;
            } else if (Float.compare(this.radius, circle.radius) != 0) {
               return false;
            } else if (Float.compare(this.rotationSpeed, circle.rotationSpeed) != 0) {
               return false;
            } else {
               // Intrinsics.areEqual is null-safe: two null gaps are equal, and a null gap never
               // equals a present one.
               return Intrinsics.areEqual(this.gap, circle.gap);
            }
         }
      }

      public int hashCode() {
         int xHash = Float.hashCode(this.x);
         int yHash = Float.hashCode(this.y);
         int radiusHash = Float.hashCode(this.radius);
         int speedHash = Float.hashCode(this.rotationSpeed);
         Gap gap = this.gap;
         int gapHash;
         // A missing gap contributes 0, so hashing cannot throw on null and equal circles still
         // get equal hashes.
         if (gap == null) {
            gapHash = 0;
         } else {
            gapHash = gap.hashCode();
         }

         return (((xHash * 31 + yHash) * 31 + radiusHash) * 31 + speedHash) * 31 + gapHash;
      }

      public String toString() {
         return "Circle(x=" + this.x + ", y=" + this.y + ", radius=" + this.radius + ", rotationSpeed=" + this.rotationSpeed + ", gap=" + this.gap + ")";
      }

      /**
       * No unit or range is enforced, so both angles are stored exactly as passed, including
       * negative values.
       */
      public static final class Gap {
         public final float startAngle;
         public final float arcLength;

         public Gap(float startAngle, float arcLength) {
            this.startAngle = startAngle;
            this.arcLength = arcLength;
         }

         public final float getArcLength() {
            return this.arcLength;
         }

         public final float getStartAngle() {
            return this.startAngle;
         }

         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof GameObject.Circle.Gap)) {
               return false;
            } else {
               Gap gap = (Gap)other;
               if (Float.compare(this.startAngle, gap.startAngle) != 0) {
                  return false;
               } else {
                  return Float.compare(this.arcLength, gap.arcLength) == 0;
               }
            }
         }

         public int hashCode() {
            return Float.hashCode(this.startAngle) * 31 + Float.hashCode(this.arcLength);
         }

         public String toString() {
            return "Gap(startAngle=" + this.startAngle + ", arcLength=" + this.arcLength + ")";
         }
      }
   }

   /**
    * Spikes must be non-null but may be empty; the numeric fields are stored without range checks.
    */
   public static final class Platform extends GameObject {
      public final float x;
      public final float y;
      public final float width;
      public final float height;
      public final float angleDegrees;
      public final List spikes;

      public Platform(float x, float y, float width, float height, float angleDegrees, List spikes) {
         super((DefaultConstructorMarker)null);
         // Throws at construction if spikes is null, which is why hashCode can call
         // spikes.hashCode() with no null check.
         Intrinsics.checkNotNullParameter(spikes, "spikes");
         this.x = x;
         this.y = y;
         this.width = width;
         this.height = height;
         this.angleDegrees = angleDegrees;
         this.spikes = spikes;
      }

      // Applies default values for the arguments flagged in mask
      public Platform(float x, float y, float width, float height, float angleDegrees, List spikes, int mask, DefaultConstructorMarker marker) {
         // Bits 4, 8, 16 and 32 default width to 134, height to 11, angleDegrees to 0 and spikes
         // to an empty list; mask 60 therefore keeps only x and y from the call.
         this(x, y, (mask & 4) != 0 ? 134.0F : width, (mask & 8) != 0 ? 11.0F : height,
                 (mask & 16) != 0 ? 0.0F : angleDegrees, (mask & 32) != 0 ? CollectionsKt.emptyList() : spikes);
      }

      public final float getAngleDegrees() {
         return this.angleDegrees;
      }

      public final float getHeight() {
         return this.height;
      }

      /**
       * Returns the stored list itself, not a copy, so callers see the same list the platform was
       * built with.
       */
      public final List getSpikes() {
         return this.spikes;
      }

      public final float getWidth() {
         return this.width;
      }

      public final float getX() {
         return this.x;
      }

      public final float getY() {
         return this.y;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof GameObject.Platform)) {
            return false;
         } else {
            Platform platform = (Platform)other;
            if (Float.compare(this.x, platform.x) != 0) {
               return false;
            } else if (Float.compare(this.y, platform.y) != 0) {
               return false;
            } else if (Float.compare(this.width, platform.width) != 0) {
               return false;
            } else if (Float.compare(this.height, platform.height) != 0) {
               return false;
            } else if (Float.compare(this.angleDegrees, platform.angleDegrees) != 0) {
               return false;
            } else {
               // Lists are compared through List.equals, so spikes must match element by element
               // in the same order.
               return Intrinsics.areEqual(this.spikes, platform.spikes);
            }
         }
      }

      public int hashCode() {
         int xHash = Float.hashCode(this.x);
         int yHash = Float.hashCode(this.y);
         int widthHash = Float.hashCode(this.width);
         int heightHash = Float.hashCode(this.height);
         int angleHash = Float.hashCode(this.angleDegrees);
         return ((((xHash * 31 + yHash) * 31 + widthHash) * 31 + heightHash) * 31 + angleHash) * 31 + this.spikes.hashCode();
      }

      public String toString() {
         return "Platform(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ", angleDegrees=" + this.angleDegrees + ", spikes=" + this.spikes + ")";
      }
   }

   /**
    * Like Ball, Spike does not extend GameObject; relativePosition and size are stored unchecked.
    */
   public static final class Spike {
      public final float relativePosition;
      public final float size;

      public Spike(float relativePosition, float size) {
         this.relativePosition = relativePosition;
         this.size = size;
      }

      // Applies default values for the arguments flagged in mask
      public Spike(float relativePosition, float size, int mask, DefaultConstructorMarker marker) {
         // Only bit 2 is read, defaulting size to 32; relativePosition is always taken as passed.
         this(relativePosition, (mask & 2) != 0 ? 32.0F : size);
      }

      public final float getRelativePosition() {
         return this.relativePosition;
      }

      public final float getSize() {
         return this.size;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof GameObject.Spike)) {
            return false;
         } else {
            Spike spike = (Spike)other;
            if (Float.compare(this.relativePosition, spike.relativePosition) != 0) {
               return false;
            } else {
               return Float.compare(this.size, spike.size) == 0;
            }
         }
      }

      public int hashCode() {
         // Folds relativePosition then size with a multiplier of 31, matching the order equals
         // checks them.
         return Float.hashCode(this.relativePosition) * 31 + Float.hashCode(this.size);
      }

      public String toString() {
         return "Spike(relativePosition=" + this.relativePosition + ", size=" + this.size + ")";
      }
   }
}
