/*
 * Shows an amount together with a memo text.
 */
package app.daldenor.service;

public interface DisplayService {
    void showAmount(double total, String memo);
}
