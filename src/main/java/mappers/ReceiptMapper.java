/*
 * map returns the given PrintTemplateSource itself as a PrintTemplate, with no conversion.
 */
package mappers;

import app.receipt.PrintTemplate;
import mapping.ListMapper;
import template.PrintTemplateSource;

public class ReceiptMapper extends ListMapper<PrintTemplate, PrintTemplateSource> {

    @Override
    public PrintTemplate map(PrintTemplateSource data) {
        return data;
    }

}
