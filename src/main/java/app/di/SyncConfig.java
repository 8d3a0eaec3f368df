/*
 * Immutable sync settings that AppComponent reads through package-private fields. The constructor
 * takes timeout before clientId and clientSecret, unlike the field order, so swapped string
 * arguments still compile.
 */
package app.di;

import app.error2.AppInfo;

public class SyncConfig {
  final boolean enabled;
  final String baseUrl;
  final String clientId;
  final String clientSecret;
  final AppInfo credentials;
  final long timeout;
  final int retries;

  public SyncConfig(
      boolean enabled,
      String baseUrl,
      AppInfo credentials,
      long timeout,
      String clientId,
      String clientSecret,
      int retries) {
    this.enabled = enabled;
    this.baseUrl = baseUrl;
    this.credentials = credentials;
    this.timeout = timeout;
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    this.retries = retries;
  }
}
