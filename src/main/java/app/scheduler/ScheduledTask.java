/*
 * Runnable that carries a scheduler, a transport context, an attempt number and a callback. On
 * run() it passes all four to Scheduler.execute.
 */
package app.scheduler;

import transport.TransportContext;

final class ScheduledTask implements Runnable {

  private final Scheduler scheduler;
  private final TransportContext context;
  private final int attempt;
  private final Runnable callback;

  private ScheduledTask(
      Scheduler scheduler,
      TransportContext context,
      int attempt,
      Runnable callback) {
    this.scheduler = scheduler;
    this.context = context;
    this.attempt = attempt;
    this.callback = callback;
  }

  /**
   * Returns a plain Runnable, so callers can hand it to any executor without seeing this class.
   */
  public static Runnable create(
      Scheduler scheduler,
      TransportContext context,
      int attempt,
      Runnable callback) {
    return new ScheduledTask(scheduler, context, attempt, callback);
  }

  public void run() {
    Scheduler.execute(scheduler, context, attempt, callback);
  }
}
