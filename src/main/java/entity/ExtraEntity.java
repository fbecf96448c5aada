package entity;

/**
 * A row of the `extra` table: a string value stored under a string id.
 */
public final class ExtraEntity {
    private final String id;

    private final String value;

    public ExtraEntity(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
