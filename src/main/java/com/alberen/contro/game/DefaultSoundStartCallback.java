/*
 * A shared two-argument function that takes a sound effect and a loop flag and ignores both;
 * GameView uses it as onSoundEffectStart until a real callback is set.
 */
package com.alberen.contro.game;

import sound.SoundManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultSoundStartCallback extends Lambda implements Function2 {
   public static final DefaultSoundStartCallback INSTANCE = new DefaultSoundStartCallback();

   public DefaultSoundStartCallback() {
      super(2);
   }

   public final void doNothing(SoundManager.Effect soundEffect, boolean loop) {
      Intrinsics.checkNotNullParameter(soundEffect, "<anonymous parameter 0>");
   }

   @Override
   public Object invoke(Object event, Object flag) {
      // Casts its arguments before the null check runs, so a null effect throws and a flag that is
      // not a Boolean fails the cast.
      this.doNothing((SoundManager.Effect)event, (Boolean)flag);
      return Unit.INSTANCE;
   }
}
