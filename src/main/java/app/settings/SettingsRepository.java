package app.settings;

import static app.data.local.AppDatabase.await;

import app.data.local.SettingsDao;

import entity.SettingEntity;

/**
 * Blocking access to the single settings row (id 42). Each DAO call still runs on Room's executor.
 */
public class SettingsRepository {
    private final SettingsDao settingsDao;

    public SettingsRepository(SettingsDao settingsDao) {
        this.settingsDao = settingsDao;
    }

    /**
     * Returns the settings row, first storing one with sound on when the table has none.
     */
    public SettingEntity load() {
        SettingEntity settings = await(continuation -> settingsDao.getSettings(continuation));
        if (settings == null) {
            SettingEntity created = new SettingEntity(42, true);
            await(continuation -> settingsDao.upsertSettings(created, continuation));
            settings = created;
        }
        return settings;
    }
}
