/*
 * A use case that passes context, trigger and logger to BaseUseCase and keeps the Settings; it
 * adds no behaviour of its own.
 */
package task;

import config.Settings;
import scenario.Logger;
import usecase.BaseUseCase;
import usecase.DataTrigger;
import usecase.ServiceContext;

public class ConfiguredTask extends BaseUseCase<Object> {

    private final Settings settings;

    public ConfiguredTask(ServiceContext context, Settings settings,
                          DataTrigger trigger, Logger logger) {
        super(context, trigger, logger);
        this.settings = settings;
    }
}
