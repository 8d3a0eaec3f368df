/*
 * Stores the id, code and description once and never changes them; getId is the override
 * ErrorCategory requires, and the other two getters belong to this class alone.
 */
package payment.entity;

import app.result.ErrorCategory;

/**
 * Row of the sortimenty table.
 */
public class Sortiment implements ErrorCategory {
    private final Long id;
    private final String sortiment;
    private final String description;

    public Sortiment(Long id, String sortiment, String description) {
        this.id = id;
        this.sortiment = sortiment;
        this.description = description;
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getSortiment() {
        return sortiment;
    }

    public String getDescription() {
        return description;
    }
}
