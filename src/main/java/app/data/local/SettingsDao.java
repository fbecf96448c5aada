/*
 * Coroutine-style access to the settings row: each Object-returning method takes a Continuation
 * and yields a SettingEntity or Unit through it, while observeSettings returns a Flow of that row.
 */
package app.data.local;

import entity.SettingEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SettingsDao {
    Object getSettings(Continuation<? super SettingEntity> continuation);

    Flow<SettingEntity> observeSettings();

    Object upsertSettings(SettingEntity settingEntity, Continuation<? super Unit> continuation);

    Object updateSoundEnabled(boolean soundEnabled, Continuation<? super Unit> continuation);
}
