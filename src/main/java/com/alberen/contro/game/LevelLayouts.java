/*
 * Supplies the game's twelve fixed level layouts as one list, built when the class is first
 * initialized. The static block builds each LevelConfig from a starting Ball, a list of Platform
 * objects (some carrying Spike lists) and either a list of Circle objects, each with a Gap, or
 * null. It then stores the configs in order in the levels field. Callers read them through the
 * public field or through getLevels, which hands back the same instance, so position in the list
 * is what identifies a level here. No code in this class writes to the list after the static block
 * has run.
 */
package com.alberen.contro.game;

import com.alberen.contro.game.GameObject.Ball;
import com.alberen.contro.game.GameObject.Circle;
import com.alberen.contro.game.GameObject.Circle.Gap;
import com.alberen.contro.game.GameObject.Platform;
import com.alberen.contro.game.GameObject.Spike;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Declared abstract and given only static members, so it cannot be created with new and acts only
 * as a holder for the levels list.
 */
public abstract class LevelLayouts {
	/**
	 * Final reference, assigned once in the static block. Index 0 holds the layout labeled Level
	 * 1, so an index is the label minus one: index 6 is Level 7 and index 11, the last entry, is
	 * Level 12. The entries at indexes 0, 1, 5 and 11 pass null where the others pass a Circle
	 * list, and those same four end with 22, null instead of 6, null.
	 */
	public static final List<LevelConfig> levels;

