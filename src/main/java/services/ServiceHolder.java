package services;

/**
 * Holder for a single service dependency.
 */
public class ServiceHolder {
    /**
     * The dependency is stored as given and is never null-checked.
     */
    private final AccountReceipt dependency;

    public ServiceHolder(AccountReceipt dependency) {
        this.dependency = dependency;
    }
}
