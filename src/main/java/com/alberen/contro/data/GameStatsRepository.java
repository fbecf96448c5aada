package com.alberen.contro.data;

import static app.data.local.AppDatabase.await;

import app.data.local.StatsAndExtraDao;

import entity.ExtraEntity;
import entity.StatsEntity;

/**
 * Blocking access to the single stats row (id 42) and to the string-keyed extras. Each DAO call
 * still runs on Room's executor.
 */
public class GameStatsRepository {
    private final StatsAndExtraDao statsAndExtraDao;

    public GameStatsRepository(StatsAndExtraDao statsAndExtraDao) {
        this.statsAndExtraDao = statsAndExtraDao;
    }

    /**
     * Returns the stats row, first storing an empty one (no launches, policy not accepted) when
     * the table has none.
     */
    public StatsEntity getStats() {
        StatsEntity stats = await(continuation -> statsAndExtraDao.getStats(continuation));
        if (stats == null) {
            stats = new StatsEntity(42, 0, false);
            upsertStats(stats);
        }
        return stats;
    }

    /** Counts one more launch of the app. */
    public void incrementLaunchNumber() {
        StatsEntity stats = getStats();
        upsertStats(new StatsEntity(42, stats.getLaunchNumber() + 1, stats.getPrivacyPolicyAccepted()));
    }

    /** Stores privacy_policy_accepted = 1. */
    public void acceptPrivacyPolicy() {
        upsertStats(new StatsEntity(42, getStats().getLaunchNumber(), true));
    }

    /** The value stored under key, or null when there is none. */
    public String getExtra(String key) {
        ExtraEntity extra = await(continuation -> statsAndExtraDao.getExtra(key, continuation));
        return extra == null ? null : extra.getValue();
    }

    public void setExtra(String key, String value) {
        await(continuation -> statsAndExtraDao.upsertExtra(new ExtraEntity(key, value), continuation));
    }

    private void upsertStats(StatsEntity stats) {
        await(continuation -> statsAndExtraDao.upsertStats(stats, continuation));
    }
}
