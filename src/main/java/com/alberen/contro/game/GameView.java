/*
 * Runs one level of a ball game as an Android view, building a JBox2D world from level units
 * multiplied by 0.025: a dynamic ball, static platforms and spikes, and kinematic rings. A
 * main-thread frame loop posts one physics step per frame to a handler thread and redraws;
 * drawing, taps and steps all lock the view. The level loads once, on the first size change, after
 * the scale factors are known. The first tap starts the simulation and later taps make a grounded
 * ball jump. Touching the last platform wins; touching a spike or leaving the view loses.
 */
package com.alberen.contro.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.alberen.contro.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.collision.shapes.ChainShape;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.Contact;
import org.jbox2d.dynamics.contacts.ContactEdge;

import sound.SoundManager;

public final class GameView extends View {
   /**
    * Set by every beginning contact and cleared only when the ball has no other touching contact;
    * onTouchEvent allows a jump only while it is true.
    */
   public boolean ballOnGround;
   /**
    * Once true, physics steps stop and the win, loss and out-of-view checks are skipped; nothing
    * in this class resets it.
    */
   public boolean gameOver = false;
   /**
    * Gravity points along +y because screen y grows downward, so a negative y component means up.
    */
   public final World world = new World(new Vec2(0.0F, 9.81F));
   public Body ball;
   /**
    * Kept in level order; the last element is the goal, both for drawing and for the win check.
    */
   public final List<Body> platforms = new ArrayList<>();
   public final List<Body> spikes = new ArrayList<>();
   public final List<GameView.CircleObject> circles = new ArrayList<>();
   public final HandlerThread physicsThread;
   public final Handler physicsHandler;
   public final Handler mainHandler;
   public final GameView.FrameLoop frameRunnable;
   public final GameView.PhysicsStep physicsRunnable;
   /**
    * Pixels per level unit on each axis, set in initLevel; the starting 1.0 values hold until the
    * first size change.
    */
   public float scaleX;
   public float scaleY;
   public float viewWidth;
   public float viewHeight;
   public final Paint ballPaint;
   public final Paint outlinePaint;
   public final Paint platformPaint;
   public final Paint lastPlatformPaint;
   public final Paint spikePaint;
   public Paint circleStrokePaint;
   public final Paint textPaint;
   /**
    * Reused for every polygon and chain that drawBody draws.
    */
   public final Path path;
   public boolean gameStarted;
   /**
    * Guards loadLevel, so later size changes only rescale instead of adding a second set of
    * bodies.
    */
   public boolean initialized;
   public Function2<? super SoundManager.Effect, ? super Boolean, Unit> onSoundEffectStart;
   public Function1<? super SoundManager.Effect, Unit> onSoundEffectStop;
   public Function0<Unit> onWin;
   public Function0<Unit> onLose;
   /**
    * Selects the layout from LevelLayouts and the background colour; the level loads only once, so
    * the index must be set before the first size change.
    */
   public int levelIndex;
   public final Typeface sofiaTypeface;

