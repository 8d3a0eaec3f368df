/*
 * Data record for a card entry: id, title, name, description, enabled flag, category and creation
 * time. Through ResultCategory it exposes its id as a Long.
 */
package payment.entity;

import app.result.ResultCategory;

public class CardRecord implements ResultCategory {
    private long id;
    private String title;
    private String name;
    private String description;
    private boolean enabled;
    private String category;
    /**
     * The creation time is kept as the raw string passed in; nothing here parses or validates it.
     */
    private String createdAt;

    public CardRecord(
            long id,
            String title,
            String name,
            String description,
            boolean enabled,
            String category,
            String createdAt
    ) {
        this.id = id;
        this.title = title;
        this.name = name;
        this.description = description;
        this.enabled = enabled;
        this.category = category;
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The primitive id is autoboxed to Long, so this never returns null.
     */
    @Override
    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }
}
