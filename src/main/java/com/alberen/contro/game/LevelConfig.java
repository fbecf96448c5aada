/*
 * Describes one level as a ball, the width and height it was laid out for, and lists of platforms
 * and circles. Fields are final and set once. The second constructor fills flagged arguments with
 * 390 by 844 and empty lists. Equality and hashing cover every field, so two configs with the same
 * contents compare equal.
 */
package com.alberen.contro.game;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LevelConfig {
   public final GameObject.Ball ball;
   /**
    * The original dimensions are stored as given; nothing here rejects zero or negative values.
    */
   public final float originalWidth;
   public final float originalHeight;
   public final List platforms;
   public final List circles;

   public LevelConfig(GameObject.Ball ball, float originalWidth, float originalHeight, List platforms, List circles) {
      // The ball and both lists are checked here, so the getters and hashCode never see null for
      // them.
      Intrinsics.checkNotNullParameter(ball, "ball");
      Intrinsics.checkNotNullParameter(platforms, "platforms");
      Intrinsics.checkNotNullParameter(circles, "circles");
      this.ball = ball;
      this.originalWidth = originalWidth;
      this.originalHeight = originalHeight;
      this.platforms = platforms;
      this.circles = circles;
   }

   // Applies default values for the arguments flagged in mask
   public LevelConfig(GameObject.Ball ball, float originalWidth, float originalHeight, List platforms, List circles, int mask, DefaultConstructorMarker marker) {
      // Bit 1 is never read, so ball is always taken as passed; bits 2 and 4 default the
      // dimensions to 390 and 844, and bits 8 and 16 default the lists to empty. For example, mask
      // 6 keeps the ball and both lists but sets a 390 by 844 size.
      this(ball, (mask & 2) != 0 ? 390.0F : originalWidth, (mask & 4) != 0 ? 844.0F : originalHeight,
              (mask & 8) != 0 ? CollectionsKt.emptyList() : platforms,
              (mask & 16) != 0 ? CollectionsKt.emptyList() : circles);
   }

   public final GameObject.Ball getBall() {
      return this.ball;
   }

   public final List getCircles() {
      return this.circles;
   }

   public final float getOriginalHeight() {
      return this.originalHeight;
   }

   public final float getOriginalWidth() {
      return this.originalWidth;
   }

   public final List getPlatforms() {
      return this.platforms;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LevelConfig)) {
         return false;
      } else {
         LevelConfig config = (LevelConfig)other;
         // The ball is compared by its own equals, then the dimensions with Float.compare, then
         // both lists element by element.
         if (!Intrinsics.areEqual(this.ball, config.ball)) {
            return false;
         } else if (Float.compare(this.originalWidth, config.originalWidth) != 0) {
            return false;
         } else if (Float.compare(this.originalHeight, config.originalHeight) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.platforms, config.platforms)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.circles, config.circles);
         }
      }
   }

   public int hashCode() {
      int ballHash = this.ball.hashCode();
      int widthHash = Float.hashCode(this.originalWidth);
      int heightHash = Float.hashCode(this.originalHeight);
      int platformsHash = this.platforms.hashCode();
      return (((ballHash * 31 + widthHash) * 31 + heightHash) * 31 + platformsHash) * 31 + this.circles.hashCode();
   }

   public String toString() {
      // The printed label reads LevelConfiguration rather than the class name, so logs show that
      // prefix.
      return "LevelConfiguration(ball=" + this.ball + ", originalWidth=" + this.originalWidth + ", originalHeight=" + this.originalHeight + ", platforms=" + this.platforms + ", circles=" + this.circles + ")";
   }
}
