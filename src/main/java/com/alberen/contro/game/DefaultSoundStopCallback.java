/*
 * A shared one-argument function that takes a sound effect and ignores it; GameView uses it as
 * onSoundEffectStop until a real callback is set.
 */
package com.alberen.contro.game;

import sound.SoundManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultSoundStopCallback extends Lambda implements Function1 {
   public static final DefaultSoundStopCallback INSTANCE = new DefaultSoundStopCallback();

   public DefaultSoundStopCallback() {
      super(1);
   }

   public final void doNothing(SoundManager.Effect soundEffect) {
      Intrinsics.checkNotNullParameter(soundEffect, "it");
   }

   @Override
   public Object invoke(Object event) {
      // The cast happens first, then the null check, so a null effect throws rather than being
      // ignored.
      this.doNothing((SoundManager.Effect)event);
      return Unit.INSTANCE;
   }
}
