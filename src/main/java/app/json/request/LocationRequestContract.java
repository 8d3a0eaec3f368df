/*
 * Marker interface that narrows JsonProvider for location request bodies. It adds no members of
 * its own.
 */
package app.json.request;

import json.parse.JsonProvider;

public interface LocationRequestContract extends JsonProvider {}
