package mappers;

import app.receipt.PrintTemplate;
import mapping.Mapper;
import template.PrintTemplateSource;

/**
 * The source is returned as it is, so PrintTemplateSource must already be a PrintTemplate.
 */
public class ReceiptMapper extends Mapper<PrintTemplate, PrintTemplateSource> {

    @Override
    public PrintTemplate map(PrintTemplateSource data) {
        return data;
    }

}
