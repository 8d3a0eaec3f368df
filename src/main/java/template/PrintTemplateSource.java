package template;

import app.receipt.PrintTemplate;

/**
 * A stored print template, read as the template itself.
 */
public interface PrintTemplateSource extends PrintTemplate {
}
