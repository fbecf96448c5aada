/*
 * Immutable value holding the stats table's columns. GameStatsRepository builds a new one for each
 * change and upserts it.
 */
package entity;

/**
 * The single stats row (id 42) of the `stats` table.
 */
public final class StatsEntity {
    private final int id;

    /**
     * Number of app launches, raised by one on each launch and stored in launch_number.
     */
    private final int launchNumber;

    private final boolean privacyPolicyAccepted;

    public StatsEntity(int id, int launchNumber, boolean privacyPolicyAccepted) {
        this.id = id;
        this.launchNumber = launchNumber;
        this.privacyPolicyAccepted = privacyPolicyAccepted;
    }

    public int getId() {
        return id;
    }

    public int getLaunchNumber() {
        return launchNumber;
    }

    public boolean getPrivacyPolicyAccepted() {
        return privacyPolicyAccepted;
    }
}
