package entity;

/**
 * The single settings row (id 42) of the `settings` table.
 */
public final class SettingEntity {
    private final int id;

    private final boolean soundEnabled;

    public SettingEntity(int id, boolean soundEnabled) {
        this.id = id;
        this.soundEnabled = soundEnabled;
    }

    public int getId() {
        return id;
    }

    public boolean getSoundEnabled() {
        return soundEnabled;
    }
}