	static {
		// Runs once during class initialization, so all twelve layouts are built eagerly before
		// the first read of levels or call to getLevels. The array order fixes the list order, and
		// moving one entry renumbers every level after it. In every level the final Platform has
		// the largest second argument and a fifth argument of 0.0F, for example 737.0F in Level 1
		// and 756.0F in Level 12. Level 11 reuses Level 7's Ball, its three platforms and its
		// circle positions, and differs only in each Circle's fourth argument and its Gap.
		levels = CollectionsKt.listOf(new LevelConfig[]{new // Level 1
			LevelConfig(new Ball(321.0F, 39.0F, 0.0F, 4, null),
				0.0F, 0.0F, CollectionsKt.listOf(new Platform[] { new Platform(236.0F, 164.0F, 0.0F, 0.0F, -19.52F, null, 44, null), new Platform(61.0F, 292.0F, 0.0F, 0.0F, 22.18F, CollectionsKt.listOf(new Spike(0.75F, 0.0F, 2, null)), 12, null), new Platform(217.0F, 412.0F, 0.0F, 0.0F, -19.52F, null, 44, null), new Platform(30.0F, 551.0F, 0.0F, 0.0F, 22.18F, CollectionsKt.listOf(new Spike(-0.75F, 0.0F, 2, null)), 12, null), new Platform(215.0F, 737.0F, 0.0F, 0.0F, 0.0F, null, 60, null)}), null, 22, null), new // Level 2
		LevelConfig(new Ball(195.0F, 39.0F, 0.0F, 4, null),
				0.0F, 0.0F, CollectionsKt.listOf(new Platform[] { new Platform(130.0F, 141.0F, 0.0F, 0.0F, -19.52F, null, 44, null), new Platform(22.0F, 292.0F, 0.0F, 0.0F, 19.43F, CollectionsKt.listOf(new Spike(0.75F, 0.0F, 2, null)), 12, null), new Platform(195.0F, 303.0F, 0.0F, 0.0F, -44.95F, null, 44, null), new Platform(33.0F, 488.0F, 0.0F, 0.0F, 41.79F, null, 44, null), new Platform(180.0F, 733.0F, 0.0F, 0.0F, 0.0F, null, 60, null)}), null, 22, null), new // Level 3
		LevelConfig(new Ball(95.0F, 39.0F, 0.0F, 4, null),
				0.0F, 0.0F, CollectionsKt.listOf(new Platform[] { new Platform(0.0F, 144.0F, 239.72F, 0.0F, 20.1F, CollectionsKt.listOf(new Spike[] { new Spike(0.75F, 0.0F, 2, null), new Spike(0.9F, 0.0F, 2, null)}), 8, null), new Platform(151.0F, 538.0F, 239.72F, 0.0F, -19.69F, CollectionsKt.listOf(new Spike(-0.6F, 0.0F, 2, null)), 8, null), new Platform(26.0F, 733.0F, 0.0F, 0.0F, 0.0F, null, 60, null)}), CollectionsKt.listOf(new Circle(180.0F, 277.0F, 92.5F, 25.0F, new Gap(270.0F, 45.0F))), 6, null), new // Level 4
		LevelConfig(new Ball(95.0F, 39.0F, 0.0F, 4, null),
				0.0F, 0.0F, CollectionsKt.listOf(new Platform[] { new Platform(80.0F, 144.0F, 136.67F, 0.0F, 20.1F, CollectionsKt.listOf(new Spike(0.75F, 0.0F, 2, null)), 8, null), new Platform(312.0F, 114.0F, 54.89F, 0.0F, -139.42F, CollectionsKt.listOf(new Spike(0.0F, 0.0F, 2, null)), 8, null), new Platform(172.0F, 233.0F, 220.51F, 0.0F, -18.21F, CollectionsKt.listOf(new Spike(-0.8F, 0.0F, 2, null)), 8, null), new Platform(27.0F, 375.0F, 136.67F, 0.0F, 20.1F, null, 40, null), new Platform(128.0F, 735.0F, 0.0F, 0.0F, 0.0F, null, 60, null)}), CollectionsKt.listOf(new Circle(116.0F, 456.0F, 93.0F, 65.0F, new Gap(135.0F, 45.0F))), 6, null), new // Level 5
		LevelConfig(new Ball(299.0F, 14.0F, 0.0F, 4, null),
				0.0F, 0.0F, CollectionsKt.listOf(new Platform[] { new Platform(243.0F, 80.0F, 136.67F, 0.0F, -30.0F, null, 40, null), new Platform(123.0F, 732.0F, 0.0F, 0.0F, 0.0F, null, 60, null)}), CollectionsKt.listOf(new Circle[] { new // top-left
					Circle(7.0F, 190.32F, 80.5F, 45.0F, new Gap(112.5F, 45.0F)), new  // top-right
					Circle(219.39F, 190.32F, 80.5F, -45.0F, new Gap(112.5F, 45.0F)), new // middle
					Circle(115.37F, 360.32F, 80.5F, 45.0F, new Gap(112.5F, 45.0F)), new // bottom-left
					Circle(8.37F, 530.32F, 80.5F, 45.0F, new Gap(112.5F, 45.0F)), new // bottom-right
					Circle(219.37F, 530.32F, 80.5F, -45.0F, new Gap(112.5F, 45.0F))}), 6, null),
			new // Level 6
				LevelConfig(new Ball(95.0F, 39.0F, 0.0F, 4, null),
						0.0F, 0.0F, CollectionsKt.listOf(new Platform[] { new Platform(41.0F, 158.0F, 136.67F, 0.0F, 20.0F, null, 40, null), new
							Platform(288.0F, 136.0F, 54.89F, 0.0F, 220.58F, CollectionsKt.listOf(new Spike(0.0F, 0.0F, 2, null)), 8, null), new Platform(173.0F, 233.0F, 220.51F, 0.0F, -18.21F, CollectionsKt.listOf(new Spike(-0.85F, 0.0F, 2, null)), 8, null), new Platform(36.0F, 261.0F, 54.89F, 0.0F, -229.42F, CollectionsKt.listOf(new Spike(0.0F, 0.0F, 2, null)), 8, null), new Platform(41.0F, 365.0F, 220.51F, 0.0F, 20.1F, CollectionsKt.listOf(new Spike(0.85F, 0.0F, 2, null)), 8, null), new Platform(342.0F, 365.0F, 54.89F, 0.0F, 250.58F, CollectionsKt.listOf(new Spike(0.0F, 0.0F, 2, null)), 8, null), new Platform(173.0F, 463.0F, 220.51F, 0.0F, -18.21F, CollectionsKt.listOf(new Spike(-0.85F, 0.0F, 2, null)), 8, null), new Platform(36.0F, 479.0F, 54.89F, 0.0F, -229.42F, CollectionsKt.listOf(new Spike(0.0F, 0.0F, 2, null)), 8, null), new Platform(41.0F, 583.0F, 220.51F, 0.0F, 20.1F, CollectionsKt.listOf(new Spike(0.85F, 0.0F, 2, null)), 8, null), new Platform(237.0F, 735.0F, 0.0F, 0.0F, 0.0F, null, 60, null)}), null, 22, null), new // Level 7
		LevelConfig(new Ball(331.0F, 121.0F, 0.0F, 4, null),
				0.0F, 0.0F, CollectionsKt.listOf(new Platform[] { new Platform(-31.0F, 196.0F, 209.08F, 16.0F, 30.0F, null, 32, null), new Platform(220.0F, 196.0F, 209.08F, 16.0F, -30.0F, null, 32, null), new Platform(128.0F, 735.0F, 0.0F, 0.0F, 0.0F, null, 60, null)}), CollectionsKt.listOf(new Circle[] { new // left
					Circle(-65.0F, 370.0F, 127.0F, 20.0F, new Gap(270.0F, 180.0F)), new // right
					Circle(200.0F, 370.0F, 127.0F, -20.0F, new Gap(90.0F, 180.0F))}), 6, null), new // Level 8

		LevelConfig(new Ball(31.0F, 73.0F, 0.0F, 4, null),
				0.0F, 0.0F, CollectionsKt.listOf(new Platform[] { new Platform(-30.0F, 180.0F, 347.91F, 16.0F, 33.3F, CollectionsKt.listOf(new Spike(0.85F, 0.0F, 2, null))), new Platform(102.0F, 429.0F, 200.0F, 16.0F, -33.3F, CollectionsKt.listOf(new Spike(0.0F, 0.0F, 2, null))), new Platform(200.0F, 600.0F, 166.32F, 16.0F, -90.0F, CollectionsKt.listOf(new Spike[] { new Spike(0.8F, 0.0F, 2, null), new Spike(-0.8F, 0.0F, 2, null)})), new Platform(128.0F, 735.0F, 0.0F, 0.0F, 0.0F, null, 60, null)}), CollectionsKt.listOf(new Circle[] { new // top
					Circle(210.0F, 184.0F, 88.0F, 0.0F, new Gap(330.0F, 180.0F), 8, null), new // bottom
					Circle(0.0F, 404.0F, 88.0F, 0.0F, new Gap(80.0F, 180.0F), 8, null)}), 6, null), new // Level 9
		LevelConfig(new Ball(325.0F, 30.0F, 0.0F, 4, null),
				0.0F, 0.0F, CollectionsKt.listOf(new Platform[] { new Platform(241.0F, 83.0F, 159.01F, 16.0F, -20.62F, null, 32, null), new Platform(-9.0F, 155.0F, 114.62F, 16.0F, 29.73F, null, 32, null), new Platform(46.0F, 379.0F, 159.01F, 16.0F, 19.41F, null, 32, null), new
					Platform(288.0F, 735.0F, 102.0F, 0.0F, 0.0F, null, 56, null)}), CollectionsKt.listOf(new Circle[] { new // P0 Top
					Circle(130.0F, 94.0F, 90.0F, 0.0F, new Gap(110.0F, 200.0F), 8, null), new // P1 Middle
					Circle(197.0F, 154.0F, 91.5F, 0.0F, new Gap(280.0F, 180.0F), 8, null), new // P2 Middle
					Circle(123.0F, 367.0F, 91.5F, 0.0F, new Gap(280.0F, 180.0F), 8, null), new // P3 Bottom
					Circle(123.0F, 459.0F, 91.5F, 0.0F, new Gap(90.0F, 180.0F), 8, null)}), 6, null), new // Level 10
		LevelConfig(new Ball(325.0F, 30.0F, 0.0F, 4, null),
				0.0F, 0.0F, CollectionsKt.listOf(new Platform(93.0F, 735.0F, 102.0F, 0.0F, 0.0F, null, 56, null)), CollectionsKt.listOf(new Circle[] { new // Arc 1
					Circle(-55.0F, -250.0F, 248.0F, 20.0F, new Gap(0.0F, 180.0F)), new // Arc 2
					Circle(-55.0F, -78.0F, 248.0F, -20.0F, new Gap(0.0F, 180.0F)), new // Arc 3
					Circle(-55.0F, 117.0F, 248.0F, 20.0F, new Gap(0.0F, 180.0F))}), 6, null), new // Level 11
		LevelConfig(new Ball(331.0F, 121.0F, 0.0F, 4, null),
				0.0F, 0.0F, CollectionsKt.listOf(new Platform[] { new Platform(-31.0F, 196.0F, 209.08F, 16.0F, 30.0F, null, 32, null), new Platform(220.0F, 196.0F, 209.08F, 16.0F, -30.0F, null, 32, null), new Platform(128.0F, 735.0F, 0.0F, 0.0F, 0.0F, null, 60, null)}), CollectionsKt.listOf(new Circle[] { new // left
					Circle(-65.0F, 370.0F, 127.0F, -160.0F, new Gap(280.0F, 210.0F)), new // right
					Circle(200.0F, 370.0F, 127.0F, 160.0F, new Gap(120.0F, 210.0F))}), 6, null), new // Level 12
		LevelConfig(new Ball(299.0F, 14.0F, 0.0F, 4, null),
				0.0F, 0.0F, CollectionsKt.listOf(new Platform[] { // Row 1
				new Platform(108.0F, 113.0F, 295.89F, 13.0F, -12.04F, CollectionsKt.listOf(new Spike(-0.8F, 0.0F, 2, null))), new Platform(-11.0F, 160.0F, 75.97F, 13.0F, -12.04F, null, 32, null),
				new Platform(-4.0F, 222.0F, 295.89F, 13.0F, 19.08F, CollectionsKt.listOf(new Spike(0.8F, 0.0F, 2, null))), new Platform(328.0F, 295.0F, 69.26F, 13.0F, 19.08F, null, 32, null),
				// Row 2
				new Platform(108.0F, 369.0F, 295.89F, 13.0F, -12.04F, CollectionsKt.listOf(new Spike(-0.8F, 0.0F, 2, null))), new Platform(-8.29F, 422.0F, 75.97F, 13.0F, -12.04f, null, 32, null),
				new Platform(-4.0F, 480.0F, 295.89F, 13.0F, 19.08F, null, 32, null), new Platform(328.0F, 553.0F, 69.26F, 13.0F, 19.08F, null, 32, null),
				// Row 3
				new Platform(108.0F, 623.0F, 295.89F, 13.0F, -12.04F, null, 32, null), new Platform(-8.29F, 676.0F, 75.97F, 13.0F, -12.04f, null, 32, null),
				new Platform(22.0F, 756.0F, 144.37F, 0.0F, 0.0F, null, 56, null)}), null, 22, null)});
	}

	/**
	 * Returns the very object stored in the levels field rather than a copy, so every caller
	 * shares one instance. Calling this static method triggers class initialization first, so the
	 * list is always fully built by the time it returns. The raw List return type means elements
	 * come back as Object and need a cast to LevelConfig, unlike reads of the typed field.
	 */
	public static final List getLevels() {
		return levels;
	}
}
