/*
 * A single-callback listener that receives the PrintTemplate row that was chosen.
 */
package handlers;

import app.receipt.PrintTemplate;

/**
 * Told which row of a template list the user picked.
 */
public interface ItemActionHandler {

    void onItemSelected(PrintTemplate item);
}