   public GameView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      // The physics thread starts in the constructor, so steps can be posted as soon as the view
      // is attached.
      HandlerThread thread = new HandlerThread("PhysicsThread");
      thread.start();
      this.physicsThread = thread;
      this.physicsHandler = new Handler(this.physicsThread.getLooper());
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      this.onSoundEffectStart = DefaultSoundStartCallback.INSTANCE;
      this.onSoundEffectStop = DefaultSoundStopCallback.INSTANCE;
      this.onWin = DefaultWinCallback.INSTANCE;
      this.onLose = DefaultLoseCallback.INSTANCE;
      Typeface font = this.getResources().getFont(R.font.sofia);
      Intrinsics.checkNotNullExpressionValue(font, "getFont(...)");
      this.sofiaTypeface = font;
      this.frameRunnable = new GameView.FrameLoop();
      this.physicsRunnable = new GameView.PhysicsStep();
      Paint paint = new Paint();
      paint.setColor(-44829);
      paint.setStyle(Paint.Style.FILL);
      this.ballPaint = paint;
      paint = new Paint();
      paint.setColor(Color.BLACK);
      paint.setStrokeWidth(3.0F);
      paint.setStyle(Paint.Style.STROKE);
      this.outlinePaint = paint;
      paint = new Paint();
      paint.setColor(Color.WHITE);
      paint.setStyle(Paint.Style.FILL);
      this.platformPaint = paint;
      paint = new Paint();
      paint.setColor(-3391819);
      paint.setStyle(Paint.Style.FILL);
      this.lastPlatformPaint = paint;
      paint = new Paint();
      paint.setColor(Color.WHITE);
      paint.setStyle(Paint.Style.FILL);
      this.spikePaint = paint;
      paint = new Paint();
      paint.setColor(Color.WHITE);
      paint.setStyle(Paint.Style.STROKE);
      this.circleStrokePaint = paint;
      paint = new Paint();
      paint.setColor(-3391819);
      // scaleY is still 1 here, so the text size is 80 px, and initLevel does not change it later.
      paint.setTextSize(80.0F * this.scaleY);
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setTypeface(this.sofiaTypeface);
      this.textPaint = paint;
      this.path = new Path();
   }

   /**
    * The config position becomes the ball's centre directly, whereas platforms and rings treat it
    * as a top-left corner. A size of 40 gives radius 0.5 and density 0.5 / 0.785 ≈ 0.637, so the
    * mass comes out at 0.5 for any size.
    */
   public final void addBall(GameObject.Ball config) {
      BodyDef ballBodyDef = new BodyDef();
      ballBodyDef.type = BodyType.DYNAMIC;
      ballBodyDef.position.set(config.getX() * 0.025F, config.getY() * 0.025F);
      float radius = config.getSize() * 0.025F / 2.0F;
      CircleShape ballShape = new CircleShape();
      ballShape.m_radius = radius;
      FixtureDef ballFixtureDef = new FixtureDef();
      ballFixtureDef.shape = ballShape;
      // density spreads a total of 0.5 over the circle's area
      ballFixtureDef.density = 0.5F / ((float)Math.PI * radius * radius);
      ballFixtureDef.friction = 0.4F;
      ballFixtureDef.restitution = 0.3F;
      Body ballBody = this.world.createBody(ballBodyDef);
      ballBody.createFixture(ballFixtureDef);
      this.setBall(ballBody);
      Log.d("Game", "Ball mass: " + this.getBall().getMass());
   }

   public final GameView.CircleObject createCircle(GameObject.Circle circleConfig) {
      Intrinsics.checkNotNullParameter(circleConfig, "circleConfig");
      BodyDef circleBodyDef = new BodyDef();
      // Kinematic: the ring moves only by the velocity set below and is not pushed by gravity or
      // by the ball.
      circleBodyDef.type = BodyType.KINEMATIC;
      // The config position is the top-left of the ring's bounding square. For example, x 100 with
      // radius 40 puts the centre at 140 × 0.025 = 3.5; the points are relative to that centre, so
      // the ring spins about it.
      circleBodyDef.position.set(circleConfig.getX() * 0.025F + circleConfig.getRadius() * 0.025F, circleConfig.getY() * 0.025F + circleConfig.getRadius() * 0.025F);
      float radius = circleConfig.getRadius() * 0.025F;
      List<Vec2> points = new ArrayList<>();
      // the ring is approximated by 16 segments per full turn
      float angleStep = (float)(Math.PI * 2.0 / 16);
      // A full ring places points at 0°, 22.5° … 337.5°, and createLoop joins the last point back
      // to the first.
      if (circleConfig.getGap() == null) {
         for(int i = 0; i < 16; ++i) {
            double angle = i * angleStep;
            float x = radius * (float)Math.cos(angle);
            float y = radius * (float)Math.sin(angle);
            points.add(new Vec2(x, y));
         }
      } else {
         // the arc runs from the start angle around the ring, leaving the gap's angle open
         float startAngle = (float)Math.toRadians(circleConfig.getGap().getStartAngle());
         float gapAngle = (float)Math.toRadians(circleConfig.getGap().getArcLength());
         float endAngle = (float)(Math.PI * 2.0 - gapAngle) + startAngle;

         // The angle advances in 22.5° steps from startAngle while more than half a step short of
         // endAngle, and the last point sits on endAngle itself, so the arc always ends there.
         // Start 0° with a 90° gap gives endAngle 270° and 13 points.
         for(float angle = startAngle; angle < endAngle - angleStep / 2.0F; angle += angleStep) {
            float x = radius * (float)Math.cos(angle);
            float y = radius * (float)Math.sin(angle);
            points.add(new Vec2(x, y));
         }
         points.add(new Vec2(radius * (float)Math.cos(endAngle), radius * (float)Math.sin(endAngle)));
      }

      // A full ring becomes a closed loop and an arc becomes an open chain, so the ball can pass
      // through the gap.
      ChainShape circleShape = new ChainShape();
      if (circleConfig.getGap() == null) {
         circleShape.createLoop(points.toArray(new Vec2[0]), points.size());
      } else {
         circleShape.createChain(points.toArray(new Vec2[0]), points.size());
      }

      FixtureDef fixtureDef = new FixtureDef();
      fixtureDef.shape = circleShape;
      fixtureDef.density = 1.0F;
      Body body = this.world.createBody(circleBodyDef);
      body.createFixture(fixtureDef);
      // The rotation speed is in degrees and is converted to radians before setAngularVelocity is
      // called, so 90 becomes about 1.571. A speed of zero skips the call.
      if (circleConfig.getRotationSpeed() != 0.0F) {
         body.setAngularVelocity((float)(Math.PI / 180.0) * circleConfig.getRotationSpeed());
      }

      return new GameView.CircleObject(body, circleConfig);
   }

   /**
    * The ball must exist before the listener, which compares contact bodies with getBall, and
    * spikes are built together with their platforms. Bodies are appended to the view's lists,
    * which is why initLevel calls this only once.
    */
   public final void loadLevel(LevelConfig levelConfig) {
      Intrinsics.checkNotNullParameter(levelConfig, "levelConfig");
      this.addBall(levelConfig.getBall());
      this.createPlatforms(levelConfig.getPlatforms());
      this.setupContactListener();

      for (Object circle : levelConfig.getCircles()) {
         this.circles.add(this.createCircle((GameObject.Circle)circle));
      }

   }

   /**
    * The config position is the top-left corner. For example, x 100 with width 200 gives centre
    * (100 + 100) × 0.025 = 5.0 and half-width 2.5; the box rotates about that centre by
    * angleDegrees.
    */
   public final Body createPlatform(GameObject.Platform platform) {
      BodyDef bodyDef = new BodyDef();
      bodyDef.type = BodyType.STATIC;
      bodyDef.position.set(platform.getX() * 0.025F + platform.getWidth() * 0.025F / 2.0F, platform.getY() * 0.025F + platform.getHeight() * 0.025F / 2.0F);
      bodyDef.angle = platform.getAngleDegrees() * (float)(Math.PI / 180.0);
      PolygonShape platformShape = new PolygonShape();
      platformShape.setAsBox(platform.getWidth() * 0.025F / 2.0F, platform.getHeight() * 0.025F / 2.0F);
      FixtureDef fixtureDef = new FixtureDef();
      fixtureDef.shape = platformShape;
      fixtureDef.density = 1.0F;
      Body platformBody = this.world.createBody(bodyDef);
      platformBody.createFixture(fixtureDef);
      return platformBody;
   }

   /**
    * Throws if addBall has not run yet.
    */
   public final Body getBall() {
      Body ball = this.ball;
      if (ball != null) {
         return ball;
      }
      Intrinsics.throwUninitializedPropertyAccessException("ball");
      return null;
   }

   public final boolean getBallOnGround() {
      return this.ballOnGround;
   }

   public final List<GameView.CircleObject> getCircles() {
      return this.circles;
   }

   public final boolean getGameOver() {
      return this.gameOver;
   }

   public final boolean getGameStarted() {
      return this.gameStarted;
   }

   public final boolean getInitialized() {
      return this.initialized;
   }

   public final int getLevelIndex() {
      return this.levelIndex;
   }

   public final Function0<Unit> getOnLose() {
      return this.onLose;
   }

   public final Function2<? super SoundManager.Effect, ? super Boolean, Unit> getOnSoundEffectStart() {
      return this.onSoundEffectStart;
   }

   public final Function1<? super SoundManager.Effect, Unit> getOnSoundEffectStop() {
      return this.onSoundEffectStop;
   }

   public final Function0<Unit> getOnWin() {
      return this.onWin;
   }

   public final List<Body> getPlatforms() {
      return this.platforms;
   }

   public final Typeface getSofiaTypeface() {
      return this.sofiaTypeface;
   }

   public final List<Body> getSpikes() {
      return this.spikes;
   }

   public final World getWorld() {
      return this.world;
   }

   /**
    * Each platform is added before its spikes, so the list follows config order and the last
    * config platform becomes the goal.
    */
   public final void createPlatforms(List<GameObject.Platform> list) {
      for (GameObject.Platform pConfig : list) {
         Body platformBody = this.createPlatform(pConfig);
         this.platforms.add(platformBody);

         for (Object spike : pConfig.getSpikes()) {
            GameObject.Spike spikeConfig = (GameObject.Spike)spike;
            Body spikeBody = this.createSpike(platformBody, pConfig, spikeConfig);
            this.spikes.add(spikeBody);
         }
      }

   }

   public final Body createSpike(Body platformBody, GameObject.Platform pConfig, GameObject.Spike spikeConfig) {
      Vec2 center = platformBody.getPosition();
      float angle = platformBody.getAngle();
      // The offset along the platform is relativePosition times half the width. Width 200 with
      // relativePosition 0.5 gives 1.25, halfway from the centre to the right end.
      float edgeWidth = spikeConfig.getRelativePosition() * pConfig.getWidth() * 0.025F;
      float halfOffset = edgeWidth / 2.0F;
      // the spike sits on top of the platform, rotated with it
      float localSpikeYTop = -(pConfig.getHeight() * 0.025F / 2.0F + spikeConfig.getSize() * 0.025F / 2.0F);
      // Rotates the local offset (halfOffset, localSpikeYTop) by the platform angle; at angle 0
      // this is just the centre plus the offset.
      float spikeX = center.x + halfOffset * (float)Math.cos(angle) - localSpikeYTop * (float)Math.sin(angle);
      float spikeY = center.y + halfOffset * (float)Math.sin(angle) + localSpikeYTop * (float)Math.cos(angle);
      BodyDef bodyDef = new BodyDef();
      bodyDef.type = BodyType.STATIC;
      bodyDef.position.set(spikeX, spikeY);
      bodyDef.angle = angle;
      PolygonShape spikeShape = new PolygonShape();
      float h = spikeConfig.getSize() * 0.025F / 2.0F;
      // The base lies along +h and the apex at -h, so the point faces up. With size 20 (h 0.25) on
      // a platform 20 high, the spike's centre sits 0.5 above the platform's centre, so its base
      // rests on the top face.
      Vec2[] vertices = new Vec2[]{new Vec2(-h, h), new Vec2(h, h), new Vec2(0.0F, -h)};
      spikeShape.set(vertices, 3);
      FixtureDef fixtureDef = new FixtureDef();
      fixtureDef.shape = spikeShape;
      fixtureDef.density = 1.0F;
      Body spikeBody = this.world.createBody(bodyDef);
      spikeBody.createFixture(fixtureDef);
      return spikeBody;
   }

   /**
    * Only the three handled shape types are drawn; any other shape draws nothing. Each vertex
    * passes through body.getWorldPoint before it is scaled to the screen. The shared path is reset
    * for each body, so calls must not overlap.
    */
   public final void drawBody(Canvas canvas, Body body, Paint paint) {
      // Only the first fixture is drawn; every body built here has exactly one.
      Shape shape = body.getFixtureList().getShape();
      if (shape instanceof PolygonShape) {
         this.path.reset();
         PolygonShape ps = (PolygonShape)shape;
         int i = 0;

         for(int count = ps.getVertexCount(); i < count; ++i) {
            Vec2 r = body.getWorldPoint(ps.getVertex(i));
            float sx = this.toScreenX(r.x);
            float sy = this.toScreenY(r.y);
            if (i == 0) {
               this.path.moveTo(sx, sy);
            } else {
               this.path.lineTo(sx, sy);
            }
         }

         this.path.close();
         canvas.drawPath(this.path, paint);
      } else if (shape instanceof CircleShape) {
         CircleShape cs = (CircleShape)shape;
         Vec2 r = body.getWorldPoint(cs.m_p);
         float x = this.toScreenX(r.x);
         float y = this.toScreenY(r.y);
         float radiusScreen = this.toScreenX(shape.m_radius);
         canvas.drawCircle(x, y, radiusScreen, paint);
      } else if (shape instanceof ChainShape) {
         this.path.reset();
         ChainShape cs = (ChainShape)shape;
         int i = 0;

         for(int count = cs.m_count; i < count; ++i) {
            Vec2 r = body.getWorldPoint(cs.m_vertices[i]);
            float sx = this.toScreenX(r.x);
            float sy = this.toScreenY(r.y);
            if (i == 0) {
               this.path.moveTo(sx, sy);
            } else {
               this.path.lineTo(sx, sy);
            }
         }

         // The path is closed only when both neighbouring vertices are set, which a loop has and
         // an open arc lacks, so no segment is drawn across a gap.
         if (cs.m_hasNextVertex) {
            if (cs.m_hasPrevVertex) {
               this.path.close();
            }
         }

         canvas.drawPath(this.path, paint);
      }

   }

   public final void drawText(Canvas canvas, String text, float x, float y) {
      canvas.drawText(text, x, y, this.textPaint);
   }

   /**
    * For example, a view 1080 wide with a layout 540 wide gives scaleX 2.0. The ring stroke is
    * 0.275 / 0.025 = 11 level units × scaleY × 1.5, so scaleY 2 gives 33 px. This runs on every
    * size change, but bodies are created only the first time.
    */
   public final void initLevel() {
      LevelConfig config = (LevelConfig)LevelLayouts.getLevels().get(this.levelIndex);
      this.scaleX = this.viewWidth / config.getOriginalWidth();
      this.scaleY = this.viewHeight / config.getOriginalHeight();
      this.circleStrokePaint.setStrokeWidth(this.toScreenRadius(0.275F) * 1.5F);
      if (!this.initialized) {
         this.initialized = true;
         this.loadLevel(config);
      }

   }

   // Physics coordinates are level units times 0.025; these map them back and scale them to the view.
   public final float toScreenRadius(float r) {
      return r * this.scaleY / 0.025F;
   }

   /**
    * For example, x 3.5 with scaleX 2.0 gives 3.5 / 0.025 × 2 = 280 px; toScreenRadius uses scaleY
    * instead.
    */
   public final float toScreenX(float x) {
      return x * this.scaleX / 0.025F;
   }

   public final float toScreenY(float y) {
      return y * this.scaleY / 0.025F;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Starts the frame loop; its first run also posts the first physics step.
      this.mainHandler.post(this.frameRunnable);
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Both loops are stopped before the thread quits; quitSafely still handles messages that are
      // already due.
      this.mainHandler.removeCallbacks(this.frameRunnable);
      this.physicsHandler.removeCallbacks(this.physicsRunnable);
      this.physicsThread.quitSafely();
   }

   // Drawing, taps and the physics step all hold this view's lock, so each sees the world
   // between steps.
   @Override
   public synchronized void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      // Width and height stay zero until onSizeChanged, which also loads the level, so this check
      // also keeps getBall from throwing before the ball exists.
      if (this.viewWidth != 0.0F && this.viewHeight != 0.0F) {
         int backgroundColor;
         // The background colour repeats every three levels.
         switch (this.levelIndex % 3) {
            case 0:
               backgroundColor = -414483;
               break;
            case 1:
               backgroundColor = -8199944;
               break;
            case 2:
               backgroundColor = -596065;
               break;
            default:
               backgroundColor = -414483;
         }

         canvas.drawColor(backgroundColor);
         int index = 0;

         for (Body platform : this.platforms) {
            int currentIndex = index++;
            if (currentIndex < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            // the last platform is the goal
            if (currentIndex == CollectionsKt.getLastIndex(this.platforms)) {
               this.drawBody(canvas, platform, this.lastPlatformPaint);
            } else {
               this.drawBody(canvas, platform, this.platformPaint);
            }
         }

         for (Body spike : this.spikes) {
            this.drawBody(canvas, spike, this.spikePaint);
         }

         for (GameView.CircleObject c : this.circles) {
            this.drawBody(canvas, c.getBody(), this.circleStrokePaint);
         }

         if (!this.gameStarted) {
            this.drawText(canvas, "TAP TO DROP", this.viewWidth / 2.0F, this.viewHeight / 2.0F);
         }

         // The label is centred on the goal's x, 20 px above the bottom edge; last throws if the
         // level has no platforms.
         this.drawText(canvas, "GET HERE", this.toScreenX(CollectionsKt.last(this.platforms).getPosition().x), this.viewHeight - 20.0F);
         Vec2 ballPos = this.getBall().getPosition();
         float sx = this.toScreenX(ballPos.x);
         float sy = this.toScreenY(ballPos.y);
         // leaving the view loses the game
         if (!this.gameOver && (sx < 0.0F || sx > this.viewWidth || sy < 0.0F || sy > this.viewHeight)) {
            // This loss is reported on the main thread, while spike and goal results come from the
            // physics thread during a step; the view lock is held in both cases.
            this.gameOver = true;
            this.onSoundEffectStart.invoke(SoundManager.Effect.LOSE, false);
            this.onLose.invoke();
         }

         // The ball is drawn last, filled and then outlined at the same radius, so it sits above
         // everything else.
         canvas.drawCircle(sx, sy, this.toScreenY(this.getBall().getFixtureList().getShape().m_radius), this.ballPaint);
         canvas.drawCircle(sx, sy, this.toScreenY(this.getBall().getFixtureList().getShape().m_radius), this.outlinePaint);
      }
   }

   @Override
   public void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      this.viewWidth = w;
      this.viewHeight = h;
      // Runs on every resize; only the first call creates bodies.
      this.initLevel();
   }

   @Override
   public synchronized boolean onTouchEvent(MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view; other
      // actions are left unconsumed.
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            // the first tap drops the ball, later taps make it jump while on the ground
            if (!this.gameStarted) {
               // Only the flag changes here; PhysicsStep starts stepping on its next run.
               this.gameStarted = true;
            } else if (this.ballOnGround) {
               // The ball's mass is 0.5 (see addBall), so this impulse changes its vertical
               // velocity by 2.5 / 0.5 = 5 upward; applying it at the world centre adds no spin.
               Vec2 impulse = new Vec2(0.0F, -2.5F);
               this.getBall().applyLinearImpulse(impulse, this.getBall().getWorldCenter());
            }

            return true;
         default:
            return false;
      }
   }

   /**
    * Registered once, from loadLevel. ballOnGround and the landing and rolling sounds are set for
    * every reported contact, before the code checks whether the ball is involved; they end only
    * when the ball's last touching contact ends. Spikes are checked before the goal, so a ball
    * touching a spike always loses.
    */
   public final void setupContactListener() {
      this.world.setContactListener(new ContactListener() {
         @Override
         public void beginContact(Contact contact) {
            Intrinsics.checkNotNullParameter(contact, "contact");
            // Called from inside world.step, so it runs on the physics thread while the view lock
            // is held.
            GameView.this.ballOnGround = true;
            GameView.this.getOnSoundEffectStart().invoke(SoundManager.Effect.BALL_LANDING, false);
            GameView.this.getOnSoundEffectStart().invoke(SoundManager.Effect.BALL_ROLLING, true);
            // The ball may be on either side of the contact, so both sides are checked. A step can
            // begin several contacts, so nothing fires once the game is over.
            if (!GameView.this.gameOver && (contact.getFixtureA().getBody() == GameView.this.getBall() || contact.getFixtureB().getBody() == GameView.this.getBall())) {
               if (GameView.this.getSpikes().contains(contact.getFixtureA().getBody()) || GameView.this.getSpikes().contains(contact.getFixtureB().getBody())) {
                  GameView.this.gameOver = true;
                  GameView.this.getOnSoundEffectStart().invoke(SoundManager.Effect.LOSE, false);
                  GameView.this.getOnLose().invoke();
               } else if (contact.getFixtureA().getBody() == CollectionsKt.last(GameView.this.getPlatforms()) || contact.getFixtureB().getBody() == CollectionsKt.last(GameView.this.getPlatforms())) {
                  GameView.this.gameOver = true;
                  GameView.this.getOnSoundEffectStart().invoke(SoundManager.Effect.WIN, false);
                  GameView.this.getOnWin().invoke();
               }

            }
         }

         @Override
         public void endContact(Contact contact) {
            // A ring is a chain of segments, so the ball stays on the ground while another of its
            // contacts still touches. The ending one is left out: it can still read as touching.
            for (ContactEdge edge = GameView.this.getBall().getContactList(); edge != null; edge = edge.next) {
               if (edge.contact != contact && edge.contact.isTouching()) {
                  return;
               }
            }
            GameView.this.ballOnGround = false;
            GameView.this.getOnSoundEffectStop().invoke(SoundManager.Effect.BALL_ROLLING);
         }

         @Override
         public void preSolve(Contact contact, Manifold oldManifold) {
         }

         @Override
         public void postSolve(Contact contact, ContactImpulse impulse) {
         }
      });
   }

   public final void setBall(Body ball) {
      Intrinsics.checkNotNullParameter(ball, "<set-?>");
      this.ball = ball;
   }

   public final void setBallOnGround(boolean ballOnGround) {
      this.ballOnGround = ballOnGround;
   }

   public final void setGameOver(boolean gameOver) {
      this.gameOver = gameOver;
   }

   public final void setGameStarted(boolean gameStarted) {
      this.gameStarted = gameStarted;
   }

   public final void setInitialized(boolean initialized) {
      this.initialized = initialized;
   }

   public final void setLevelIndex(int levelIndex) {
      this.levelIndex = levelIndex;
   }

   public final void setOnLose(Function0<Unit> onLose) {
      Intrinsics.checkNotNullParameter(onLose, "<set-?>");
      this.onLose = onLose;
   }

   public final void setOnSoundEffectStart(Function2<? super SoundManager.Effect, ? super Boolean, Unit> onSoundEffectStart) {
      Intrinsics.checkNotNullParameter(onSoundEffectStart, "<set-?>");
      this.onSoundEffectStart = onSoundEffectStart;
   }

   public final void setOnSoundEffectStop(Function1<? super SoundManager.Effect, Unit> onSoundEffectStop) {
      Intrinsics.checkNotNullParameter(onSoundEffectStop, "<set-?>");
      this.onSoundEffectStop = onSoundEffectStop;
   }

   public final void setOnWin(Function0<Unit> onWin) {
      Intrinsics.checkNotNullParameter(onWin, "<set-?>");
      this.onWin = onWin;
   }

   /**
    * Runs on the physics thread. It does nothing before the first tap or after the game ends, so
    * the world stays frozen in those states. It steps under the view's lock, as onDraw and
    * onTouchEvent run.
    */
   private final class PhysicsStep implements Runnable {
      @Override
      public void run() {
         // Both flags are read before the lock is taken.
         if (GameView.this.gameStarted && !GameView.this.gameOver) {
            // one step of 1/60 s
            synchronized (GameView.this) {
               // Advances by the fixed 1/60 s however much time has passed, with 6 velocity and 2
               // position iterations; contact callbacks fire inside this call.
               GameView.this.world.step(0.016666668F, 6, 2);
            }
         }

      }
   }

   // Runs on the main thread: queues a physics step on the physics thread, reschedules itself and redraws.
   private final class FrameLoop implements Runnable {
      @Override
      public void run() {
         // One step per frame of about 16 ms, so simulated time tracks real time only while the
         // physics thread keeps up.
         GameView.this.physicsHandler.post(GameView.this.physicsRunnable);
         GameView.this.mainHandler.postDelayed(this, 16L);
         // invalidate only schedules onDraw on the main thread; drawing happens after this run
         // returns.
         GameView.this.invalidate();
      }
   }

   /**
    * Pairs a ring's body with the config it was built from; equality and hash use both fields, as
    * CircleState's do.
    */
   public static final class CircleObject {
      public final Body body;
      public final GameObject.Circle config;

      public CircleObject(Body body, GameObject.Circle config) {
         super();
         Intrinsics.checkNotNullParameter(body, "body");
         Intrinsics.checkNotNullParameter(config, "config");
         this.body = body;
         this.config = config;
      }

      @Override
      public String toString() {
         return "CircleObject(body=" + this.body + ", config=" + this.config + ")";
      }

      @Override
      public int hashCode() {
         int result = this.body.hashCode();
         result = result * 31 + this.config.hashCode();
         return result;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof GameView.CircleObject)) {
            return false;
         } else {
            GameView.CircleObject otherCircle = (GameView.CircleObject)other;
            if (!Intrinsics.areEqual(this.body, otherCircle.body)) {
               return false;
            } else if (!Intrinsics.areEqual(this.config, otherCircle.config)) {
               return false;
            } else {
               return true;
            }
         }
      }

      public final Body getBody() {
         return this.body;
      }

      public final GameObject.Circle getConfig() {
         return this.config;
      }
   }
}
