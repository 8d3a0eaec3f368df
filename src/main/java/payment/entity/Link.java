/*
 * Holds one link row unchanged after construction; getId is the override WarningCategory asks for,
 * while the link text and description are plain getters of its own.
 */
package payment.entity;

import app.result.WarningCategory;

/**
 * Row of the linky table.
 */
public class Link implements WarningCategory {
    private final Long id;
    private final String link;
    private final String description;

    public Link(Long id, String link, String description) {
        this.id = id;
        this.link = link;
        this.description = description;
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }
}
