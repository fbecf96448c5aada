/*
 * A shared zero-argument function that does nothing and returns Unit; GameView uses it as onWin
 * until a real callback is set.
 */
package com.alberen.contro.game;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultWinCallback extends Lambda implements Function0 {
   public static final DefaultWinCallback INSTANCE = new DefaultWinCallback();

   public DefaultWinCallback() {
      super(0);
   }

   public final void doNothing() {
   }

   @Override
   public Object invoke() {
      this.doNothing();
      return Unit.INSTANCE;
   }
}
